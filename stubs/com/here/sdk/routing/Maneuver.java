// Stand-in for the HERE SDK class com.here.sdk.routing.Maneuver: an action at a point, its instruction
// text and the length to the next maneuver.
package com.here.sdk.routing;

import com.here.sdk.core.GeoCoordinates;

public final class Maneuver {
    private final ManeuverAction action;
    private final GeoCoordinates coordinates;
    private final String text;
    private final int lengthInMeters;

    Maneuver(ManeuverAction action, GeoCoordinates coordinates, String text, int lengthInMeters) {
        this.action = action;
        this.coordinates = coordinates;
        this.text = text;
        this.lengthInMeters = lengthInMeters;
    }

    public ManeuverAction getAction() {
        return action;
    }

    public GeoCoordinates getCoordinates() {
        return coordinates;
    }

    public String getText() {
        return text;
    }

    public int getLengthInMeters() {
        return lengthInMeters;
    }
}
