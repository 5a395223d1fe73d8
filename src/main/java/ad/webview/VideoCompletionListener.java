/*
 * Handles a media player finishing playback by setting the held ad view's j flag and then calling
 * its showPostitial method, in that order.
 */
package ad.webview;

import android.media.MediaPlayer;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final com.applovin.impl.adview.h_2 adView;

    public VideoCompletionListener(com.applovin.impl.adview.h_2 adView) {
        this.adView = adView;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        adView.j = true;
        adView.showPostitial();
    }
}
