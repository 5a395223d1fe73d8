package database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocationDatabaseTest {
    @Test
    public void recordsAreReadBackByTheirDateNewestFirst() {
        LocationDatabase db = new LocationDatabase(RuntimeEnvironment.getApplication());
        db.addRecord("1 Main St, Springfield, IL, USA", 39.78, -89.65);
        db.addRecord("2 High St, Oxford, OX1, UK", 51.75, -1.25);

        List<LocationRecord> all = db.getAllRecords();
        assertEquals(2, all.size());
        assertEquals("2 High St, Oxford, OX1, UK", all.get(0).address);
        assertEquals("51.75", all.get(0).lat);
        assertEquals("-1.25", all.get(0).lng);

        List<LocationRecord> sameDay = db.getRecordsByDate(all.get(1).date);
        assertEquals(2, sameDay.size());
        assertTrue(db.getRecordsByDate("01-01-2000").isEmpty());
    }
}
