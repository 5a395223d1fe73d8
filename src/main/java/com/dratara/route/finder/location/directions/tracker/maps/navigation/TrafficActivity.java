/*
 * Traffic screen built on ShareResultActivity. onCreate touches the inherited mapView camera and
 * asks LocationHelper for a location through a TrafficLocationListener. When "nativead_traffic" in
 * the splash screen's static Remote Config instance equals "yes" in any letter case, it loads a
 * native ad via NativeAdCallback and TrafficAdListener. It then shows the traffic image if a
 * network is available, or the no-internet image instead. The static currentLocation field holds a
 * GeoCoordinates value shared beyond this instance.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.here.sdk.core.GeoCoordinates;

import app.listeners.AppUtils;
import app.listeners.NativeAdCallback;
import app.listeners.ShareResultActivity;
import app.listeners.TrafficAdListener;

public class TrafficActivity extends ShareResultActivity {
    public static GeoCoordinates currentLocation;
    public ImageView trafficImage;
    public ImageView noInternetImage;
    public FirebaseAnalytics firebaseAnalytics;
    public Bundle bundle;
    @SuppressLint("MissingPermission")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView.getCamera();
        LocationHelper.requestLocation(this,new TrafficLocationListener(this));
        firebaseAnalytics =FirebaseAnalytics.getInstance(this);
        bundle=new Bundle();
        bundle.putString("Traffic_page","Traffic_page");
        SharedPreferences isAppRemovePurch = getSharedPreferences("moreapps", MODE_PRIVATE);
        boolean isAdsremoved = isAppRemovePurch.getBoolean("isAdsremoved", false);
        // Null when the splash screen has not run in this process; in that case no ad is
        // requested.
        FirebaseRemoteConfig remoteConfig = SpalshCodeNew.remoteConfig;
        if (remoteConfig!=null) {
            String displtext = remoteConfig.getString("nativead_traffic");
            // Compared without case, so "YES" also loads the ad, while any other value or an empty
            // string skips it.
            if (displtext.equalsIgnoreCase("yes")) {
                AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), getApplicationContext().getResources().getString(R.string.tutorial_native_id_new));
                builder.forNativeAd(new NativeAdCallback(this));
                AdLoader adLoader = builder.withAdListener(new TrafficAdListener(this)).build();
                adLoader.loadAd(new AdRequest.Builder().build());
            }
        }
        trafficImage = findViewById(R.id.traf);
        noInternetImage=findViewById(R.id.nointernet_img);
        LottieAnimationView lottieAnimationView = findViewById(R.id.pl_library);
        // Connectivity is checked once, at creation; the images do not change if the network comes
        // or goes later.
        if (AppUtils.isNetworkAvailable(getApplicationContext())){
            trafficImage.setVisibility(View.VISIBLE);
        }else{
            trafficImage.setVisibility(View.GONE);
            noInternetImage.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
    @Override
    public final void onResume() {
        super.onResume();
    }
}
