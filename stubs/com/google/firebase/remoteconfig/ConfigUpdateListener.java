// Stand-in for Firebase Remote Config's ConfigUpdateListener: onUpdate when a new template is
// there, onError with the error when the stream fails.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
