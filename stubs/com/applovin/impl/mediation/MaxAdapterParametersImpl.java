// Stand-in for the AppLovin MAX adapter parameters (not served): the server parameters of one adapter.
package com.applovin.impl.mediation;

import android.os.Bundle;

import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

public final class MaxAdapterParametersImpl implements MaxAdapterResponseParameters {
    public final Bundle serverParameters;

    public MaxAdapterParametersImpl(Bundle serverParameters) {
        this.serverParameters = serverParameters;
    }
}
