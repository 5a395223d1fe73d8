/*
 * Tests New_nav_page, which routes from the device's fix to the point in AdNavigator.coordinates.
 * RouteActivityTest.Places is installed as a shadow, and its place names are expected in the form
 * Road 48.80. The start is fixed at 48.80 N and the point at 48.85 N on the same meridian. The
 * test checks the distance, the time for each travel mode, that later fixes leave the route as it
 * was, the maneuver list, the error toast, and the case where no point is chosen.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import app.listeners.AdNavigator;
import app.listeners.NavScooterRouteCallback;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.navigation.RouteActivityTest;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.routing.RoutingError;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RouteActivityTest.Places.class)
public class NewNavPageTest {
    @After
    public void tearDown() {
        // coordinates is static and read on start, so it is cleared to keep a later test from
        // routing to this point.
        AdNavigator.coordinates = null;
    }

    /**
     * Every fix shares longitude 2.35, so only latitude changes between them. The current time
     * keeps each fix recent.
     */
    private static Location fix(double latitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(2.35);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void routeFromTheFixToTheChosenPointStaysThroughLaterFixes() {
        // AsyncTask work runs inline so routing and address lookups finish within setup().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(48.80));
        // 0.05 degrees of latitude is about 5560 m. That shows as 5.6Km, rounded to one decimal,
        // and as 5.56Km in the maneuver list.
        AdNavigator.coordinates = new GeoCoordinates(48.85, 2.35); // 5560 m due north

        New_nav_page page = Robolectric.buildActivity(New_nav_page.class).setup().get();
        assertEquals("Road 48.80|Road 48.85|Town 48.85", RouteActivityTest.text(page, R.id.src_add) + "|"
                + RouteActivityTest.text(page, R.id.dest_add) + "|" + RouteActivityTest.text(page, R.id.to_plc));
        assertEquals("5.6Km ( 6 min )", RouteActivityTest.text(page, R.id.dist_km) + " "
                + RouteActivityTest.text(page, R.id.dir_dura));
        int[] modes = {R.id.bike1, R.id.bicycle1, R.id.walk1, R.id.car1};
        // Parallel to modes. For example, 5.56 km in 66 minutes is about 5 km/h for walking, and
        // in 6 minutes about 56 km/h for the car.
        String[] durations = {"( 11 min )", "( 22 min )", "( 1 hr 6 min )", "( 6 min )"};
        for (int i = 0; i < modes.length; i++) {
            page.findViewById(modes[i]).performClick();
            assertEquals("5.6Km " + durations[i], RouteActivityTest.text(page, R.id.dir_dist) + " "
                    + RouteActivityTest.text(page, R.id.result_text_bottomsheet));
        }

        // Two later fixes are sent on top of the first one.
        locations.simulateLocation(fix(48.81));
        locations.simulateLocation(fix(48.82));
        assertEquals("5.6Km", RouteActivityTest.text(page, R.id.dist_km));
        // The count of markers plus polylines stays at 3, so the later fixes added no markers or
        // lines and the route was not redrawn.
        assertEquals(3, page.markers.size() + page.polylines.size());
        page.findViewById(R.id.start_nav).performClick();
        // rows joins each maneuver as its action and distance followed by a semicolon.
        assertEquals("DEPART 5.56Km;ARRIVE 0m;", RouteActivityTest.rows(page));

        // The route callback is called directly with an error and no routes, to reach the toast
        // without a failing router.
        new NavScooterRouteCallback(page).onRouteCalculated(RoutingError.INVALID_PARAMETER, null);
        assertEquals("Error while calculating a route", ShadowToast.getTextOfLatestToast());

        AdNavigator.coordinates = null;                  // opened with no point chosen
        New_nav_page unchosen = Robolectric.buildActivity(New_nav_page.class).setup().get();
        RouteActivityTest.text(unchosen, R.id.src_add);
        // With no point chosen, only one marker is expected.
        assertEquals(1, unchosen.markers.size());
    }
}
