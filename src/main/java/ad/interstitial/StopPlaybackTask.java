/*
 * Runnable that stops playback on the activity's video view; its only state is the activity
 * reference.
 */
package ad.interstitial;

public final class StopPlaybackTask implements Runnable {
    public final InterstitialActivity activity;

    public StopPlaybackTask(InterstitialActivity interstitialActivity) {
        this.activity = interstitialActivity;
    }

    @Override
    public final void run() {
        this.activity.videoView.stopPlayback();
    }
}
