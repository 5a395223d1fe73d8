// Stand-in for the HERE SDK class com.here.sdk.traffic.TrafficEngine. lookupIncident finds, among the incidents
// listed in incidents.csv beside this class (polyline as "lat lon;lat lon;...", then the description), the
// one whose road stretch passes nearest the given point, if it is within the radius. The HERE SDK looks
// incidents up by id; this stand-in takes the point the user tapped instead. Results are delivered on the
// main thread.
package com.here.sdk.traffic;

import android.os.Handler;
import android.os.Looper;

import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.GeoPolyline;
import com.here.sdk.core.LocalizedText;
import com.here.sdk.core.errors.InstantiationErrorException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class TrafficEngine {
    private static List<TrafficIncident> incidents;

    public TrafficEngine() throws InstantiationErrorException {
    }

    /** Answers with the incident nearest the point within radiusInMeters, or NOT_FOUND. */
    public void lookupIncident(GeoCoordinates point, double radiusInMeters, final TrafficIncidentLookupCallback callback) {
        TrafficIncident nearest = null;
        TrafficQueryError error = null;
        if (point == null) {
            error = TrafficQueryError.INVALID_PARAMETER;
        } else {
            double best = radiusInMeters;
            for (TrafficIncident incident : incidents()) {
                double distance = distanceToLine(point, incident.getLocation().polyline.vertices);
                if (distance <= best) {
                    best = distance;
                    nearest = incident;
                }
            }
            if (nearest == null) {
                error = TrafficQueryError.NOT_FOUND;
            }
        }
        final TrafficIncident found = nearest;
        final TrafficQueryError result = error;
        new Handler(Looper.getMainLooper()).post(() -> callback.onTrafficIncidentFetched(result, found));
    }

    /** Distance in metres from a point to a polyline, on a local flat projection around the point. */
    private static double distanceToLine(GeoCoordinates point, List<GeoCoordinates> line) {
        double metersPerDegree = Math.toRadians(GeoCoordinates.EARTH_RADIUS_METERS);
        double cosLat = Math.cos(Math.toRadians(point.latitude));
        double best = Double.MAX_VALUE;
        for (int i = 0; i < line.size(); i++) {
            double ax = (line.get(i).longitude - point.longitude) * cosLat * metersPerDegree;
            double ay = (line.get(i).latitude - point.latitude) * metersPerDegree;
            if (i + 1 == line.size()) {
                best = Math.min(best, Math.hypot(ax, ay));
                break;
            }
            double bx = (line.get(i + 1).longitude - point.longitude) * cosLat * metersPerDegree;
            double by = (line.get(i + 1).latitude - point.latitude) * metersPerDegree;
            double dx = bx - ax;
            double dy = by - ay;
            double lengthSquared = dx * dx + dy * dy;
            double t = lengthSquared == 0 ? 0 : Math.max(0, Math.min(1, -(ax * dx + ay * dy) / lengthSquared));
            best = Math.min(best, Math.hypot(ax + t * dx, ay + t * dy));
        }
        return best;
    }

    /** The incidents of incidents.csv, read once. */
    private static synchronized List<TrafficIncident> incidents() {
        if (incidents == null) {
            List<TrafficIncident> loaded = new ArrayList<>();
            try (InputStream in = TrafficEngine.class.getResourceAsStream("incidents.csv")) {
                if (in == null) {
                    throw new IllegalStateException("incidents.csv is missing beside " + TrafficEngine.class.getName());
                }
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                for (String line; (line = reader.readLine()) != null; ) {
                    if (line.trim().isEmpty() || line.startsWith("#")) {
                        continue;
                    }
                    // polyline,description (the description may hold commas)
                    String[] field = line.split(",", 2);
                    List<GeoCoordinates> vertices = new ArrayList<>();
                    for (String vertex : field[0].trim().split(";")) {
                        String[] latLon = vertex.trim().split("\\s+");
                        vertices.add(new GeoCoordinates(Double.parseDouble(latLon[0]), Double.parseDouble(latLon[1])));
                    }
                    loaded.add(new TrafficIncident(new LocalizedText(field[1].trim(), Locale.US),
                            new TrafficLocation(new GeoPolyline(vertices))));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            incidents = Collections.unmodifiableList(loaded);
        }
        return incidents;
    }
}
