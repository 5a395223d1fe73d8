// Stand-in for the AppLovin MAX adapter initialization parameters (not served).
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterInitializationParameters {
}
