/*
 * Sets up a HERE map view for TrafficActivity in its constructor: a marker and a camera at
 * TrafficActivity.currentLocation, a TrafficEngine, a tap listener, and the traffic flow and
 * incident layers. Each map step runs only while mapView.isValid(), so an invalid view leaves
 * camera null and the scene untouched. The context and polylines fields are read by
 * TrafficIncidentCallback, which draws into the scene and records each line here.
 */
package app.listeners;

import android.content.Context;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.TrafficActivity;
import com.here.sdk.core.errors.InstantiationErrorException;
import com.here.sdk.mapview.MapCamera;
import com.here.sdk.mapview.MapImage;
import com.here.sdk.mapview.MapImageFactory;
import com.here.sdk.mapview.MapMarker;
import com.here.sdk.mapview.MapPolyline;
import com.here.sdk.mapview.MapView;
import com.here.sdk.traffic.TrafficEngine;

import java.util.ArrayList;
import java.util.HashMap;

public final class TrafficMapController {
	public MapCamera camera;
	public final Context context;
	public final MapView mapView;
	public final ArrayList<MapPolyline> polylines;
	/**
	 * Stays null if TrafficEngine construction throws InstantiationErrorException.
	 */
	public TrafficEngine trafficEngine;

	public TrafficMapController(TrafficActivity trafficActivity, MapView mapView) {
		this.polylines = new ArrayList<>();
		this.context = trafficActivity;
		this.mapView = mapView;
		MapImage markerImage = MapImageFactory.fromResource(trafficActivity.getResources(), R.drawable.marker1);
		MapMarker mapMarker = new MapMarker(TrafficActivity.currentLocation, markerImage);
		if (mapView.isValid()) {
			mapView.getMapScene().addMapMarker(mapMarker);
		}
		if (mapView.isValid()) {
			MapCamera camera = mapView.getCamera();
			this.camera = camera;
			// Zoom level 15 is set before lookAt moves the camera to the current location.
			camera.zoomTo(15.0d);
			this.camera.lookAt(TrafficActivity.currentLocation);
		}
		try {
			this.trafficEngine = new TrafficEngine();
		} catch (InstantiationErrorException ignored) {
		}
		if (this.mapView.isValid()) {
			this.mapView.getGestures().setTapListener(new AppCallbacks(this, 19));
		}
		HashMap<String, String> mapFeatures = new HashMap<>();
		mapFeatures.put("traffic flow", "with free flow");
		mapFeatures.put("traffic incidents", "");
		if (this.mapView.isValid()) {
			this.mapView.getMapScene().enableFeatures(mapFeatures);
		}
	}
}
