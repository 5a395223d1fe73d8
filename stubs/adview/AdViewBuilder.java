// Stand-in for the AppLovin SDK's HTML-ad layout builder (not served).
package adview;

import android.app.Activity;
import android.widget.FrameLayout;

import ads.reporting.Ad;

public final class AdViewBuilder extends AdViewPresenter {
    public AdViewBuilder(Ad ad, FrameLayout container, Activity activity) {
        super(ad, container, activity);
    }
}
