// Stand-in for the HERE SDK class com.here.sdk.routing.SectionNotice: a warning about a section (for
// example a violated route option). The stand-in applies no route options, so it issues none.
package com.here.sdk.routing;

public final class SectionNotice {
    private SectionNotice() {
    }
}
