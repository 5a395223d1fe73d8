// Stand-in for the HERE SDK enum com.here.sdk.traffic.TrafficQueryError: why a traffic lookup gave nothing.
package com.here.sdk.traffic;

public enum TrafficQueryError {
    /** No point was given. */
    INVALID_PARAMETER,
    /** No incident lies within the radius of the point. */
    NOT_FOUND
}
