// Stand-in for the HERE SDK class com.here.sdk.mapview.MapImageFactory: makes a MapImage from a drawable
// resource, measuring the drawable.
package com.here.sdk.mapview;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class MapImageFactory {
    /** Size used for drawables without an intrinsic size. */
    private static final int DEFAULT_SIZE_PX = 48;

    private MapImageFactory() {
    }

    public static MapImage fromResource(Resources resources, int resourceId) {
        Drawable drawable = resources.getDrawable(resourceId, null);
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        return new MapImage(resourceId, width > 0 ? width : DEFAULT_SIZE_PX, height > 0 ? height : DEFAULT_SIZE_PX);
    }
}
