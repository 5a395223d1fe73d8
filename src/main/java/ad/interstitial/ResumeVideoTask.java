/*
 * Runnable that resumes the activity's video only when no postitial is shown, the app is not
 * paused and a position was saved; it then restarts progress tracking and schedules the delayed
 * view.
 */
package ad.interstitial;

import strings.StringUtils;

import com.applovin.sdk.AppLovinSdkUtils;

public final class ResumeVideoTask implements Runnable {
    public final InterstitialActivity activity;

    @Override
    public final void run() {
        if (this.activity.postitialShown) {
            this.activity.logger.logWithThrowable("InterActivityV2", "Skip video resume - postitial shown", null);
        } else if (this.activity.adState.videoState.paused.get()) {
            this.activity.logger.logWithThrowable("InterActivityV2", "Skip video resume - app paused", null);
        } else if (this.activity.lastVideoPosition >= 0) {
            this.activity.logger.log("InterActivityV2", new StringBuilder("Resuming video at position ").append(this.activity.lastVideoPosition).append("ms for MediaPlayer: ").append(this.activity.mediaPlayer).toString());
            this.activity.videoView.start();
            this.activity.progressTracker.resumeTracking();
            // Clearing to -1 makes a later run of this task skip the resume and only log.
            this.activity.lastVideoPosition = -1;
            // Shows the delayed view 250 ms after playback restarts, posted through the activity's
            // handler.
            AppLovinSdkUtils.runOnUiThreadDelayed(new ShowDelayedViewTask(this.activity), 250, this.activity.handler);
        } else {
            this.activity.logger.log("InterActivityV2", "Invalid last video position");
        }
    }

    public ResumeVideoTask(InterstitialActivity interstitialActivity) {
        this.activity = interstitialActivity;
    }
}
