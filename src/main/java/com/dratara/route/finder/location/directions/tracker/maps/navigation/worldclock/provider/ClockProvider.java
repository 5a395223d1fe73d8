/*
 * A ContentProvider that maps four URI shapes (all clocks, one clock, all cities, one city) onto
 * two tables of one SQLite database run by DatabaseHelper. Each operation first resolves the URI
 * through match, which throws on an unknown URI. Row URIs add an "_id = ?" clause whose argument
 * is the last path segment. Writes are allowed only on clocks. A successful insert, and an update
 * or delete that changes rows, notify observers of the clocks URI. Query cursors watch the URI
 * they were queried with.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation.worldclock.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Serves the saved clocks (query, insert, update, delete) and the cities to pick them from (query
 * only) out of one SQLite database. The cities are read from assets/cities.csv when the database
 * is created.
 */
public class ClockProvider extends ContentProvider {

    /**
     * Clock codes must stay below the city codes, because query picks the table by comparing a
     * code with CLOCK_ID.
     */
    private static final int CLOCKS = 1;
    private static final int CLOCK_ID = 2;
    private static final int CITIES = 3;
    private static final int CITY_ID = 4;

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(ClockContract.AUTHORITY, "clocks", CLOCKS);
        MATCHER.addURI(ClockContract.AUTHORITY, "clocks/#", CLOCK_ID);
        MATCHER.addURI(ClockContract.AUTHORITY, "cities", CITIES);
        MATCHER.addURI(ClockContract.AUTHORITY, "cities/#", CITY_ID);
    }

    private DatabaseHelper helper;

    @Override
    public boolean onCreate() {
        // SQLiteOpenHelper does not open the database here. Tables are created and cities.csv is
        // read on the first getReadableDatabase or getWritableDatabase call.
        helper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = match(uri);
        // Codes 1 and 2 read clocks, and codes 3 and 4 read cities.
        String table = match <= CLOCK_ID ? "clocks" : "cities";
        Cursor cursor = helper.getReadableDatabase().query(table, projection, where(match, selection),
                whereArgs(match, uri, selectionArgs), null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    /**
     * Adds a clock at the end of the manual order (order_key) unless the values give one.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (match(uri) != CLOCKS) {
            throw new IllegalArgumentException("Cannot insert into " + uri);
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        // Copies the values, so adding order_key leaves the caller's ContentValues unchanged.
        ContentValues row = new ContentValues(values);
        if (!row.containsKey("order_key")) {
            // With no clocks, COALESCE turns the NULL maximum into 0, giving 1; with a highest
            // order_key of 7, the new clock gets 8.
            row.put("order_key", DatabaseUtils.longForQuery(db,
                    "SELECT COALESCE(MAX(order_key), 0) + 1 FROM clocks", null));
        }
        // insertOrThrow throws an SQLException, for example when timezone_id is missing (it is NOT
        // NULL), instead of returning -1.
        long id = db.insertOrThrow("clocks", null, row);
        Uri added = ContentUris.withAppendedId(ClockContract.Clocks.CONTENT_URI, id);
        getContext().getContentResolver().notifyChange(ClockContract.Clocks.CONTENT_URI, null);
        return added;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Any cities URI throws here, before the database is touched.
        int match = clocksMatch(uri);
        int count = helper.getWritableDatabase().update("clocks", values, where(match, selection),
                whereArgs(match, uri, selectionArgs));
        notifyIfChanged(count);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int match = clocksMatch(uri);
        int count = helper.getWritableDatabase().delete("clocks", where(match, selection),
                whereArgs(match, uri, selectionArgs));
        notifyIfChanged(count);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * A row URI narrows the selection to that row's _id.
     */
    private static String where(int match, String selection) {
        // concatenateWhere joins both clauses with AND in parentheses; when the selection is null
        // or empty, only the id clause is used.
        return match == CLOCK_ID || match == CITY_ID
                ? DatabaseUtils.concatenateWhere(selection, "_id = ?") : selection;
    }

    private static String[] whereArgs(int match, Uri uri, String[] selectionArgs) {
        // The id is appended after the caller's arguments so it binds to the last placeholder. For
        // clocks/5 with selection "city = ?" and args {"Oslo"}, the query becomes "(city = ?) AND
        // (_id = ?)" with {"Oslo", "5"}.
        return match == CLOCK_ID || match == CITY_ID
                ? DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()})
                : selectionArgs;
    }

    /**
     * Only clocks can be changed; the cities are fixed data.
     */
    private static int clocksMatch(Uri uri) {
        int match = match(uri);
        if (match != CLOCKS && match != CLOCK_ID) {
            throw new IllegalArgumentException("Cannot change " + uri);
        }
        return match;
    }

    private void notifyIfChanged(int count) {
        // Observers are told only when rows actually changed.
        if (count > 0) {
            getContext().getContentResolver().notifyChange(ClockContract.Clocks.CONTENT_URI, null);
        }
    }

    private static int match(Uri uri) {
        int match = MATCHER.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return match;
    }

    /**
     * Creates the clocks and cities tables and fills cities from assets/cities.csv, whose lines
     * are "name|asciiname|country|timezone_id|latitude|longitude".
     */
    static final class DatabaseHelper extends SQLiteOpenHelper {
        private final Context context;

        DatabaseHelper(Context context) {
            super(context, "worldclock.db", null, 1);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE clocks (_id INTEGER PRIMARY KEY AUTOINCREMENT, timezone_id TEXT NOT NULL,"
                    + " city TEXT, area TEXT, time_diff INTEGER, temperature REAL, humidity REAL,"
                    + " wind_direction TEXT, wind_speed REAL, weather_condition TEXT, condition_code INTEGER,"
                    + " latitude REAL, longitude REAL, order_key INTEGER)");
            db.execSQL("CREATE TABLE cities (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL,"
                    + " asciiname TEXT, country TEXT, timezone_id TEXT NOT NULL, latitude REAL, longitude REAL)");
            // One statement is compiled once and rebound for each CSV line.
            SQLiteStatement insert = db.compileStatement("INSERT INTO cities"
                    + " (name, asciiname, country, timezone_id, latitude, longitude) VALUES (?, ?, ?, ?, ?, ?)");
            // SQLiteOpenHelper runs onCreate in a transaction, so an exception here rolls back the
            // new tables, and the next open tries creation again.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.getAssets().open("cities.csv"), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // split drops trailing empty strings, so a line with an empty last field ends
                    // up with fewer than six fields and is skipped, as are lines with more than
                    // six.
                    String[] f = line.split("\\|");
                    if (f.length != 6) {
                        continue;
                    }
                    // Fields 0 to 3 fill name, asciiname, country and timezone_id, which are bind
                    // indexes 1 to 4.
                    for (int i = 0; i < 4; i++) {
                        insert.bindString(i + 1, f[i]);
                    }
                    // A coordinate that is not a number throws NumberFormatException, which is not
                    // caught here and stops database creation.
                    insert.bindDouble(5, Double.parseDouble(f[4]));
                    insert.bindDouble(6, Double.parseDouble(f[5]));
                    insert.executeInsert();
                }
            } catch (IOException e) {
                throw new IllegalStateException("cities.csv cannot be read", e);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
