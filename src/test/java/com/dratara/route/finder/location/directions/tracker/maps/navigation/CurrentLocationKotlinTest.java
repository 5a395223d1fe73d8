/*
 * Tests CurrentLocationKotlin with TestDevice installed as a shadow. Each fix is expected to be
 * geocoded and shown, to replace the single circle on the map, and to be stored in
 * LocationDatabase. The four action buttons each open one screen, ending with the history list.
 * The second test expects fixes and clicks without a permission or a geocoder answer to store
 * nothing and not crash.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.listeners.AdNavigator;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.locationhistory.LocationHistory;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.navigation.RouteActivity;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.speedometer.SpeedometerActivity;
import database.LocationDatabase;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestDevice.class)
public class CurrentLocationKotlinTest {
    /**
     * Opens the screen the way the app does, from the intent AdNavigator starts for screen 1 on a
     * plain activity.
     */
    private CurrentLocationKotlin open() {
        Activity menu = Robolectric.setupActivity(Activity.class);
        new AdNavigator(menu).openScreen(1);
        Intent intent = shadowOf(menu).getNextStartedActivity();
        return Robolectric.buildActivity(CurrentLocationKotlin.class, intent).setup().get();
    }

    @Test
    public void eachFixShowsItsAddressWhichCopyShareAndTheHistoryCarry() {
        TestDevice.grantLocation();
        TestDevice.address(51.5, -0.12, "1 Strand, London");
        TestDevice.address(48.85, 2.35, "2 Rue de Rivoli, Paris");
        CurrentLocationKotlin screen = open();
        // The address is expected on screen right after the fix, without idling the looper.
        TestDevice.moveTo(51.5, -0.12);
        assertEquals("1 Strand, London", screen.addressTextView.getText().toString());

        TestDevice.moveTo(48.85, 2.35);
        assertEquals("2 Rue de Rivoli, Paris", screen.addressTextView.getText().toString());
        // Two fixes still leave one circle, so each fix replaces the marker instead of adding one.
        assertEquals(1, screen.circleAnnotationManager.getAnnotations().size());
        assertEquals(View.VISIBLE, screen.actionsContainer.getVisibility());
        assertEquals(2, new LocationDatabase(screen).getAllRecords().size());
        // copyAndShareCarry checks that both buttons pass the current address on.
        TestDevice.copyAndShareCarry(screen, screen.findViewById(R.id.copy), screen.findViewById(R.id.share), "2 Rue de Rivoli, Paris");

        View[] buttons = {screen.goButton, screen.driveModeButton, screen.mapButton, screen.recentButton};
        Class<?>[] opened = {RouteActivity.class, SpeedometerActivity.class, FindAddress.class, LocationHistory.class};
        Intent next = null;
        // Each click must start exactly its own screen; next keeps the last intent, the history
        // screen's, for use below.
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            next = shadowOf(screen).getNextStartedActivity();
            assertEquals(opened[i].getName(), next.getComponent().getClassName());
        }
        // AsyncTask work runs on the calling thread, so the history list is loaded by the idle
        // below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        LocationHistory history = Robolectric.buildActivity(LocationHistory.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View newest = history.logList.getAdapter().getView(0, null, history.logList);
        assertEquals(2, history.logList.getAdapter().getCount());
        // Row 0 is expected to show the date of the database's first record.
        assertEquals(new LocationDatabase(screen).getAllRecords().get(0).date, ((TextView) newest.findViewById(R.id.date)).getText());
    }

    @Test
    public void withoutAnAnswerOrAPermissionTheScreenStaysUsable() {
        // No permission has been granted yet, so this fix and the share click just must not crash.
        CurrentLocationKotlin denied = open();
        TestDevice.moveTo(51.5, -0.12);
        denied.findViewById(R.id.share).performClick();

        TestDevice.grantLocation();
        CurrentLocationKotlin screen = open();
        TestDevice.moveTo(40.7, -74.0);
        // No address is registered for these coordinates, so the address container stays hidden.
        assertEquals(View.GONE, screen.addressContainer.getVisibility());
        screen.findViewById(R.id.copy).performClick();
        // Neither the fix without a permission nor this unanswered one is stored.
        assertEquals(0, new LocationDatabase(screen).getAllRecords().size());
    }
}
