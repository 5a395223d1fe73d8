/*
 * Takes the outcome of a route calculation for RouteActivity. The first route found goes through
 * summary, drawing, section logging and notice checks, while a failure becomes a long toast.
 */
package app.route.ui;

import android.widget.Toast;

import androidx.annotation.Nullable;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.navigation.RouteActivity;
import com.here.sdk.routing.CalculateRouteCallback;
import com.here.sdk.routing.Route;
import com.here.sdk.routing.RoutingError;

import java.util.List;

public final class PedestrianRouteCallback implements CalculateRouteCallback {
    public final RouteActivity activity;

    public PedestrianRouteCallback(RouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRouteCalculated(@Nullable RoutingError routingError, @Nullable List<Route> list) {
        if (routingError == null) {
            // Assumes the list holds at least one route whenever routingError is null; only that
            // first entry is used.
            Route route = list.get(0);
            RouteActivity.showRouteSummary(activity, route);
            RouteActivity.drawRoute(activity, route);
            RouteActivity.logSections(activity, route);
            RouteActivity.checkSectionNotices(activity, route);
        } else {
            // The fixed text does not name the RoutingError received, so the cause is not shown.
            Toast.makeText(activity.getApplicationContext(), "Error while calculating a route", Toast.LENGTH_LONG).show();
        }
    }
}
