// Stand-in for the AppLovin MAX interstitial adapter listener (not served); errors are MaxError-like
// mediation.wrapper.AdError2 values.
package com.applovin.mediation.adapter.listeners;

import mediation.wrapper.AdError2;

public interface MaxInterstitialAdapterListener {
    void onInterstitialAdLoaded();

    void onInterstitialAdLoadFailed(AdError2 error);

    void onInterstitialAdDisplayed();

    void onInterstitialAdDisplayFailed(AdError2 error);
}
