package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetToggleListener implements View.OnClickListener {
    public final CurrentLocation location;

    @Override
    public void onClick(View it) {
        // Every state other than collapsed goes to collapsed, and only collapsed goes to expanded,
        // so repeated taps alternate.
        BottomSheetBehavior behavior = this.location.bottomSheetBehavior;
        if (behavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

    }

    public BottomSheetToggleListener(CurrentLocation location) {
        this.location = location;
    }
}
