// Stand-in for the AppLovin SDK's public ad type (not served).
package com.applovin.sdk;

public interface AppLovinAd {
}
