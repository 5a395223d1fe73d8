package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.Tutorial_Activity;

import strings.StringUtils;
import android.view.View;

/**
 * Native ad listener for Tutorial_Activity. Every event name is built by StringUtils.concat
 * from nativeAdSize and a fixed tuact_native_* text.
 */
public final class TutorialAdListener extends AdListener {
	public final Tutorial_Activity activity;

	@Override // com.google.android.gms.ads.AdListener
	public final void onAdClicked() {
		// The base callback runs first in click, impression and loaded.
		super.onAdClicked();
		FirebaseAnalytics firebaseAnalytics = activity.analytics;
		String event = StringUtils.concat(new StringBuilder(), activity.nativeAdSize, "tuact_native_clicked");
		firebaseAnalytics.logEvent(event, activity.analyticsBundle);
	}

	@Override // com.google.android.gms.ads.AdListener
	public final void onAdFailedToLoad(LoadAdError loadAdError) {
		// On failure the ad container is removed from layout with GONE, and the base callback
		// is not called.
		activity.adLayout.setVisibility(View.GONE);
		FirebaseAnalytics firebaseAnalytics = activity.analytics;
		String event = StringUtils.concat(new StringBuilder(), activity.nativeAdSize, "tuact_native_failed");
		firebaseAnalytics.logEvent(event, activity.analyticsBundle);
	}

	@Override // com.google.android.gms.ads.AdListener
	public final void onAdImpression() {
		super.onAdImpression();
		FirebaseAnalytics firebaseAnalytics = activity.analytics;
		String event = StringUtils.concat(new StringBuilder(), activity.nativeAdSize, "tuact_native_impression");
		firebaseAnalytics.logEvent(event, activity.analyticsBundle);
	}

	@Override // com.google.android.gms.ads.AdListener
	public final void onAdLoaded() {
		super.onAdLoaded();
		FirebaseAnalytics firebaseAnalytics = activity.analytics;
		String event = StringUtils.concat(new StringBuilder(), activity.nativeAdSize, "tuact_native_loaded");
		firebaseAnalytics.logEvent(event, activity.analyticsBundle);
	}

	public TutorialAdListener(Tutorial_Activity tutorial_Activity) {
		this.activity = tutorial_Activity;
	}
}
