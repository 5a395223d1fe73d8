package app.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.FirstPage;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;

/**
 * Shows a loaded native ad in the screen's ad placeholder: fl_adplaceholder (place details,
 * explore, world clock), the route sheet's fl_adplaceholder_bottamsheet2a, the result sheet's
 * fl_adplaceholder_bottamsheeta (current location, traffic) or ad_view_container (home).
 */
public final class NativeAdCallback implements NativeAd.OnNativeAdLoadedListener {
    private static final int[] PLACEHOLDERS = {R.id.fl_adplaceholder, R.id.fl_adplaceholder_bottamsheet2a,
            R.id.fl_adplaceholder_bottamsheeta, R.id.ad_view_container};
    public final Activity activity;

    public NativeAdCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // An ad that arrives after the screen is gone is destroyed and never attached.
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
            nativeAd.destroy();
            return;
        }
        FrameLayout placeholder = null;
        for (int i = 0; i < PLACEHOLDERS.length && placeholder == null; i++) {
            placeholder = activity.findViewById(PLACEHOLDERS[i]);
        }
        if (placeholder == null) {
            nativeAd.destroy();
            return;
        }
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_lay_new, null);
        FirstPage.populateNativeAd(activity, nativeAd, adView);
        placeholder.removeAllViews();
        placeholder.addView(adView);
        placeholder.setVisibility(View.VISIBLE);
    }
}
