package ads.reporting;

import com.applovin.sdk.AppLovinAdDisplayListener;

/**
 * Display listener with an additional callback for failed displays.
 */
public interface AdDisplayFailureListener
        extends AppLovinAdDisplayListener {
    /**
     * A failed display reports only a message, with no ad.
     */
    void onAdDisplayFailed(final String message);
}
