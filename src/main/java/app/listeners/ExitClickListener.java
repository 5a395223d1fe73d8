/*
 * A click handler for the first page's exit action. It opens the next screen and then finishes the
 * first page, so pressing back does not return to it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.OfflineADS_BP_Act2;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.FirstPage;

public final class ExitClickListener implements View.OnClickListener {

    public final FirstPage activity;

    public ExitClickListener(FirstPage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, OfflineADS_BP_Act2.class);
        // The new screen is started before finish() so the start still uses a live activity.
        activity.startActivity(intent);
        activity.finish();
    }
}
