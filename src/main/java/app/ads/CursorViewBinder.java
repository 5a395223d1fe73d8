/*
 * Fills the TextView with the given id inside a view with the string from the named column of the
 * cursor's current row; that column must exist.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

public final class CursorViewBinder {
    @SuppressLint("Range")
    public static void setTextFromColumn(View view, Cursor cursor, int viewId, String columnName) {
        ((TextView) view.findViewById(viewId)).setText(cursor.getString(cursor.getColumnIndex(columnName)));
    }

}
