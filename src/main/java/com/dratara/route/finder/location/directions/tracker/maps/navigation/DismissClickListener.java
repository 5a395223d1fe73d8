/*
 * Closes the dialog whatever button was pressed; showWebDialog uses it for the Close button.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
