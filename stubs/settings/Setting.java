// Stand-in for the AppLovin SDK's persisted-value keys (not served); also the key once called s0.Setting.
package settings;

/**
 * Typed keys holding one preference key string; only these constants exist.
 */
public final class Setting<T> {
    public static final Setting<String> RANDOM_BUCKET = new Setting<>("com.applovin.sdk.random_bucket");
    public static final Setting<String> INSTANCE_ID = new Setting<>("com.applovin.sdk.instance_id");
    public static final Setting<String> LEGACY_ID = new Setting<>("com.applovin.sdk.legacy_id");
    public static final Setting<String> PERSISTENT_ID = new Setting<>("com.applovin.sdk.persistent_id");
    public static final Setting<String> SEEDED_ID = new Setting<>("com.applovin.sdk.seeded_id");
    public static final Setting<String> PERSISTED_DATA = new Setting<>("com.applovin.sdk.persisted_data");

    public final String key;

    private Setting(String key) {
        this.key = key;
    }
}
