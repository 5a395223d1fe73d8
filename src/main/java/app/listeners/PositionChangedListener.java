/*
 * Forwards Mapbox location-indicator position updates by kind: 1 goes to
 * LocationComponentPluginImpl.d and any other value to FollowPuckViewportStateImpl.a, each
 * receiving the target and the new Point.
 */
package app.listeners;

import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPluginImpl;
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener;
import com.mapbox.maps.plugin.viewport.state.FollowPuckViewportStateImpl;

public final class PositionChangedListener implements OnIndicatorPositionChangedListener {
	/**
	 * Its runtime type must match kind, or the cast in the callback throws ClassCastException.
	 */
	public final Object target;

	public final int kind;

	public PositionChangedListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override // com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
	public final void onIndicatorPositionChanged(Point point) {
		switch (kind) {
			case 1:
				LocationComponentPluginImpl.d((LocationComponentPluginImpl)this.target, point);
				break;
			default:
				FollowPuckViewportStateImpl.a((FollowPuckViewportStateImpl)this.target, point);
				break;
		}
	}
}
