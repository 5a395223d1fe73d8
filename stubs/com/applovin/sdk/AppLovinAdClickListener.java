// Stand-in for the AppLovin SDK's public click listener (not served).
package com.applovin.sdk;

public interface AppLovinAdClickListener {
}
