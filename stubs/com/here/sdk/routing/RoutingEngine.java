// Stand-in for the HERE SDK class com.here.sdk.routing.RoutingEngine. With no road data, a route runs straight
// between consecutive waypoints: one section per leg, its length the great-circle distance, its duration from
// a plain average speed for the transport mode, maneuvers at the start and at the end. Results are delivered
// on the main thread.
package com.here.sdk.routing;

import android.os.Handler;
import android.os.Looper;

import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.GeoPolyline;
import com.here.sdk.core.errors.InstantiationErrorException;
import com.here.sdk.transport.TransportMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class RoutingEngine {
    private static final String[] COMPASS = {"north", "north-east", "east", "south-east", "south", "south-west",
            "west", "north-west"};

    public RoutingEngine() throws InstantiationErrorException {
    }

    public void calculateRoute(List<Waypoint> waypoints, CarOptions options, CalculateRouteCallback callback) {
        calculate(waypoints, TransportMode.CAR, callback);
    }

    public void calculateRoute(List<Waypoint> waypoints, ScooterOptions options, CalculateRouteCallback callback) {
        calculate(waypoints, TransportMode.SCOOTER, callback);
    }

    public void calculateRoute(List<Waypoint> waypoints, BicycleOptions options, CalculateRouteCallback callback) {
        calculate(waypoints, TransportMode.BICYCLE, callback);
    }

    public void calculateRoute(List<Waypoint> waypoints, PedestrianOptions options, CalculateRouteCallback callback) {
        calculate(waypoints, TransportMode.PEDESTRIAN, callback);
    }

    private static void calculate(List<Waypoint> waypoints, TransportMode mode, final CalculateRouteCallback callback) {
        final Route route = buildRoute(waypoints, mode);
        final RoutingError error = route == null ? RoutingError.INVALID_PARAMETER : null;
        final List<Route> routes = route == null ? null : Collections.singletonList(route);
        new Handler(Looper.getMainLooper()).post(() -> callback.onRouteCalculated(error, routes));
    }

    /** Average speed in metres per second. */
    private static double speed(TransportMode mode) {
        switch (mode) {
            case SCOOTER:
                return 30 / 3.6;
            case BICYCLE:
                return 15 / 3.6;
            case PEDESTRIAN:
                return 5 / 3.6;
            default:
                return 50 / 3.6;
        }
    }

    /** The route through the waypoints, or null when there are fewer than two or one has no coordinates. */
    private static Route buildRoute(List<Waypoint> waypoints, TransportMode mode) {
        if (waypoints == null || waypoints.size() < 2) {
            return null;
        }
        List<GeoCoordinates> points = new ArrayList<>();
        for (Waypoint waypoint : waypoints) {
            if (waypoint == null || waypoint.coordinates == null) {
                return null;
            }
            points.add(waypoint.coordinates);
        }
        List<Section> sections = new ArrayList<>();
        for (int i = 0; i + 1 < points.size(); i++) {
            GeoCoordinates from = points.get(i);
            GeoCoordinates to = points.get(i + 1);
            int length = (int) Math.round(from.distanceTo(to));
            Duration duration = Duration.ofSeconds(Math.round(length / speed(mode)));
            String heading = "head " + COMPASS[(int) Math.round(bearing(from, to) / 45.0) % 8] + " for "
                    + distanceText(length);
            List<Maneuver> maneuvers = new ArrayList<>();
            if (i == 0) {
                maneuvers.add(new Maneuver(ManeuverAction.DEPART, from, "Depart and " + heading, length));
            }
            if (i + 2 == points.size()) {
                maneuvers.add(new Maneuver(ManeuverAction.ARRIVE, to, "Arrive at your destination", 0));
            }
            sections.add(new Section(new RoutePlace(from), new RoutePlace(to), maneuvers, length, duration));
        }
        return new Route(sections, new GeoPolyline(points));
    }

    /** Initial great-circle bearing from one point to another, in degrees clockwise from north (0 to 360). */
    private static double bearing(GeoCoordinates from, GeoCoordinates to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLon = Math.toRadians(to.longitude - from.longitude);
        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon);
        return (Math.toDegrees(Math.atan2(y, x)) + 360.0) % 360.0;
    }

    private static String distanceText(int meters) {
        return meters < 1000 ? meters + " m" : String.format(Locale.US, "%.1f km", meters / 1000.0);
    }
}
