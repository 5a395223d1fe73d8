// Stand-in for the HERE SDK interface com.here.sdk.search.SuggestCallback.
package com.here.sdk.search;

import java.util.List;

public interface SuggestCallback {
    void onSuggestCompleted(SearchError searchError, List<Suggestion> suggestions);
}
