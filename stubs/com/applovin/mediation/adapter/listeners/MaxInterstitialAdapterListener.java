// Stand-in for the AppLovin MAX interstitial adapter listener (not served); errors are MaxError-like
// mediation.wrapper.AdapterError values.
package com.applovin.mediation.adapter.listeners;

import mediation.wrapper.AdapterError;

public interface MaxInterstitialAdapterListener {
    void onInterstitialAdLoaded();

    void onInterstitialAdLoadFailed(AdapterError error);

    void onInterstitialAdDisplayed();

    void onInterstitialAdDisplayFailed(AdapterError error);
}
