// Stand-in for the AppLovin SDK's settings-key registry (not served). One class for the keys the
// callers once named config.Keys, s0.Keys, app.config.Keys, settings.Keys and sdk.settings.Settings.
// The server normally sends the values; SdkContext keeps the ones set and falls back to these defaults.
// The network layer (app.network.http.ConnectionManager) never reaches these bases: loopback labels only.
package settings;

/**
 * Typed keys, each a name paired with a default; the private constructor limits instances to these
 * constants, and the generic parameter fixes each default's type.
 */
public final class Keys<T> {
    public static final Keys<Boolean> FORCE_AD_INFO_BUTTON = new Keys<>("force_ad_info_button", false);
    public static final Keys<String> AD_URL = new Keys<>("ad_url", "http://127.0.0.1/ad/");
    public static final Keys<String> AD_BACKUP_URL = new Keys<>("ad_backup_url", "http://127.0.0.1/ad-backup/");
    public static final Keys<Boolean> OMIT_SDK_KEY = new Keys<>("omit_sdk_key", false);
    public static final Keys<String> API_DID = new Keys<>("api_did", "");
    public static final Keys<Boolean> SEND_CUID = new Keys<>("send_cuid", true);
    public static final Keys<Boolean> SEND_COMPASS_RANDOM_TOKEN = new Keys<>("send_compass_random_token", true);
    public static final Keys<Boolean> SEND_APPLOVIN_RANDOM_TOKEN = new Keys<>("send_applovin_random_token", true);
    public static final Keys<String> SC = new Keys<>("sc", "");
    public static final Keys<String> SC2 = new Keys<>("sc2", "");
    public static final Keys<String> SC3 = new Keys<>("sc3", "");
    public static final Keys<String> SERVER_INSTALLED_AT = new Keys<>("server_installed_at", "");
    public static final Keys<String> FLUSH_ZONES_URL = new Keys<>("flush_zones_url", "http://127.0.0.1/zones/");
    public static final Keys<String> FLUSH_ZONES_BACKUP_URL = new Keys<>("flush_zones_backup_url", "http://127.0.0.1/zones-backup/");
    public static final Keys<Integer> FLUSH_ZONES_TIMEOUT = new Keys<>("flush_zones_timeout_ms", 10000);
    public static final Keys<String> ENDPOINT = new Keys<>("endpoint", "http://127.0.0.1/zones/");
    public static final Keys<String> BACKUP_ENDPOINT = new Keys<>("backup_endpoint", "http://127.0.0.1/zones-backup/");
    public static final Keys<String> API_ENDPOINT = new Keys<>("api_endpoint", "http://127.0.0.1/api/");
    public static final Keys<String> API_BACKUP_ENDPOINT = new Keys<>("api_backup_endpoint", "http://127.0.0.1/api-backup/");
    public static final Keys<Boolean> INCLUDE_CUID = new Keys<>("include_cuid", true);
    public static final Keys<Boolean> INCLUDE_COMPASS_RANDOM_TOKEN = new Keys<>("include_compass_random_token", true);
    public static final Keys<Boolean> INCLUDE_APPLOVIN_RANDOM_TOKEN = new Keys<>("include_applovin_random_token", true);
    public static final Keys<Boolean> REPORT_ALL_UNKNOWN_ZONES = new Keys<>("report_all_unknown_zones", false);
    public static final Keys<Boolean> AD_EVENT_REPORTING_ENABLED = new Keys<>("ad_event_reporting_enabled", false);
    public static final Keys<Boolean> PERSIST_INSTANCE_ID = new Keys<>("persist_instance_id", true);
    public static final Keys<String> ID_SEED = new Keys<>("id_seed", "");
    /** Comma-separated adapter class names. */
    public static final Keys<String> REQUIRED_ADAPTERS = new Keys<>("required_adapters", "");

    public final String name;
    public final T defaultValue;

    private Keys(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
