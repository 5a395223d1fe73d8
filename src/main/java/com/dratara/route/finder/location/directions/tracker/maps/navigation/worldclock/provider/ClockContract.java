package com.dratara.route.finder.location.directions.tracker.maps.navigation.worldclock.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

/**
 * URIs of the world-clock provider (ClockProvider). Clocks are the user's saved clocks; Cities is
 * the read-only list of cities to add them from, each with its time zone and coordinates.
 */
public final class ClockContract {

    public static final String AUTHORITY = "com.dratara.route.finder.location.directions.tracker.maps.navigation.worldclock";
    public static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);

    private ClockContract() {
    }

    public static final class Clocks {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(AUTHORITY_URI, "clocks");

        private Clocks() {
        }

        /**
         * Saves a clock for the city; its country is shown as the clock's area and timeDiff is the
         * zone's current offset in minutes. Returns the new clock's URI.
         */
        public static Uri insertCity(Context context, String timezoneId, String city, String country,
                                     int timeDiff, double latitude, double longitude) {
            ContentValues values = new ContentValues();
            values.put("timezone_id", timezoneId);
            values.put("city", city);
            values.put("area", country);
            values.put("time_diff", timeDiff);
            values.put("latitude", latitude);
            values.put("longitude", longitude);
            return context.getContentResolver().insert(CONTENT_URI, values);
        }
    }

    public static final class Cities {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(AUTHORITY_URI, "cities");

        private Cities() {
        }
    }
}
