// Stand-in for the HERE SDK class com.here.sdk.search.PlaceCategory: a category id of HERE's place
// taxonomy, such as "100" (eat and drink) or "100-1000-0000"; a shorter id covers the longer ones under it.
package com.here.sdk.search;

public final class PlaceCategory {
    private final String id;

    public PlaceCategory(String id) {
        this.id = id;
    }

    /** True when the place category id is this id or one under it. */
    boolean covers(String placeCategoryId) {
        return placeCategoryId.equals(id) || placeCategoryId.startsWith(id + "-");
    }
}
