/*
 * Handles a HERE SDK car route result for New_nav_page. On success the first route is shown as a
 * summary, drawn, its sections logged and their notices displayed, in that order. On failure a
 * long toast reports the error.
 */
package app.listeners;

import android.widget.Toast;

import androidx.annotation.Nullable;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.New_nav_page;
import com.here.sdk.routing.CalculateRouteCallback;
import com.here.sdk.routing.Route;
import com.here.sdk.routing.RoutingError;

import java.util.List;

import strings.StringUtils;

public final class NavCarRouteCallback implements CalculateRouteCallback {
    public final New_nav_page page;

    @Override
    public final void onRouteCalculated(@Nullable RoutingError error, @Nullable List<Route> list) {
        if (error == null) {
            // Only the first returned route is used, and any alternatives are ignored.
            Route route = list.get(0);
	        New_nav_page.showRouteSummary(this.page, route);
	        New_nav_page.showRoute(this.page, route);
	        New_nav_page.logSections(this.page, route);
	        New_nav_page.showSectionNotices(this.page, route);
        } else {
           // The error's name() is appended straight after the fixed text.
           Toast.makeText(this.page.getApplicationContext(), StringUtils.newBuilder("Error while calculating a route").append(error.name()).toString(), Toast.LENGTH_LONG).show();
        }
    }

    public NavCarRouteCallback(New_nav_page newNavPage) {
        this.page = newNavPage;
    }
}
