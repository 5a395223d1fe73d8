/*
 * Feeds each change of the SearchView text into the city fragment's query and reloads its list, so
 * results follow every keystroke.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation.worldclock;

import androidx.appcompat.widget.SearchView;

/**
 * Listener for search queries.
 */
public final class ClockSearchListener implements SearchView.OnQueryTextListener {

    public final AddClockActivity.CityListFragment fragment;

    public ClockSearchListener(AddClockActivity.CityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onQueryTextChange(String typedQuery) {
        // Update the search filter, restart loader.
        fragment.searchQuery = typedQuery;
        fragment.getLoaderManager().restartLoader(0, null, fragment);
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Submitting does nothing extra; returning false leaves the SearchView's default submit
        // handling in place.
        return false;
    }
}
