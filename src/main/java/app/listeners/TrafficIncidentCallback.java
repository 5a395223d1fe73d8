/*
 * Handles the result of a HERE traffic-incident lookup made for TrafficMapController. A successful
 * lookup logs the incident description, draws the incident's polyline on the controller's map and
 * records that polyline in the controller's list. An error is shown in an alert dialog built on
 * the controller's context.
 */
package app.listeners;

import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.here.sdk.core.Color;
import com.here.sdk.core.GeoPolyline;
import com.here.sdk.mapview.MapPolyline;
import com.here.sdk.traffic.TrafficIncident;
import com.here.sdk.traffic.TrafficIncidentLookupCallback;
import com.here.sdk.traffic.TrafficQueryError;

import strings.StringUtils;

public final class TrafficIncidentCallback implements TrafficIncidentLookupCallback {
	public final TrafficMapController owner;

	@Override // com.here.sdk.traffic.TrafficIncidentLookupCallback
	public final void onTrafficIncidentFetched(@Nullable TrafficQueryError trafficQueryError, @Nullable TrafficIncident trafficIncident) {
        if (trafficQueryError == null) {
            // A null error is taken to mean that trafficIncident is present, because it is read
            // here directly.
            Log.d("f6.m2", StringUtils.newBuilder("Fetched TrafficIncident from lookup request. Description: ")
                    .append(trafficIncident.getDescription().text).toString());
            GeoPolyline geoPolyline = trafficIncident.getLocation().polyline;
            // A width of 20.0 and a color with red, green and blue at 0 and alpha at 0.5 draw the
            // path in half-transparent black.
            MapPolyline mapPolyline = new MapPolyline(geoPolyline, 20.0f, Color.valueOf(0.0f, 0.0f, 0.0f, 0.5f));
            owner.mapView.getMapScene().addMapPolyline(mapPolyline);
            // Adding the polyline to the list as well keeps every drawn incident line reachable
            // from the controller.
            owner.polylines.add(mapPolyline);
            return;
        }
        String message = trafficQueryError.toString();
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
        builder.setTitle("TrafficLookupError:");
        builder.setMessage(message);
        builder.show();
    }

	public TrafficIncidentCallback(TrafficMapController trafficMapController) {
		this.owner = trafficMapController;
	}
}
