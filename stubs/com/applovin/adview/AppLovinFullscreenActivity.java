// Stand-in for the AppLovin SDK's fullscreen ad activity (not served): a plain activity that the ad
// presenter (ad.interstitial.AdActivityBase) fills.
package com.applovin.adview;

import android.app.Activity;

import ad.webview.InterstitialWrapper;

public class AppLovinFullscreenActivity extends Activity {
    public static InterstitialWrapper parentInterstitialWrapper;
}
