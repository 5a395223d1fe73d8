// Stand-in for the UMP consent SDK's FormError (named ConsentResult by the app): what a consent
// update or form reports when it fails. The stand-in never fails, so it carries nothing.
package consent;

public final class ConsentResult {
}
