// Stand-in for the HERE SDK class com.here.sdk.search.Suggestion: a completion of typed text, with its place.
package com.here.sdk.search;

public final class Suggestion {
    private final Place place;

    Suggestion(Place place) {
        this.place = place;
    }

    public Place getPlace() {
        return place;
    }
}
