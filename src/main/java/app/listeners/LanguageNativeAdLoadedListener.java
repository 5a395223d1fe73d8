/*
 * Renders a loaded native ad into the language screen's fl_adplaceholder1 container. If the
 * activity is destroyed, finishing or changing configuration, the new ad is destroyed and nothing
 * is shown. Otherwise the previous ad is destroyed and the new one is stored on the activity. One
 * of three layouts is then inflated by layoutType, and each asset view is filled or hidden before
 * the ad view replaces the container's contents.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.Language_select_Activity;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;

public final class LanguageNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final Language_select_Activity activity;
    /**
     * 1 selects ad_app_install_tutorial, 2 selects ad_app_nomedia_reverse, and any other value
     * selects ad_app_nomedia_tutorial.
     */
    public final int layoutType;

    public LanguageNativeAdLoadedListener(Language_select_Activity activity, int layoutType) {

        this.activity = activity;
        this.layoutType = layoutType;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdView adView;
        // Binding into an activity that is going away would touch views about to be torn down; the
        // else branch destroys the ad instead, since no view will hold it.
        if (!this.activity.isDestroyed() && !this.activity.isFinishing() && !this.activity.isChangingConfigurations()) {
            NativeAd previousAd = this.activity.nativeAd;
            if (previousAd != null) {
                // Destroyed before the reference is replaced, so the activity holds at most one
                // native ad at a time.
                previousAd.destroy();
            }

            this.activity.nativeAd = nativeAd;
            this.activity.nativeAdContainer = (FrameLayout) this.activity.findViewById(R.id.fl_adplaceholder1);
            if (this.layoutType == 1) {
                // Inflated with a null parent and added to the container later, so the layout's
                // root layout params are not applied at inflation.
                adView = (NativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_app_install_tutorial,
                        null);
            } else if (this.layoutType == 2) {
                adView = (NativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_app_nomedia_reverse,
                        null);
            } else {
                adView = (NativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_app_nomedia_tutorial,
                        null);
            }

            // Bind the ad assets to the inflated view
            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
            // Each of the three layouts must contain these ids; if ad_headline or ad_media is
            // absent, the setText and setMediaContent calls below throw NullPointerException.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView((Button) adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            if (nativeAd.getBody() == null) {
                // INVISIBLE keeps the body's space in the layout, while a missing icon below uses
                // GONE and gives up its space.
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            // Called after all assets are bound, so the SDK registers the filled views for click
            // and impression tracking.
            adView.setNativeAd(nativeAd);
            VideoController videoController = nativeAd.getMediaContent().getVideoController();
            if (videoController.hasVideoContent()) {
                // Lifecycle callbacks are attached only when the media holds a video; image-only
                // ads skip this.
                videoController.setVideoLifecycleCallbacks(new VideoEndCallback());
            }

            FrameLayout container = this.activity.nativeAdContainer;
            // Clearing first keeps a single ad view in the container when ads load more than once.
            container.removeAllViews();
            container.addView(adView);
            container.setVisibility(View.VISIBLE);
        } else {
            nativeAd.destroy();
        }
    }
}
