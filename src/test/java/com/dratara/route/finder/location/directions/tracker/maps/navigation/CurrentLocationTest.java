/*
 * Tests CurrentLocation with TestDevice installed as a shadow and AsyncTask work run on the
 * calling thread, so each lookup finishes within the call that triggers it. A fix is expected to
 * be geocoded into the result text and bottom sheet, to centre the camera at zoom 15, and to be
 * stored. Offline, the screen is expected to ask for the permission, show a no-internet image
 * instead of the sheet, and store nothing.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import database.LocationDatabase;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestDevice.class)
public class CurrentLocationTest {
    @Before
    public void lookUpOnTheCallingThread() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void eachFixShowsItsAddressWhichCopyShareAndTheHistoryCarry() {
        TestDevice.grantLocation();
        TestDevice.address(51.5, -0.12, "1 Strand, London");
        TestDevice.address(48.85, 2.35, "2 Rue de Rivoli, Paris");
        TestDevice.moveTo(51.5, -0.12);
        CurrentLocation screen = Robolectric.buildActivity(CurrentLocation.class).setup().get();
        // Idling delivers the fix given before the screen was built.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 Strand, London", screen.resultText.getText().toString());
        TestDevice.address(35.68, 139.69, null);       // an answer without an address line
        TestDevice.moveTo(35.68, 139.69);
        // Such an answer must still close the progress dialog.
        assertFalse(screen.progressDialog.isShowing());

        TestDevice.moveTo(48.85, 2.35);
        TestDevice.moveTo(48.85, 2.35);
        assertEquals("2 Rue de Rivoli, Paris", screen.resultTextBottomSheet.getText().toString());
        assertEquals(48.85, screen.mapCamera.getState().targetCoordinates.latitude, 0);
        assertEquals(15, screen.mapCamera.getState().zoomLevel, 0);
        // Four fixes, one repeated and one without an address line, leave two records.
        assertEquals(2, new LocationDatabase(screen).getAllRecords().size());

        TestDevice.copyAndShareCarry(screen, screen.copyButton, screen.shareBottomSheet, "2 Rue de Rivoli, Paris");
        screen.arrowDown.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // State 4 is BottomSheetBehavior.STATE_COLLAPSED, expected after a second of main-looper
        // time following the arrow tap.
        assertEquals(4, screen.bottomSheetBehavior.getState());
    }

    @Test
    public void offlineWithoutAnAnswerOrAPermissionTheScreenStaysUsable() {
        TestDevice.goOffline();
        CurrentLocation screen = Robolectric.buildActivity(CurrentLocation.class).setup().get();
        // The permission is requested with code 1, and copying with no address must not crash.
        assertEquals(1, shadowOf(screen).getLastRequestedPermission().requestCode);
        screen.copyButton.performClick();

        TestDevice.grantLocation();
        CurrentLocation granted = Robolectric.buildActivity(CurrentLocation.class).setup().get();
        TestDevice.moveTo(40.7, -74.0);
        // Offline, the fix gets no address text.
        assertEquals("", granted.resultText.getText().toString());
        assertEquals(View.VISIBLE, granted.noInternetImage.getVisibility());
        assertEquals(View.GONE, granted.bottomSheet.getVisibility());
        granted.onBackPressed();
        assertEquals(RateMe.class.getName(), shadowOf(granted).getNextStartedActivity().getComponent().getClassName());
        TestDevice.address(48.85, 2.35, "2 Rue de Rivoli, Paris");
        TestDevice.moveTo(48.85, 2.35);                // the closed screen takes no more fixes
        assertEquals(0, new LocationDatabase(granted).getAllRecords().size());
    }
}
