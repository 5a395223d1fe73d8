// Stand-in for the HERE SDK enum com.here.sdk.mapview.MapError: why a scene did not load.
package com.here.sdk.mapview;

public enum MapError {
    /** No map scheme was given. */
    SCENE_NOT_FOUND,
    /** The map view was destroyed before the scene loaded. */
    INVALID_MAP_VIEW
}
