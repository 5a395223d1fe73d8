// Stand-in for Firebase Remote Config's ConfigContainer (d6.d_2, as the app names it): a set of
// config values; g is the fetch time given to defaults. The stand-in keeps only the values.
package d6;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public final class d_2 {
    public static final Date g = new Date(0L);
    final JSONObject configs;

    public d_2(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalizationMetadata, long templateVersion)
            throws JSONException {
        this.configs = configs;
    }
}
