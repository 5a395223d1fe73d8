// Stand-in for the AppLovin MAX fullscreen ad (not served): only its listener relay is used.
package com.applovin.impl.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public final class MaxFullscreenAdImpl {
    /** Relays the ad's events to the publisher's listener. */
    public static final class e_2 implements MaxAdListener {
        private final MaxAdListener publisherListener;

        public e_2(MaxAdListener publisherListener) {
            this.publisherListener = publisherListener;
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            if (publisherListener != null) publisherListener.onAdHidden(ad);
        }
    }
}
