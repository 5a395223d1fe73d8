// Stand-in for Firebase measurement's internal client (obfuscated zzee, not served). Nothing is
// sent anywhere: events are written to the log and passed to the interceptor and listeners, and
// conditional user properties are kept in memory.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.measurement.internal.zzhk;
import com.google.android.gms.measurement.internal.zzhl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class zzee {
    private static final int MAX_USER_PROPERTIES = 25;
    private final AtomicLong eventId = new AtomicLong();
    private final String appInstanceId = UUID.randomUUID().toString();
    private final String gmpAppId;
    private final List<Bundle> conditionalProperties = new ArrayList<>();
    private final List<zzhl> listeners = new ArrayList<>();
    private zzhk interceptor;
    private String screenName;
    private String screenClass;

    public zzee(String gmpAppId) {
        this.gmpAppId = gmpAppId;
    }

    /** Most user properties an origin may set. */
    public int zza(String origin) {
        return MAX_USER_PROPERTIES;
    }

    /** A new event id. */
    public long zzb() {
        return eventId.incrementAndGet();
    }

    /** Test flags: none are set. */
    public Object zzh(int flag) {
        return null;
    }

    public String zzl() {
        return screenName;
    }

    public String zzm() {
        return screenClass;
    }

    public String zzn() {
        return appInstanceId;
    }

    public String zzo() {
        return gmpAppId;
    }

    /** The conditional user properties of that origin, of that name when it is not empty. */
    public List<Bundle> zzp(String origin, String name) {
        List<Bundle> found = new ArrayList<>();
        for (Bundle property : conditionalProperties) {
            if ((origin == null || origin.equals(property.getString("origin")))
                    && (name == null || name.isEmpty() || name.equals(property.getString("name")))) {
                found.add(property);
            }
        }
        return found;
    }

    /** The user properties (name to value) of the conditional properties of that origin. */
    public Map<String, Object> zzq(String origin, String name, boolean includeInternal) {
        Map<String, Object> values = new HashMap<>();
        for (Bundle property : zzp(origin, name)) {
            values.put(property.getString("name"), property.get("value"));
        }
        return values;
    }

    public void zzu(String adUnitId) {
    }

    /** Clears the conditional user property of that name. */
    public void zzv(String name, String origin, Bundle params) {
        conditionalProperties.removeAll(zzp(origin, name));
    }

    public void zzw(String adUnitId) {
    }

    public void zzy(String origin, String name, Bundle params) {
        zzz(origin, name, params, System.currentTimeMillis());
    }

    public void zzz(String origin, String name, Bundle params, long timestampMillis) {
        Log.i("FA", origin + " event " + name + " " + params);
        if ("screen_view".equals(name) && params != null) {
            screenName = params.getString("screen_name");
            screenClass = params.getString("screen_class");
        }
        if (interceptor != null) {
            interceptor.interceptEvent(origin, name, params, timestampMillis);
        }
        for (zzhl listener : new ArrayList<>(listeners)) {
            listener.onEvent(origin, name, params, timestampMillis);
        }
    }

    public void zzB(zzhl listener) {
        listeners.add(listener);
    }

    public void zzD(Bundle conditionalProperty) {
        conditionalProperties.add(new Bundle(conditionalProperty));
    }

    public void zzJ(zzhk interceptor) {
        this.interceptor = interceptor;
    }

    public void zzO(zzhl listener) {
        listeners.remove(listener);
    }
}
