/*
 * Copies the CurrentLocation screen's address field to the clipboard through the application
 * context, then confirms with a short toast. The address is read when the click happens, not when
 * the listener is built.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import android.view.View;
import android.widget.Toast;

import app.listeners.AppUtils;

public final class CopyClickListener implements View.OnClickListener {
    public final CurrentLocation location;

    @Override
    public void onClick(View v) {
        // Reads location.address at click time, so it copies whatever the last geocode stored.
        AppUtils.copyToClipboard(this.location.getApplicationContext(), this.location.address);
        Toast.makeText(this.location.getApplicationContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
    }

    public CopyClickListener(CurrentLocation location) {
        this.location = location;
    }
}
