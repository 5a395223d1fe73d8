/*
 * Opens the add-clock screen when the view is tapped, starting it from the list fragment with
 * request code 0 so that any result returns to the fragment rather than the activity.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation.worldclock;

import android.content.Intent;
import android.view.View;

public final class AddClockClickListener implements View.OnClickListener {

    public final WorldClockActivity.WorldClockFragment fragment;
    public AddClockClickListener(final WorldClockActivity.WorldClockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        fragment.startActivityForResult(
                new Intent(fragment.getActivity(), AddClockActivity.class), 0);
    }

}
