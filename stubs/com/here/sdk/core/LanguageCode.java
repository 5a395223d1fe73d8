// Stand-in for the HERE SDK enum com.here.sdk.core.LanguageCode (the codes the app asks for).
package com.here.sdk.core;

public enum LanguageCode {
    EN_GB,
    EN_US
}
