// Stand-in for OneSignal's OneSignal object: no push service runs here, so initWithContext only
// logs the app id it is given.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public final class OneSignal {
    private OneSignal() {
    }

    public static void initWithContext(Context context, String appId) {
        Log.i("OneSignal", "initWithContext: appId=" + appId);
    }
}
