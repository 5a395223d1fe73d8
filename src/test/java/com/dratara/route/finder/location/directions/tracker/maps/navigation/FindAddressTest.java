/*
 * Tests FindAddress, where a map tap is geocoded, shown and saved in the static
 * AdNavigator.coordinates. Taps go through the map view's gesture handler at view points. Each
 * point is converted to coordinates first, so the geocoder answer can be registered for exactly
 * that point. The camera is expected to start at the device fix and stay there, a later fix must
 * not replace a tapped address, and a failed lookup clears the text.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.Point2D;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.listeners.AdNavigator;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestDevice.class)
public class FindAddressTest {
    @After
    public void forgetThePoint() {
        // coordinates is static, so a point saved here would otherwise carry into the next test.
        AdNavigator.coordinates = null;
    }

    /** Taps the map at the view point after giving the geocoder an answer there (or none). */
    private static GeoCoordinates tap(FindAddress screen, double x, double y, String line) {
        GeoCoordinates point = screen.mapView.viewToGeoCoordinates(new Point2D(x, y));
        if (line != null) {
            TestDevice.address(point.latitude, point.longitude, line);
        }
        // Idling after the tap delivers the lookup's result, since AsyncTask work runs on the
        // calling thread in these tests.
        screen.mapView.getGestures().tap(new Point2D(x, y));
        shadowOf(Looper.getMainLooper()).idle();
        return point;
    }

    @Test
    public void eachTapShowsThatPointsAddressForCopyShareAndRoute() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        TestDevice.grantLocation();
        TestDevice.moveTo(51.5, -0.12);
        FindAddress screen = Robolectric.buildActivity(FindAddress.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(51.5, screen.mapCamera.getState().targetCoordinates.latitude, 0);
        assertEquals(View.GONE, screen.findViewById(R.id.bottomSheet).getVisibility());
        // Both panels stay hidden until a tap yields an address.
        assertEquals(View.GONE, screen.findViewById(R.id.layoncurrent).getVisibility());

        tap(screen, 10, 10, "1 Strand, London");
        assertEquals("1 Strand, London", screen.resultText.getText().toString());
        GeoCoordinates second = tap(screen, 100, 200, "2 Fleet St, London");
        // This later fix must not replace the tapped address, the saved point or the camera's
        // target.
        TestDevice.moveTo(51.6, -0.2);
        assertEquals("2 Fleet St, London", screen.resultText.getText().toString());
        assertEquals(second.latitude, AdNavigator.coordinates.latitude, 0);
        assertEquals(51.5, screen.mapCamera.getState().targetCoordinates.latitude, 0);

        TestDevice.copyAndShareCarry(screen, screen.copyButton, screen.shareButton, "2 Fleet St, London");
        screen.addNavLayout.performClick();
        assertEquals(New_nav_page.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAPermissionOrAnAnswerATapLeavesTheScreenUsable() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        FindAddress screen = Robolectric.buildActivity(FindAddress.class).setup().get();
        // With no permission and no answer, the text stays empty and share must not crash.
        tap(screen, 50, 50, null);
        assertEquals("", screen.resultText.getText().toString());
        screen.shareButton.performClick();

        tap(screen, 60, 60, "3 Quai, Paris");
        assertEquals("3 Quai, Paris", screen.resultText.getText().toString());
        TestDevice.goOffline();
        tap(screen, 70, 70, "4 Quai, Paris");           // the lookup fails: no old address for it
        assertEquals("", screen.resultText.getText().toString());
        // Whatever the failed tap left in coordinates is kept to compare after the next tap.
        GeoCoordinates failed = AdNavigator.coordinates;
        screen.mapCamera.lookAt(new GeoCoordinates(80, 0));
        screen.mapView.getGestures().tap(new Point2D(10, 0)); // above the world's edge
        // A tap off the map is expected to leave the saved point unchanged.
        assertEquals(failed, AdNavigator.coordinates);
    }
}
