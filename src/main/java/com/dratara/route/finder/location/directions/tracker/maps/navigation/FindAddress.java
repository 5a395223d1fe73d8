/*
 * Lets the user tap a point on the map and shows the street address for it. onCreate first applies
 * the language saved in "LanguagePref", then may show a native ad or an adaptive banner, as remote
 * config selects. It requests the current location through a FindAddressLocationListener. Each tap
 * moves the single marker, stores the point in selectedCoordinates and AdNavigator.coordinates,
 * and starts an AddressLookupTask, which writes the address field. The copy and share buttons send
 * whatever address holds at click time, and the navigation layout opens New_nav_page.
 * progressDialog is shared by the task's callbacks and the lifecycle methods.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.Point2D;
import com.here.sdk.gestures.TapListener;
import com.here.sdk.mapview.MapCamera;
import com.here.sdk.mapview.MapImage;
import com.here.sdk.mapview.MapImageFactory;
import com.here.sdk.mapview.MapMarker;

import app.listeners.AdNavigator;
import app.listeners.AppUtils;
import app.listeners.FindAddressAdListener;
import app.listeners.NativeAdListener;
import app.listeners.NativeAdLoadListener;
import app.listeners.ShareResultActivity;


import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class FindAddress extends ShareResultActivity {

    public List<Address> addresses;
    public Geocoder geocoder;
    /**
     * Null until a lookup finds an address, and reset to null at the start of every lookup. The
     * copy and share buttons and onPostExecute all read this field.
     */
    public String address;
    public ProgressDialog progressDialog;
    public RelativeLayout addNavLayout;

    public RelativeLayout mainLayout;

    public FirebaseAnalytics analytics;
    public Bundle analyticsParams;
    public SharedPreferences prefs;
    /**
     * At most one marker is on the map. Each tap removes the current one before adding its
     * replacement.
     */
    public MapMarker addressMarker;
    public AdView adView;
    public FrameLayout frameLayout;
    /**
     * Set by the tap listener just before a lookup starts. AddressLookupTask reads it on its
     * background thread.
     */
    public GeoCoordinates selectedCoordinates;
    public MapCamera mapCamera;
    public RelativeLayout textLayout;
    public ImageView noInternetImage;
    public FrameLayout adContainer;
    public boolean isLanguageSelected;

    @SuppressLint("MissingPermission")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences("LanguagePref", MODE_PRIVATE);
        isLanguageSelected = prefs.getBoolean("selectedlan", false);
        savedLanguage = prefs.getString("language", "");
        deviceLanguage = Locale.getDefault().getLanguage();

        // When a language was chosen, the saved one is applied, whether or not it matches the
        // device. For example, saved "fr" on an "en" device gives "fr". Without a choice, the
        // device language is used.
        String languageToSet = isLanguageSelected ?
                (savedLanguage.equals(deviceLanguage) ? deviceLanguage : savedLanguage) :
                deviceLanguage;

        setAppLocale(languageToSet);

        analytics = FirebaseAnalytics.getInstance(this);
        analyticsParams = new Bundle();
        analyticsParams.putString("FindAddress", "FindAddress");
        SharedPreferences pref = getSharedPreferences
                ("moreapps", MODE_PRIVATE);
        boolean isAdsRemoved = pref.getBoolean("isAdsremoved", false);


        FirebaseRemoteConfig remoteConfig = SpalshCodeNew.remoteConfig;
        if (remoteConfig != null) {

            // "show_ad_find" picks the ad type. "native" loads a native ad if "native_find_adr" is
            // "yes". "banner" loads a banner only if "banner_find" is also "yes". Any other value
            // shows no ad.
            if (remoteConfig.getString("show_ad_find").equalsIgnoreCase("native")) {
                if (remoteConfig.getString("native_find_adr").equalsIgnoreCase("yes")) {
                    AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), getApplicationContext().getResources().getString(R.string.tutorial_native_id_new));
                    builder.forNativeAd(new NativeAdLoadListener(this));
                    AdLoader adLoader = builder.withAdListener(new NativeAdListener(this)).build();
                    adLoader.loadAd(new AdRequest.Builder().build());
                }

            } else if (remoteConfig.getString("show_ad_find")
                    .equalsIgnoreCase("banner") && remoteConfig.getString("banner_find").equalsIgnoreCase("yes")) {
                // A "top" placement puts the banner in the top container. Any other value uses the
                // bottom sheet placeholder.
                adContainer = remoteConfig != null && remoteConfig.getString("fa_banner_adplace").equalsIgnoreCase("top") ? findViewById(R.id.ad_view_container) : findViewById(R.id.fl_adplaceholder_bottamsheeta);
                adView = new AdView(this);
                adView.setAdUnitId(getString(R.string.admob_banner_id));
                // Clearing the container first leaves this banner as its only child.
                adContainer.removeAllViews();
                adContainer.addView(adView);

                AdRequest adRequest = new AdRequest.Builder().build();
                AdSize adSize;
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                float widthPixels = outMetrics.widthPixels;
                float density = outMetrics.density;
                // The adaptive banner API expects a width in dp, so the pixel width is divided by
                // the screen density and truncated. For example, 1080 px at density 2.75 gives
                // 392.7, which becomes 392.
                int adWidth = (int) (widthPixels / density);
                adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
                adView.setAdSize(adSize);
                adView.loadAd(adRequest);
                adView.setAdListener(new FindAddressAdListener(this));
            }


        }

        mapCamera = mapView.getCamera();
        LocationHelper.requestLocation(FindAddress.this, new FindAddressLocationListener(this));
        // Taps are only listened for when the map view is valid. Otherwise no point can be picked
        // on this page.
        if (mapView.isValid()) {
            mapView.getGestures().setTapListener(new TapListener() {
                @Override
                public void onTap(@NonNull Point2D point2D) {
                    GeoCoordinates geoCoordinates = mapView.viewToGeoCoordinates(point2D);
                    if (geoCoordinates == null) return; // off the map: no point to mark or look up
                    mapView.getMapScene().removeMapMarker(addressMarker);
                    // The static coordinates field is overwritten on every tap with the last point
                    // picked.
                    AdNavigator.coordinates = geoCoordinates;
                    MapImage mapImage = MapImageFactory.fromResource(getApplicationContext().getResources(), R.drawable.marker1);
                    addressMarker = new MapMarker(geoCoordinates, mapImage);
                    mapView.getMapScene().addMapMarker(addressMarker);
                    selectedCoordinates = geoCoordinates;
                    // AsyncTask.execute runs tasks one after another. Each task reads
                    // selectedCoordinates when it runs, not when it was tapped, so quick taps can
                    // all look up the latest point.
                    new AddressLookupTask().execute();
                }
            });
        }
        LottieAnimationView lottieAnimationView = findViewById(R.id.pl_library);
        mainLayout = findViewById(R.id.main_lay);
        TextView headline = findViewById(R.id.txt_head);
        addNavLayout = findViewById(R.id.add_nav);
        addNavLayout.setVisibility(View.VISIBLE);

        textLayout = findViewById(R.id.txt_id);
        noInternetImage = findViewById(R.id.nointernet_img);
        textLayout.setVisibility(View.VISIBLE);
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This copies whatever address currently holds, which is null before a lookup
                // succeeds and after one fails.
                AppUtils.copyToClipboard(getApplicationContext(), address);
                Toast.makeText(getApplicationContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
            }
        });
        addNavLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The intent carries no extras.
                Intent intent = new Intent(getApplicationContext(), New_nav_page.class);
                startActivity(intent);

            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from starting the chooser, such as no app handling ACTION_SEND, is
                // swallowed, so the click then does nothing visible. A null address is sent as
                // null text.
                try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, address);
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                } catch (Exception ignored) {
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Any dialog still open is closed when the activity is destroyed, so it does not outlive
        // the activity.
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    @Override
    public void onResume() {
        // Closes a dialog that is still up when the user returns, even if the lookup has not
        // reported back yet.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onResume();
    }

    /**
     * The params are not read. The input is selectedCoordinates and the output is the address
     * field.
     */
    public class AddressLookupTask extends AsyncTask<String, Void, String> {

        @Override
        public String doInBackground(String... params) {
            geocoder = new Geocoder(FindAddress.this, Locale.getDefault());
            // Both fields are cleared first. A lookup that fails or finds nothing therefore leaves
            // nothing from the previous tap behind.
            addresses = null; address = null;
            try {
                // At most one result is requested. An IOException leaves addresses null, and the
                // task returns null.
                addresses = geocoder.getFromLocation(selectedCoordinates.latitude,
                        selectedCoordinates.longitude, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // A failed or empty lookup leaves address null, so no earlier tap's text is shown.
            if (addresses != null && addresses.size() > 0) {
                address = addresses.get(0).getAddressLine(0);
            }

            // onPostExecute shows the address field rather than this returned value.
            return address;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // If the activity was destroyed during the lookup, the views are left alone.
            if (!isDestroyed()) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // The address is shown either way. The no-internet image shows offline only.
                if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                    resultText.setText(address);
                    mainLayout.setVisibility(View.VISIBLE);
                    noInternetImage.setVisibility(View.GONE);
                } else {
                    resultText.setText(address);
                    mainLayout.setVisibility(View.VISIBLE);
                    noInternetImage.setVisibility(View.VISIBLE);

                }
            }
        }

        @Override
        public void onPreExecute() {
            // Unlike CurrentLocation, this checks isFinishing, so no dialog is shown while the
            // activity is closing.
            if (!FindAddress.this.isFinishing()) {
                progressDialog = new ProgressDialog(FindAddress.this);
                progressDialog.setMessage("Getting location details...");
                progressDialog.show();
            }
            super.onPreExecute();
        }
    }
}
