/*
 * Puts the speedometer back at rest on every animation frame by emptying the gauge bar and turning
 * the needle back to its starting angle.
 */
package speedometer;

import android.animation.ValueAnimator;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.speedometer.SpeedometerActivity;

public final class SpeedAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final SpeedometerActivity activity ;
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator){
        // The animated value is not used; the gauge is reset to zero
        this.activity.gaugeProgressBar.setProgress(0);
        // Rotation 0 is the point from which SpeedLocationListener turns the needle in proportion
        // to speed.
        this.activity.needleView.setRotation(0.0F);
    }

    public SpeedAnimationListener(SpeedometerActivity speedometerActivity){
        this.activity=speedometerActivity;
    }


}
