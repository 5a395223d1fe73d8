/*
 * Runs when the HERE map scene for New_nav_page finishes loading; on success it stores the map
 * view's camera on the page and starts a location request with a NavLocationListener.
 */
package app.listeners;

import androidx.annotation.Nullable;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.LocationHelper;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.NavLocationListener;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.New_nav_page;
import com.here.sdk.mapview.MapError;
import com.here.sdk.mapview.MapScene;

public final class NavSceneLoadCallback implements MapScene.LoadSceneCallback {
    public final New_nav_page navPage;
    public NavSceneLoadCallback(New_nav_page navPage) {

        this.navPage = navPage;
    }

    @Override
    public final void onLoadScene(@Nullable MapError mapError) {

        // On a MapError nothing happens: mapCamera stays unset and no location is requested, so
        // code that uses mapCamera must not run before a successful load.
        if (mapError == null) {
            this.navPage.mapCamera = this.navPage.mapView.getCamera();
            LocationHelper.requestLocation(this.navPage, new NavLocationListener(this.navPage));
        }
    }
}
