/*
 * Sends ad events and waterfall errors as small JSON objects, but only while the reporting setting
 * is on and the ready flag is set. The constructor registers one AdHolder for each of six ad
 * formats. Events for a zone with a registered format are passed, with the zone, to that format's
 * holder. Errors for zones without a format skip the holders and go to the task scheduler at once
 * as a one-element background flush.
 */
package ads.reporting;

import strings.StringUtils;

import ad.loader.Logger;
import ad.loader.SdkContext;

import app.network.json.FlushZonesTask;
import sdk.tasks.TaskScheduler;

import app.common.JsonUtils;

import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.mediation.MaxAdFormat;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

import settings.Keys;

public final class AdEventReporter {

    public volatile boolean running;
    public LinkedHashSet<TaskFactory> zones = new LinkedHashSet<>();
    public final Object zonesLock = new Object();
    public final SdkContext sdk;
    public final Logger logger;
    /**
     * This starts false, so isEnabled returns false and both report methods do nothing until
     * something sets it to true.
     */
    public final AtomicBoolean ready;
    /**
     * This map is filled only in the constructor. A lookup for any other format returns null, and
     * the event is then dropped.
     */
    public final HashMap<MaxAdFormat, AdHolder> handlersByFormat;

    public AdEventReporter(final SdkContext sdk) {
        this.sdk = sdk;
        this.logger = sdk.logger;
        ready = new AtomicBoolean();
        handlersByFormat = new HashMap<>(5);
        handlersByFormat.put(MaxAdFormat.BANNER, new AdHolder(MaxAdFormat.BANNER, sdk));
        handlersByFormat.put(MaxAdFormat.LEADER, new AdHolder(MaxAdFormat.LEADER, sdk));
        handlersByFormat.put(MaxAdFormat.MREC, new AdHolder(MaxAdFormat.MREC, sdk));
        handlersByFormat.put(MaxAdFormat.INTERSTITIAL, new AdHolder(MaxAdFormat.INTERSTITIAL, sdk));
        handlersByFormat.put(MaxAdFormat.REWARDED, new AdHolder(MaxAdFormat.REWARDED, sdk));
        handlersByFormat.put(MaxAdFormat.REWARDED_INTERSTITIAL, new AdHolder(MaxAdFormat.REWARDED_INTERSTITIAL, sdk));
    }

    /**
     * A zone with a format reports through its AdHolder, if that format has one. A zone without a
     * format is sent at once in its own background flush task.
     */
    public final void reportWaterfallError(final TaskFactory taskFactory, final boolean forBidding, final int errorCode) {
        // The check runs first, so a disabled reporter builds no JSON and calls neither a holder
        // nor the scheduler.
        if (!this.isEnabled()) {
            return;
        }
        final MaxAdFormat format = taskFactory.getFormat();
        if (null != format) {
            final AdHolder adHolder = this.handlersByFormat.get(format);
            // A zone whose format has no holder is dropped silently and does not fall back to the
            // flush path below.
            if (null == adHolder) {
                return;
            }
            final JSONObject jsonObject = new JSONObject();
            JsonUtils.putInt(jsonObject, "error_code", errorCode, adHolder.sdk);
            JsonUtils.putBoolean(jsonObject, "for_bidding", forBidding, adHolder.sdk);
            adHolder.report(taskFactory, jsonObject);
        }
        else {
            // Without the setting, only the first unknown zone is logged and reported
            if (!this.sdk.get(Keys.REPORT_ALL_UNKNOWN_ZONES).booleanValue()) {
                // The flag is static on AdHolder, so every reporter shares it. The first unknown
                // zone is logged, sets the flag and is still sent. Every later one returns here
                // unless the setting is on.
                if (!AdHolder.unknownZoneWarned) {
                    Logger.error("AppLovinSdk", StringUtils.newBuilder("Unknown zone in waterfall: ").append(taskFactory.zoneId).toString(), null);
                    AdHolder.unknownZoneWarned = true;
                }
                else {
                    return;
                }
            }
            final JSONObject zoneJson = new JSONObject();
            JsonUtils.putString(zoneJson, "id", taskFactory.zoneId, this.sdk);
            // The division truncates; for example, 12,999 ms becomes 12 s.
            JsonUtils.putLong(zoneJson, "response_ts_s", TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()), this.sdk);
            JsonUtils.putInt(zoneJson, "error_code", errorCode, this.sdk);
            final JSONArray jsonArray = new JSONArray();
            jsonArray.put(zoneJson);
            this.sdk.taskScheduler.schedule(new FlushZonesTask(6, 1, jsonArray, null, this.sdk), TaskScheduler.CacheTaskType.BACKGROUND);
        }
    }

    /**
     * The holder is looked up by the format of the ad's zone; an ad whose format is not one of the
     * six registered in the constructor is not reported.
     */
    public final void reportAdEvent(final AppLovinAdBase appLovinAdBase, final boolean isPreloaded, final boolean forBidding) {
        if (!this.isEnabled()) {
            return;
        }
        // If the zone has no format, HashMap.get(null) returns null, because no null key is
        // stored, so such ads end at the check below.
        final AdHolder adHolder = this.handlersByFormat.get(appLovinAdBase.getAdZone().getFormat());
        if (null == adHolder) {
            return;
        }
        final JSONObject jsonObject = new JSONObject();
        JsonUtils.putLong(jsonObject, "ad_id", appLovinAdBase.getAdIdNumber(), adHolder.sdk);
        // This is the ad's creation time truncated to whole seconds, the same unit as
        // response_ts_s in the flush path.
        JsonUtils.putLong(jsonObject, "ad_created_ts_s", TimeUnit.MILLISECONDS.toSeconds(appLovinAdBase.getCreatedAtMillis()), adHolder.sdk);
        JsonUtils.putBoolean(jsonObject, "is_preloaded", isPreloaded, adHolder.sdk);
        JsonUtils.putBoolean(jsonObject, "for_bidding", forBidding, adHolder.sdk);
        adHolder.report(appLovinAdBase.getAdZone(), jsonObject);
    }

    public final boolean isEnabled() {
        // The setting is read again on each call, so a change applies to the next report. When the
        // setting is off, the ready flag is not read.
        return this.sdk.get(Keys.AD_EVENT_REPORTING_ENABLED).booleanValue() && this.ready.get();
    }
}
