// Stand-in for the HERE SDK enum com.here.sdk.transport.TransportMode (the modes the app routes with).
package com.here.sdk.transport;

public enum TransportMode {
    CAR,
    SCOOTER,
    BICYCLE,
    PEDESTRIAN
}
