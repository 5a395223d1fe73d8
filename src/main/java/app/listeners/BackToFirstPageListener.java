/*
 * Dialog button handler that leaves OfflineADS_BP_Act2 for FirstPage: every button, whatever its
 * which value, starts FirstPage and then finishes the current activity.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.FirstPage;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.OfflineADS_BP_Act2;

public final class BackToFirstPageListener implements DialogInterface.OnClickListener {
    public final OfflineADS_BP_Act2 activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent(this.activity, FirstPage.class);
        this.activity.startActivity(intent);
        // Calling finish() after startActivity takes this activity off the back stack, so Back
        // from FirstPage does not return here.
        this.activity.finish();
    }

    public BackToFirstPageListener(OfflineADS_BP_Act2 activity) {
        this.activity = activity;
    }
}
