/*
 * Handles a HERE SDK scooter route result for New_nav_page: on success it shows the first route,
 * and on failure it shows a long error toast.
 */
package app.listeners;

import android.widget.Toast;

import androidx.annotation.Nullable;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.New_nav_page;
import com.here.sdk.routing.CalculateRouteCallback;
import com.here.sdk.routing.Route;
import com.here.sdk.routing.RoutingError;

import java.util.List;

public final class NavScooterRouteCallback implements CalculateRouteCallback {
    public final New_nav_page page;

    @Override
    public final void onRouteCalculated(@Nullable RoutingError error, @Nullable List<Route> list) {
        // Same success path as NavCarRouteCallback: first route only, then summary, drawing, section
        // log and notices.
        if (error == null) {
            // When error is null, the list must hold at least one route, because index 0 is read
            // directly.
            Route route = list.get(0);
            New_nav_page.showRouteSummary(this.page, route);
            New_nav_page.showRoute(this.page, route);
            New_nav_page.logSections(this.page, route);
            New_nav_page.showSectionNotices(this.page, route);
        } else {
            // Unlike the car callback, this toast carries only the fixed text, so the RoutingError
            // is neither shown nor kept.
            Toast.makeText(this.page.getApplicationContext(), "Error while calculating a route", Toast.LENGTH_LONG).show();
        }
    }

    public NavScooterRouteCallback(New_nav_page newNavPage) {
        this.page = newNavPage;
    }
}
