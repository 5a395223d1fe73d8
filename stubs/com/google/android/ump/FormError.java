// Stand-in for the UMP consent SDK's FormError: what a consent update or form reports when it
// fails. The stand-in never fails, so it carries nothing.
package com.google.android.ump;

public final class FormError {
}
