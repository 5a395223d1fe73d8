// Stand-in for the HERE SDK interface com.here.sdk.core.CustomMetadataValue: an app object kept in Metadata.
package com.here.sdk.core;

public interface CustomMetadataValue {
    String getTag();
}
