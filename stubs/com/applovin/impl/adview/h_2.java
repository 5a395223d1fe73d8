// Stand-in for the AppLovin SDK's legacy interstitial presenter (not served), under its obfuscated
// name: the last wrapper launched, whether the video finished (j) and the postitial step.
package com.applovin.impl.adview;

import ad.webview.InterstitialWrapper;

public final class h_2 {
    public static InterstitialWrapper lastKnownWrapper;
    public boolean j;
    public boolean postitialShown;

    public void showPostitial() {
        postitialShown = j;
    }
}
