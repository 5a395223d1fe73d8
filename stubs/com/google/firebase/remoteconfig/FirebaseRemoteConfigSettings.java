// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings and its Builder: the app builds
// them with defaults only, and the stand-in has no fetch to time out or throttle, so they carry nothing.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings(Builder builder) {
    }

    public static final class Builder {
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
