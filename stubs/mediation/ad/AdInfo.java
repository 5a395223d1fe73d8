// Stand-in for the AppLovin MAX mediated fullscreen ad (not served): a mediated ad handed to onAdHidden.
package mediation.ad;

import com.applovin.mediation.MaxAdFormat;

import org.json.JSONObject;

import mediation.AdIdentifier;

public class AdInfo extends AdIdentifier {
    public AdInfo(JSONObject spec, JSONObject response, MaxAdFormat format, String adUnitId) {
        super(spec, response, format, adUnitId);
    }
}
