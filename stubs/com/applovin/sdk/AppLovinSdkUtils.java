// Stand-in for the AppLovin SDK's public UI-thread and unit helpers (not served).
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinSdkUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else MAIN.post(r);
    }

    public static void runOnUiThreadDelayed(Runnable r, long delayMillis) {
        runOnUiThreadDelayed(r, delayMillis, MAIN);
    }

    public static void runOnUiThreadDelayed(Runnable r, long delayMillis, Handler handler) {
        handler.postDelayed(r, delayMillis);
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
