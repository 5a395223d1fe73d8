// Stand-in for Firebase's FirebaseApp (m4.e_2, as the app names it): c() is getInstance, b(Class)
// gets a component; the only component the app asks for is Remote Config's (c6.m_2). The real SDK
// takes the application from its init provider; the stand-in asks the process for it.
package m4;

import android.app.ActivityThread;
import android.app.Application;

import c6.m_2;

public final class e_2 {
    private static e_2 instance;
    private final Application application;
    private m_2 remoteConfigComponent;

    private e_2(Application application) {
        this.application = application;
    }

    /** One app per Application: a new Application (a new process, or a new test) gets a new app. */
    public static synchronized e_2 c() {
        Application application = ActivityThread.currentApplication();
        if (application == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        if (instance == null || instance.application != application) {
            instance = new e_2(application);
        }
        return instance;
    }

    public synchronized <T> T b(Class<T> type) {
        if (type != m_2.class) {
            throw new IllegalArgumentException("No Firebase component of type " + type.getName());
        }
        if (remoteConfigComponent == null) {
            remoteConfigComponent = new m_2(application);
        }
        return type.cast(remoteConfigComponent);
    }
}
