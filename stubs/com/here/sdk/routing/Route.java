// Stand-in for the HERE SDK class com.here.sdk.routing.Route: its sections, geometry, length and duration.
package com.here.sdk.routing;

import com.here.sdk.core.GeoPolyline;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

public final class Route {
    private final List<Section> sections;
    private final GeoPolyline geometry;

    Route(List<Section> sections, GeoPolyline geometry) {
        this.sections = Collections.unmodifiableList(sections);
        this.geometry = geometry;
    }

    public List<Section> getSections() {
        return sections;
    }

    public GeoPolyline getGeometry() {
        return geometry;
    }

    /** The sum of the sections' lengths. */
    public int getLengthInMeters() {
        int length = 0;
        for (Section section : sections) {
            length += section.lengthInMeters;
        }
        return length;
    }

    /** The sum of the sections' durations. */
    public Duration getDuration() {
        Duration duration = Duration.ZERO;
        for (Section section : sections) {
            duration = duration.plus(section.duration);
        }
        return duration;
    }
}
