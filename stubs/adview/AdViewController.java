// Stand-in for the AppLovin SDK's ad view controller (not served): the parent view, its listener and
// the ad it shows.
package adview;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;

import ads.reporting.Ad;

public final class AdViewController {
    private final AppLovinAdView parentView;
    private final AppLovinAdViewEventListener listener;
    public Ad currentAd;

    public AdViewController(AppLovinAdView parentView, AppLovinAdViewEventListener listener) {
        this.parentView = parentView;
        this.listener = listener;
    }

    public AppLovinAdViewEventListener getAdViewEventListener() {
        return listener;
    }

    public Ad getCurrentAd() {
        return currentAd;
    }

    public AppLovinAdView getParentView() {
        return parentView;
    }
}
