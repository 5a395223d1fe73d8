/*
 * Checks that the tiles of Home_page and GpsToolsPage each start the expected screen, and that two
 * store tiles open web pages on the store. A shared helper clicks tiles in order and takes one
 * started intent per click, so a tile that starts nothing fails with NullPointerException. The
 * static remote config, which building the splash sets, is cleared after each test.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.explore.ExplorePage;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.navigation.RouteActivity;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.speedometer.SpeedometerActivity;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.weather_new.First_Page;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.worldclock.WorldClockActivity;

@RunWith(RobolectricTestRunner.class)
public class Home_pageTest {
    @After
    public void reset() {
        SpalshCodeNew.remoteConfig = null;
    }

    /**
     * tiles and screens are parallel: tiles[i] must open screens[i]. If screens is shorter than
     * tiles, the loop throws ArrayIndexOutOfBoundsException.
     */
    private static void assertTilesOpen(android.app.Activity page, int[] tiles, Class<?>... screens) {
        for (int i = 0; i < tiles.length; i++) {
            page.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void homeTilesOpenTheirScreensAndTheStoreLinksTheirPages() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Building the splash first sets the shared remote config before Home_page starts.
        Robolectric.buildActivity(SpalshCodeNew.class).setup();
        Home_page home = Robolectric.buildActivity(Home_page.class).setup().get();
        // The moreapps tile is expected to open the weather package's First_Page.
        assertTilesOpen(home, new int[]{R.id.traffic, R.id.offline, R.id.find_add, R.id.route, R.id.sett, R.id.gps_tool, R.id.moreapps},
                TrafficActivity.class, ExplorePage.class, FindAddress.class, RouteActivity.class, Setting.class, GpsToolsPage.class, First_Page.class);
        home.findViewById(R.id.cal_offline).performClick();
        // The store tiles start a view intent carrying a web URL, so the check reads the data
        // string rather than a component.
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.Mobile.Number.Locator.Caller.Location", store.getDataString());
        home.findViewById(R.id.ringtone_offline).performClick();
        store = shadowOf(home).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.phone.caller.ringtone.my.name.ringtone.maker", store.getDataString());
    }

    @Test
    public void gpsToolsTilesOpenTheirScreens() {
        // GpsToolsPage is built without the splash or a granted permission; its tiles are expected
        // to work in that state too.
        GpsToolsPage tools = Robolectric.buildActivity(GpsToolsPage.class).setup().get();
        // No compass screen exists: the compass tile opens Home_page.
        assertTilesOpen(tools, new int[]{R.id.time_zone, R.id.speedo_meter, R.id.compass_new},
                WorldClockActivity.class, SpeedometerActivity.class, Home_page.class);
    }
}
