/*
 * Checks that CursorViewBinder.setTextFromColumn finds the row's child with the given id and sets
 * its text from the named column of the cursor's current row.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import android.database.MatrixCursor;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CursorViewBinderTest {
    @Test
    public void setsTheChildsTextFromTheNamedColumn() {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "city", "area"});
        cursor.addRow(new Object[]{1, "Lisbon", "Europe"});
        // The cursor must sit on a row before it is read; the first row's area column holds
        // Europe, which the view is expected to show.
        cursor.moveToFirst();
        FrameLayout row = new FrameLayout(RuntimeEnvironment.getApplication());
        TextView area = new TextView(row.getContext());
        area.setId(42);
        row.addView(area);
        CursorViewBinder.setTextFromColumn(row, cursor, 42, "area");
        assertEquals("Europe", area.getText().toString());
    }
}
