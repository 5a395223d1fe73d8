// Stand-in for the AppLovin SDK core object (not served): the settings, stores, trackers and task
// scheduler that the SDK pieces read. Setting values the server would send are given with set().
package ad.loader;

import android.content.Context;
import android.text.TextUtils;

import com.applovin.impl.sdk.i_2;
import com.applovin.mediation.adapter.MaxAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import mediation.ad.AdapterSpec;
import mediation.wrapper.AdapterInitializer;
import sdk.tasks.TaskScheduler;
import settings.Keys;
import settings.Setting;
import settings.SharedPrefsStore;

public final class SdkContext {
    public static Context context;
    public static Context applicationContext;

    public final String sdkKey;
    public final Logger logger = new Logger();
    public final Settings settings = new Settings();
    public final Identifiers identifiers = new Identifiers();
    public final SharedPrefsStore persistentStore;
    public final TaskScheduler taskScheduler = new TaskScheduler();
    public final ActivityTracker activityTracker;
    public final EventTracker eventTracker = new EventTracker();
    public final PostbackService postbackService = new PostbackService();
    public final i_2 dataCollector;
    public final AdapterInitializer adapterInitializer;
    public boolean adaptersReady;
    private final Map<Keys<?>, Object> values = new HashMap<>();
    private final String randomToken = UUID.randomUUID().toString();

    public SdkContext(Context context, String sdkKey) {
        SdkContext.context = context;
        applicationContext = context.getApplicationContext();
        SharedPrefsStore.preferences = applicationContext.getSharedPreferences("com.applovin.sdk.shared", Context.MODE_PRIVATE);
        this.sdkKey = sdkKey;
        persistentStore = new SharedPrefsStore(applicationContext, "com.applovin.sdk.preferences." + sdkKey);
        activityTracker = new ActivityTracker(context);
        dataCollector = new i_2(applicationContext);
        adapterInitializer = new AdapterInitializer(this);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Keys<T> key) {
        return values.containsKey(key) ? (T) values.get(key) : key.defaultValue;
    }

    public <T> void set(Keys<T> key, T value) {
        values.put(key, value);
    }

    public <T> void putPersistent(Setting<T> setting, T value) {
        persistentStore.put(setting, value);
    }

    public void removePersistent(Setting<?> setting) {
        persistentStore.remove(setting);
    }

    public String getRandomToken() {
        return randomToken;
    }

    public List<String> getRequiredAdapters(Keys<String> key) {
        List<String> names = new ArrayList<>();
        for (String name : get(key).split(",")) {
            if (!TextUtils.isEmpty(name.trim())) names.add(name.trim());
        }
        return names;
    }

    public void notifyAdaptersReady() {
        adaptersReady = true;
        logger.d("AppLovinSdk", "Mediation adapters ready");
    }

    /** Flags the publisher set on the SDK. */
    public static final class Settings {
        public boolean adInfoButtonEnabled;

        public boolean isAdInfoButtonEnabled() {
            return adInfoButtonEnabled;
        }
    }

    /** The publisher's user id and the token the SDK made for this install. */
    public static final class Identifiers {
        public String cuid;
        public final String compassRandomToken = UUID.randomUUID().toString();
    }

    /** Postbacks are not sent by the stand-in: it logs what it would schedule. */
    public final class PostbackService {
        public void maybeScheduleAdapterInitializationPostback(AdapterSpec spec, long initTimeMillis, MaxAdapter.InitializationStatus status, String errorMessage) {
            logger.d("PostbackService", "Adapter " + spec.getClassName() + " initialized in " + initTimeMillis + "ms with status " + status + (errorMessage != null ? ": " + errorMessage : ""));
        }
    }
}
