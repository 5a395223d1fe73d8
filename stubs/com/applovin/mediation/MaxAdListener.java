// Stand-in for the AppLovin MAX ad listener (not served).
package com.applovin.mediation;

public interface MaxAdListener {
    void onAdHidden(MaxAd ad);
}
