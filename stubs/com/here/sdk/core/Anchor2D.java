// Stand-in for the HERE SDK class com.here.sdk.core.Anchor2D: the point of a marker image, as fractions
// of its width and height, that sits on the marker's coordinates.
package com.here.sdk.core;

public final class Anchor2D {
    public double horizontal;
    public double vertical;

    public Anchor2D(double horizontal, double vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}
