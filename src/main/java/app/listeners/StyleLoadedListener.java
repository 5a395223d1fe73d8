/*
 * Dispatches a loaded Mapbox style to one handler chosen by kind. Kind 0 treats the target as
 * CurrentLocationKotlin: it updates its location component settings with LocationEnableLambda,
 * then subscribes a LocationIndicatorListener to indicator position changes. Kinds 1 and 2 pass
 * the style to MapController.b and MapboxMap.b. Any other kind passes the target, as a Function1,
 * to MapDelegateProviderImpl.a.
 */
package app.listeners;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.CurrentLocationKotlin;
import com.mapbox.maps.MapController;
import com.mapbox.maps.MapView;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.Style;
import com.mapbox.maps.plugin.MapDelegateProviderImpl;
import com.mapbox.maps.plugin.locationcomponent.LocationComponentUtils;

import kotlin.jvm.internal.Intrinsics;

public final class StyleLoadedListener implements Style.OnStyleLoaded {
	/**
	 * Its runtime type must match kind as cast in onStyleLoaded, or a ClassCastException follows.
	 */
	public final Object target;

	public final int kind;

	public StyleLoadedListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override // com.mapbox.maps.Style.OnStyleLoaded
	public final void onStyleLoaded(Style style) {
        if (this.kind != 0) {
            switch (this.kind) {
                case 1:
                    MapController.b((MapController)this.target, style);
                    return;
                case 2:
                    MapboxMap.b((MapboxMap)this.target, style);
                    return;
                default:
                    MapDelegateProviderImpl.a((kotlin.jvm.functions.Function1)this.target, style);
                    return;
				}
		} else {
			CurrentLocationKotlin currentLocationKotlin = (CurrentLocationKotlin)this.target;
			MapView mapView = currentLocationKotlin.mapView;
			// If mapView is null at either read, control falls to the uninitialized-property throw, so the
			// position listener is never added.
			if (mapView != null) {
				// The settings update comes first, and mapView is read again before the listener
				// is registered.
				LocationComponentUtils.getLocationComponent(mapView).updateSettings(LocationEnableLambda.INSTANCE);
				MapView mapView2 = currentLocationKotlin.mapView;
				if (mapView2 != null) {
					LocationComponentUtils.getLocationComponent(mapView2).addOnIndicatorPositionChangedListener(new LocationIndicatorListener(currentLocationKotlin));
					return;
				}
			}
			// throwUninitializedPropertyAccessException always throws, so the throw null below is
			// never reached.
			Intrinsics.throwUninitializedPropertyAccessException("mapView");
			throw null;
		}
	}
}
