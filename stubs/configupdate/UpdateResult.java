// Stand-in for Firebase Remote Config's FirebaseRemoteConfigException (named
// configupdate.UpdateResult by the app): what a failed update stream reports. The stand-in stream
// never fails, so it carries nothing.
package configupdate;

public final class UpdateResult {
}
