// Stand-in for the resource class of the AppLovin MAX library (not served). Its drawables are not
// packaged with this app, so the id resolves to nothing and callers take their fallback.
package com.applovin.mediation;

public final class R {
    public static final class drawable {
        public static final int applovin_ic_white_small = 0;
    }
}
