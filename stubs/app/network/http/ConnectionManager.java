// Stand-in for the AppLovin SDK's HTTP connection manager (not served). It never reaches out: a request
// goes to the local handler registered for its URL (then its backup URL), else it fails as with no network.
package app.network.http;

import com.applovin.impl.sdk.network.a_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import app.common.StringUtils;

public final class ConnectionManager {
    public static final int NO_NETWORK = -103;
    public static final Map<String, LocalHandler> handlers = new ConcurrentHashMap<>();

    public interface Callback<T> {
        void onSuccess(int code, T response);

        void onFailure(int code);
    }

    /** Answers a request in place of a server: the reply, or null for an empty reply. */
    public interface LocalHandler {
        JSONObject handle(String urlWithQuery, a_2<?> request) throws Exception;
    }

    public static void register(String url, LocalHandler handler) {
        handlers.put(url, handler);
    }

    @SuppressWarnings("unchecked")
    public static <T> void send(a_2<T> request, Callback<T> callback) {
        for (String url : new String[] {request.url, request.backupUrl}) {
            LocalHandler handler = url != null ? handlers.get(url) : null;
            if (handler == null) continue;
            String full = request.parameters != null ? StringUtils.appendQueryParameters(url, request.parameters) : url;
            JSONObject reply;
            try {
                reply = handler.handle(full, request);
            } catch (Exception e) {
                callback.onFailure(500);
                return;
            }
            callback.onSuccess(200, reply != null ? (T) reply : request.emptyResponse);
            return;
        }
        callback.onFailure(NO_NETWORK);
    }
}
