// Stand-in for the AppLovin MAX adapter wrapper (not served): one adapter with its spec, parameters and
// listener. The listener passes the first load outcome on (a load timeout counts) and every display event.
package mediation.wrapper;

import com.applovin.impl.mediation.MaxAdapterParametersImpl;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;

import java.util.concurrent.atomic.AtomicBoolean;

import ad.loader.Logger;
import ad.loader.SdkContext;
import mediation.ad.AdapterSpec;

/**
 * Holds one adapter with its spec, parameters and a wrapping listener. loadCompleted lets only the
 * first load success or failure through, so a TimeoutTask that fires first (unless destroyed is
 * set) hides the adapter's later answer; display events always pass, and a null target gets
 * nothing.
 */
public final class AdapterWrapper {
    public static final int TIMEOUT_CODE = -1001;

    public final AdapterSpec spec;
    public final SdkContext sdkContext;
    public final MaxAdapter adapter;
    public final MaxAdapterParametersImpl adapterParameters;
    public final AdapterListener adapterListener;
    public final Logger logger;
    public final AtomicBoolean destroyed = new AtomicBoolean();

    public AdapterWrapper(AdapterSpec spec, MaxAdapter adapter, MaxAdapterParametersImpl parameters, MaxInterstitialAdapterListener listener, SdkContext sdk) {
        this.spec = spec;
        this.adapter = adapter;
        this.adapterParameters = parameters;
        this.adapterListener = new AdapterListener(listener);
        this.sdkContext = sdk;
        this.logger = sdk.logger;
    }

    public final class TimeoutTask implements Runnable {
        @Override
        public void run() {
            if (!destroyed.get()) ListenerNotifier.notifyFailure(adapterListener, "timeout", TIMEOUT_CODE);
        }
    }

    public static final class ListenerNotifier {
        public static void notifyFailure(MaxInterstitialAdapterListener listener, String operation, int code) {
            AdapterError error = new AdapterError(code, operation + " failed");
            if ("showAd".equals(operation)) listener.onInterstitialAdDisplayFailed(error);
            else listener.onInterstitialAdLoadFailed(error);
        }
    }

    public static final class AdapterListener implements MaxInterstitialAdapterListener {
        public final AtomicBoolean loadCompleted = new AtomicBoolean();
        private final MaxInterstitialAdapterListener target;

        AdapterListener(MaxInterstitialAdapterListener target) {
            this.target = target;
        }

        @Override
        public void onInterstitialAdLoaded() {
            if (loadCompleted.compareAndSet(false, true) && target != null) target.onInterstitialAdLoaded();
        }

        @Override
        public void onInterstitialAdLoadFailed(AdapterError error) {
            if (loadCompleted.compareAndSet(false, true) && target != null) target.onInterstitialAdLoadFailed(error);
        }

        @Override
        public void onInterstitialAdDisplayed() {
            if (target != null) target.onInterstitialAdDisplayed();
        }

        @Override
        public void onInterstitialAdDisplayFailed(AdapterError error) {
            if (target != null) target.onInterstitialAdDisplayFailed(error);
        }
    }
}
