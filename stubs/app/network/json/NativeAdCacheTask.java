// Stand-in for the AppLovin SDK's native ad resource cache task (not served): there is nothing to
// download here, so the ads go on to the listener as given.
package app.network.json;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;

import java.util.List;

import ad.loader.SdkContext;

public final class NativeAdCacheTask extends ApiRequest {
    private final List<AppLovinNativeAd> ads;
    private final AppLovinNativeAdLoadListener listener;

    public NativeAdCacheTask(List<AppLovinNativeAd> ads, SdkContext sdk, AppLovinNativeAdLoadListener listener, int step) {
        super("TaskCacheNativeAd", sdk, false);
        this.ads = ads;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener != null) listener.onNativeAdsLoaded(ads);
    }
}
