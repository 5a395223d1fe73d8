// Stand-in for the AppLovin SDK's HTTP request and its builder a_3 (not served), under the obfuscated
// names its callers use: a method, b url, c backup url, d query parameters, f body, g empty reply,
// i timeout in ms. app.network.http.ConnectionManager carries it.
package com.applovin.impl.sdk.network;

import java.util.Map;

import org.json.JSONObject;

import ad.loader.SdkContext;

public final class a_2<T> {
    public final String method, url, backupUrl;
    public final Map<String, String> parameters;
    public final JSONObject body;
    public final T emptyResponse;
    public final int timeoutMillis;

    public a_2(a_3<T> builder) {
        method = builder.a;
        url = builder.b;
        backupUrl = builder.c;
        parameters = builder.d;
        body = builder.f;
        emptyResponse = builder.g;
        timeoutMillis = builder.i;
    }

    public static final class a_3<T> {
        public final SdkContext sdk;
        public String a, b, c;
        public Map d;
        public JSONObject f;
        public T g;
        public int i;

        public a_3(SdkContext sdk) {
            this.sdk = sdk;
        }
    }
}
