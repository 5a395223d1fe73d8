// Stand-in for the HERE SDK class com.here.sdk.gestures.Gestures: keeps the map view's tap and long-press
// listeners. The map view's touch handling calls tap and longPress; tests and runs may call them too.
package com.here.sdk.gestures;

import com.here.sdk.core.Point2D;

public final class Gestures {
    private TapListener tapListener;
    private LongPressListener longPressListener;

    public void setTapListener(TapListener listener) {
        tapListener = listener;
    }

    public void setLongPressListener(LongPressListener listener) {
        longPressListener = listener;
    }

    /** Gives a tap at the view point to the tap listener, if one is set. */
    public void tap(Point2D touchPoint) {
        TapListener listener = tapListener;
        if (listener != null) {
            listener.onTap(touchPoint);
        }
    }

    /** Gives one phase of a long press at the view point to the long-press listener, if one is set. */
    public void longPress(GestureState state, Point2D touchPoint) {
        LongPressListener listener = longPressListener;
        if (listener != null) {
            listener.onLongPress(state, touchPoint);
        }
    }
}
