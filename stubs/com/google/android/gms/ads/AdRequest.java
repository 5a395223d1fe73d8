// Stand-in for Google Mobile Ads' AdRequest: the stand-in loads hand a placeholder ad whatever the
// request holds, so its builder keeps nothing.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
