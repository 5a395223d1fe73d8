// Stand-in for the AppLovin SDK's task base (not served): a named task of one SDK.
package app.network.json;

import ad.loader.SdkContext;

public abstract class ApiRequest implements Runnable {
    public final String tag;
    public final SdkContext sdk;
    public final boolean runOnMainThread;

    public ApiRequest(String tag, SdkContext sdk, boolean runOnMainThread) {
        this.tag = tag;
        this.sdk = sdk;
        this.runOnMainThread = runOnMainThread;
    }

    public void logError(String message, Throwable t) {
        sdk.logger.e(tag, message, t);
    }
}
