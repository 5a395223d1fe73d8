package app.listeners;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.Application;

import dagger.hilt.android.internal.managers.d_2;
import dagger.hilt.android.internal.managers.e_2;
import tc.b_2;

public abstract class HiltBaseApplication extends MultiDexApplication implements b_2 {
	/**
	 * Stops injection from running twice if onCreate is entered again.
	 */
	public boolean injected = false;

	public final d_2 componentManager = new d_2(new e_2() {});

	@Override
	public final Object a() {
		return componentManager.a();
	}

	@Override
	@CallSuper
	public void onCreate() {
		// Inject only once, before the application starts.
		if (!injected) {
			injected = true;
			((ApplicationInitializer)a()).init((Application)this);
		}
		super.onCreate();
	}

	public HiltBaseApplication() {}
}
