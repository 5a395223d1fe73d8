/*
 * Supplies a bottom-sheet callback whose slide and state-change handlers both do nothing, so
 * registering it leaves the sheet's behavior unchanged.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetListener extends BottomSheetBehavior.BottomSheetCallback {
    @Override
    public final void onSlide(@NonNull View view, float slideOffset) {

    }

    @Override
    public final void onStateChanged(@NonNull View bottomSheet, int newState) {

    }
}
