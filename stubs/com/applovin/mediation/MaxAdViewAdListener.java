// Stand-in for the AppLovin MAX ad view listener (not served).
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
}
