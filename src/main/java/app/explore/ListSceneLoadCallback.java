/*
 * Runs when the list explore page's map scene finishes loading. On success it caches the map
 * camera on the page and only then requests the device location, so the location callback finds
 * the camera ready. On error it does nothing.
 */
package app.explore;

import androidx.annotation.Nullable;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.explore.ListExplorePage;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.LocationHelper;
import com.here.sdk.mapview.MapError;
import com.here.sdk.mapview.MapScene;

public final class ListSceneLoadCallback implements MapScene.LoadSceneCallback {
    public final ListExplorePage page;

    public ListSceneLoadCallback(ListExplorePage page) {
        this.page = page;
    }

    @Override
    public void onLoadScene(@Nullable MapError mapError) {
        if (mapError == null) {
            page.mapCamera = page.mapView.getCamera();
            LocationHelper.requestLocation(page, new ListLocationCallback(page));
        }
    }
}
