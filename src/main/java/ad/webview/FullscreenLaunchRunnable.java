/*
 * Launches the fullscreen ad activity for an interstitial wrapper after a delay. run posts
 * LaunchTask to the main looper of the given context, so it can be called from any thread.
 * LaunchTask then picks the activity class from the ad, puts the wrapper id and SDK key into the
 * intent and stores the wrapper in static fields before starting the activity.
 */
package ad.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.StrictMode;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.adview.AppLovinInterstitialActivity;

public final class FullscreenLaunchRunnable
    implements Runnable
{

    public final long delayMillis;
    public final Context context;
    public final InterstitialWrapper wrapper;

    public FullscreenLaunchRunnable(InterstitialWrapper wrapper, Context context, long delayMillis)
    {
        this.wrapper = wrapper;
        this.context = context;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run()
    {
        (new Handler(context.getMainLooper())).postDelayed(new LaunchTask(), delayMillis);
    }

    private class LaunchTask
        implements Runnable
    {

        @Override
        public final void run()
        {
            Class activityClass;
            // A true fs_2 flag on the current ad selects AppLovinFullscreenActivity. A false or
            // missing flag falls back to AppLovinInterstitialActivity.
            if (wrapper.currentAd.getBooleanFromAdObject("fs_2", Boolean.FALSE))
            {
                activityClass = AppLovinFullscreenActivity.class;
            } else
            {
                activityClass = AppLovinInterstitialActivity.class;
            }
            Intent intent = new Intent(context, activityClass);
            intent.putExtra("com.applovin.interstitial.wrapper_id", wrapper.wrapperId);
            intent.putExtra("com.applovin.interstitial.sdk_key", wrapper.sdk.sdkKey);
            // The wrapper object is set in static fields before startActivity, because the intent
            // carries only its id and the SDK key.
            com.applovin.impl.adview.h_2.lastKnownWrapper = wrapper;
            AppLovinFullscreenActivity.parentInterstitialWrapper = wrapper;
            // Disk reads are allowed on this thread during the launch, and the previous policy is
            // restored afterwards.
            StrictMode.ThreadPolicy threadpolicy = StrictMode.allowThreadDiskReads();
            if (context instanceof Activity)
            {
                context.startActivity(intent);
                ((Activity)context).overridePendingTransition(0, 0);
            } else
            {
                // A non-Activity context has no task to start into, so FLAG_ACTIVITY_NEW_TASK is
                // required. With an Activity, the transition animation is switched off instead.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            StrictMode.setThreadPolicy(threadpolicy);
        }
    }

}
