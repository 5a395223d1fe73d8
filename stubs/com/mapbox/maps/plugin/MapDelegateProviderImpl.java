// Stand-in for Mapbox Maps' MapDelegateProviderImpl: a is its style-loaded callback, which hands the
// loaded style to the function that asked for it.
package com.mapbox.maps.plugin;

import com.mapbox.maps.Style;

import kotlin.jvm.functions.Function1;

public final class MapDelegateProviderImpl {
    private MapDelegateProviderImpl() {
    }

    @SuppressWarnings("unchecked")
    public static void a(Function1 onStyle, Style style) {
        onStyle.invoke(style);
    }
}
