// Stand-in for the HERE SDK interface com.here.sdk.routing.CalculateRouteCallback.
package com.here.sdk.routing;

import java.util.List;

public interface CalculateRouteCallback {
    void onRouteCalculated(RoutingError routingError, List<Route> routes);
}
