// Stand-in for Mapbox Maps' `annotations` extension property (AnnotationsUtils): the map view's
// annotation plugin.
@file:JvmName("AnnotationsUtils")

package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView

val MapView.annotations: AnnotationPlugin
    get() = annotationPlugin
