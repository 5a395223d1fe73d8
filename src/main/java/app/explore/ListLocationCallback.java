/*
 * Handles a location fix for the list explore page. It stores the position on the page, centres
 * the map camera there at zoom 14 and installs a tap listener. It then starts a HERE category
 * search around that point. The category comes from the shared AdNavigator.category, and results
 * go to a PlaceSearchCallback bound to the same page. It needs page.mapCamera to be set before it
 * runs.
 */
package app.explore;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.explore.ListExplorePage;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.explore.PlaceSearchCallback;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.LocationHelper;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.LanguageCode;
import com.here.sdk.search.CategoryQuery;
import com.here.sdk.search.PlaceCategory;
import com.here.sdk.search.SearchOptions;

import app.listeners.AdNavigator;
import app.listeners.AppCallbacks;

public final class ListLocationCallback implements LocationHelper.LocationListener2 {
    public final ListExplorePage page;

    public ListLocationCallback(ListExplorePage page) {
        this.page = page;
    }

    @Override
    public void onNewLocationAvailable(LocationHelper.GeoLocation location) {
        page.currentLocation = new GeoCoordinates(location.latitude, location.longitude);
        page.latitude = location.latitude;
        page.longitude = location.longitude;

        if (page.currentLocation != null) {

            page.mapCamera.lookAt(page.currentLocation);
            page.mapCamera.zoomTo(14);
            // The tap listener is attached only while the map view is valid. Otherwise the camera
            // still moves, but taps get no handler from here.
            if (page.mapView.isValid()) {
                page.mapView.getGestures().setTapListener(new AppCallbacks(page, 21));
            }

            PlaceCategory category = AdNavigator.category;
            CategoryQuery.Area area = new CategoryQuery.Area(page.currentLocation);
            CategoryQuery query = new CategoryQuery(category, area);
            SearchOptions options = new SearchOptions();
            options.languageCode = LanguageCode.EN_US;
            // The search returns at most 30 places, with text in US English.
            options.maxItems = 30;

            page.searchEngine.search(query, options, new PlaceSearchCallback(page));
        }
    }
}
