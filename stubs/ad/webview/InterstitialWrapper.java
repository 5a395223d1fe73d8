// Stand-in for the AppLovin SDK's interstitial wrapper (not served): the ad to show, its SDK and an id.
package ad.webview;

import java.util.UUID;

import ad.loader.SdkContext;
import ads.reporting.Ad;

public final class InterstitialWrapper {
    public final Ad currentAd;
    public final SdkContext sdk;
    public final String wrapperId = UUID.randomUUID().toString();

    public InterstitialWrapper(Ad currentAd, SdkContext sdk) {
        this.currentAd = currentAd;
        this.sdk = sdk;
    }
}
