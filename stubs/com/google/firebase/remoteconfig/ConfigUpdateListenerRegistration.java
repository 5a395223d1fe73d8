// Stand-in for Firebase Remote Config's ConfigUpdateListenerRegistration: remove() takes the
// listener out of those that get updates.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListenerRegistration {
    void remove();
}
