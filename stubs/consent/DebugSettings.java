// Stand-in for the UMP consent SDK's ConsentDebugSettings (named DebugSettings by the app): its
// builder takes a debug geography and test device ids; the app does not pass the built settings on.
package consent;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class DebugSettings {
    private DebugSettings() {
    }

    public static final class Builder {
        public int geography;
        public final List<String> testDeviceIds = new ArrayList<>();

        public Builder(Context context) {
        }

        public DebugSettings build() {
            return new DebugSettings();
        }
    }
}
