/*
 * Listens to the default shared preferences and, on any change, rereads the auto-sort flag into
 * the fragment. It then restarts loader 0 so that the list is queried again with the matching sort
 * order.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation.worldclock;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;

public final class SortPreferenceListener
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final WorldClockActivity.WorldClockFragment fragment;

    public final Context context;

    public SortPreferenceListener(final WorldClockActivity.WorldClockFragment fragment, FragmentActivity context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onSharedPreferenceChanged(
            final SharedPreferences sharedPreferences, final String key) {
        // Runs for every key, not only the sort key; a missing value counts as true, the same
        // default the fragment uses.
        fragment.autoSort = sharedPreferences.getBoolean(
                context.getString(R.string.auto_sort_clocks_key), true);
        fragment.getLoaderManager().restartLoader(0, null, fragment);
    }

}
