/*
 * Robolectric tests for the interstitial presenters on a full-screen activity. The HTML test
 * drives an ad through showAd and advances the main looper's clock. It checks when the close
 * button appears and when closing is enabled. It then checks that a click finishes the activity
 * and reaches the hide listener once. The video test runs the playback tasks directly against one
 * InterstitialActivity and checks its saved positions, video state and delayed view.
 */
package ad.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.View;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

import ad.loader.SdkContext;
import ads.reporting.Ad;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InterstitialTasksTest {
    private final AppLovinFullscreenActivity activity = Robolectric.buildActivity(AppLovinFullscreenActivity.class).setup().get();
    private final SdkContext sdk = new SdkContext(activity, "key");

    @Test
    public void htmlInterstitialShowsAdThenCloseButtonAndCloses() throws Exception {
        // The timeline checked below follows close_delay 2 and close_timer_millis 3000; the
        // poststitial forward delay is zero.
        Ad ad = new Ad(new JSONObject("{html:'<p>ad</p>',close_delay:2,close_timer_millis:3000,poststitial_shown_forward_delay_millis:0}"), null, sdk);
        List<AppLovinAd> hidden = new ArrayList<>();
        // hidden::add serves as the display listener, so the list's size counts the ads handed to
        // it.
        InterstitialAdActivity presenter = new InterstitialAdActivity(ad, activity, sdk, null, (AppLovinAdDisplayListener) hidden::add, null);
        presenter.showAd();
        assertSame(presenter.webView, presenter.builder.rootLayout.getChildAt(0));
        assertEquals(View.INVISIBLE, presenter.closeButton.getVisibility());
        // After two seconds the poststitial script has been loaded into the web view and the close
        // button is visible, yet closing is still disabled.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("javascript:al_onPoststitialShow();", shadowOf(presenter.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, presenter.closeButton.getVisibility());
        assertTrue(presenter.shownTimestamp > 0);
        assertFalse(presenter.closeEnabled);
        // One more second, three in total, turns closeEnabled on.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(presenter.closeEnabled);
        presenter.closeButton.performClick();
        // The looper is advanced 100 ms after the click, and only then is the activity expected to
        // be finishing with exactly one hidden ad recorded.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
        assertEquals(1, hidden.size());
    }

    @Test
    public void videoTasksResetResumeAndStopPlayback() {
        InterstitialActivity video = new InterstitialActivity(activity, sdk);
        // The position is reset to -1 and the start time to the current elapsed realtime;
        // Robolectric's clock does not move between these lines, so the equality holds.
        new ResetPlaybackTimes(video).run();
        assertEquals(-1, video.playbackPositionMs);
        assertEquals(SystemClock.elapsedRealtime(), video.playbackStartedMs);
        video.lastVideoPosition = 500;
        video.postitialShown = true;
        // With postitialShown true the task leaves the saved position 500 as it was.
        new ResumeVideoTask(video).run();
        assertEquals(500, video.lastVideoPosition);
        video.postitialShown = false;
        // With postitialShown false the task starts the video, turns on progress tracking and
        // clears the saved position to -1.
        new ResumeVideoTask(video).run();
        assertEquals(ShadowVideoView.START, shadowOf(video.videoView).getCurrentVideoState());
        assertTrue(video.progressTracker.tracking);
        assertEquals(-1, video.lastVideoPosition);
        // After 250 ms the delayed view is visible but disabled, and after two more seconds it is
        // enabled.
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, video.delayedView.getVisibility());
        assertFalse(video.delayedView.isEnabled());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(video.delayedView.isEnabled());
        new StopPlaybackTask(video).run();
        assertEquals(ShadowVideoView.STOP, shadowOf(video.videoView).getCurrentVideoState());
    }
}
