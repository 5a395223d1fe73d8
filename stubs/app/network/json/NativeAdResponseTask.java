// Stand-in for the AppLovin SDK's native ad reply step (not served): one ad per entry of the reply's
// "native_ads", handed to the listener; none is a no-fill (204).
package app.network.json;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ad.loader.SdkContext;

public final class NativeAdResponseTask extends ApiRequest {
    private final JSONObject response;
    private final AppLovinNativeAdLoadListener listener;

    public NativeAdResponseTask(JSONObject response, SdkContext sdk, AppLovinNativeAdLoadListener listener) {
        super("TaskRenderNativeAd", sdk, false);
        this.response = response;
        this.listener = listener;
    }

    @Override
    public void run() {
        JSONArray entries = response.optJSONArray("native_ads");
        List<AppLovinNativeAd> ads = new ArrayList<>();
        for (int i = 0; entries != null && i < entries.length(); i++) {
            ads.add(new NativeAd(entries.optJSONObject(i)));
        }
        if (listener == null) return;
        if (ads.isEmpty()) listener.onNativeAdsFailedToLoad(204);
        else listener.onNativeAdsLoaded(ads);
    }

    public static final class NativeAd implements AppLovinNativeAd {
        public final JSONObject json;

        NativeAd(JSONObject json) {
            this.json = json;
        }
    }
}
