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
            InterstitialWrapper interstitialwrapper = wrapper;
            Context context1 = context;
            Class activityClass;
            if (interstitialwrapper.currentAd.getBooleanFromAdObject("fs_2", Boolean.FALSE))
            {
                activityClass = AppLovinFullscreenActivity.class;
            } else
            {
                activityClass = AppLovinInterstitialActivity.class;
            }
            Intent intent = new Intent(context1, activityClass);
            intent.putExtra("com.applovin.interstitial.wrapper_id", interstitialwrapper.wrapperId);
            intent.putExtra("com.applovin.interstitial.sdk_key", interstitialwrapper.sdk.sdkKey);
            com.applovin.impl.adview.h_2.lastKnownWrapper = interstitialwrapper;
            AppLovinFullscreenActivity.parentInterstitialWrapper = interstitialwrapper;
            StrictMode.ThreadPolicy threadpolicy = StrictMode.allowThreadDiskReads();
            if (context1 instanceof Activity)
            {
                context1.startActivity(intent);
                ((Activity)context1).overridePendingTransition(0, 0);
            } else
            {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context1.startActivity(intent);
            }
            StrictMode.setThreadPolicy(threadpolicy);
        }
    }

}
