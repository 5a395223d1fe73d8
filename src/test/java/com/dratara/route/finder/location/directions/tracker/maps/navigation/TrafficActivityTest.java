/*
 * Drives the traffic screen under Robolectric, with location readings supplied through TestDevice.
 * One test grants location and places the device in London. It then checks the starting camera,
 * which views are shown and what a tap at the map's centre produces. Next it moves the device to
 * Paris and checks that the camera follows and that a centre tap there opens a dialog. The other
 * test starts the screen offline without granting location and checks that the no-internet image
 * replaces the traffic image.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.here.sdk.core.Point2D;
import com.here.sdk.mapview.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TrafficActivityTest {
    /**
     * Taps the map's pixel centre, then idles the main looper so the tap's posted handling runs
     * before the caller asserts.
     */
    private static void tapCentre(MapView map) {
        map.getGestures().tap(new Point2D(map.getWidth() / 2.0, map.getHeight() / 2.0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTapNearTheFixShowsTheIncidentThereAndEachFixMovesTheMap() {
        TestDevice.grantLocation();
        TestDevice.moveTo(51.5009, -0.124);
        TrafficActivity screen = Robolectric.buildActivity(TrafficActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(15, screen.mapView.getCamera().getState().zoomLevel, 0);
        assertTrue(screen.trafficImage.isShown());
        assertEquals(View.GONE, screen.findViewById(R.id.layoncurrent).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.bottomSheet).getVisibility());
        tapCentre(screen.mapView);
        assertNull(ShadowDialog.getLatestDialog());
        // Near this point the tap shows no dialog; it logs the incident's text under the tag
        // "f6.m2" instead.
        assertTrue(ShadowLog.getLogsForTag("f6.m2").get(0).msg.contains("Roadworks on Westminster Bridge"));

        TestDevice.moveTo(48.85, 2.35);
        assertEquals(2.35, screen.mapView.getCamera().getState().targetCoordinates.longitude, 0);
        tapCentre(screen.mapView);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void offlineAndWithoutAPermissionTheScreenStaysUsable() {
        TestDevice.goOffline();
        TrafficActivity screen = Robolectric.buildActivity(TrafficActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.noInternetImage.getVisibility());
        assertEquals(View.GONE, screen.trafficImage.getVisibility());
    }
}
