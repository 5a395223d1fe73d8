package app.listeners;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.SpalshCodeNew;

public final class SplashUpdateListener implements configupdate.UpdateCallback {

    @Override
    public void onResult(configupdate.UpdateResult state) {
    }

    /**
     * When remote config is updated, fetches and activates it again. The completion listener does
     * nothing with the result.
     */
    @Override
    public void onUpdate() {
        SpalshCodeNew.remoteConfig.fetchAndActivate().addOnCompleteListener(new StyleAttributes());
    }
}
