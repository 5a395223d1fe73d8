// Stand-in for the AppLovin SDK's fullscreen layout builder (not served): the root layout it fills in
// the activity and the close button placement.
package adview;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinSdkUtils;

import ads.reporting.Ad;

public class AdViewPresenter {
    public final Ad ad;
    public final Activity activity;
    public final FrameLayout rootLayout;

    public AdViewPresenter(Ad ad, FrameLayout container, Activity activity) {
        this.ad = ad;
        this.activity = activity;
        this.rootLayout = container;
    }

    public void addCloseButton(Ad.CloseButtonConfig config, int gravity, View closeButton) {
        int size = AppLovinSdkUtils.dpToPx(activity, config.size);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, gravity);
        int margin = AppLovinSdkUtils.dpToPx(activity, config.margin);
        params.setMargins(margin, margin, margin, margin);
        rootLayout.addView(closeButton, params);
    }
}
