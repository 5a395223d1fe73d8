/*
 * Receives a route calculation result for RouteActivity. It either shows the first route through
 * the activity's summary, drawing, section-logging and notice-check steps, or reports the failure
 * in a long toast.
 */
package app.route.ui;

import strings.StringUtils;

import android.widget.Toast;

import androidx.annotation.Nullable;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.navigation.RouteActivity;
import com.here.sdk.routing.CalculateRouteCallback;
import com.here.sdk.routing.Route;
import com.here.sdk.routing.RoutingError;

import java.util.List;

public final class CarRouteCallback implements CalculateRouteCallback {
    public final RouteActivity activity;

    public CarRouteCallback(RouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRouteCalculated(@Nullable RoutingError routingError, @Nullable List<Route> list) {
        // Only the first route of the list is used, and any further routes are ignored.
        if (routingError == null) {
            Route route = list.get(0);
            RouteActivity.showRouteSummary(activity, route);
            RouteActivity.drawRoute(activity, route);
            RouteActivity.logSections(activity, route);
            RouteActivity.checkSectionNotices(activity, route);
        } else {
            // Unlike the other route callbacks, the toast appends the error's enum name directly
            // after the fixed message, with no separator between them.
            Toast.makeText(activity.getApplicationContext(),
                    StringUtils.newBuilder("Error while calculating a route").append(routingError.name()).toString(),
                    Toast.LENGTH_LONG).show();
        }
    }
}
