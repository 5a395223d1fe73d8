// Stand-in for the AppLovin SDK's ad zone (not served): a zone id and its MAX format (none for native ads).
package ads.reporting;

import com.applovin.mediation.MaxAdFormat;

import ad.loader.SdkContext;

public final class TaskFactory {
    public final String zoneId;
    private final MaxAdFormat format;

    public TaskFactory(String zoneId, MaxAdFormat format) {
        this.zoneId = zoneId;
        this.format = format;
    }

    public static TaskFactory forNativeAds(SdkContext sdk) {
        return new TaskFactory("native", null);
    }

    public MaxAdFormat getFormat() {
        return format;
    }
}
