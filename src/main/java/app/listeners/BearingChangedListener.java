/*
 * Routes Mapbox location-indicator bearing updates by kind: 1 hands the target and bearing to
 * LocationComponentPluginImpl.c, and any other value hands them to FollowPuckViewportStateImpl.c.
 */
package app.listeners;

import com.mapbox.maps.plugin.locationcomponent.LocationComponentPluginImpl;
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorBearingChangedListener;
import com.mapbox.maps.plugin.viewport.state.FollowPuckViewportStateImpl;

public final class BearingChangedListener implements OnIndicatorBearingChangedListener {
	/**
	 * Its runtime type must match kind, or the cast in the callback throws ClassCastException.
	 */
	public final Object target;

	public final int kind;

	public BearingChangedListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override // com.mapbox.maps.plugin.locationcomponent.OnIndicatorBearingChangedListener
	public final void onIndicatorBearingChanged(double d) {
		switch (kind) {
			case 1:
				LocationComponentPluginImpl.c((LocationComponentPluginImpl)this.target, d);
				break;
			default:
				FollowPuckViewportStateImpl.c((FollowPuckViewportStateImpl)this.target, d);
				break;
		}
	}
}
