/*
 * Runnable that clears the activity's recorded playback position and restamps its playback start
 * time.
 */
package ad.interstitial;

import android.os.SystemClock;

public final class ResetPlaybackTimes implements Runnable {
    public final InterstitialActivity activity;

    @Override
    public final void run() {
        // -1 marks no recorded position.
        this.activity.playbackPositionMs = -1;
        // elapsedRealtime keeps counting through device sleep and ignores wall-clock changes.
        this.activity.playbackStartedMs = SystemClock.elapsedRealtime();
    }

    public ResetPlaybackTimes(InterstitialActivity interstitialActivity) {
        this.activity = interstitialActivity;
    }
}
