// Stand-in for Google Mobile Ads' AdMobAdapter: the key under which AdRequest keeps the AdMob
// network extras (e.g. the collapsible banner setting).
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
