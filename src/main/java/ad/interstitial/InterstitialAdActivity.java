/*
 * Shows an interstitial ad in a fullscreen activity by placing the web view and an optional close
 * button in a root layout, rendering the ad, and then scheduling a JavaScript callback, the close
 * button's appearance, an optional close timer and shown-time tracking. Pause and resume do
 * nothing, and closing runs scheduleDismiss before the base close handling.
 */
package ad.interstitial;

import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

import java.util.concurrent.TimeUnit;

import ad.loader.SdkContext;

import ads.reporting.Ad;

import adview.AdViewBuilder;
import adview.AdViewPresenter;

public final class InterstitialAdActivity extends AdActivityBase {
    /**
     * Field initializers run after the superclass constructor returns, so the inherited ad,
     * container and activity are already set here.
     */
    public final AdViewBuilder builder = new AdViewBuilder(ad, container, activity);

    public InterstitialAdActivity(Ad ad, AppLovinFullscreenActivity activity, SdkContext sdk, AppLovinAdClickListener clickListener, AppLovinAdDisplayListener displayListener, AppLovinAdVideoPlaybackListener videoListener) {
        super(ad, activity, sdk, clickListener, displayListener, videoListener);
    }

    @Override
    public final void onPause() {}

    @Override
    public final void onResume() {}

    @Override
    public final void showAd() {
        AdViewPresenter presenter = builder;
        presenter.rootLayout.addView(webView);
        if (closeButton != null) {
            // Close button sits in the top left or top right corner
            int gravity = (presenter.ad.isCloseButtonOnLeft() ? Gravity.LEFT : Gravity.RIGHT) | Gravity.TOP;
            Ad presenterAd = presenter.ad;
            // The config is created lazily and stored on the ad, so addCloseButton never receives
            // null and later shows reuse it.
            if (presenterAd.closeButtonConfig == null) {
                presenterAd.closeButtonConfig = presenterAd.new CloseButtonConfig();
            }
            presenter.addCloseButton(presenterAd.closeButtonConfig, gravity, closeButton);
        }
        presenter.activity.setContentView(presenter.rootLayout);

        setCloseEnabled(false);
        webView.renderAd(ad);

        scheduleJavascript(ad.getIntFromAdObject("poststitial_shown_forward_delay_millis", -1), "javascript:al_onPoststitialShow();");
        if (closeButton != null) {
            // With a non-negative delay, shownTimestamp is recorded when the button appears; a
            // negative delay shows it at once and leaves the timestamp untouched.
            if (ad.getCloseDelay() >= 0) {
                showViewDelayed(closeButton, ad.getCloseDelay(), new Runnable() {
                    @Override
                    public void run() {
                        shownTimestamp = SystemClock.elapsedRealtime();
                    }
                });
            } else {
                closeButton.setVisibility(View.VISIBLE);
            }
        }

        if (ad.getCloseTimerMillis() >= 0 || ad.getCloseTimerPercent() >= 0) {
            long timeoutMillis = 0;

            // A millisecond timer takes precedence, and the percentage applies only when no
            // millisecond value is set.
            if (ad.getCloseTimerMillis() >= 0) {
                timeoutMillis = ad.getCloseTimerMillis();
            } else {
                // Percentage of the close delay, if that delay is to be included

                if (ad.getBooleanFromAdObject("report_reward_percent_include_close_delay", Boolean.TRUE)) {
                    // The float is truncated to whole seconds; if it is not positive, the close
                    // delay (also treated as seconds) is used instead.
                    int videoLengthSeconds = (int) ad.getFloatFromAdObject("mraid_close_delay_graphic", 0.0F);

                    if (videoLengthSeconds <= 0) {
                        videoLengthSeconds = (int) ad.getCloseDelay();

                        if (videoLengthSeconds > 0) {
                            timeoutMillis += TimeUnit.SECONDS.toMillis(videoLengthSeconds);
                        }
                    } else {
                        timeoutMillis += TimeUnit.SECONDS.toMillis(videoLengthSeconds);
                    }
                }

                // The compound assignment truncates back to long: percent 50 with a 10-second
                // close delay gives 10000 * 0.5 = 5000 ms, and if the include flag is false the
                // base stays 0, so the timeout is 0.
                timeoutMillis *= (ad.getCloseTimerPercent() / 100.0);
            }

            startCloseTimer(timeoutMillis);
        }

        trackShownTime(getShownTime());
    }

    @Override
    public final void onClose() {
        scheduleDismiss();
        super.onClose();
    }

    @Override
    public final void scheduleDismiss() {
        dismiss(100, false, true, -2L);
    }
}
