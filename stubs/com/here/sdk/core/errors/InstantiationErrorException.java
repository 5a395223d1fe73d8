// Stand-in for the HERE SDK exception com.here.sdk.core.errors.InstantiationErrorException: an engine
// could not be made; the reason is in the error field.
package com.here.sdk.core.errors;

public final class InstantiationErrorException extends Exception {
    public final InstantiationErrorCode error;

    public InstantiationErrorException(String message, InstantiationErrorCode error) {
        super(message);
        this.error = error;
    }
}
