// Stand-in for the HERE SDK class com.here.sdk.routing.ScooterOptions: asks RoutingEngine for a scooter route.
package com.here.sdk.routing;

public final class ScooterOptions {
}
