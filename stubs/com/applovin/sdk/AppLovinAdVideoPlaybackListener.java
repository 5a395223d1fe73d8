// Stand-in for the AppLovin SDK's public video playback listener (not served).
package com.applovin.sdk;

public interface AppLovinAdVideoPlaybackListener {
}
