/*
 * Drives the speedometer screen through a whole session on Robolectric's paused main looper. It
 * starts the meter, grants location permission through the result callback, feeds simulated GPS
 * fixes moving north, and reads the speed and distance text views. Then it stops and restarts the
 * meter, raises the speed alert, and leaves the screen. The helpers share the meter field and the
 * speed field, so fix and check work only after meter is set.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation.speedometer;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.GpsToolsPage;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SpeedometerActivityTest {
    private SpeedometerActivity meter;
    /**
     * Metres per second stamped on each fix. The test raises it to 28 mid-run to trip the alert;
     * the other expected speeds follow from distance over time, not from this value.
     */
    private float speed = 10;

    @Test
    public void eachRunOfFixesGivesItsOwnSpeedAndDistance() {
        ActivityController<SpeedometerActivity> screen = Robolectric.buildActivity(SpeedometerActivity.class).setup();
        meter = screen.get();
        idle(3);
        assertEquals(View.VISIBLE, meter.needleView.getVisibility());
        meter.findViewById(R.id.startBtn_lay).performClick();
        // The start button asks for location with request code 9. Robolectric does not answer that
        // request, so the test grants the permission and calls the result callback itself with the
        // same code.
        assertEquals(9, shadowOf(meter).getLastRequestedPermission().requestCode);
        shadowOf(meter.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        meter.onRequestPermissionsResult(9, new String[]{ACCESS_FINE_LOCATION}, new int[]{PERMISSION_GRANTED});
        fix(0); idle(3); fix(30); idle(3); fix(60);       // 30 m every 3 s
        shadowOf(Looper.getMainLooper()).runOneTask();     // only its delivery
        // 36 km/h is 30 m per 3 s: 10 m/s × 3.6.
        check(36, 30);

        meter.findViewById(R.id.stopBtn_lay).performClick(); // before this fix's needle sweep ran
        assertEquals("Meter Stopped", ShadowToast.getTextOfLatestToast());
        idle(2);
        // Stopping resets the needle to zero, and the sweep from the last fix, which was still
        // pending, does not move it back.
        assertEquals(0f, meter.needleView.getRotation(), 0f);

        meter.findViewById(R.id.startBtn_lay).performClick();
        fix(1000); idle(3);
        // The first fix after a restart shows 0 and 0, although it lies 940 m from the previous
        // run's last fix, so no position carries over between runs.
        check(0, 0);
        fix(1050); idle(3);                               // 50 m in 3 s
        // 50 m / 3 s ≈ 16.7 m/s × 3.6 = 60 km/h, while the fixes still report 10 m/s.
        check(60, 50);
        assertNull(ShadowDialog.getLatestDialog());
        speed = 28; fix(1100); idle(3);                   // 28 m/s (about 100 km/h): the speed alert, OK closes it
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        alert.findViewById(R.id.btn_yes).performClick();
        assertFalse(alert.isShowing());

        meter.findViewById(R.id.speedo_back).performClick();
        assertEquals(GpsToolsPage.class.getName(), shadowOf(meter).getNextStartedActivity().getComponent().getClassName());
        screen.pause().stop().destroy();                  // left while running: the GPS updates end
        // No GPS requests remain after destroy.
        assertTrue(shadowOf(meter.locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }

    private void fix(double metresNorth) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        // About 111,250 m per degree of latitude, so 30 m north adds about 0.00027°.
        l.setLatitude(51.5 + metresNorth / 111_250.0);
        l.setLongitude(-0.12);
        l.setSpeed(speed);
        l.setTime(System.currentTimeMillis());
        // idleFor advances SystemClock, so fixes separated by idle(3) are 3 s apart by their
        // elapsed-realtime stamp.
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(meter.locationManager).simulateLocation(l);
    }

    private void check(double kmh, double metres) {
        // Each value may be off by 0.5 to allow for rounding on screen. The text must parse as a
        // number, or parseDouble throws.
        assertEquals(kmh, Double.parseDouble(text(R.id.textViewCurrentDbCPB)), 0.5);
        assertEquals(metres, Double.parseDouble(text(R.id.distance_txt)), 0.5);
    }

    private String text(int id) {
        return ((TextView) meter.findViewById(id)).getText().toString();
    }

    private static void idle(int seconds) {
        // Advances the looper clock by the given seconds and runs every task that falls due in
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
