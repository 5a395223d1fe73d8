// Stand-in for the HERE SDK enum com.here.sdk.core.errors.InstantiationErrorCode: why an engine was not made.
package com.here.sdk.core.errors;

public enum InstantiationErrorCode {
    ILLEGAL_ARGUMENTS
}
