// Stand-in for Google Mobile Ads' InitializationStatus: the status MobileAds.initialize reports;
// no mediation adapters are set up here, so it carries nothing.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
