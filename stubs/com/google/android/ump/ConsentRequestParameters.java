// Stand-in for the UMP consent SDK's ConsentRequestParameters: the app builds them with defaults
// only, so they carry nothing.
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
