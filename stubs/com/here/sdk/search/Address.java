// Stand-in for the HERE SDK class com.here.sdk.search.Address: a place's address as one line of text.
package com.here.sdk.search;

public final class Address {
    public String addressText;

    Address(String addressText) {
        this.addressText = addressText;
    }
}
