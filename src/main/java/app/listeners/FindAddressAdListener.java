package app.listeners;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.FindAddress;

/**
 * Banner listener for FindAddress that logs click, impression and load events. Load failures only
 * reach the base class, with nothing logged.
 */
public final class FindAddressAdListener extends AdListener {
    public final FindAddress address;

    public FindAddressAdListener(FindAddress address) {
        this.address = address;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        address.analytics.logEvent("FindAdd_banner_clicked", address.analyticsParams);
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        address.analytics.logEvent("FindAdd_banner_impression", address.analyticsParams);
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        address.analytics.logEvent("FindAdd_banner_loaded", address.analyticsParams);
    }
}
