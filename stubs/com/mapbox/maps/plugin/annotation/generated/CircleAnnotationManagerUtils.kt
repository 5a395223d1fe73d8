// Stand-in for Mapbox Maps' `createCircleAnnotationManager` extension function (the map-view form):
// a new circle annotation manager, kept by the plugin.
@file:JvmName("CircleAnnotationManagerKt")

package com.mapbox.maps.plugin.annotation.generated

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

fun AnnotationPlugin.createCircleAnnotationManager(mapView: MapView): CircleAnnotationManager =
    createAnnotationManager(mapView)
