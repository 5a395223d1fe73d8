/*
 * Exercises the location history screen against its database. Empty, it shows a message; with
 * three records it lists them newest first, splitting each address over two lines. Clicking a row
 * loads every record for the details when no Play Store package is installed, and asks for Play
 * services once one is. Leaving while the list still loads must close the progress dialog.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation.locationhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;

import database.LocationDatabase;
import database.LocationRecord;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class LocationHistoryTest {
    @Test
    public void storedPlacesShowNewestFirstWithTheirDates() {
        // AsyncTasks now run inline on the calling thread, so the list is filled by the time setup
        // and idling return.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        LocationHistory history = open();
        assertEquals("No Locations found.", text(history.infoText));

        LocationDatabase db = new LocationDatabase(history);
        db.addRecord("1 Main St, Springfield, IL, USA", 39.78, -89.65);
        db.addRecord("2 High St, Oxford, OX1, UK", 51.75, -1.25);
        db.addRecord("Ocean, Atlantic", 30.0, -40.0);           // too few commas to split in three
        List<LocationRecord> stored = db.getAllRecords();
        history = open();
        // Rows come newest first. "2 High St, Oxford, OX1, UK" is split into "2 High St, Oxford"
        // and "OX1, UK", while "Ocean, Atlantic" stays whole above an empty second line.
        String[][] shown = {{"Ocean, Atlantic", ""}, {"2 High St, Oxford", "OX1, UK"}, {"1 Main St, Springfield", "IL, USA"}};
        int[] icons = {R.drawable.map01, R.drawable.map02, R.drawable.map03};
        for (int i = 0; i < 3; i++) {
            View row = history.logList.getAdapter().getView(i, null, history.logList);
            assertEquals(shown[i][0], text(row.findViewById(R.id.txt_add)));
            assertEquals(shown[i][1], text(row.findViewById(R.id.address)));
            // The database's own list comes back in the same order as the rows, so dates and times
            // match row by row.
            assertEquals(stored.get(i).date, text(row.findViewById(R.id.date)));
            assertEquals(stored.get(i).time, text(row.findViewById(R.id.time)));
            assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
        }

        history.logList.performItemClick(null, 1, 1);       // no Play Store here: the records load
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking row 1 loads all three records, and the clicked record's date comes first.
        assertEquals(3, LocationHistory.detailLocations.size());
        assertEquals(stored.get(1).date, LocationHistory.detailLocations.get(0).get("date"));

        PackageInfo store = new PackageInfo();                // Play Store without Play services
        store.packageName = "com.android.vending";
        shadowOf(history.getPackageManager()).installPackage(store);
        history.logList.performItemClick(null, 0, 0);
        assertEquals("Get Google Play services", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

        // A do-nothing executor keeps the loading task from ever finishing, so the progress dialog
        // is still up when the screen is torn down.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });  // left while the list still loads
        ActivityController<LocationHistory> leaving = Robolectric.buildActivity(LocationHistory.class).setup();
        assertTrue(leaving.get().progressDialog.isShowing());
        leaving.pause().stop().destroy();
        assertFalse(leaving.get().progressDialog.isShowing());
    }

    private static LocationHistory open() {
        LocationHistory history = Robolectric.buildActivity(LocationHistory.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return history;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
