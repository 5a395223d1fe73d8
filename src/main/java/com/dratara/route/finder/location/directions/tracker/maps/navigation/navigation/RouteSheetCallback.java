/*
 * Bottom-sheet callback the route screen registers on its sheet. Both the slide and state-change
 * hooks are empty, so moving the sheet triggers no extra behaviour.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation.navigation;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class RouteSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    @Override
    public final void onSlide(@NonNull View view, float slideOffset) {

    }

    @Override
    public final void onStateChanged(@NonNull View view, int cardState) {

    }
}
