// Stand-in for Firebase Remote Config's FirebaseRemoteConfigException (a FirebaseException, which
// no served library holds, so here a plain Exception): what a failed update stream reports. The
// stand-in stream never fails.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException extends Exception {
    public FirebaseRemoteConfigException(String message) {
        super(message);
    }
}
