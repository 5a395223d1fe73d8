// Stand-in for the AppLovin SDK's fullscreen ad presenter base (not served): the views it puts in the
// fullscreen activity (container, ad view, close button) and the timed steps its subclasses call.
package ad.interstitial;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

import java.util.concurrent.TimeUnit;

import ad.loader.SdkContext;
import ads.reporting.Ad;

public abstract class AdActivityBase {
    public final Ad ad;
    public final AppLovinFullscreenActivity activity;
    public final SdkContext sdk;
    public final FrameLayout container;
    public final AppLovinAdView webView;
    /** Null when the ad asks for no close button. */
    public final View closeButton;
    public final AppLovinAdDisplayListener displayListener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public long shownTimestamp;
    public boolean closeEnabled;
    private final long createdAt = SystemClock.elapsedRealtime();

    public AdActivityBase(Ad ad, AppLovinFullscreenActivity activity, SdkContext sdk, AppLovinAdClickListener clickListener, AppLovinAdDisplayListener displayListener, AppLovinAdVideoPlaybackListener videoListener) {
        this.ad = ad;
        this.activity = activity;
        this.sdk = sdk;
        this.displayListener = displayListener;
        container = new FrameLayout(activity);
        webView = new AppLovinAdView(activity);
        if (ad.getBooleanFromAdObject("hide_close_button", Boolean.FALSE)) {
            closeButton = null;
        } else {
            ImageButton button = new ImageButton(activity);
            button.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            button.setVisibility(View.INVISIBLE);
            button.setOnClickListener(v -> onClose());
            closeButton = button;
        }
    }

    public abstract void onPause();

    public abstract void onResume();

    public abstract void showAd();

    public abstract void scheduleDismiss();

    public void onClose() {
        if (displayListener != null) displayListener.adHidden(ad);
    }

    public void setCloseEnabled(boolean enabled) {
        closeEnabled = enabled;
    }

    /** A negative delay runs nothing. */
    public void scheduleJavascript(int delayMillis, final String javascript) {
        if (delayMillis >= 0) handler.postDelayed(() -> webView.loadUrl(javascript), delayMillis);
    }

    public void showViewDelayed(final View view, long delaySeconds, final Runnable onShown) {
        handler.postDelayed(() -> {
            view.setVisibility(View.VISIBLE);
            onShown.run();
        }, TimeUnit.SECONDS.toMillis(delaySeconds));
    }

    /** Close is enabled once the timer ends. */
    public void startCloseTimer(long millis) {
        handler.postDelayed(() -> setCloseEnabled(true), millis);
    }

    public long getShownTime() {
        return SystemClock.elapsedRealtime() - createdAt;
    }

    public void trackShownTime(long millis) {
        sdk.logger.d("AdActivity", "Ad shown after " + millis + "ms");
    }

    /** The stand-in only uses the delay: the activity finishes after it. */
    public void dismiss(int delayMillis, boolean unused1, boolean unused2, long unused3) {
        handler.postDelayed(activity::finish, delayMillis);
    }
}
