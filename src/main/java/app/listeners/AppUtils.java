package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.AppOpenManager;

/**
 * Connection check and clipboard helper shared by the screens; the check needs the
 * ACCESS_NETWORK_STATE permission.
 */
public final class AppUtils {

    /**
     * Times RateMe has been opened in this process; RateMe counts it up.
     */
    public static int launchCount;

    private AppUtils() {
    }

    /**
     * True when the active network is connected or connecting.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }

    /**
     * Readies the app for a screen opened without an ad, as a dismissed ad does: the app-open ad
     * may show on the next start.
     */
    public static void prepare(Context context) {
        System.gc();
        AppOpenManager.showOnNextStart = true;
    }

    /**
     * Puts the text on the clipboard as plain text.
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
