// Stand-in for Firebase Remote Config's RemoteConfigComponent (c6.m_2, as the app names it): c() is
// getDefault, the one FirebaseRemoteConfig (c6.f_2) of the app.
package c6;

import android.content.Context;

public final class m_2 {
    private final Context context;
    private f_2 defaultConfig;

    public m_2(Context context) {
        this.context = context;
    }

    public synchronized f_2 c() {
        if (defaultConfig == null) {
            defaultConfig = new f_2(context);
        }
        return defaultConfig;
    }
}
