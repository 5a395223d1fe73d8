// Stand-in for the AppLovin SDK's legacy interstitial activity (not served): a plain activity.
package com.applovin.adview;

import android.app.Activity;

public class AppLovinInterstitialActivity extends Activity {
}
