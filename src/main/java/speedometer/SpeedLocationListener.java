/*
 * Turns each location fix into speedometer readings. It measures the distance from the previous
 * position stored in the shared SpeedViewModel, derives a speed in km/h, updates the text views
 * and starts a repeating animator that sweeps the gauge, needle and label colours up to that
 * speed. A fix that carries its own speed also shows that value and raises a blocking alert at 90
 * km/h or more. The listener marks crossings of 25 and 60 km/h and stores the new position last,
 * so the next fix measures from it.
 */
package speedometer;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.speedometer.SpeedometerActivity;

public final class SpeedLocationListener implements LocationListener {
    public final SpeedometerActivity activity;
    public ValueAnimator animator;

    public SpeedLocationListener(SpeedometerActivity speedometerActivity){

        this.activity=speedometerActivity;
    }

        @Override
        public final void onLocationChanged(Location location){
            // On the first fix the stored position is set to the fix itself, so the measured
            // distance is zero and the first speed is 0.
            if(this.activity.viewModel.firstFix){
                this.activity.viewModel.latitude=location.getLatitude();
                this.activity.viewModel.longitude=location.getLongitude();

            }



            // distanceBetween writes the distance in metres into distanceResults[0], which the
            // speed formula below reads.
            Location.distanceBetween(this.activity.viewModel.latitude,this.activity.viewModel.longitude,location.getLatitude(),location.getLongitude(),this.activity.viewModel.distanceResults);

            double startLatitude = activity.viewModel.latitude;
            double startLongitude = activity.viewModel.longitude;
            double endLatitude = location.getLatitude();
            double endLongitude = location.getLongitude();
            Location locationA = new Location("Point A");
            locationA.setLatitude(startLatitude);
            locationA.setLongitude(startLongitude);
            Location locationB = new Location("Point B");
            locationB.setLatitude(endLatitude);
            locationB.setLongitude(endLongitude);
            // Calculate distance in meters

            double distance = locationA.distanceTo(locationB);
            // The same distance is shown again, computed with distanceTo, to one decimal: 12.34 m
            // displays as "12.3".
            activity.distanceText.setText(String.format("%.1f", distance));


            SpeedViewModel viewModel=this.activity.viewModel;
            // The old speed and time are saved before they are overwritten, so the crossing checks
            // below can compare the two readings.
            viewModel.previousSpeed=this.activity.viewModel.speed;
            viewModel.previousTime=this.activity.viewModel.lastTime;
            // Assumes the distance was covered in 3 seconds and converts m/s to km/h, so 30 m
            // gives 30 / 3 × 3.6 = 36 km/h; the real time between fixes is not used.
            viewModel.speed = (this.activity.viewModel.distanceResults[0]/3.0) * 3.6;
            // maxSpeed only ever rises from its starting value of 0.
            if(activity.viewModel.speed>activity.viewModel.maxSpeed){
                viewModel.maxSpeed=this.activity.viewModel.speed;

            }

           viewModel.lastTime=location.getTime();
           this.activity.currentSpeedText.setText(String.format("%.1f",this.activity.viewModel.speed));

            // The sweep goes from 0 to the speed truncated to an int, so 36.9 km/h animates up to
            // 36.
            animator = ValueAnimator.ofInt(0, (int) this.activity.viewModel.speed);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(ValueAnimator valueAnimator) {

                    // A sweep ends once Stop has dropped this listener or a newer fix's sweep runs.
                    if (activity.locationListener != SpeedLocationListener.this || valueAnimator != animator && animator.isRunning()) {
                        valueAnimator.cancel();
                        return;
                    }
                    int value = (Integer) valueAnimator.getAnimatedValue();
                    activity.gaugeProgressBar.setProgress(value);
                    activity.gaugeShadowBar.setProgress(value);

                    // Each km/h turns the needle about 2.19 degrees, so 36 km/h gives about 78.9
                    // degrees.
                    activity.needleView.setRotation((float) ( value*2.19166667));

                    int i = 0;

                    // Of the nine gauge labels, those whose value is below the animated value get
                    // the active colour and the rest the inactive one; both arrays need at least
                    // nine entries.
                    while(i < 9) {
                        if (activity.gaugeValues[i] < value) {
                            activity.gaugeLabels[i].setTextColor(ContextCompat.getColor(activity, R.color.colorActiveGaugeText));
                        } else {
                            activity.gaugeLabels[i].setTextColor(ContextCompat.getColor(activity, R.color.colorNotActiveGaugeText));
                        }

                        ++i;
                }

            }
            });
            // Repeats forever. After a 2.4 s delay, each sweep takes 2 s.
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setDuration(2000L);
            animator.setStartDelay(2400L);
            animator.start();



            if (location.hasSpeed()) {
                // getSpeed is in metres per second, unlike the km/h value computed above; the alert
                // compares it in km/h, times 3.6, so 25 m/s (90 km/h) reaches it.
                double locspeed=location.getSpeed();
                // Shows the fix's own speed as is, in metres per second, with no conversion to
                // km/h.
                activity.averageSpeedText.setText(String.format("%.1f",locspeed));
                if((int)(locspeed*3.6)>=90){
                    // Because the dialog cannot be cancelled, only its yes button closes it. A new
                    // alert is built for every fix at or above the limit.
                    Dialog alertDialog = new Dialog(activity);
                    alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    alertDialog.setCancelable(false);
                    alertDialog.setContentView(R.layout.speedalert_dialog);
                    ((RelativeLayout) alertDialog.findViewById(R.id.btn_yes)).setOnClickListener(new DismissDialogClickListener(alertDialog));
                    alertDialog.show();
                }


            } else {
               // Fixes without their own speed leave the average speed text unchanged and show a
               // toast instead.
               Toast.makeText( activity,"Try Another MEthod", Toast.LENGTH_LONG).show();

            }

            // The crossing checks need a previous reading, so they are skipped on the first fix.
            if (!viewModel.firstFix) {
                // A crossing counts when 60 lies between the previous and current speeds in either
                // direction, for example 50 then 65 km/h. Both comparisons include equality, so
                // holding at exactly 60 also counts.
                if (viewModel.previousSpeed<=60.0&&60.0 <= viewModel.speed || viewModel.previousSpeed>=60.0 && 60.0 >= viewModel.speed) {
                    // The crossing time is the midpoint of the two fix times: 1000 and 4000 ms
                    // give 2500.
                    viewModel.time60 = (viewModel.lastTime + viewModel.previousTime) / 2;
                    viewModel.has60Reached = true;
                }

                if (viewModel.previousSpeed <= 25.0 && 25.0 <= viewModel.speed || viewModel.previousSpeed >= 25.0 && 25.0 >= viewModel.speed) {
                    viewModel.time25 = (viewModel.lastTime + viewModel.previousTime) / 2;
                    viewModel.has25Reached = true;
                }

                // Once both crossings are marked, the flags are cleared but time25 and time60 keep
                // their values.
                if (viewModel.time60 != 0L && viewModel.time25 != 0L && viewModel.has25Reached && viewModel.has60Reached) {
                    viewModel.has25Reached = false;
                    viewModel.has60Reached = false;
                }
            }


            // This must come last. The stored position becomes the starting point for the next
            // fix's distance, and clearing firstFix turns on the crossing checks.
            this.activity.viewModel.latitude=location.getLatitude();
            this.activity.viewModel.longitude=location.getLongitude();
            this.activity.viewModel.firstFix = false;

        }
    @Override
    public final void onProviderDisabled(String provider){

        // When the provider is turned off, the system location settings screen is opened so it can
        // be switched back on.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        this.activity.startActivity(intent);
    }

       @Override
        public final void onProviderEnabled(String provider){

        }
    @Override
    public final void onStatusChanged(String provider,int status,Bundle extras){

        }

}
