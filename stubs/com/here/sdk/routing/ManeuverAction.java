// Stand-in for the HERE SDK enum com.here.sdk.routing.ManeuverAction: what a driver does at a maneuver.
package com.here.sdk.routing;

public enum ManeuverAction {
    DEPART,
    ARRIVE,
    CONTINUE_ON,
    SLIGHT_LEFT_TURN,
    LEFT_TURN,
    SHARP_LEFT_TURN,
    LEFT_U_TURN,
    SLIGHT_RIGHT_TURN,
    RIGHT_TURN,
    SHARP_RIGHT_TURN,
    RIGHT_U_TURN,
    LEFT_RAMP,
    RIGHT_RAMP
}
