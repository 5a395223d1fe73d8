package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetToggleListener implements View.OnClickListener {
    public final CurrentLocation location;

    @Override
    public void onClick(View it) {
        // Every state other than 4 goes to 4, and only 4 goes to 3, so repeated taps alternate.
        BottomSheetBehavior behavior = this.location.bottomSheetBehavior;
        // 4 is the collapsed state, 3 the expanded one
        if (behavior.getState() != 4) {
            behavior.setState(4);
        } else {
            behavior.setState(3);
        }

    }

    public BottomSheetToggleListener(CurrentLocation location) {
        this.location = location;
    }
}
