/*
 * Builds and queues one flush-zones POST request. run first gathers app, device, identifier and
 * setting values into one flat map of parameters. It then builds a JSON body holding a timestamp
 * in seconds, the trigger codes and the zones. The request is wrapped in a FlushZonesCallback,
 * which handles the reply, and is handed to the task scheduler, so run returns without waiting.
 * All inputs are final fields set by the constructor.
 */
package app.network.json;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import ad.loader.SdkContext;
import ads.reporting.TriggerCodes;
import settings.Keys;
import settings.Setting;
import app.common.AdUtils;
import app.common.JsonUtils;
import app.common.NetworkUtils;
import app.common.StringUtils;

public final class FlushZonesTask extends ApiRequest {
  public final JSONArray zones;
  /**
   * adFormat is read only when triggerCode is not 6.
   */
  public final MaxAdFormat adFormat;
  /**
   * This value is raw and is converted into a code and a reason through TriggerCodes, the same way
   * triggerCode is.
   */
  public final int previousTriggerCode;
  public final int triggerCode;

  public FlushZonesTask(int triggerCode, int previousTriggerCode, JSONArray zones,
      MaxAdFormat adFormat, SdkContext sdkContext) {
    super("TaskFlushZones", sdkContext, false);
    this.triggerCode = triggerCode;
    this.previousTriggerCode = previousTriggerCode;
    this.zones = zones;
    this.adFormat = adFormat;
  }

  public void run() {
    com.applovin.impl.sdk.i_2.b_2 appInfo = this.sdk.dataCollector.f;
    // The initial capacity of 9 matches the nine app entries put next. The map grows when the
    // device entries and identifiers are added.
    HashMap parameters = new HashMap(9);
    parameters.put("app_name", appInfo.a);
    parameters.put("app_version", StringUtils.sanitize(appInfo.b));
    parameters.put("package_name", StringUtils.sanitize(appInfo.c));
    parameters.put("installer_name", StringUtils.sanitize(appInfo.d));
    parameters.put("tg", String.valueOf(appInfo.e));
    parameters.put("debug", String.valueOf(appInfo.f));
    parameters.put("test_ads", String.valueOf(appInfo.h));
    parameters.put("ia", String.valueOf(appInfo.g));
    parameters.put("sdk_version", AppLovinSdk.VERSION);
    com.applovin.impl.sdk.i_2.d_2 deviceInfo = this.sdk.dataCollector.e();
    // Device entries are collected separately and merged at the end with putAll. None of their
    // keys matches an app key, so nothing is overwritten, but a new device key equal to an app key
    // would replace the app value.
    HashMap deviceParameters = new HashMap(64);
    deviceParameters.put("platform", StringUtils.sanitize(deviceInfo.a));
    deviceParameters.put("api_level", String.valueOf(deviceInfo.c));
    deviceParameters.put("model", StringUtils.sanitize(deviceInfo.d));
    deviceParameters.put("locale", StringUtils.sanitize(deviceInfo.k.toString()));
    deviceParameters.put("brand", StringUtils.sanitize(deviceInfo.e));
    deviceParameters.put("brand_name", StringUtils.sanitize(deviceInfo.f));
    deviceParameters.put("hardware", StringUtils.sanitize(deviceInfo.g));
    deviceParameters.put("revision", StringUtils.sanitize(deviceInfo.h));
    deviceParameters.put("os", StringUtils.sanitize(deviceInfo.b));
    deviceParameters.put("orientation_lock", deviceInfo.l);
    deviceParameters.put("country_code", StringUtils.sanitize(deviceInfo.i));
    deviceParameters.put("carrier", StringUtils.sanitize(deviceInfo.j));
    deviceParameters.put("tz_offset", String.valueOf(deviceInfo.r));
    deviceParameters.put("aida", String.valueOf(deviceInfo.O));
    deviceParameters.put("adr", String.valueOf(deviceInfo.t));
    deviceParameters.put("volume", String.valueOf(deviceInfo.x));
    deviceParameters.put("sb", String.valueOf(deviceInfo.y));
    deviceParameters.put("sim", String.valueOf(deviceInfo.A));
    deviceParameters.put("gy", String.valueOf(deviceInfo.B));
    deviceParameters.put("is_tablet", String.valueOf(deviceInfo.C));
    deviceParameters.put("tv", String.valueOf(deviceInfo.D));
    deviceParameters.put("vs", String.valueOf(deviceInfo.E));
    deviceParameters.put("lpm", String.valueOf(deviceInfo.F));
    deviceParameters.put("fs", String.valueOf(deviceInfo.H));
    deviceParameters.put("tds", String.valueOf(deviceInfo.I));
    deviceParameters.put("fm", String.valueOf(deviceInfo.J.b));
    deviceParameters.put("tm", String.valueOf(deviceInfo.J.a));
    deviceParameters.put("lmt", String.valueOf(deviceInfo.J.c));
    deviceParameters.put("lm", String.valueOf(deviceInfo.J.d));
    deviceParameters.put("rat", String.valueOf(deviceInfo.K));
    deviceParameters.put("adns", String.valueOf(deviceInfo.m));
    deviceParameters.put("adnsd", String.valueOf(deviceInfo.n));
    deviceParameters.put("xdpi", String.valueOf(deviceInfo.o));
    deviceParameters.put("ydpi", String.valueOf(deviceInfo.p));
    deviceParameters.put("screen_size_in", String.valueOf(deviceInfo.q));
    deviceParameters.put("af", String.valueOf(deviceInfo.v));
    deviceParameters.put("font", String.valueOf(deviceInfo.w));
    deviceParameters.put("bt_ms", String.valueOf(deviceInfo.R));
    deviceParameters.put("wvvc", String.valueOf(deviceInfo.s));
    deviceParameters.put("mute_switch", String.valueOf(deviceInfo.S));
    // The entries below are optional: each key is sent only when its source passes the check, and
    // otherwise it is left out of the request.
    if (StringUtils.isValidString(deviceInfo.G)) {
      deviceParameters.put("so", StringUtils.sanitize(deviceInfo.G));
    }
    // Only strictly positive values are sent. For example, a value of 0.0f leaves out "da", and
    // 1.5f sends "1.5".
    if (deviceInfo.P > 0.0f) {
      deviceParameters.put("da", String.valueOf(deviceInfo.P));
    }
    if (deviceInfo.Q > 0.0f) {
      deviceParameters.put("dm", String.valueOf(deviceInfo.Q));
    }
    AdUtils.putIfValid("ua", StringUtils.sanitize(deviceInfo.z), deviceParameters);
    com.applovin.impl.sdk.i_2.c_2 accessibilityInfo = deviceInfo.u;
    // When accessibility info is null, both "act" and "acm" are left out together.
    if (accessibilityInfo != null) {
      deviceParameters.put("act", String.valueOf(accessibilityInfo.a));
      deviceParameters.put("acm", String.valueOf(accessibilityInfo.b));
    }
    // A null Boolean leaves the key out, and a non-null one is sent as "true" or "false".
    Boolean huc = deviceInfo.L;
    if (huc != null) {
      deviceParameters.put("huc", huc.toString());
    }
    Boolean aru = deviceInfo.M;
    if (aru != null) {
      deviceParameters.put("aru", aru.toString());
    }
    Boolean dns = deviceInfo.N;
    if (dns != null) {
      deviceParameters.put("dns", dns.toString());
    }
    if (StringUtils.isValidString(deviceInfo.T)) {
      deviceParameters.put("kb", StringUtils.sanitize(deviceInfo.T));
    }
    parameters.putAll(deviceParameters);
    // The SDK key is sent unless OMIT_SDK_KEY is true.
    if (!this.sdk.get(Keys.OMIT_SDK_KEY).booleanValue()) {
      parameters.put("sdk_key", this.sdk.sdkKey);
    }
    parameters.put("api_did", this.sdk.get(Keys.API_DID));
    // The advertising lookup is guarded by a try block, so any Throwable is logged and the request
    // still goes out without "idfa" and "dnt". When the lookup succeeds, "dnt" is always sent, and
    // "idfa" only when the id is a valid string.
    try {
      com.applovin.impl.sdk.i_2.a_2 advertisingInfo = this.sdk.dataCollector.f();
      String advertisingId = advertisingInfo.b;
      if (StringUtils.isValidString(advertisingId)) {
        parameters.put("idfa", advertisingId);
      }
      parameters.put("dnt", Boolean.toString(advertisingInfo.a));
    } catch (Throwable throwable) {
      logError("Failed to populate advertising info", throwable);
    }
    // Each identifier below is sent only when its own setting flag is true.
    if (this.sdk.get(Keys.SEND_CUID).booleanValue()) {
      AdUtils.putIfValid("cuid", this.sdk.identifiers.cuid, parameters);
    }
    if (this.sdk.get(Keys.SEND_COMPASS_RANDOM_TOKEN).booleanValue()) {
      parameters.put("compass_random_token", this.sdk.identifiers.compassRandomToken);
    }
    if (this.sdk.get(Keys.SEND_APPLOVIN_RANDOM_TOKEN).booleanValue()) {
      parameters.put("applovin_random_token", this.sdk.getRandomToken());
    }
    parameters.put("sc", StringUtils.sanitize(this.sdk.get(Keys.SC)));
    parameters.put("sc2", StringUtils.sanitize(this.sdk.get(Keys.SC2)));
    parameters.put("sc3", StringUtils.sanitize(this.sdk.get(Keys.SC3)));
    parameters.put("server_installed_at", StringUtils.sanitize(this.sdk.get(Keys.SERVER_INSTALLED_AT)));
    AdUtils.putIfValid("persisted_data",
          StringUtils.sanitize(this.sdk.persistentStore.get(Setting.PERSISTED_DATA, null)),
          parameters);
    // The timestamp is whole seconds, and toSeconds truncates: 5,999 ms becomes 5.
    JSONObject body = new JSONObject();
    JsonUtils.putLong(body, "ts_s",
        TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()), this.sdk);
    // For trigger 6, the body carries only the current trigger fields, the timestamp and the
    // zones; format and the previous trigger fields are omitted.
    if (this.triggerCode != 6) {
      JsonUtils.putString(body, "format", this.adFormat.getLabel(), this.sdk);
      JsonUtils.putInt(body, "previous_trigger_code",
          TriggerCodes.getCode(this.previousTriggerCode), this.sdk);
      JsonUtils.putString(body, "previous_trigger_reason",
          TriggerCodes.getReason(this.previousTriggerCode), this.sdk);
    }
    JsonUtils.putInt(body, "trigger_code", TriggerCodes.getCode(this.triggerCode), this.sdk);
    JsonUtils.putString(body, "trigger_reason",
          TriggerCodes.getReason(this.triggerCode), this.sdk);
    JsonUtils.putJsonArray(body, "zones", this.zones, this.sdk);
    // The primary and backup URLs come from separate settings but share the "1.0/flush_zones"
    // path.
    String url = NetworkUtils.buildUrl(this.sdk.get(Keys.FLUSH_ZONES_URL),
        "1.0/flush_zones", this.sdk);
    String backupUrl = NetworkUtils.buildUrl(this.sdk.get(Keys.FLUSH_ZONES_BACKUP_URL),
        "1.0/flush_zones", this.sdk);
    // The builder takes the URLs, parameters, body, method and the FLUSH_ZONES_TIMEOUT setting,
    // and it must be filled before the request is built from it.
    com.applovin.impl.sdk.network.a_2.a_3 builder = new com.applovin.impl.sdk.network.a_2.a_3(
        this.sdk);
    builder.b = url;
    builder.c = backupUrl;
    builder.d = parameters;
    builder.f = body;
    builder.a = "POST";
    builder.g = new JSONObject();
    builder.i = this.sdk.get(Keys.FLUSH_ZONES_TIMEOUT).intValue();
    com.applovin.impl.sdk.network.a_2 postRequest = new com.applovin.impl.sdk.network.a_2(builder);
    // The callback owns the request. Its endpoint keys are set before submission, and the reply is
    // processed by FlushZonesCallback.onSuccess.
    FlushZonesCallback callback = new FlushZonesCallback(postRequest, this.sdk);
    callback.endpointKey = Keys.ENDPOINT;
    callback.backupEndpointKey = Keys.BACKUP_ENDPOINT;
    this.sdk.taskScheduler.submit(callback);
  }

}
