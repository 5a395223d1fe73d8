// Stand-in for Firebase Crashlytics' settings provider interface (not served).
package crashlytics.settings;

public interface SettingsProvider {
}
