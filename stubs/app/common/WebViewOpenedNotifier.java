// Stand-in for the AppLovin SDK's "browser opened" notice (not served).
package app.common;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;

public final class WebViewOpenedNotifier implements Runnable {
    private final AppLovinAdViewEventListener listener;
    private final AppLovinAd ad;
    private final AppLovinAdView adView;

    public WebViewOpenedNotifier(AppLovinAdViewEventListener listener, AppLovinAd ad, AppLovinAdView adView) {
        this.listener = listener;
        this.ad = ad;
        this.adView = adView;
    }

    @Override
    public void run() {
        listener.adOpenedFullscreen(ad, adView);
    }
}
