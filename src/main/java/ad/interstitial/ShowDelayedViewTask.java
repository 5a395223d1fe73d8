/*
 * Runnable that makes the activity's delayed view visible and then schedules its activation
 * through the activity's handler.
 */
package ad.interstitial;

import android.view.View;

import com.applovin.sdk.AppLovinSdkUtils;

public final class ShowDelayedViewTask implements Runnable {
    public final InterstitialActivity activity;

    @Override
    public final void run() {
        // With no delayed view, neither the visibility change nor the activation is scheduled.
        if (this.activity.delayedView != null) {
            this.activity.delayedView.setVisibility(View.VISIBLE);
            // Activate the view two seconds after it became visible
            AppLovinSdkUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public final void run() {
                    ShowDelayedViewTask.this.activity.delayedView.activate();
                }
            }, 2000, this.activity.handler);
        }
    }

    public ShowDelayedViewTask(InterstitialActivity interstitialActivity) {
        this.activity = interstitialActivity;
    }
}
