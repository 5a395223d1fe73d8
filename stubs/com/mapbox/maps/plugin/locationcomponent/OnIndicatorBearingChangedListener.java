// Stand-in for Mapbox Maps' OnIndicatorBearingChangedListener.
package com.mapbox.maps.plugin.locationcomponent;

public interface OnIndicatorBearingChangedListener {
    void onIndicatorBearingChanged(double bearing);
}
