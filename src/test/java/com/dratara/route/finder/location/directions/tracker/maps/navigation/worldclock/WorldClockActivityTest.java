/*
 * Tests the world clock list and its add-city search screen on Robolectric with Joda time frozen,
 * so every displayed clock is predictable. The list helper idles the main looper until a
 * fragment's loaders settle at the expected row count. The text helper binds one row through the
 * adapter and reads a view from it. The addCity helper plays the start-for-result round trip: open
 * the add screen, search, tap the single match, and return the result code to the list screen. The
 * tests cover adding and deleting clocks, recreation, and the sort preference.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation.worldclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.ListFragment;
import androidx.loader.app.LoaderManager;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.worldclock.provider.ClockContract;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class WorldClockActivityTest {
    @Before
    public void setUp() {
        // Frozen at UTC noon, so Paris at +1 h shows 1:00 PM and Tokyo at +9 h shows 9:00 PM.
        DateTimeUtils.setCurrentMillisFixed(1_705_320_000_000L); // 2024-01-15 12:00 UTC
    }

    @After
    public void tearDown() {
        // Restores the system clock so later tests see real time.
        DateTimeUtils.setCurrentMillisSystem();
    }

    /** Loaders query on a background thread: idles the main looper until the list has count rows. */
    private static ListView list(FragmentActivity a, int container, int count) throws InterruptedException {
        ListFragment fragment = (ListFragment) a.getSupportFragmentManager().findFragmentById(container);
        // Up to 500 rounds of about 10 ms each.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Both conditions must hold, because the count can already match while a reload is
            // still running and could change the rows.
            if (fragment.getListView().getCount() == count && !LoaderManager.getInstance(fragment).hasRunningLoaders()) {
                break;
            }
            Thread.sleep(10);
        }
        // Checked after the loop, so a timeout fails with the count actually reached.
        assertEquals(count, fragment.getListView().getCount());
        return fragment.getListView();
    }

    private static String text(ListView list, int row, int id) {
        // With a null convertView, the adapter builds a fresh row, so the read does not depend on
        // which rows are laid out.
        View view = list.getAdapter().getView(row, null, list);
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Add, type a query, check the one match's offset, tap it; the result goes back to the list. */
    private static void addCity(WorldClockActivity screen, String query, String offset) throws InterruptedException {
        screen.findViewById(R.id.addplace).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        AddClockActivity add = Robolectric.buildActivity(AddClockActivity.class, request.intent).setup().get();
        // Passing false filters the list without submitting the query.
        add.searchView.setQuery(query, false);
        ListView cities = list(add, R.id.list_frame_container, 1);
        assertEquals(offset, text(cities, 0, R.id.time_diff_text));
        // Tapping the only match finishes the add screen.
        cities.performItemClick(null, 0, cities.getItemIdAtPosition(0));
        assertTrue(add.isFinishing());
        // Only the result code is handed back, with no data intent.
        shadowOf(screen).receiveResult(request.intent, shadowOf(add).getResultCode(), null);
    }

    @Test
    public void addedCitiesShowWithOffsetAndTimeAndOneCanBeDeleted() throws InterruptedException {
        WorldClockActivity screen = Robolectric.buildActivity(WorldClockActivity.class).setup().get();
        addCity(screen, "tokyo", "+09:00");
        addCity(screen, "paris", "+01:00");
        ListView clocks = list(screen, R.id.frame_container, 2);
        // Paris comes first although it was added second, because auto sort orders by offset.
        assertEquals("Paris", text(clocks, 0, R.id.city_text));
        assertEquals("France", text(clocks, 0, R.id.area_text));
        assertEquals("GMT+01:00", text(clocks, 0, R.id.time_diff_text));
        assertEquals("1:00 PM", text(clocks, 0, R.id.time_clock));
        assertEquals("Tokyo", text(clocks, 1, R.id.city_text));
        assertEquals("GMT+09:00", text(clocks, 1, R.id.time_diff_text));
        assertEquals("9:00 PM", text(clocks, 1, R.id.time_clock));

        // A tap on Tokyo's row starts selection mode with one row selected.
        clocks.performItemClick(null, 1, clocks.getItemIdAtPosition(1));
        WorldClockActivity.WorldClockFragment fragment = (WorldClockActivity.WorldClockFragment)
                screen.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        assertEquals("1 selected", fragment.actionMode.getTitle().toString());
        // The delete action removes the selected Tokyo row, leaving Paris.
        fragment.actionMode.getMenu().performIdentifierAction(R.id.menu_delete, 0);
        clocks = list(screen, R.id.frame_container, 1);
        assertEquals("Paris", text(clocks, 0, R.id.city_text));

        // The add screen's own back control reopens the clock list and closes.
        screen.findViewById(R.id.addplace).performClick();
        AddClockActivity add = Robolectric.buildActivity(AddClockActivity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        shadowOf(screen).clearNextStartedActivities();
        add.findViewById(R.id.clock_list_back).performClick();
        assertTrue(add.isFinishing());
        assertEquals(WorldClockActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
    }

    /** Recreated, e.g. on rotation: each screen's restored list is the only one, and the add button and search feed it. */
    @Test
    public void recreatedScreensKeepOneList() throws InterruptedException {
        ActivityController<WorldClockActivity> clock = Robolectric.buildActivity(WorldClockActivity.class).setup();
        // Recreation, as on rotation, must reuse the restored fragment instead of adding a second
        // one.
        clock.recreate();
        WorldClockActivity screen = clock.get();
        assertEquals(1, screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WorldClockActivity.WorldClockFragment).count());
        addCity(screen, "tokyo", "+09:00");
        assertEquals("Tokyo", text(list(screen, R.id.frame_container, 1), 0, R.id.city_text));

        ActivityController<AddClockActivity> add = Robolectric.buildActivity(AddClockActivity.class).setup();
        add.recreate();
        assertEquals(1, add.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AddClockActivity.CityListFragment).count());
        add.get().searchView.setQuery("paris", false);
        // The add screen's search still fills the restored city list after recreation.
        assertEquals("Paris", text(list(add.get(), R.id.list_frame_container, 1), 0, R.id.city_text));
    }

    /** Tokyo's stale offset is refreshed first, so auto sort puts Paris (+1h) before Tokyo (+9h). */
    @Test
    public void sortSettingSwitchesBetweenOffsetAndAddedOrder() throws InterruptedException {
        // Tokyo is stored with offset 0 and Paris with 60 minutes. With the stale 0, Tokyo would
        // sort first, so Paris leading shows that Tokyo's offset was refreshed to +9 h.
        ClockContract.Clocks.insertCity(RuntimeEnvironment.getApplication(), "Asia/Tokyo", "Tokyo", "Japan", 0, 35.7, 139.7);
        ClockContract.Clocks.insertCity(RuntimeEnvironment.getApplication(), "Europe/Paris", "Paris", "France", 60, 48.9, 2.3);
        WorldClockActivity screen = Robolectric.buildActivity(WorldClockActivity.class).setup().get();
        ListView clocks = list(screen, R.id.frame_container, 2);
        assertEquals("Paris", text(clocks, 0, R.id.city_text));

        // commit writes synchronously, and the open list reloads in added order without being
        // rebuilt.
        PreferenceManager.getDefaultSharedPreferences(screen).edit()
                .putBoolean(screen.getString(R.string.auto_sort_clocks_key), false).commit();
        clocks = list(screen, R.id.frame_container, 2);
        // Tokyo leads because it was inserted first.
        assertEquals("Tokyo", text(clocks, 0, R.id.city_text));
        assertEquals("Paris", text(clocks, 1, R.id.city_text));
    }
}
