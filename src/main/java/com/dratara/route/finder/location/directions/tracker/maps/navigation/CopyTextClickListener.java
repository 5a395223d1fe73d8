/*
 * Does the same as CopyClickListener: copies the CurrentLocation address to the clipboard and
 * shows a short confirmation toast. CurrentLocationListener attaches it to the bottom sheet's copy
 * control.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import android.view.View;
import android.widget.Toast;

import app.listeners.AppUtils;

public final class CopyTextClickListener implements View.OnClickListener {
    public final CurrentLocation location;

    @Override
    public void onClick(View it) {
        AppUtils.copyToClipboard(this.location.getApplicationContext(), location.address);
        Toast.makeText(this.location.getApplicationContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
    }

    public CopyTextClickListener(CurrentLocation location) {
        this.location = location;
    }
}
