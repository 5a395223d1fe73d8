// Stand-in for the HERE SDK class com.here.sdk.search.SearchOptions: result language and the most results wanted.
package com.here.sdk.search;

import com.here.sdk.core.LanguageCode;

public final class SearchOptions {
    public LanguageCode languageCode;
    /** Null returns every match. */
    public Integer maxItems;
}
