// Stand-in for the AppLovin MAX rewarded ad listener (not served).
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
}
