// Stand-in for the AppLovin MAX adapter interface (not served).
package com.applovin.mediation.adapter;

import android.app.Activity;

import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;

public interface MaxAdapter {
    void initialize(MaxAdapterInitializationParameters parameters, Activity activity, OnCompletionListener listener);

    interface OnCompletionListener {
        void onCompletion(InitializationStatus status, String errorMessage);
    }

    /**
     * The MAX enum also has NOT_INITIALIZED, DOES_NOT_APPLY and INITIALIZED_UNKNOWN.
     */
    enum InitializationStatus {
        INITIALIZING(0), INITIALIZED_SUCCESS(1), INITIALIZED_FAILURE(2);

        private final int code;

        InitializationStatus(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
