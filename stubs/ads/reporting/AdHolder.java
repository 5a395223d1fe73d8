// Stand-in for the AppLovin SDK's per-format zone event store (not served): report() keeps each
// zone's records; reset() sends them in one FlushZonesTask.
package ads.reporting;

import com.applovin.mediation.MaxAdFormat;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import ad.loader.SdkContext;
import app.common.JsonUtils;
import app.network.json.FlushZonesTask;

public final class AdHolder {
    public static boolean unknownZoneWarned;

    public final SdkContext sdk;
    public final Object lock = new Object();
    public final LinkedHashMap<String, JSONArray> items = new LinkedHashMap<>();
    private final MaxAdFormat format;
    private int previousTrigger = 1;

    public AdHolder(MaxAdFormat format, SdkContext sdk) {
        this.format = format;
        this.sdk = sdk;
    }

    public void report(TaskFactory zone, JSONObject record) {
        synchronized (lock) {
            JSONArray records = items.get(zone.zoneId);
            if (records == null) items.put(zone.zoneId, records = new JSONArray());
            records.put(record);
        }
    }

    public void reset(int trigger, String unused) {
        JSONArray zones = new JSONArray();
        synchronized (lock) {
            for (String id : items.keySet()) {
                JSONObject zone = new JSONObject();
                JsonUtils.putString(zone, "id", id, sdk);
                JsonUtils.putJsonArray(zone, "events", items.get(id), sdk);
                zones.put(zone);
            }
        }
        if (zones.length() > 0) {
            sdk.taskScheduler.submit(new FlushZonesTask(trigger, previousTrigger, zones, format, sdk));
            previousTrigger = trigger;
        }
    }
}
