/*
 * Posts an AdTaskRunnable, built from the SDK context with a null second argument, onto the
 * activity's UI thread.
 */
package ad.loader;

import android.app.Activity;

import java.util.Objects;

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
        // A null sdk throws here, before anything is posted.
        Objects.requireNonNull(sdk);
        activity.runOnUiThread(new AdTaskRunnable(sdk, null, activity));
    }
}
