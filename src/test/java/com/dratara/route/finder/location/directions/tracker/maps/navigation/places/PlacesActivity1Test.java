/*
 * Starts the place-type screen at a set location. It checks that the camera starts there, that the
 * grid offers 39 types and that, while online, a type opens the search screen with its search text
 * and index stored in AdNavigator. Offline, a closable no-internet dialog appears instead.
 * Destroying the screen releases its map view.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.GridView;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.ListMapActivity;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.ListMapActivityTest;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.listeners.AdNavigator;

@RunWith(RobolectricTestRunner.class)
public class PlacesActivity1Test {
    @Test
    public void aTypeOpensItsSearchOnlineAndTheNoInternetDialogOffline() {
        ListMapActivityTest.fixAt(48.8584, 2.2945);
        // The controller is kept so the screen can be driven through pause, stop and destroy at
        // the end.
        ActivityController<PlacesActivity1> screen = Robolectric.buildActivity(PlacesActivity1.class).setup();
        PlacesActivity1 activity = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(48.8584, activity.mapCamera.getState().targetCoordinates.latitude, 1e-6);
        GridView grid = activity.findViewById(R.id.list);
        assertEquals(39, grid.getAdapter().getCount());

        // Grid position and stored category index match, 18 for both here.
        grid.performItemClick(null, 18, 18);
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListMapActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("gas_station", AdNavigator.searchText);
        assertEquals(18, AdNavigator.categoryIndex);

        // Dropping the active network changes what a type click does: position 21 then starts no
        // activity.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        grid.performItemClick(null, 21, 21);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog's close view dismisses it.
        ShadowDialog.getLatestDialog().findViewById(R.id.closeAuto).performClick();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        screen.pause().stop().destroy();
        assertFalse(activity.mapView.isValid()); // the map view is released with the screen
    }
}
