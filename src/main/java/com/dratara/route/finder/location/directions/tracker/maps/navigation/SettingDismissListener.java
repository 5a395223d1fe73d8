/*
 * Closes the dialog whose button was clicked; the settings screen uses it for the Close button of
 * its page dialogs.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import android.content.DialogInterface;

public final class SettingDismissListener implements DialogInterface.OnClickListener {
    // Just dismiss the alertdialog
    @Override
    public final void onClick(final DialogInterface dialog, final int id) {
        dialog.dismiss();
    }
}
