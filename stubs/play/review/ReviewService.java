// Stand-in for Play Core's in-app review service (the Play Store service is not on this machine):
// it keeps the app's package name and, only where the Play Store app is installed, a connection
// to its review service.
package play.review;

import android.content.Context;
import android.content.pm.PackageManager;

public final class ReviewService {
    public static final g4.g_2 c = new g4.g_2("ReviewService");
    public final g4.m_2 a;
    public final String b;

    public ReviewService(Context context) {
        this.b = context.getPackageName();
        g4.m_2 connection = null;
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            connection = new g4.m_2(context.getApplicationContext(), c);
        } catch (PackageManager.NameNotFoundException notInstalled) {
        }
        this.a = connection;
    }
}
