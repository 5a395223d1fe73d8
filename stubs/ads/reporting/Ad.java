// Stand-in for the AppLovin SDK's fullscreen HTML ad (not served): close button and close timer
// values read from the ad JSON.
package ads.reporting;

import com.applovin.impl.sdk.AppLovinAdBase;

import org.json.JSONObject;

import ad.loader.SdkContext;

public class Ad extends AppLovinAdBase implements AdInfo {
    public CloseButtonConfig closeButtonConfig;

    public Ad(JSONObject adObject, TaskFactory zone, SdkContext sdk) {
        super(adObject, zone, sdk);
    }

    public boolean isCloseButtonOnLeft() {
        return getBooleanFromAdObject("close_button_left", Boolean.FALSE);
    }

    /** Seconds before the close button shows; negative shows it at once. */
    public long getCloseDelay() {
        return adObject.optLong("close_delay", 0L);
    }

    public long getCloseTimerMillis() {
        return adObject.optLong("close_timer_millis", -1L);
    }

    public int getCloseTimerPercent() {
        return getIntFromAdObject("close_timer_percent", -1);
    }

    /** Size and margins of the close button, in dp. */
    public final class CloseButtonConfig {
        public final int size = getIntFromAdObject("close_button_size", 30);
        public final int margin = getIntFromAdObject("close_button_margin", 10);
    }
}
