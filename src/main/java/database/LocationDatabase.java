package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The location history: each place found for the current location, with the date and time it was
 * found. Lists come newest first. Each call opens the database and closes it again.
 */
public class LocationDatabase extends SQLiteOpenHelper {

    public LocationDatabase(Context context) {
        super(context, "location_history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE records (_id INTEGER PRIMARY KEY AUTOINCREMENT, address TEXT NOT NULL,"
                + " date TEXT NOT NULL, time TEXT NOT NULL, lat TEXT, lng TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Saves the address found now at the coordinates; the date is "dd-MM-yyyy", the time "hh:mm a".
     */
    public void addRecord(String address, double lat, double lng) {
        Date now = new Date();
        ContentValues values = new ContentValues();
        values.put("address", address);
        values.put("date", new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(now));
        values.put("time", new SimpleDateFormat("hh:mm a", Locale.US).format(now));
        values.put("lat", String.valueOf(lat));
        values.put("lng", String.valueOf(lng));
        getWritableDatabase().insert("records", null, values);
        close();
    }

    public ArrayList<LocationRecord> getAllRecords() {
        return read(null, null);
    }

    /**
     * The records of one date, in the form that records hold ("dd-MM-yyyy").
     */
    public ArrayList<LocationRecord> getRecordsByDate(String date) {
        return read("date = ?", new String[]{date});
    }

    private ArrayList<LocationRecord> read(String selection, String[] args) {
        ArrayList<LocationRecord> records = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("records",
                new String[]{"address", "date", "time", "lat", "lng"}, selection, args, null, null, "_id DESC")) {
            while (cursor.moveToNext()) {
                records.add(new LocationRecord(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4)));
            }
        }
        close();
        return records;
    }
}
