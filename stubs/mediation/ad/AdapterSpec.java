// Stand-in for the AppLovin MAX adapter spec (not served): one adapter's JSON from the server.
package mediation.ad;

import org.json.JSONObject;

public final class AdapterSpec {
    private final JSONObject json;

    public AdapterSpec(JSONObject json) {
        this.json = json;
    }

    public long getLong(long defaultValue, String key) {
        return json.optLong(key, defaultValue);
    }

    public String getClassName() {
        return json.optString("class");
    }

    /** Zero or negative: no load timeout. */
    public long getTimeoutMillis() {
        return getLong(-1L, "timeout_ms");
    }
}
