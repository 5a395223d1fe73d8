/*
 * Refreshes the owner activity's generated component the first time a context becomes available;
 * the injected flag on the owner makes every later call do nothing.
 */
package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.SpalshCodeNew;

public final class SplashContextListener implements OnContextAvailableListener {
	public final HiltBaseActivity owner;

	@Override // androidx.activity.contextaware.OnContextAvailableListener
	public final void onContextAvailable(Context context) {
		if (!owner.injected) {
			owner.injected = true;
			Refreshable refreshable = (Refreshable) owner.generatedComponent();
			// The owner must be a SpalshCodeNew, or this cast throws ClassCastException before
			// refresh runs.
			SpalshCodeNew splash = (SpalshCodeNew) owner;
			refreshable.refresh();
		}
	}

	public SplashContextListener(HiltBaseActivity hiltBaseActivity) {
		this.owner = hiltBaseActivity;
	}
}
