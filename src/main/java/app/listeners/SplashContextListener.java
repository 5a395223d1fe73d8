package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.SpalshCodeNew;

public final class SplashContextListener implements OnContextAvailableListener {
	public final HiltBaseActivity owner;

	@Override // androidx.activity.contextaware.OnContextAvailableListener
	public final void onContextAvailable(Context context) {
		HiltBaseActivity activity = this.owner;
		// Runs only once; the flag stops a later context callback from refreshing again. The owner
		// must be a SpalshCodeNew, or the cast throws.
		if (!activity.injected) {
			activity.injected = true;
			Refreshable refreshable = (Refreshable) activity.generatedComponent();
			SpalshCodeNew splash = (SpalshCodeNew) activity;
			refreshable.refresh();
		}
	}

	public SplashContextListener(HiltBaseActivity hiltBaseActivity) {
		this.owner = hiltBaseActivity;
	}
}
