// Stand-in for the HERE SDK enum com.here.sdk.routing.RoutingError: why no route was calculated.
package com.here.sdk.routing;

public enum RoutingError {
    /** Fewer than two waypoints, or a waypoint without coordinates. */
    INVALID_PARAMETER
}
