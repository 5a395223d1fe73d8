/*
 * Handles results of the search engine's suggest requests. ListMapActivity passes one shared
 * instance to all three of its prefix requests.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import androidx.annotation.Nullable;

import com.here.sdk.search.Place;
import com.here.sdk.search.SearchError;
import com.here.sdk.search.SuggestCallback;
import com.here.sdk.search.Suggestion;

import java.util.List;

public final class SuggestCallbackHandler implements SuggestCallback {
    @Override
    public final void onSuggestCompleted(@Nullable SearchError searchError, @Nullable List<Suggestion> list) {
        if (searchError != null) {
            return;
        }
        // Errors end the callback early; otherwise it reads the address text of each suggestion
        // that has a place.
        for (Suggestion suggestion : list) {
            Place place = suggestion.getPlace();
            if (place != null) {
                String addressText = place.getAddress().addressText;
            }
        }
    }
}
