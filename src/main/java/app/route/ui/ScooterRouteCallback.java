/*
 * Serves as the CalculateRouteCallback for RouteActivity, passing a successful result to the
 * activity's static helpers with the activity as their first argument.
 */
package app.route.ui;

import android.widget.Toast;

import androidx.annotation.Nullable;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.navigation.RouteActivity;
import com.here.sdk.routing.CalculateRouteCallback;
import com.here.sdk.routing.Route;
import com.here.sdk.routing.RoutingError;

import java.util.List;

// Shows the first calculated route, or a toast if routing failed
public final class ScooterRouteCallback implements CalculateRouteCallback {
    public final RouteActivity activity;

    public ScooterRouteCallback(RouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRouteCalculated(@Nullable RoutingError routingError, @Nullable List<Route> list) {
        if (routingError == null) {
            // When routingError is null, the list must contain a route, and index 0 is the one
            // shown.
            Route route = list.get(0);
            RouteActivity.showRouteSummary(activity, route);
            RouteActivity.drawRoute(activity, route);
            RouteActivity.logSections(activity, route);
            RouteActivity.checkSectionNotices(activity, route);
        } else {
            // A failure shows only the fixed message, without the error value.
            Toast.makeText(activity.getApplicationContext(), "Error while calculating a route", Toast.LENGTH_LONG).show();
        }
    }
}
