// Stand-in for the AppLovin SDK's legacy native ad service (not served): its SDK (field a) and its
// failure notice (static a).
package com.applovin.impl.sdk;

import com.applovin.nativeAds.AppLovinNativeAdLoadListener;

import ad.loader.Logger;
import ad.loader.SdkContext;

public final class NativeAdServiceImpl {
    public final SdkContext a;

    public NativeAdServiceImpl(SdkContext sdk) {
        a = sdk;
    }

    public static void a(NativeAdServiceImpl service, AppLovinNativeAdLoadListener listener, int errorCode) {
        if (listener == null) return;
        try {
            listener.onNativeAdsFailedToLoad(errorCode);
        } catch (Exception e) {
            Logger.log("NativeAdService", "Encountered exception whilst notifying user callback", e);
        }
    }
}
