/*
 * Kotlin function object that turns the Mapbox location component on by setting enabled to true on
 * the settings it receives and returning Unit.
 */
package app.listeners;

import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LocationEnableLambda extends Lambda implements Function1 {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final LocationEnableLambda INSTANCE = new LocationEnableLambda();

    public LocationEnableLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        LocationComponentSettings settings = (LocationComponentSettings) value;
        settings.setEnabled(true);
        return Unit.INSTANCE;
    }
}
