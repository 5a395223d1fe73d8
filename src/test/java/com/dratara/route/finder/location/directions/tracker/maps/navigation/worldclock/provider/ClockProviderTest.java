/*
 * Exercises ClockProvider through the application's ContentResolver. insertCity returns row URIs,
 * and update and delete on those URIs report how many rows they affected. The clocks table lists
 * rows by order_key, and a delete on the cities table is refused.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation.worldclock.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A plain Application is used here, so the app's own Application class is not started.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ClockProviderTest {
    private ContentResolver resolver;

    @Before
    public void setUp() {
        // Registers the provider under its authority so the resolver routes the contract URIs to
        // it.
        Robolectric.setupContentProvider(ClockProvider.class, ClockContract.AUTHORITY);
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    @Test
    public void clocksAreInsertedUpdatedAndDeletedByRow() {
        // time_diff is in minutes: 540 is +9 h.
        Uri first = ClockContract.Clocks.insertCity(RuntimeEnvironment.getApplication(), "Asia/Tokyo", "Tokyo", "Japan", 540, 35.7, 139.7);
        Uri second = ClockContract.Clocks.insertCity(RuntimeEnvironment.getApplication(), "Europe/Paris", "Paris", "France", 60, 48.9, 2.3);
        ContentValues diff = new ContentValues();
        diff.put("time_diff", 120);
        assertEquals(1, resolver.update(second, diff, null, null));
        try (Cursor c = resolver.query(ClockContract.Clocks.CONTENT_URI, new String[]{"city", "area", "time_diff", "order_key"},
                null, null, "order_key ASC")) {
            assertEquals(2, c.getCount());
            c.moveToFirst();
            assertEquals("Tokyo", c.getString(0));
            assertEquals("Japan", c.getString(1));
            assertEquals(540, c.getInt(2));
            c.moveToNext();
            assertEquals(120, c.getInt(2));
            // The second clock's order key sorts after the first.
            assertTrue(c.getInt(3) > 1);
        }
        assertEquals(1, resolver.delete(first, null, null));
        // Deleting an id that is not stored returns 0 rows and does not throw.
        assertEquals(0, resolver.delete(ContentUris.withAppendedId(ClockContract.Clocks.CONTENT_URI, 999), null, null));
        try (Cursor c = resolver.query(ClockContract.Clocks.CONTENT_URI, null, null, null, null)) {
            assertEquals(1, c.getCount());
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void citiesCannotBeChanged() {
        // The cities table is read-only, so delete throws IllegalArgumentException.
        resolver.delete(ClockContract.Cities.CONTENT_URI, null, null);
    }
}
