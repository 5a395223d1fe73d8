// Stand-in for the HERE SDK class com.here.sdk.routing.CarOptions: asks RoutingEngine for a car route.
package com.here.sdk.routing;

public final class CarOptions {
}
