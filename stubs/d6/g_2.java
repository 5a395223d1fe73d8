// Stand-in for Firebase Remote Config's ConfigRealtimeHandler (d6.g_2, as the app names it): a holds
// the config update listeners, b is the stream that reports updates to them.
package d6;

import java.util.LinkedHashSet;
import java.util.Set;

import configupdate.UpdateCallback;

public final class g_2 {
    public final Set<UpdateCallback> a = new LinkedHashSet<>();
    public final ConfigRealtimeHttpClient b = new ConfigRealtimeHttpClient(this);
}
