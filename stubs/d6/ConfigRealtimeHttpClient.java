// Stand-in for Firebase Remote Config's ConfigRealtimeHttpClient (the type of d6.g_2.b): no server
// streams updates here. e(delay) "connects" after the delay, on the main thread, and reports the
// current template (which holds only the defaults) as one update to each listener registered then.
package d6;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import configupdate.UpdateCallback;

public final class ConfigRealtimeHttpClient {
    private final g_2 handler;

    ConfigRealtimeHttpClient(g_2 handler) {
        this.handler = handler;
    }

    public void e(long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            List<UpdateCallback> registered;
            synchronized (handler) {
                registered = new ArrayList<>(handler.a);
            }
            for (UpdateCallback listener : registered) {
                listener.onUpdate();
            }
        }, delayMillis);
    }
}
