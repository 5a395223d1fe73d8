// Stand-in for the HERE SDK class com.here.sdk.routing.PedestrianOptions: asks RoutingEngine for a pedestrian route.
package com.here.sdk.routing;

public final class PedestrianOptions {
}
