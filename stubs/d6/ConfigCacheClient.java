// Stand-in for Firebase Remote Config's ConfigCacheClient (the type of c6.f_2.f, the defaults
// cache): c(container) puts the container, in memory, and completes at once.
package d6;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCacheClient {
    private d_2 container;

    public synchronized Task<d_2> c(d_2 container) {
        this.container = container;
        return Tasks.forResult(container);
    }

    /** The value under key in the stored container, or "" when there is none. */
    public synchronized String getString(String key) {
        return container == null ? "" : container.configs.optString(key, "");
    }
}
