/*
 * Fills a container on the address-finding screen with a newly loaded native ad. Remote config
 * picks the container, which is stored in the activity's frameLayout field, and every later step
 * works on that field. A native ad view is inflated, its asset views are registered and filled
 * from the ad, and it replaces whatever the container held before. A load event is logged at the
 * end.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.FindAddress;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.SpalshCodeNew;


public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final FindAddress address;

    public NativeAdLoadListener(FindAddress address) {
        this.address = address;
    }

    @Override
    public final void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        FirebaseRemoteConfig remoteConfig = SpalshCodeNew.remoteConfig;
        int containerId = R.id.fl_adplaceholder_bottamsheeta;
        FindAddress address;
        // Only a "fa_native_adplace" value of "top", in any letter case, moves the ad to
        // ad_view_container. Any other value, or a null remote config, keeps the bottom-sheet
        // placeholder.
        if (remoteConfig != null && remoteConfig.getString("fa_native_adplace").equalsIgnoreCase("top")) {
            address = this.address;
            containerId = R.id.ad_view_container;
        } else {
            address = this.address;
        }
        // frameLayout is reassigned on every load, so the calls below act on the container chosen
        // here.
        address.frameLayout = (FrameLayout) address.findViewById(containerId);

        // Inflated with no parent so it can be added to the container afterwards.
        NativeAdView nativeAdView = (NativeAdView) this.address.getLayoutInflater().inflate(R.layout.native_lay_new, null);
        this.address.frameLayout.setVisibility(View.VISIBLE);
        this.address.frameLayout.setBackgroundResource(R.drawable.adbg1);
        // Asset views are registered before setNativeAd below, which binds the ad to them.
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        // A missing body is made INVISIBLE and keeps its space, while a missing icon below is made
        // GONE and frees its space.
        if (nativeAd.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        // Any exception from binding is caught and ignored, and the view is still placed in the
        // container.
        try {
            nativeAdView.setNativeAd(nativeAd);
        } catch (Exception unused) {
        }

        // Clearing first means a later load replaces the previous ad instead of stacking beside
        // it.
        this.address.frameLayout.removeAllViews();
        this.address.frameLayout.addView(nativeAdView);
        this.address.analytics.logEvent("find_adr_native_loaded", this.address.analyticsParams);
    }
}
