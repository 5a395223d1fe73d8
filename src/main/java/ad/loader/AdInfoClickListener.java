/*
 * Builds a plain-text description of whatever ad the presenter currently holds and shows it in a
 * dialog when a view is clicked. The dialog's Share button gets the same string through
 * ShareClickListener, so the shown and shared text match.
 */
package ad.loader;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import ads.reporting.Ad;
import app.common.AdInfoBuilder;
import mediation.AdIdentifier;

public final class AdInfoClickListener implements View.OnClickListener
{
    public final AdInfoButtonPresenter presenter;
    public final Activity activity;

    @Override
    public void onClick(final View view) {
        final AdInfoBuilder adInfoBuilder = new AdInfoBuilder();
        // Read on each click rather than stored at construction, so the dialog reflects the
        // presenter's value at that moment.
        final Object currentAd = presenter.currentAd;
        if (currentAd instanceof Ad) {
            final Ad appLovinAd = (Ad)currentAd;
            adInfoBuilder.addLine("APPLOVIN", "Network", "");
            adInfoBuilder.addAdIdentifiers(appLovinAd);
            adInfoBuilder.addAdDetails(appLovinAd);
        }
        else if (currentAd instanceof AdIdentifier) {
            final AdIdentifier adIdentifier = (AdIdentifier)currentAd;
            // The network name is the part before the first underscore
            adInfoBuilder.addLine(adIdentifier.getNetworkName().split("_")[0], "Network", "");
            adInfoBuilder.addLine(adIdentifier.getFormat().getLabel(), "Format", "");
            adInfoBuilder.addLine(adIdentifier.getAdUnitId(), "Ad Unit ID", "");
            adInfoBuilder.addLine(adIdentifier.placement, "Placement", "");
            // Defaults to null here, while the serve ID on the next line defaults to an empty
            // string.
            adInfoBuilder.addLine(adIdentifier.getServerParameterString("third_party_ad_placement_id", null), "Network Placement", "");
            adInfoBuilder.addLine(adIdentifier.getResponseString("event_id", ""), "Serve ID", "");
            adInfoBuilder.addLine(adIdentifier.getServerParameters(), "Server Parameters", "");
        }
        // If the ad is neither type, no lines have been added and the dialog shows whatever the
        // empty builder yields.
        final String adInfo = adInfoBuilder.toString();
        new AlertDialog.Builder(activity).setTitle("Ad Info").setMessage(adInfo).setNegativeButton("Close", null).setPositiveButton("Share", new ShareClickListener(adInfo, activity)).show();
    }

    public AdInfoClickListener(final AdInfoButtonPresenter presenter, final Activity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }
}
