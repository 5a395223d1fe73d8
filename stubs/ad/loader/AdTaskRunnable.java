// Stand-in for an AppLovin SDK task run on the UI thread for an activity (not served); its work is
// not known, so it logs the activity it was given.
package ad.loader;

import android.app.Activity;

public final class AdTaskRunnable implements Runnable {
    private final SdkContext sdk;
    private final Activity activity;

    public AdTaskRunnable(SdkContext sdk, Object unused, Activity activity) {
        this.sdk = sdk;
        this.activity = activity;
    }

    @Override
    public void run() {
        sdk.logger.d("AppLovinSdk", "UI task for " + activity);
    }
}
