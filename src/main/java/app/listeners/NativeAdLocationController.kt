package app.listeners

import android.location.Address
import android.location.Geocoder
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.dratara.route.finder.location.directions.tracker.maps.navigation.CurrentLocationKotlin
import com.dratara.route.finder.location.directions.tracker.maps.navigation.LocationHelper
import com.dratara.route.finder.location.directions.tracker.maps.navigation.R
import com.here.sdk.core.GeoCoordinates
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createCircleAnnotationManager
import database.LocationDatabase
import java.io.IOException
import java.util.Locale

/**
 * Relays location updates and native ad loads to the host activity. All results are written into
 * host fields and views, so this class keeps no state of its own.
 */
class NativeAdLocationController(private val host: CurrentLocationKotlin) :
    LocationHelper.LocationListener2, NativeAd.OnNativeAdLoadedListener {
    // Function to populate a NativeAdView object with data from a given NativeAd
    private fun populateNativeAdView(nativeAd: NativeAd, frameLayout: FrameLayout) {

        val adView = host.layoutInflater
            .inflate(R.layout.native_lay_new, null) as NativeAdView

        // The placeholder is shown before the assets are bound, so it stays visible even if a
        // later step throws.
        frameLayout.visibility = View.VISIBLE
        // The as MediaView? cast lets a layout without ad_media leave mediaView null instead of
        // failing the cast.
        adView.mediaView = adView.findViewById<View>(R.id.ad_media) as MediaView?


        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)

        // Set the text, images and the native ad here for the various ad assets
        // created above.

        (adView.headlineView as TextView?)!!.text = nativeAd.headline

        // Check if the body text is null, and set visibility and text accordingly
        if (nativeAd.body == null) {
            // INVISIBLE keeps the body's space in the layout. The icon below uses GONE instead, so
            // its space collapses.
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView?)!!.text = nativeAd.body
        }

        // Check if the call to action text is null, and set visibility and text accordingly
        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as Button?)!!.text = nativeAd.callToAction
        }

        // Check if the icon drawable is null, and set visibility and image accordingly
        if (nativeAd.icon == null) {
            adView.iconView!!.visibility = View.GONE
        } else {
            (adView.iconView as ImageView?)!!.setImageDrawable(
                nativeAd.icon!!.drawable
            )
            adView.iconView!!.visibility = View.VISIBLE
        }

        // Assets are bound before registration. The view is still added to the placeholder if
        // setNativeAd throws.
        try {
            adView.setNativeAd(nativeAd)
        } catch (e: Exception) {
        }

        // Each loaded ad replaces whatever the placeholder held, so at most one ad view stays in
        // it.
        frameLayout.removeAllViews()
        // Important: Add the adView to its parent view after setting the native ad on it.
        frameLayout.addView(adView)
    }


    // This method is triggered when a new location is detected.

    override fun onNewLocationAvailable(location: LocationHelper.GeoLocation) {
        // Creating a GeoCoordinates object using the received location data.
        host.currentCoordinates = GeoCoordinates(location.latitude, location.longitude)
        // Creating a Geocoder for the default locale.
        val geocoder = Geocoder(host, Locale.getDefault())
        // If the lookup throws IOException, the assignment never happens and host.addresses keeps
        // the list from an earlier update, so the old address is shown again below.
        try {
            // Attempting to obtain the location address from the geographic coordinates (latitude and longitude).
            host.addresses = if (host.currentCoordinates != null) {
                // maxResults is 1, so the list holds at most one address.
                geocoder.getFromLocation(
                    host.currentCoordinates!!.latitude,
                    host.currentCoordinates!!.longitude,
                    1
                )
            } else {
                null
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Checking if the retrieved address list is not null and has at least one address.
        if (host.addresses != null && host.addresses!!.size > 0) {
            // Getting the first address line from the address list.
            val address: Address = host.addresses!![0]
            // When no address is found, currentAddress is not cleared and keeps its previous
            // value.
            val addressLine = address.getAddressLine(0)
            // Each new address found is kept in the location history (LocationHistory lists it).
            if (addressLine != host.currentAddress) LocationDatabase(host).addRecord(addressLine, location.latitude, location.longitude)

            // The address line is stored in 'currentAddress'.
            host.currentAddress = addressLine
        }

        // Retrieving the annotation plugin from the MapView.
        val annotationPlugin = host.mapView.annotations

        // Initializing a variable to hold the Circle Annotation Manager.
        val circleAnnotationManager: CircleAnnotationManager?

        // Checking if the annotation plugin is available. The manager made on the first update is
        // kept on the host and reused by later updates.
        circleAnnotationManager = host.circleAnnotationManager ?: if (annotationPlugin != null) {
            // Creating a Circle Annotation Manager for the MapView.
            annotationPlugin.createCircleAnnotationManager(
                host.mapView
            )
        } else {
            // If the annotation plugin is not available, set the manager variable to null.
            null
        }
        host.circleAnnotationManager = circleAnnotationManager

        // Options for the circle annotation marking the location on the map.
        val circleAnnotationOptions: CircleAnnotationOptions =
            CircleAnnotationOptions()
                // Define a geographic location using the provided longitude and latitude values.
                .withPoint(Point.fromLngLat(location.longitude, location.latitude))
                // Specify the radius of the circle.
                .withCircleRadius(8.0)
                // Set the color of the circle.
                .withCircleColor("#ee4e8b")
                // Set the stroke width of the circle.
                .withCircleStrokeWidth(2.0)
                // Set the color of the circle's stroke.
                .withCircleStrokeColor("#ffffff")

        // Checking if the Circle Annotation Manager is available.
        if (circleAnnotationManager != null) {
            // The previous update's circle is removed, so one circle marks the current location.
            circleAnnotationManager.deleteAll()
            // If the manager is available, create a circle annotation using the Circle Annotation Options defined.
            circleAnnotationManager.create(circleAnnotationOptions)
        }
        // Check if there is an active internet connection using the network utility class.
        if (AppUtils.isNetworkAvailable(host.applicationContext)) {
            // Online, onlineView shows and an earlier offline image goes; offline, onlineView hides.
            host.onlineView?.let {
                it.visibility = View.VISIBLE
            }
            host.offlineImageView?.let {
                it.visibility = View.GONE
            }
        } else {
            host.onlineView?.let {
                it.visibility = View.GONE
            }
        }
        // The address views are filled only after at least one lookup has succeeded. The trim
        // removes spaces and control characters at both ends, so "  Main St\n" becomes "Main St".
        if (host.currentAddress != null) {
            // Check if there is an active internet connection using the network utility class.
            if (AppUtils.isNetworkAvailable(host.applicationContext)) {
                host.addressTextView?.let {
                    it.text = host.currentAddress!!.trim { it <= ' ' }

                }
                host.secondAddressTextView?.let {
                    it.text = host.currentAddress!!.trim { it <= ' ' }

                }
                host.addressContainer?.let {
                    it.visibility = View.VISIBLE
                }
                host.actionsContainer?.let {
                    it.visibility = View.VISIBLE
                }
            } else { // If there is no internet connectivity, display relevant information.
                host.addressTextView?.let {
                    it.text = host.currentAddress!!.trim { it <= ' ' }

                }
                host.secondAddressTextView?.let {
                    it.text = host.currentAddress!!.trim { it <= ' ' }

                }
                // This branch differs from the connected one only by showing offlineImageView.
                host.offlineImageView?.let {
                    it.visibility=  View.VISIBLE
                }
                host.addressContainer?.let {
                    it.visibility = View.VISIBLE
                }
                host.actionsContainer?.let {
                    it.visibility = View.VISIBLE
                }
            }
        }
        // Set click listeners on the Go button and other related buttons.

        host.goButton?.setOnClickListener {
            host.launchNavigationIntent()
        }

        // These listeners are reassigned on every location update. setOnClickListener replaces the
        // previous listener, so handlers do not pile up.
        host.driveModeButton?.setOnClickListener {
            host.launchDriveModeIntent()
        }
        host.mapButton?.setOnClickListener {
            host.launchMapActivity()
        }
        host.recentButton?.setOnClickListener {
            host.launchRecentIntent()
        }
    }

    override fun onNativeAdLoaded(ad: NativeAd) {

        // The result is declared non-null, so a layout without this id throws here instead of
        // passing null on.
        val frameLayout: FrameLayout =
            host.findViewById(R.id.fl_adplaceholder_bottamsheet)
        populateNativeAdView(ad, frameLayout)
    }
}
