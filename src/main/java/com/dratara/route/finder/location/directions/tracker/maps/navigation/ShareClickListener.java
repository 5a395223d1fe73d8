/*
 * Click handler that starts an ACTION_SEND intent from the CurrentLocation activity, carrying its
 * address text with a text/plain type.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import android.content.Intent;
import android.view.View;

/**
 * Sends CurrentLocation.address, as it is at tap time, to the app the user picks.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final CurrentLocation location;

    @Override
    public void onClick(View v) {
        // Any exception, such as ActivityNotFoundException when no app accepts text/plain sends,
        // is swallowed, so the tap then does nothing.
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The address is read at tap time, not captured when the listener is built.
            sendIntent.putExtra(Intent.EXTRA_TEXT, this.location.address);
            sendIntent.setType("text/plain");
            this.location.startActivity(sendIntent);
        } catch (Exception ignored) {
        }
    }

    public ShareClickListener(CurrentLocation location) {
        this.location = location;
    }
}
