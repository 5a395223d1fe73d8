/*
 * Reports banner ad events on the speedometer screen to Firebase Analytics. Clicks, impressions
 * and loads each log a named event with the activity's shared event bundle. Load failures are only
 * passed on to the base class and log nothing. The activity's analytics instance must be set
 * before the ad reports anything.
 */
package speedometer;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.speedometer.SpeedometerActivity;

public final class SpeedometerAdListener extends AdListener {
    public final SpeedometerActivity activity;
    public SpeedometerAdListener(SpeedometerActivity activity){
        this.activity=activity;
    }
    @Override
    public final void onAdClicked(){
        super.onAdClicked();
        // The base handler runs first, then the event is logged with whatever the bundle holds at
        // that moment.
        activity.firebaseAnalytics.logEvent("speed_banner_clicked", activity.eventBundle);
    }
    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError){
        super.onAdFailedToLoad(loadAdError);
    }
    @Override
    public final void onAdImpression(){
        super.onAdImpression();
        activity.firebaseAnalytics.logEvent("speed_banner_adimpression", activity.eventBundle);
    }
    @Override
    public final void onAdLoaded(){
        super.onAdLoaded();
        activity.firebaseAnalytics.logEvent("speed_banner_loaded", activity.eventBundle);
    }
}
