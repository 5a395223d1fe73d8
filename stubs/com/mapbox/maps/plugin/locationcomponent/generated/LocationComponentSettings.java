// Stand-in for Mapbox Maps' LocationComponentSettings: whether the location component (the puck
// that follows the device's location) is on.
package com.mapbox.maps.plugin.locationcomponent.generated;

public final class LocationComponentSettings {
    private boolean enabled;

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
