// Stand-in for the AppLovin SDK's entry class (not served): only its version string is read.
package com.applovin.sdk;

public final class AppLovinSdk {
    public static final String VERSION = "stand-in";
}
