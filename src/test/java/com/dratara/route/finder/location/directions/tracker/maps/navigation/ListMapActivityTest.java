/*
 * Tests ListMapActivity, which searches for places of the type in AdNavigator.searchText around
 * the device's fix and shows them as list rows and as HERE map markers. Before each test the
 * static config and ad are cleared, AsyncTask work is made to run inline, and a fix is placed at a
 * spot in the search data, so a search finishes during setup. The tests check list and map picks,
 * the interstitial wait on a marker pick, the address dialog on a long press, the thread that map
 * updates use after a new fix, and map release on destroy.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.places.PlacesDetailsActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.here.sdk.core.Point2D;
import com.here.sdk.gestures.GestureState;
import com.here.sdk.mapview.MapScene;
import com.here.sdk.mapview.MapView;

import java.time.Duration;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.listeners.AdNavigator;

@RunWith(RobolectricTestRunner.class)
public class ListMapActivityTest {
    /** Grants the location permission and gives the device a fix, at a place of the search data. */
    public static void fixAt(double latitude, double longitude) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The fix is set as the GPS provider's last known location, so the activity finds it
        // without waiting for an update.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(1000);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    public static Point2D centre(View map) {
        // Returns the map's centre in view pixels; a view that has not been laid out gives (0, 0).
        // With the fix placed on the ATM's own coordinates, a tap here is expected to hit that
        // ATM's marker.
        return new Point2D(map.getWidth() / 2.0, map.getHeight() / 2.0);
    }

    @Before
    public void reset() {
        SpalshCodeNew.remoteConfig = null;
        AdNavigator.interstitialAd = null;
        // Runnable::run makes AsyncTask background work run at once on the calling thread, so the
        // search is done by the time setup() returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        fixAt(51.5106, -0.1230); // Strand Cash Machine, London
    }

    static ListMapActivity open(String type) {
        // searchText is static and read when the activity starts, so it must be set before
        // buildActivity.
        AdNavigator.searchText = type;
        ListMapActivity activity = Robolectric.buildActivity(ListMapActivity.class).setup().get();
        // Idling runs work posted during setup, such as filling the list, before the test reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String title(ListMapActivity activity, int row) {
        // Passing null as convertView makes the adapter inflate a fresh row, so the title is read
        // without the list being laid out.
        View item = activity.listView.getAdapter().getView(row, null, activity.listView);
        return ((TextView) item.findViewById(R.id.name)).getText().toString();
    }

    @Test
    public void eachTypeListsItsPlacesAndAListPickOpensIt() {
        ListMapActivity hotels = open("lodging");
        assertEquals("The Savoy", title(hotels, 0));
        // One marker per place is expected.
        assertEquals(hotels.places.size(), hotels.markers.size());
        ListMapActivity atms = open("atm");
        assertEquals(1, atms.places.size());
        assertEquals("Strand Cash Machine", title(atms, 0));

        ((BottomNavigationView) atms.findViewById(R.id.navigation)).setSelectedItemId(R.id.nav_list);
        assertEquals(View.VISIBLE, atms.listLayout.getVisibility());
        assertEquals(View.GONE, atms.mapLayout.getVisibility());
        // Only one ATM is found, so position 1 is the footer, which the adapter reports as not
        // clickable.
        assertFalse(atms.listView.getAdapter().isEnabled(1)); // the footer
        atms.listView.performItemClick(null, 0, 0);
        Intent details = shadowOf(atms).getNextStartedActivity();
        assertEquals(PlacesDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Strand Cash Machine", details.getStringExtra("name"));
        assertEquals(51.5106, details.getDoubleExtra("lat", 0), 1e-6);
    }

    @Test
    public void aMarkerPickOpensItAfterTheInterstitialAndALongPressShowsTheAddress() throws Exception {
        // A real remote config instance with fads_place_item set to yes sends marker picks through
        // the interstitial path.
        SpalshCodeNew.remoteConfig = FirebaseRemoteConfig.getInstance();
        SpalshCodeNew.remoteConfig.setDefaultsAsync(Collections.singletonMap("fads_place_item", "yes"));
        ListMapActivity atms = open("atm");
        AdNavigator.interstitialAd = null; // none cached: the pick waits for one to load
        atms.mapView.getGestures().tap(centre(atms.mapView));
        // Nothing has started at 5 s, but something has by 6 s. The pick therefore waits between
        // five and six seconds of simulated time for an ad before opening the place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(atms).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent details = shadowOf(atms).getNextStartedActivity();
        assertEquals("Strand Cash Machine", details.getStringExtra("name"));
        // Unlike FirstPage's leave, the place pick keeps this screen open.
        assertFalse(atms.isFinishing());

        // A long press at its BEGIN state on the ATM's spot is expected to open a dialog whose
        // message is the address, starting with Strand, London.
        atms.mapView.getGestures().longPress(GestureState.BEGIN, centre(atms.mapView));
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("Strand, London"));
    }

    @Test
    public void aNewFixSearchesOnTheMainThreadAndClosingReleasesTheMap() throws InterruptedException {
        AdNavigator.searchText = "atm";
        ActivityController<ListMapActivity> screen = Robolectric.buildActivity(ListMapActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ListMapActivity atms = screen.get();
        ShadowPausedAsyncTask.overrideExecutor(null); // the task's own worker thread, as on a device
        List<Thread> mapThreads = new CopyOnWriteArrayList<>();
        // The map view is swapped for one that records the thread of every getMapScene call.
        // CopyOnWriteArrayList lets the worker thread add while the main thread reads.
        atms.mapView = new MapView(atms) {
            @Override
            public MapScene getMapScene() {
                mapThreads.add(Thread.currentThread());
                return super.getMapScene();
            }
        };
        TestDevice.moveTo(51.5107, -0.1231);
        TestDevice.idleUntil(() -> !mapThreads.isEmpty());
        // The set of recorded threads must be exactly the main thread. Any getMapScene call from
        // the AsyncTask worker would add a second entry and fail.
        assertEquals(Collections.singleton(Looper.getMainLooper().getThread()), new HashSet<>(mapThreads));

        screen.pause().stop().destroy();
        // Destroying the screen is expected to leave its map view invalid, which shows the map was
        // released.
        assertFalse(atms.mapView.isValid());
    }
}
