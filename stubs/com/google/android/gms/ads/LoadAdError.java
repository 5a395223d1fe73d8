// Stand-in for Google Mobile Ads' LoadAdError: the error an ad load fails with. The stand-in loads
// never fail; tests may hand one to a listener.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
