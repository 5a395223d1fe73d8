/*
 * Robolectric tests of FirstPage: the dialogs it shows on start, where each tile leads, how
 * permission results are reported, and what the back key does. Each test builds the activity
 * through its whole lifecycle with setup(), drives it by clicking views, and reads what it started
 * from the shadow activity's queue of started intents. The shared remote config and the cached
 * interstitial are static, so both are cleared after every test to keep one test's config or ad
 * out of the next.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.listeners.AdNavigator;

@RunWith(RobolectricTestRunner.class)
public class FirstPageTest {
    @After
    public void reset() {
        // Static fields outlive a single test, so they are nulled here rather than left to the new
        // application Robolectric makes per test.
        SpalshCodeNew.remoteConfig = null;
        AdNavigator.interstitialAd = null;
    }

    static String next(android.app.Activity activity) {
        // Each call takes one intent off the shadow queue, so two starts need two calls. If
        // nothing was started, getNextStartedActivity returns null and this throws
        // NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aNewUserSeesTheGpsPlayServicesAndPermissionDialogs() {
        Context app = RuntimeEnvironment.getApplication();
        // GPS is turned off so the screen has a reason to show its Enable GPS dialog.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // A device with the Play Store but without Play services (on this machine neither is there:
        // Play services then report SERVICE_INVALID and the app shows no dialog for it).
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(store);
        // setup() runs create, start, postCreate, resume and makes the activity visible, so every
        // dialog shown on start is already up when the asserts run.
        FirstPage page = Robolectric.buildActivity(FirstPage.class).setup().get();

        // getShownDialogs keeps dialogs in the order they were shown, so indexes 0 and 1 fix the
        // order: GPS first, then Play services.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        AlertDialog gps = (AlertDialog) shown.get(0);
        assertEquals("Enable GPS", shadowOf(gps).getTitle().toString());
        AlertDialog services = (AlertDialog) shown.get(1);
        assertEquals("Get Google Play services", shadowOf(services).getTitle().toString());
        assertTrue(page.permissionDialog.isShowing());

        gps.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // AlertDialog passes button clicks to its listener through a handler message, so the main
        // looper must run before the started intent can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(page).getNextStartedActivity().getAction());
        services.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.google.android.gms", shadowOf(page).getNextStartedActivity().getDataString());
        page.accessButton.performClick();
        // Request code 1 is the one the result test below passes back to
        // onRequestPermissionsResult.
        assertEquals(1, shadowOf(page).getLastRequestedPermission().requestCode);
        // assertArrayEquals compares element by element, so the order of the requested permissions
        // is part of the expected behaviour.
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(page).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void tilesOpenTheirScreensAndTheRouteTileCanGoThroughTheInterstitial() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Building the splash sets SpalshCodeNew.remoteConfig; the setDefaultsAsync call further
        // down needs it to be non-null.
        Robolectric.buildActivity(SpalshCodeNew.class).setup();
        FirstPage page = Robolectric.buildActivity(FirstPage.class).setup().get();
        // The two arrays are parallel: clicking tiles[i] must start screens[i]. For example, the
        // weather tile is expected to open RouteActivity.
        int[] tiles = {R.id.weather, R.id.location, R.id.nearme, R.id.gps};
        Class<?>[] screens = {com.dratara.route.finder.location.directions.tracker.maps.navigation.navigation.RouteActivity.class,
                CurrentLocation.class, com.dratara.route.finder.location.directions.tracker.maps.navigation.places.PlacesActivity1.class, Home_page.class};
        for (int i = 0; i < tiles.length; i++) {
            page.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), next(page));
        }

        // With this key set to yes, the weather tile no longer starts its screen at once. It first
        // shows the loading dialog.
        SpalshCodeNew.remoteConfig.setDefaultsAsync(Collections.singletonMap("fads_fp_NavAdShow", "yes"));
        page.findViewById(R.id.weather).performClick();
        assertTrue(page.loadingDialog.isShowing());
        // Six seconds of simulated time let the delayed work behind the loading dialog run. The
        // route screen is expected to have started by then, even though no ad was cached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(screens[0].getName(), next(page));
    }

    @Test
    public void theResultToastPairsEachResultWithItsRequestedPermission() {
        FirstPage page = Robolectric.buildActivity(FirstPage.class).setup().get();
        // Location was denied once before, so only the notifications have no rationale.
        shadowOf(page.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        page.accessButton.performClick();
        // The screen's own requested array is reused so each grant result lines up with its
        // permission: results[i] belongs to asked[i].
        String[] asked = shadowOf(page).getLastRequestedPermission().requestedPermissions;
        // 0 is PERMISSION_GRANTED, so with both granted no toast is expected.
        page.onRequestPermissionsResult(1, asked, new int[]{0, 0});
        assertNull(ShadowToast.getTextOfLatestToast());
        // -1 is PERMISSION_DENIED in the second slot. One denial among the results is enough for
        // the toast.
        page.onRequestPermissionsResult(1, asked, new int[]{0, -1});
        assertEquals("Required permissions are not granted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksBeforeLeavingAndLeaveOpensTheExitScreen() {
        Robolectric.buildActivity(SpalshCodeNew.class).setup();
        FirstPage page = Robolectric.buildActivity(FirstPage.class).setup().get();
        // Back does not finish the screen; it is expected only to open the exit dialog.
        page.onBackPressed();
        assertTrue(page.exitDialog.isShowing());
        page.exitDialog.findViewById(R.id.leave).performClick();
        // Leave both starts the exit screen and finishes FirstPage, which the next assert checks.
        assertEquals(OfflineADS_BP_Act2.class.getName(), next(page));
        assertTrue(page.isFinishing());
    }
}
