package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Both overrides have empty bodies, so registering this listener changes nothing.
 */
public final class BottomSheetListener extends BottomSheetBehavior.c_2 {
    @Override
    public final void a(@NonNull View view) {

    }

    @Override
    public final void b(@NonNull View bottomSheet, int newState) {

    }
}
