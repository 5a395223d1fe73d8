// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (c6.f_2, as the app names it; the one
// type of SpalshCodeNew.remoteConfig). No Remote Config server is reached, so no value is ever
// fetched: fetch and activate complete at once having changed nothing, and a value is the default
// the app put in the defaults cache (f), or "". Fields: a the context, c the executor for the
// app's calls, f the defaults cache, k the realtime update handler.
package c6;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

import d6.ConfigCacheClient;
import d6.g_2;

public final class f_2 {
    public final Context a;
    public final Executor c = v4.g_2.INSTANCE;
    public final ConfigCacheClient f = new ConfigCacheClient();
    public final g_2 k = new g_2();

    f_2(Context context) {
        a = context;
    }

    /** fetchAndActivate, under its obfuscated name. */
    public Task<Boolean> b() {
        return fetchAndActivate();
    }

    /** Nothing is fetched, so activating changes no value: the task's result is false. */
    public Task<Boolean> fetchAndActivate() {
        return activate();
    }

    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    /** getString, under its obfuscated name. */
    public String c(String key) {
        return getString(key);
    }

    public String getString(String key) {
        return f.getString(key);
    }
}
