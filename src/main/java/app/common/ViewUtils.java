package app.common;

import android.view.View;
import android.view.ViewGroup;

public final class ViewUtils {

    // Removes every child of the parent except the given view; clears all if the view is not a child
    public static void retainOnlyView(ViewGroup parent, View view) {
        if (parent == null) {
            return;
        }

        int index = parent.indexOfChild(view);
        if (index == -1) {
            parent.removeAllViews();
        } else {
            parent.removeViews(0, index);
            // The kept view now sits at index 0, so this removes every child after it.
            parent.removeViews(1, parent.getChildCount() - 1);
        }
    }

}
