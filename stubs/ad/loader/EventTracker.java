// Stand-in for the AppLovin SDK's event tracker (not served): writes each event and its data to the log.
package ad.loader;

import android.os.Bundle;
import android.util.Log;

public final class EventTracker {
    public void track(Bundle data, String event) {
        Log.i("EventTracker", event + " " + data);
    }
}
