/*
 * A click handler that closes the first page's exit dialog. It assumes exitDialog has already been
 * created when the click arrives.
 */
package app.listeners;

import android.view.View;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.FirstPage;

public final class DismissClickListener implements View.OnClickListener {

    public final FirstPage activity;

    public DismissClickListener(FirstPage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dismisses the dialog but leaves the activity running.
        activity.exitDialog.dismiss();
    }
}
