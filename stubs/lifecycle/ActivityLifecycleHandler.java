// Stand-in for OneSignal's activity lifecycle handler interface (not served).
package lifecycle;

import android.app.Activity;

public interface ActivityLifecycleHandler {
    void onActivityAvailable(Activity activity);

    void onActivityStopped(Activity activity);
}
