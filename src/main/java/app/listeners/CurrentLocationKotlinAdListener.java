/*
 * Ad listener tied to a CurrentLocationKotlin screen; clicks and impressions only pass through to
 * the AdListener defaults and load failures are dropped, so this class never reads the stored
 * owner.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.CurrentLocationKotlin;

public final class CurrentLocationKotlinAdListener extends AdListener {
    public final CurrentLocationKotlin locationOwner;
    public CurrentLocationKotlinAdListener(CurrentLocationKotlin owner) {
        super();
        this.locationOwner = owner;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }
}
