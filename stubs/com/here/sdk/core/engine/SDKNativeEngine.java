// Stand-in for the HERE SDK class com.here.sdk.core.engine.SDKNativeEngine: makeSharedInstance checks the
// options; no native engine or network is involved.
package com.here.sdk.core.engine;

import android.content.Context;

import com.here.sdk.core.errors.InstantiationErrorCode;
import com.here.sdk.core.errors.InstantiationErrorException;

public final class SDKNativeEngine {
    /** A missing context or an empty access key id or secret is refused. */
    public static synchronized void makeSharedInstance(Context context, SDKOptions options)
            throws InstantiationErrorException {
        if (context == null || options == null) {
            throw new InstantiationErrorException("Context and options are required.",
                    InstantiationErrorCode.ILLEGAL_ARGUMENTS);
        }
        if (isBlank(options.accessKeyId) || isBlank(options.accessKeySecret)) {
            throw new InstantiationErrorException("Access key id and secret must not be empty.",
                    InstantiationErrorCode.ILLEGAL_ARGUMENTS);
        }
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
