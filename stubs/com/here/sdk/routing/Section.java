// Stand-in for the HERE SDK class com.here.sdk.routing.Section: one leg of a route, between two
// consecutive waypoints.
package com.here.sdk.routing;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

public final class Section {
    private final RoutePlace departurePlace;
    private final RoutePlace arrivalPlace;
    private final List<Maneuver> maneuvers;
    final int lengthInMeters;
    final Duration duration;

    Section(RoutePlace departurePlace, RoutePlace arrivalPlace, List<Maneuver> maneuvers, int lengthInMeters,
            Duration duration) {
        this.departurePlace = departurePlace;
        this.arrivalPlace = arrivalPlace;
        this.maneuvers = Collections.unmodifiableList(maneuvers);
        this.lengthInMeters = lengthInMeters;
        this.duration = duration;
    }

    public RoutePlace getDeparturePlace() {
        return departurePlace;
    }

    public RoutePlace getArrivalPlace() {
        return arrivalPlace;
    }

    public List<Maneuver> getManeuvers() {
        return maneuvers;
    }

    /**
     * Always empty in this stub, unlike the HERE SDK, where a section can carry notices such as
     * violated route options.
     */
    public List<SectionNotice> getSectionNotices() {
        return Collections.emptyList();
    }
}
