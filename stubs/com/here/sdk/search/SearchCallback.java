// Stand-in for the HERE SDK interface com.here.sdk.search.SearchCallback.
package com.here.sdk.search;

import java.util.List;

public interface SearchCallback {
    void onSearchCompleted(SearchError searchError, List<Place> places);
}
