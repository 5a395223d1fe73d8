// Stand-in for the AppLovin SDK's request task (not served): sends its request through the network
// layer and passes the reply or the failure code on.
package app.network.json;

import com.applovin.impl.sdk.network.a_2;

import ad.loader.SdkContext;
import app.network.http.ConnectionManager;
import settings.Keys;

public abstract class ResponseTask<T> extends ApiRequest implements ConnectionManager.Callback<T> {
    public final a_2<T> request;
    public Keys<String> endpointKey;
    public Keys<String> backupEndpointKey;

    public ResponseTask(a_2<T> request, SdkContext sdk, boolean runOnMainThread) {
        super("TaskRepeatRequest", sdk, runOnMainThread);
        this.request = request;
    }

    @Override
    public void run() {
        ConnectionManager.send(request, this);
    }
}
