/*
 * Shows the wrapper's adapter as an interstitial, passing the wrapper's stored parameters, the
 * given activity and the adapter listener; the cast throws ClassCastException if the adapter is
 * not a MaxInterstitialAdapter.
 */
package mediation.wrapper;

import android.app.Activity;

import com.applovin.mediation.adapter.MaxInterstitialAdapter;

public final class InterstitialShowTask implements Runnable {
    public final AdapterWrapper wrapper;
    public final Activity activity;

    public InterstitialShowTask(AdapterWrapper adapterWrapper, Activity activity) {
        wrapper = adapterWrapper;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ((MaxInterstitialAdapter) wrapper.adapter).showInterstitialAd(wrapper.adapterParameters, activity, wrapper.adapterListener);
    }
}
