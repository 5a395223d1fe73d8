package ad.loader;

import android.app.Activity;
import com.applovin.impl.sdk.f_2;

public final class AdUiRunnable implements Runnable
{
    public final f_2 sdk;
    public final Activity activity;

    public AdUiRunnable(final f_2 sdk, final Activity activity) {
        this.sdk = sdk;
        this.activity = activity;
    }

    @Override
    public final void run() {
        final f_2 sdk = this.sdk;
        final Activity activity = this.activity;
        // Fails fast with NullPointerException if the sdk reference is null.
        sdk.getClass();
        // Runs at once if already on the UI thread, otherwise it is posted there.
        activity.runOnUiThread(new AdTaskRunnable(sdk, null, activity));
    }
}
