/*
 * Builds the current-location screen in onCreate. It binds the views and wires Copy and Share to
 * CurrentLocationClickListener. It requests a native ad only when remote config allows it, then
 * loads the Mapbox streets style. The public fields are the state that the listener classes handed
 * this activity read and fill. The four launch methods each open another screen on top of this
 * one.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.locationhistory.LocationHistory;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.navigation.RouteActivity;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.speedometer.SpeedometerActivity;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.here.sdk.core.GeoCoordinates;
import com.mapbox.maps.MapView;
import com.mapbox.maps.Style;
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationManager;

import java.util.List;

import app.listeners.CurrentLocationKotlinAdListener;
import app.listeners.CurrentLocationClickListener;
import app.listeners.NativeAdLocationController;
import app.listeners.StyleLoadedListener;

/**
 * The current-location screen on the Mapbox map: the style's location puck centres the map on the
 * device, then NativeAdLocationController shows the fix's address, which Copy and Share carry.
 */
public class CurrentLocationKotlin extends AppCompatActivity {
    public MapView mapView;
    public CircleAnnotationManager circleAnnotationManager;
    /**
     * These fields are not set in onCreate and stay null until another class assigns them;
     * secondAddressTextView is also left unset here.
     */
    public GeoCoordinates currentCoordinates;
    public List<Address> addresses;
    public String currentAddress;
    public View onlineView, addressContainer, actionsContainer;
    public View goButton, driveModeButton, mapButton, recentButton;
    public ImageView offlineImageView;
    public TextView addressTextView, secondAddressTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.current_location_mapbox);
        mapView = findViewById(R.id.map_view);
        // onlineView is the map view itself, so toggling it toggles the map.
        onlineView = mapView;
        offlineImageView = findViewById(R.id.nointernet_img);
        addressContainer = findViewById(R.id.main_lay);
        actionsContainer = findViewById(R.id.main_details);
        addressTextView = findViewById(R.id.result_text);
        goButton = findViewById(R.id.go_button);
        driveModeButton = findViewById(R.id.drive_button);
        mapButton = findViewById(R.id.map_button);
        recentButton = findViewById(R.id.recent_button);
        // One listener class serves both buttons: kind 0 is wired to copy and kind 1 to share.
        findViewById(R.id.copy).setOnClickListener(new CurrentLocationClickListener(this, 0));
        findViewById(R.id.share).setOnClickListener(new CurrentLocationClickListener(this, 1));

        // A null config or any value other than "yes" (compared case-insensitively, so "YES"
        // counts) skips the ad request entirely.
        FirebaseRemoteConfig remoteConfig = SpalshCodeNew.remoteConfig;
        if (remoteConfig != null && remoteConfig.getString("nativead_cur_loc").equalsIgnoreCase("yes")) {
            AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), getString(R.string.tutorial_native_id_new));
            // The loaded ad goes to NativeAdLocationController, and its lifecycle events go to
            // CurrentLocationKotlinAdListener.
            builder.forNativeAd(new NativeAdLocationController(this));
            builder.withAdListener(new CurrentLocationKotlinAdListener(this)).build().loadAd(new AdRequest.Builder().build());
        }
        // This runs after every view lookup above, so StyleLoadedListener (kind 0) receives an
        // activity whose views are already bound.
        mapView.getMapboxMap().loadStyleUri(Style.MAPBOX_STREETS, new StyleLoadedListener(this, 0));
    }

    /** Plans a route, starting from here. */
    public void launchNavigationIntent() {
        // No extras are passed and this screen is not finished, so Back returns to it; the other
        // launch methods work the same way.
        startActivity(new Intent(this, RouteActivity.class));
    }

    /** Drive mode: the speedometer. */
    public void launchDriveModeIntent() {
        startActivity(new Intent(this, SpeedometerActivity.class));
    }

    /** The map on which any point's address can be found. */
    public void launchMapActivity() {
        startActivity(new Intent(this, FindAddress.class));
    }

    /** The places found before. */
    public void launchRecentIntent() {
        startActivity(new Intent(this, LocationHistory.class));
    }
}
