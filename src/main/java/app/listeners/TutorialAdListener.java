package app.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.Tutorial_Activity;

/**
 * Native ad listener for Tutorial_Activity. Every event name is nativeAdSize followed by a fixed
 * tuact_native_* text.
 */
public final class TutorialAdListener extends AdListener {
	public final Tutorial_Activity activity;

	@Override // com.google.android.gms.ads.AdListener
	public final void onAdClicked() {
		// The base callback runs first in click, impression and loaded.
		super.onAdClicked();
		activity.analytics.logEvent(activity.nativeAdSize + "tuact_native_clicked", activity.analyticsBundle);
	}

	@Override // com.google.android.gms.ads.AdListener
	public final void onAdFailedToLoad(LoadAdError loadAdError) {
		// On failure the ad container is removed from layout with GONE, and the base callback
		// is not called.
		activity.adLayout.setVisibility(View.GONE);
		activity.analytics.logEvent(activity.nativeAdSize + "tuact_native_failed", activity.analyticsBundle);
	}

	@Override // com.google.android.gms.ads.AdListener
	public final void onAdImpression() {
		super.onAdImpression();
		activity.analytics.logEvent(activity.nativeAdSize + "tuact_native_impression", activity.analyticsBundle);
	}

	@Override // com.google.android.gms.ads.AdListener
	public final void onAdLoaded() {
		super.onAdLoaded();
		activity.analytics.logEvent(activity.nativeAdSize + "tuact_native_loaded", activity.analyticsBundle);
	}

	public TutorialAdListener(Tutorial_Activity tutorial_Activity) {
		this.activity = tutorial_Activity;
	}
}
