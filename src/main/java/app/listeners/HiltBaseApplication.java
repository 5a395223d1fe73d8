/*
 * Base Application that owns the Hilt component and runs injection once at startup.
 * generatedComponent delegates to componentManager, whose supplier builds an AppGraph; onCreate
 * casts that component to ApplicationInitializer and passes this application to its init method.
 */
package app.listeners;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseApplication extends MultiDexApplication implements GeneratedComponentManager<Object> {
	public boolean injected = false;

	public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
		@Override
		public Object get() {
			return new AppGraph();
		}
	});

	@Override
	public final Object generatedComponent() {
		return componentManager.generatedComponent();
	}

	@Override
	@CallSuper
	public void onCreate() {
		// Inject only once, before the application starts.
		if (!injected) {
			// The cast on the next line requires the concrete subclass to be Application; any
			// other subclass throws ClassCastException.
			injected = true;
			((ApplicationInitializer)generatedComponent()).init((Application)this);
		}
		// This runs after init, so the injection has already happened when the base onCreate runs.
		super.onCreate();
	}

	public HiltBaseApplication() {}
}
