/*
 * Routes between two map taps on the route screen, using a Geocoder shadow that names every point
 * by its latitude. It checks the addresses shown, the distance and duration for each travel mode,
 * and the maneuver list. A third tap then clears the route, so two more taps start a new one. Taps
 * that land where the map has no coordinates are ignored.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation.navigation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.Point2D;
import com.here.sdk.mapview.MapView;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RouteActivityTest.Places.class)
public class RouteActivityTest {
    /** Every point has an address and a locality named by its latitude. */
    @Implements(Geocoder.class)
    public static class Places {
        /**
         * Ignores the longitude and the result limit. Latitude 51.1 gives the address line "Road
         * 51.10" and the locality "Town 51.10", so each tap's expected text follows from its
         * latitude alone.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.US);
            address.setAddressLine(0, String.format(Locale.US, "Road %.2f", latitude));
            address.setLocality(String.format(Locale.US, "Town %.2f", latitude));
            return Collections.singletonList(address);
        }
    }

    /** Idles the main looper, then returns the text of a view. */
    public static String text(android.app.Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The maneuver list's rows as "name size" lines. */
    public static String rows(android.app.Activity activity) {
        ListView list = activity.findViewById(R.id.list);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.append(((TextView) row.findViewById(R.id.name)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.address)).getText()).append(';');
        }
        return rows.toString();
    }

    /**
     * Centres the camera on the given latitude at longitude -0.1 and taps the view's centre, so
     * the tap lands on that coordinate; idling then runs the posted handling.
     */
    private static void tap(MapView mapView, double latitude) {
        mapView.getCamera().lookAt(new GeoCoordinates(latitude, -0.1));
        mapView.getGestures().tap(new Point2D(mapView.getWidth() / 2.0, mapView.getHeight() / 2.0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap above the world's edge, where the map has no coordinates. */
    private static void tapTheSky(MapView mapView) {
        mapView.getCamera().lookAt(new GeoCoordinates(80, -0.1));
        mapView.getGestures().tap(new Point2D(mapView.getWidth() / 2.0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void twoTapsRouteEveryModeListTheManeuversAndAThirdTapClears() {
        // Any AsyncTask the screen starts now completes inline, before the next step of the test.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        RouteActivity activity = Robolectric.buildActivity(RouteActivity.class).setup().get();
        tapTheSky(activity.mapView);
        tap(activity.mapView, 51.0);
        tapTheSky(activity.mapView);
        // Only the valid tap at 51.0 placed a marker; both sky taps left nothing.
        assertEquals(1, activity.mapMarkers.size());
        tap(activity.mapView, 51.1); // 11119 m due north
        assertEquals("Road 51.00|Road 51.10|Town 51.10", text(activity, R.id.src_add) + "|"
                + text(activity, R.id.dest_add) + "|" + text(activity, R.id.to_plc));
        // 0.1° of latitude is about 11,119 m, shown with one decimal as 11.1Km beside the default
        // mode's 13 min.
        assertEquals("11.1Km ( 13 min )", text(activity, R.id.dist_km) + " " + text(activity, R.id.result_text_bottomsheet));
        int[] modes = {R.id.bike1, R.id.bicycle1, R.id.walk1};
        String[] durations = {"( 22 min )", "( 44 min )", "( 2 hr 13 min )"};
        // Switching mode keeps the distance and changes only the time, and the route is still a
        // single polyline after all three switches.
        for (int i = 0; i < modes.length; i++) {
            activity.findViewById(modes[i]).performClick();
            assertEquals("11.1Km " + durations[i], text(activity, R.id.dir_dist) + " " + text(activity, R.id.dir_dura));
        }
        assertEquals(1, activity.mapPolylines.size());
        activity.findViewById(R.id.start_nav).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nav_listlayout).getVisibility());
        // The departure row shows the distance to two decimals, 11.12Km, and the arrival row shows
        // 0m.
        assertEquals("DEPART 11.12Km;ARRIVE 0m;", rows(activity));

        tap(activity.mapView, 51.05);
        // The third tap removes both markers and the polyline rather than adding a point.
        assertEquals(0, activity.mapMarkers.size() + activity.mapPolylines.size());
        tap(activity.mapView, 51.0);
        tap(activity.mapView, 51.0081); // 901 m
        // 0.0081° of latitude is about 901 m: the summary rounds it to 0.9Km, while the maneuver
        // rows, being under 1 km, show whole metres.
        assertEquals("0.9Km ( 1 min )", text(activity, R.id.dir_dist) + " " + text(activity, R.id.dir_dura));
        assertEquals("DEPART 901m;ARRIVE 0m;", rows(activity));
    }
}
