// Stand-in for the HERE SDK class com.here.sdk.routing.BicycleOptions: asks RoutingEngine for a bicycle route.
package com.here.sdk.routing;

public final class BicycleOptions {
}
