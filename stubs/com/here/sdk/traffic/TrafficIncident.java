// Stand-in for the HERE SDK class com.here.sdk.traffic.TrafficIncident: an incident's description and location.
package com.here.sdk.traffic;

import com.here.sdk.core.LocalizedText;

public final class TrafficIncident {
    private final LocalizedText description;
    private final TrafficLocation location;

    TrafficIncident(LocalizedText description, TrafficLocation location) {
        this.description = description;
        this.location = location;
    }

    public LocalizedText getDescription() {
        return description;
    }

    public TrafficLocation getLocation() {
        return location;
    }
}
