// Stand-in for the AppLovin SDK's network helpers (not served): URLs, common query parameters and
// the reply step that keeps the server's persisted data.
package app.common;

import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import ad.loader.SdkContext;
import settings.Setting;

public final class NetworkUtils {
    public static String buildUrl(String base, String path, SdkContext sdk) {
        return base.endsWith("/") || path.startsWith("/") ? base + path : base + "/" + path;
    }

    public static Map<String, String> getRequestParameters(SdkContext sdk) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("sdk_key", sdk.sdkKey);
        parameters.put("package_name", sdk.dataCollector.f.c);
        parameters.put("platform", "android");
        parameters.put("sdk_version", AppLovinSdk.VERSION);
        return parameters;
    }

    public static void processResponse(JSONObject response, SdkContext sdk) {
        if (response != null && response.has("persisted_data")) {
            sdk.putPersistent(Setting.PERSISTED_DATA, response.optString("persisted_data"));
        }
    }
}
