// Stand-in for the AppLovin SDK's postback request (not served): a url (a) and its parameters (c).
package com.applovin.impl.sdk.network;

import java.util.Map;

public final class c_2 {
    public final String a;
    public final Map<String, String> c;

    public c_2(String url, Map<String, String> parameters) {
        a = url;
        c = parameters;
    }
}
