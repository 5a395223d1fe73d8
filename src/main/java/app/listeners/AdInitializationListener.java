/*
 * Handles the Mobile Ads SDK initialization-complete callback with an empty body, so the adapter
 * statuses in InitializationStatus are never read.
 */
package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitializationListener implements OnInitializationCompleteListener {
	public AdInitializationListener() {}

	@Override // com.google.android.gms.ads.initialization.OnInitializationCompleteListener
	public final void onInitializationComplete(InitializationStatus initializationStatus) {}
}
