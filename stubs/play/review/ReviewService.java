// Stand-in for Play Core's in-app review service (the Play Store service is not on this machine):
// it keeps the app's package name and, only where the Play Store app is installed, a connection
// to its review service.
package play.review;

import android.content.Context;
import android.content.pm.PackageManager;

import play.internal.PlayLogger;
import play.internal.PlayServiceConnection;

public final class ReviewService {
    public static final PlayLogger LOGGER = new PlayLogger("ReviewService");
    public final PlayServiceConnection connection;
    public final String packageName;

    public ReviewService(Context context) {
        this.packageName = context.getPackageName();
        PlayServiceConnection connection = null;
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            connection = new PlayServiceConnection(context.getApplicationContext(), LOGGER);
        } catch (PackageManager.NameNotFoundException notInstalled) {
        }
        this.connection = connection;
    }
}
