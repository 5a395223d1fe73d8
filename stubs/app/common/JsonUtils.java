// Stand-in for the AppLovin SDK's JSON helpers (not served): reads with defaults, writes that log a failure.
package app.common;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ad.loader.SdkContext;

public final class JsonUtils {
    public static String getString(JSONObject json, String key, String defaultValue, SdkContext sdk) {
        return json.has(key) && !json.isNull(key) ? json.optString(key) : defaultValue;
    }

    public static Boolean getBoolean(JSONObject json, String key, Boolean defaultValue, SdkContext sdk) {
        Object value = json.opt(key);
        if (value instanceof Boolean) return (Boolean) value;
        if (value instanceof Number) return ((Number) value).intValue() != 0;
        if (value instanceof String) return Boolean.parseBoolean((String) value);
        return defaultValue;
    }

    public static void put(JSONObject json, String key, Object value, SdkContext sdk) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            sdk.logger.e("JsonUtils", "Failed to put " + key, e);
        }
    }

    public static void putInt(JSONObject json, String key, int value, SdkContext sdk) {
        put(json, key, value, sdk);
    }

    public static void putLong(JSONObject json, String key, long value, SdkContext sdk) {
        put(json, key, value, sdk);
    }

    public static void putBoolean(JSONObject json, String key, boolean value, SdkContext sdk) {
        put(json, key, value, sdk);
    }

    public static void putString(JSONObject json, String key, String value, SdkContext sdk) {
        put(json, key, value, sdk);
    }

    public static void putJsonArray(JSONObject json, String key, JSONArray value, SdkContext sdk) {
        put(json, key, value, sdk);
    }
}
