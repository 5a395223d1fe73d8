// Stand-in for the AppLovin SDK's public display listener (not served).
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
    void adHidden(AppLovinAd ad);
}
