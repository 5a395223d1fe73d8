// Stand-in for the AppLovin SDK's ad fetch task (not served): GETs the zone's ad from the primary URL
// (backup URL second) through the network layer; the reply's task is run next, a failure is passed on.
package app.network.json;

import com.applovin.impl.sdk.network.a_2;
import com.applovin.sdk.AppLovinAdLoadListener;

import java.util.Map;

import org.json.JSONObject;

import ad.loader.SdkContext;
import ads.reporting.TaskFactory;
import app.common.NetworkUtils;

public abstract class BaseTask extends ApiRequest {
    public final TaskFactory zone;
    public final AppLovinAdLoadListener listener;

    public BaseTask(TaskFactory zone, AppLovinAdLoadListener listener, String tag, SdkContext sdk) {
        super(tag, sdk, false);
        this.zone = zone;
        this.listener = listener;
    }

    public abstract String getPrimaryUrl();

    public abstract String getBackupUrl();

    public abstract void notifyFailed(int errorCode);

    public abstract ApiRequest parseResponse(JSONObject response);

    @Override
    public void run() {
        a_2.a_3<JSONObject> builder = new a_2.a_3<>(sdk);
        builder.a = "GET";
        builder.b = getPrimaryUrl();
        builder.c = getBackupUrl();
        Map<String, String> parameters = NetworkUtils.getRequestParameters(sdk);
        parameters.put("zone_id", zone.zoneId);
        builder.d = parameters;
        builder.g = new JSONObject();
        new ResponseTask<JSONObject>(new a_2<>(builder), sdk, false) {
            @Override
            public void onSuccess(int code, JSONObject response) {
                sdk.taskScheduler.submit(parseResponse(response));
            }

            @Override
            public void onFailure(int code) {
                notifyFailed(code);
            }
        }.run();
    }
}
