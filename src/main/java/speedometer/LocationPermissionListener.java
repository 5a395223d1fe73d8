/*
 * Asks the system for fine location permission for the speedometer screen when any button of a
 * dialog is pressed.
 */
package speedometer;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.speedometer.SpeedometerActivity;

public final class LocationPermissionListener implements DialogInterface.OnClickListener {
    public final SpeedometerActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The answer arrives in the activity's onRequestPermissionsResult carrying request code 9,
        // which is how the activity can tell this request apart from others.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 9);
    }

    public LocationPermissionListener(SpeedometerActivity speedometerActivity) {

        this.activity = speedometerActivity;

    }

}
