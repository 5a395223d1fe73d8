/*
 * Shows a newly loaded native ad on Tutorial_Activity, with the activity's nativeAd and
 * bannerLayout fields as the shared state. If the activity is going away, the incoming ad is
 * destroyed. Otherwise it replaces the ad held before, which is destroyed first. It is then bound
 * into a NativeAdView inflated from one of three layouts picked by layoutStyle, and that view
 * becomes the only child of the placeholder frame. Each successful call therefore leaves one ad
 * held and shown.
 */
package app.listeners;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.Tutorial_Activity;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final Tutorial_Activity activity;
    public final int layoutStyle;

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // A destroyed, finishing or reconfiguring activity gets no view, and the new ad is
        // destroyed right away so that it is not held.
        if ((this.activity.isDestroyed()) || (this.activity.isFinishing()) || (this.activity.isChangingConfigurations())) {
            nativeAd.destroy();
            return;
        }
        NativeAd previousAd = this.activity.nativeAd;
        // Destroying the old ad before the field is overwritten keeps only one live ad per
        // activity.
        if (previousAd != null) {
            previousAd.destroy();
        }
        this.activity.nativeAd = nativeAd;
        Tutorial_Activity tutorial_Activity = this.activity;
        // The placeholder is looked up again on every load, so the field points at the current
        // layout's frame.
        tutorial_Activity.bannerLayout = (FrameLayout) tutorial_Activity.findViewById(R.id.fl_adplaceholder1);
        // layoutStyle 1 selects ad_app_install_tutorial, 2 selects ad_app_nomedia_reverse, and any
        // other value, for example 0, selects ad_app_nomedia_tutorial.
        NativeAdView nativeAdView = (NativeAdView) ((this.layoutStyle == 1 ? this.activity.getLayoutInflater().inflate(R.layout.ad_app_install_tutorial, null) : this.layoutStyle == 2 ? this.activity.getLayoutInflater().inflate(R.layout.ad_app_nomedia_reverse, null) : this.activity.getLayoutInflater().inflate(R.layout.ad_app_nomedia_tutorial, null)));
        // The chosen layout must provide ad_media, ad_headline, ad_body, ad_call_to_action and
        // ad_app_icon, because the lines below use each of these views.
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView((Button) nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        nativeAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        // A missing body or call to action hides its view with INVISIBLE, which keeps its
        // space. A missing icon is removed with GONE.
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
        // The ad is registered only after every asset view has been set and filled.
        nativeAdView.setNativeAd(nativeAd);
        VideoController videoController = nativeAd.getMediaContent().getVideoController();
        // The video callback is attached only when the media contains video.
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new TutorialVideoEndCallback());
        }
        // Clearing the frame first keeps a reloaded ad from stacking next to the previous one.
        this.activity.bannerLayout.removeAllViews();
        this.activity.bannerLayout.addView(nativeAdView);
        this.activity.bannerLayout.setVisibility(View.VISIBLE);
    }

    public NativeAdLoadedListener(Tutorial_Activity tutorial_Activity, int layoutStyle) {
        this.activity = tutorial_Activity;
        this.layoutStyle = layoutStyle;
    }
}
