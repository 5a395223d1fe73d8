/*
 * Ad listener that records impression and click events through the activity's Firebase Analytics
 * instance, reusing the activity's event bundle for both.
 */
package places;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.places.PlacesDetailsActivity;

/** {@link AdListener} that logs native ad events of {@link PlacesDetailsActivity}. */
public final class DetailsAdListener extends AdListener
{
    public final PlacesDetailsActivity activity;

    /**
     * Load failures are ignored: no event is logged and the superclass is not called.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError)
    {
    }

    @Override
    public void onAdImpression()
    {
        // Logs before handing on to the superclass handler.
        activity.mFirebaseAnalytics.logEvent("PDA_native_Adimpression", activity.eventBundle);
        super.onAdImpression();
    }

    @Override
    public void onAdClicked()
    {
        activity.mFirebaseAnalytics.logEvent("PDA_native_adclicked", activity.eventBundle);
        super.onAdClicked();
    }

    public DetailsAdListener(PlacesDetailsActivity activity)
    {
        super();
        this.activity = activity;
    }
}
