// Stand-in for the HERE SDK interface com.here.sdk.traffic.TrafficIncidentLookupCallback.
package com.here.sdk.traffic;

public interface TrafficIncidentLookupCallback {
    void onTrafficIncidentFetched(TrafficQueryError trafficQueryError, TrafficIncident trafficIncident);
}
