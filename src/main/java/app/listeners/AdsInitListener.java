/*
 * Receives the callback fired when ad SDK initialization completes and takes no action on it,
 * whatever status is reported.
 */
package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener {
    public AdsInitListener() {
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
