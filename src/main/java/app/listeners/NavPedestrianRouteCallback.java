/*
 * Takes the HERE routing result for New_nav_page and shows the first route's summary, drawn line,
 * section log and section notices in that order, or a long toast on error.
 */
package app.listeners;

import android.widget.Toast;

import androidx.annotation.Nullable;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.New_nav_page;
import com.here.sdk.routing.CalculateRouteCallback;
import com.here.sdk.routing.Route;
import com.here.sdk.routing.RoutingError;

import java.util.List;

/**
 * Receives the HERE route result for New_nav_page and behaves exactly like NavBicycleRouteCallback.
 */
public final class NavPedestrianRouteCallback implements CalculateRouteCallback {
    public final New_nav_page navPage;

    public NavPedestrianRouteCallback(New_nav_page navPage) {
        this.navPage = navPage;
    }

    @Override
    public final void onRouteCalculated(@Nullable RoutingError error, @Nullable List<Route> routes) {

        if (error == null) {
            // If error is null, the first entry of routes is taken as given, so a null or empty
            // list would throw here.
            Route route = routes.get(0);
            New_nav_page.showRouteSummary(this.navPage, route);
            New_nav_page.showRoute(this.navPage, route);
            New_nav_page.logSections(this.navPage, route);
            New_nav_page.showSectionNotices(this.navPage, route);
        } else {
            // Every RoutingError leads to this same message; the error value itself is not shown
            // or logged.
            Toast.makeText(this.navPage.getApplicationContext(), "Error while calculating a " +
                    "route", Toast.LENGTH_LONG).show();
        }
    }
}
