// Stand-in for the HERE SDK enum com.here.sdk.search.SearchError: why a search gave no results.
package com.here.sdk.search;

public enum SearchError {
    /** Nothing matched in the area. */
    NO_RESULTS_FOUND,
    /** The query, its area or its coordinates were missing. */
    INVALID_PARAMETER
}
