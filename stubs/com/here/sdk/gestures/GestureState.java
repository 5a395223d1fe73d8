// Stand-in for the HERE SDK enum com.here.sdk.gestures.GestureState: the phase of a continuous gesture.
package com.here.sdk.gestures;

public enum GestureState {
    BEGIN,
    END
}
