/*
 * Logs analytics events for the native ad on CurrentLocation through that activity's analytics
 * instance and shared analyticsParams bundle; only clicks and impressions are logged.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.CurrentLocation;

public final class CurrentLocationAdListener extends AdListener {
	public final CurrentLocation location;

	@Override // com.google.android.gms.ads.AdListener
	public final void onAdClicked() {
		// The event is logged before the base AdListener is called.
		location.analytics.logEvent("CL_native_adclicked", location.analyticsParams);
		super.onAdClicked();
	}

	@Override // com.google.android.gms.ads.AdListener
	public final void onAdFailedToLoad(LoadAdError loadAdError) {}

	@Override // com.google.android.gms.ads.AdListener
	public final void onAdImpression() {
		location.analytics.logEvent("CL_native_Adimpression", location.analyticsParams);
		super.onAdImpression();
	}

	public CurrentLocationAdListener(CurrentLocation currentLocation) {
		this.location = currentLocation;
	}
}
