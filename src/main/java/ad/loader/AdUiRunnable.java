package ad.loader;

import android.app.Activity;

public final class AdUiRunnable implements Runnable
{
    public final SdkContext sdk;
    public final Activity activity;

    public AdUiRunnable(final SdkContext sdk, final Activity activity) {
        this.sdk = sdk;
        this.activity = activity;
    }

    @Override
    public final void run() {
        final SdkContext sdk = this.sdk;
        final Activity activity = this.activity;
        // Fails fast with NullPointerException if the sdk reference is null.
        sdk.getClass();
        // Runs at once if already on the UI thread, otherwise it is posted there.
        activity.runOnUiThread(new AdTaskRunnable(sdk, null, activity));
    }
}
