/*
 * Follows a return to the app from a place details screen, with TestDevice installed as a
 * Robolectric shadow. When the paused and stopped screen is resumed, it is expected to start
 * LoadingActActivity, passing its own class as nextActivity. Idling then lets the loading screen
 * handle the app-open ad, finish both screens and reopen PlacesDetailsActivity for the same place.
 * The reopened screen must show the name and the geocoder's answer for the coordinates registered
 * up front.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.places.PlacesDetailsActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestDevice.class)
public class AppOpenManagerTest {
    @Test
    public void comingBackShowsTheAdThenTheScreenLeftWithItsPlace() throws InterruptedException {
        // The host starts the manifest's providers; lifecycle-process's starts ProcessLifecycleOwner.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.dratara.route.finder.location.directions.tracker.maps.navigation.lifecycle-process").close();
        // The place's coordinates below match those given to the geocoder, so the reopened screen
        // can look its address up.
        ListMapActivityTest.fixAt(51.5080, -0.1281);
        TestDevice.address(51.5104, -0.1203, "Strand, London WC2R 0EZ");
        // A place's details, opened as ListMapActivity opens them.
        Intent place = new Intent().putExtra("lat", 51.5104).putExtra("longi", -0.1203)
                .putExtra("name", "The Savoy").putExtra("from_explore", false);
        ActivityController<PlacesDetailsActivity> details = Robolectric.buildActivity(PlacesDetailsActivity.class, place).setup();
        // A second of main-looper time lets the screen's posted startup work run before it goes to
        // the background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The user leaves the app and comes back to the same screen.
        details.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        details.restart().start().resume();

        // Coming back is expected to hand off to the loading screen instead of simply showing the
        // place again.
        Intent toLoading = shadowOf(details.get()).getNextStartedActivity();
        assertEquals(LoadingActActivity.class.getName(), toLoading.getComponent().getClassName());
        assertEquals(PlacesDetailsActivity.class.getName(), toLoading.getStringExtra("nextActivity"));

        LoadingActActivity loading = Robolectric.buildActivity(LoadingActActivity.class, toLoading).setup().get();
        // Read before idling so it can be compared with the ad held afterwards.
        Object ad = AppOpenManager.instance.appOpenAd;
        // Three seconds of main-looper time is what the loading screen is given to get through the
        // ad and move on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(details.get().isFinishing());
        assertTrue(loading.isFinishing());
        // The ad was shown and dismissed (the next one is loading), then the same place comes back.
        assertTrue(ad != null && ad != AppOpenManager.instance.appOpenAd);
        Intent back = shadowOf(loading).getNextStartedActivity();
        assertEquals(PlacesDetailsActivity.class.getName(), back.getComponent().getClassName());
        // The reopened screen is built from the loading screen's intent, so the place has to
        // survive in its extras.
        PlacesDetailsActivity again = Robolectric.buildActivity(PlacesDetailsActivity.class, back).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TestDevice.idleUntil(() -> again.addressView.getText().length() > 0); // the address is looked up off the main thread
        assertEquals("The Savoy", again.nameView.getText().toString());
        assertEquals("Strand, London WC2R 0EZ", again.addressView.getText().toString());
        // The map marker is expected at the place's longitude, to within 1e-9.
        assertEquals(-0.1203, again.mapMarker.getCoordinates().longitude, 1e-9);
    }
}
