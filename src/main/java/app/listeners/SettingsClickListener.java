/*
 * A dialog button handler that opens the system location settings screen from the first page.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.FirstPage;

public final class SettingsClickListener implements DialogInterface.OnClickListener {

    public final FirstPage activity;

    public SettingsClickListener(FirstPage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The dialog is not closed here.
        activity.startActivity(intent);
    }
}
