// Stand-in for the AppLovin SDK's legacy native ad (not served).
package com.applovin.nativeAds;

public interface AppLovinNativeAd {
}
