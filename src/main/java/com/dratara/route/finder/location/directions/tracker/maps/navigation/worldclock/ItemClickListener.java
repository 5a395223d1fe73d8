/*
 * Keeps the list's contextual action mode in step with the checked rows after each tap. While any
 * row is checked, the mode is started if it is not already open, then retitled with the checked
 * count. When nothing is left checked, an open mode is finished.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation.worldclock;

import android.view.View;
import android.widget.AdapterView;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;

import java.text.MessageFormat;

public final class ItemClickListener implements AdapterView.OnItemClickListener {

    public final WorldClockActivity.WorldClockFragment fragment;

    public ItemClickListener(final WorldClockActivity.WorldClockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(
            final AdapterView<?> parent, final View view, final int position, final long id) {
        // Reads every checked id rather than the tapped position, so the count includes earlier
        // selections; the cursor adapter's stable ids make these ids valid.
        final long[] selectedIds = fragment.getListView().getCheckedItemIds();
        if (selectedIds.length > 0) {
            // Start selection mode if it wasn't already active
            if (fragment.actionMode == null) {
                fragment.actionMode = fragment.getActivity()
                        .startActionMode(fragment.new ActionModeCallback());
            }

            final CharSequence title = fragment.getResources().getText(R.string.n_selcted_format);
            // MessageFormat puts the count into the localized pattern, e.g. three checked rows
            // give that pattern with 3.
            fragment.actionMode.setTitle(
                    MessageFormat.format(title.toString(), selectedIds.length));
            fragment.actionMode.invalidate();
        } else if (fragment.actionMode != null) {
            fragment.actionMode.finish();
        }
    }
}
