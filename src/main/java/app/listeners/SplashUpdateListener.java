/*
 * Reacts to real-time remote config updates by fetching and activating the splash screen's shared
 * config. Errors are ignored, and completion goes to a StyleAttributes listener.
 */
package app.listeners;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.SpalshCodeNew;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

public final class SplashUpdateListener implements ConfigUpdateListener {

    @Override
    public void onError(FirebaseRemoteConfigException error) {
    }

    @Override
    public void onUpdate(ConfigUpdate configUpdate) {
        // fetchAndActivate runs on the static instance, so it must already be set when an update
        // arrives.
        SpalshCodeNew.remoteConfig.fetchAndActivate().addOnCompleteListener(new StyleAttributes());
    }
}
