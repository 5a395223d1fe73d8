// Stand-in for the AppLovin MAX adapter response parameters (not served).
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterResponseParameters extends MaxAdapterInitializationParameters {
}
