/*
 * Builds JSON API requests. The payload holds identifier fields, each included only when its
 * settings flag is on, plus the subclass's own fields. It is sent as a POST to the subclass
 * endpoint, resolved against a primary and a backup base URL. The request runs as a task on the
 * SDK's task scheduler, and its outcome goes to the caller's callback through ResponseCallback.
 */
package app.network.json;

import ad.loader.SdkContext;
import settings.Keys;
import app.network.http.ConnectionManager;
import app.common.JsonUtils;
import app.common.NetworkUtils;
import app.common.StringUtils;
import com.applovin.impl.sdk.network.a_2;
import org.json.JSONObject;

/**
 * Subclasses supply the endpoint path, the timeout, the extra payload fields and a failure
 * handler.
 */
public abstract class JsonRequest extends ApiRequest {

    public JsonRequest(String tag, SdkContext sdkContext) {
        super(tag, sdkContext, false);
    }

    public abstract void fillPayload(JSONObject payload);

    public abstract String getEndpoint();

    public abstract int getTimeoutMs();

    public abstract void onFailure(int statusCode);

    /**
     * Both URLs are rebuilt from current settings on every call, so a changed base URL takes
     * effect on the next request.
     */
    public final void sendRequest(JSONObject payload, ConnectionManager.Callback<JSONObject> response) {
        SdkContext sdkContext = this.sdk;
        a_2.a_3<JSONObject> builder = new a_2.a_3<>(sdkContext);
        Keys<String> endpointKey = Keys.API_ENDPOINT;
        builder.b = NetworkUtils.buildUrl(sdkContext.get(endpointKey), this.getEndpoint(), sdkContext);
        // The same endpoint is also resolved against the backup base URL
        Keys<String> backupEndpointKey = Keys.API_BACKUP_ENDPOINT;
        builder.c = NetworkUtils.buildUrl(sdkContext.get(backupEndpointKey), this.getEndpoint(), sdkContext);
        builder.d = NetworkUtils.getRequestParameters(this.sdk);
        builder.a = "POST";
        builder.f = payload;
        builder.g = new JSONObject();
        builder.i = this.getTimeoutMs();
        a_2<JSONObject> request = new a_2<>(builder);
        ResponseTask<JSONObject> task = new ResponseCallback(request, this.sdk, response);
        // The settings keys travel with the task alongside the URLs. They are set before
        // submission so the task holds them when the scheduler runs it.
        task.endpointKey = endpointKey;
        task.backupEndpointKey = backupEndpointKey;
        this.sdk.taskScheduler.submit(task);
    }

    /**
     * Identifier fields are written first and fillPayload runs last, so subclass code sees them
     * already in the payload.
     */
    public final JSONObject createPayload() {
        JSONObject payload = new JSONObject();
        SdkContext sdkContext = this.sdk;
        String cuid = sdkContext.identifiers.cuid;
        // The cuid needs both the flag and a valid string. The compass token is added whenever its
        // flag is on, with no such check.
        if (sdkContext.get(Keys.INCLUDE_CUID).booleanValue() && StringUtils.isValidString(cuid)) {
            JsonUtils.putString(payload, "cuid", cuid, this.sdk);
        }
        if (this.sdk.get(Keys.INCLUDE_COMPASS_RANDOM_TOKEN).booleanValue()) {
            JsonUtils.putString(payload, "compass_random_token", sdkContext.identifiers.compassRandomToken, sdkContext);
        }
        if (this.sdk.get(Keys.INCLUDE_APPLOVIN_RANDOM_TOKEN).booleanValue()) {
            String randomToken = this.sdk.getRandomToken();
            JsonUtils.putString(payload, "applovin_random_token", randomToken, this.sdk);
        }
        this.fillPayload(payload);
        return payload;
    }

    /**
     * Forwards the status code, and on success the parsed JSON body, straight to the callback
     * given to sendRequest.
     */
    public static final class ResponseCallback extends ResponseTask<JSONObject> {
        private final ConnectionManager.Callback<JSONObject> callback;

        public ResponseCallback(a_2<JSONObject> request, SdkContext sdk, ConnectionManager.Callback<JSONObject> callback) {
            super(request, sdk, false);
            this.callback = callback;
        }

        @Override
        public final void onSuccess(int statusCode, JSONObject response) {
            this.callback.onSuccess(statusCode, response);
        }

        @Override
        public final void onFailure(int statusCode) {
            this.callback.onFailure(statusCode);
        }
    }
}
