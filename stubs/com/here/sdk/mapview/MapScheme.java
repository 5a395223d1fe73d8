// Stand-in for the HERE SDK enum com.here.sdk.mapview.MapScheme (the scheme the app loads).
package com.here.sdk.mapview;

public enum MapScheme {
    NORMAL_DAY
}
