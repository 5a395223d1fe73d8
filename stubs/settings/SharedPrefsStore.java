// Stand-in for the AppLovin SDK's SharedPreferences store (not served): statics for the app-wide file
// "com.applovin.sdk.shared", instances for one SDK's own file (SdkContext.persistentStore).
package settings;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPrefsStore {
    public static SharedPreferences preferences;

    private final SharedPreferences own;

    public SharedPrefsStore(Context context, String name) {
        own = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Setting<T> setting, T defaultValue, Context context) {
        Object value = context.getSharedPreferences("com.applovin.sdk.shared", Context.MODE_PRIVATE).getAll().get(setting.key);
        return value != null ? (T) value : defaultValue;
    }

    /** Writes through the given editor, or through a new one of prefs that is applied at once. */
    public static void put(String key, Object value, SharedPreferences prefs, SharedPreferences.Editor editor) {
        SharedPreferences.Editor e = editor != null ? editor : prefs.edit();
        if (value == null) {
            e.remove(key);
        } else if (value instanceof Boolean) {
            e.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            e.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            e.putLong(key, (Long) value);
        } else {
            e.putString(key, value.toString());
        }
        if (editor == null) {
            e.apply();
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Setting<T> setting, T defaultValue) {
        Object value = own.getAll().get(setting.key);
        return value != null ? (T) value : defaultValue;
    }

    public <T> void put(Setting<T> setting, T value) {
        put(setting.key, value, own, null);
    }

    public void remove(Setting<?> setting) {
        own.edit().remove(setting.key).apply();
    }
}
