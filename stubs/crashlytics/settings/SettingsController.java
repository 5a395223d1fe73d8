// Stand-in for Firebase Crashlytics' settings controller (not served): holds the current settings,
// here only how many event files a session keeps.
package crashlytics.settings;

import java.util.concurrent.atomic.AtomicReference;

public final class SettingsController implements SettingsProvider {
    public final AtomicReference<Settings> settings;

    public SettingsController(int maxEventFiles) {
        this.settings = new AtomicReference<>(new Settings(new SessionSettings(maxEventFiles)));
    }

    public static final class Settings {
        private final SessionSettings sessionSettings;

        public Settings(SessionSettings sessionSettings) {
            this.sessionSettings = sessionSettings;
        }

        public SessionSettings sessionSettings() {
            return sessionSettings;
        }
    }

    public static final class SessionSettings {
        public final int maxEventFiles;

        public SessionSettings(int maxEventFiles) {
            this.maxEventFiles = maxEventFiles;
        }
    }
}
