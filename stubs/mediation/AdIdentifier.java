// Stand-in for the AppLovin MAX mediated ad (not served); also the type once called mediation.ad.AdIdentifier.
// Built from the network's spec in the waterfall reply ("network_name", "server_parameters") and the reply.
package mediation;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;

import org.json.JSONObject;

/**
 * Answers ad queries from two JSON objects: network name and server parameters from the spec,
 * other strings from the reply; a missing key gives the default.
 */
public class AdIdentifier implements MaxAd {
    public String placement;
    private final JSONObject spec;
    private final JSONObject response;
    private final MaxAdFormat format;
    private final String adUnitId;

    public AdIdentifier(JSONObject spec, JSONObject response, MaxAdFormat format, String adUnitId) {
        this.spec = spec;
        this.response = response;
        this.format = format;
        this.adUnitId = adUnitId;
    }

    public String getNetworkName() {
        return spec.optString("network_name");
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public JSONObject getServerParameters() {
        JSONObject parameters = spec.optJSONObject("server_parameters");
        return parameters != null ? parameters : new JSONObject();
    }

    public String getServerParameterString(String key, String defaultValue) {
        return getServerParameters().has(key) ? getServerParameters().optString(key) : defaultValue;
    }

    public String getResponseString(String key, String defaultValue) {
        return response.has(key) ? response.optString(key) : defaultValue;
    }

    @Override
    public String toString() {
        return "MediatedAd{network=" + getNetworkName() + ", format=" + format + ", adUnitId=" + adUnitId + "}";
    }
}
