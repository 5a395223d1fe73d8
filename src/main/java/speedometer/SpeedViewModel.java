/*
 * Holds the running state that SpeedLocationListener reads and updates on each fix: the last
 * position, current, previous and maximum speeds, fix times, and the 25 and 60 km/h crossing
 * marks.
 */
package speedometer;

import androidx.lifecycle.ViewModel;

public final class SpeedViewModel extends ViewModel {
    /**
     * One-element array that Location.distanceBetween fills with the distance in metres.
     */
    public float[] distanceResults;
    public double speed;
    public double latitude;
    public double longitude;

    public double maxSpeed;
    public long lastTime;
    public long previousTime;
    public double previousSpeed;
    public long time60;
    public long time25;
    public boolean has25Reached;
    public boolean has60Reached;
    public boolean firstFix;

   public SpeedViewModel(){
       distanceResults=new float[1];
       this.speed=0.0;
       this.maxSpeed=0.0;
       this.lastTime=0L;
       this.previousTime=0L;

       this.previousSpeed=0.0;
       this.has25Reached=false;
       this.has60Reached=false;
       // Starts true so the first fix sets the stored position instead of measuring from the 0, 0
       // defaults.
       this.firstFix=true;

   }
}
