// Stand-in for the AppLovin SDK's ad base (not served): an ad built from the server's ad JSON.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinAd;

import org.json.JSONObject;

import ad.loader.SdkContext;
import ads.reporting.AdItem;
import ads.reporting.TaskFactory;

public class AppLovinAdBase implements AppLovinAd, AdItem {
    public final JSONObject adObject;
    public final SdkContext sdk;
    private final TaskFactory zone;
    private final long createdAtMillis = System.currentTimeMillis();

    public AppLovinAdBase(JSONObject adObject, TaskFactory zone, SdkContext sdk) {
        this.adObject = adObject;
        this.zone = zone;
        this.sdk = sdk;
    }

    public long getAdIdNumber() {
        return adObject.optLong("ad_id", -1L);
    }

    public long getCreatedAtMillis() {
        return createdAtMillis;
    }

    public TaskFactory getAdZone() {
        return zone;
    }

    public int getIntFromAdObject(String key, int defaultValue) {
        return adObject.optInt(key, defaultValue);
    }

    public float getFloatFromAdObject(String key, float defaultValue) {
        return (float) adObject.optDouble(key, defaultValue);
    }

    public boolean getBooleanFromAdObject(String key, Boolean defaultValue) {
        return adObject.optBoolean(key, defaultValue);
    }

    public JSONObject getJsonObjectFromAdObject(String key, JSONObject defaultValue) {
        JSONObject value = adObject.optJSONObject(key);
        return value != null ? value : defaultValue;
    }
}
