// Stand-in for the AppLovin MAX fullscreen ad event tracker (not served): only its SDK and listener type are used.
package mediation.wrapper;

import ad.loader.SdkContext;

public final class AdEventTracker {
    public interface AdEventTrackerListener {
    }

    public final SdkContext sdk;

    public AdEventTracker(SdkContext sdk) {
        this.sdk = sdk;
    }
}
