/*
 * Shows the device's current position as a street address. onCreate wires up the views and may
 * request a native ad, depending on remote config. It expands the bottom sheet and asks
 * LocationHelper for a location through a CurrentLocationListener that holds this activity.
 * GeocodeTask reverse-geocodes currentCoordinates to one address line, records each newly found
 * address in LocationDatabase, and then fills both result texts and reveals the detail layouts.
 * progressDialog is shared by the task's callbacks, onResume and onDestroy. Until "isRated" is
 * set, back opens RateMe.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.mapview.MapCamera;

import app.listeners.AppUtils;
import app.listeners.CurrentLocationAdListener;
import app.listeners.NativeAdCallback;
import app.listeners.ShareResultActivity;

import database.LocationDatabase;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class CurrentLocation extends ShareResultActivity {
    /**
     * Read by GeocodeTask on its background thread, so it must be non-null before a GeocodeTask
     * executes.
     */
    public GeoCoordinates currentCoordinates;

    public static final int DEFAULT_VALUE = 0;
    public RelativeLayout mainLayout, mainDetails;
    public List<Address> addresses;
    public Geocoder geocoder;
    /**
     * Starts as an empty string, not null, and keeps the last address found. GeocodeTask compares
     * each new line with it, so repeating a lookup at the same spot adds no duplicate history
     * record.
     */
    public String address = "";
    /**
     * Created in GeocodeTask.onPreExecute and dismissed by onPostExecute, onResume or onDestroy,
     * whichever comes first.
     */
    public ProgressDialog progressDialog;
    public FirebaseAnalytics analytics;
    public Bundle analyticsParams;
    public SharedPreferences prefs;
    public ImageView noInternetImage;
    public RelativeLayout bottomSheet;
    public BottomSheetBehavior bottomSheetBehavior;
    public MapCamera mapCamera;

    @SuppressLint("MissingPermission")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(this);
        analyticsParams = new Bundle();
        analyticsParams.putString("Cur_loc_page", "Cur_loc_page");
        SharedPreferences pref = getSharedPreferences("moreapps", MODE_PRIVATE);
        boolean isAdsRemoved = pref.getBoolean("isAdsremoved", false);

        prefs = getSharedPreferences("myPrefs",
                MODE_PRIVATE);
        LottieAnimationView lottieAnimationView = findViewById(R.id.pl_library);
        mainLayout = findViewById(R.id.main_lay);
        mainDetails = findViewById(R.id.main_details);
        TextView headline = findViewById(R.id.txt_head);
        headline.setText(getResources().getString(R.string.your_loc));

        noInternetImage = findViewById(R.id.nointernet_img);
        RelativeLayout relativeLayout = findViewById(R.id.layoncurrent);
        relativeLayout.setVisibility(View.GONE);
        bottomSheet = findViewById(R.id.bottomSheet);
        TextView bottomSheetHeadline = findViewById(R.id.txt_head_bottomsheet);
        bottomSheetHeadline.setText(getResources().getString(R.string.your_loc));
        // The remote config is read from a static field of SpalshCodeNew. When it is null, no
        // native ad is requested on this page.
        FirebaseRemoteConfig remoteConfig = SpalshCodeNew.remoteConfig;
        if (remoteConfig != null) {
            // The flag is compared ignoring case, so "yes" and "YES" both load the ad.
            // NativeAdCallback receives the loaded ad, and CurrentLocationAdListener receives the
            // load events.
            if (remoteConfig.getString("nativead_cur_loc").equalsIgnoreCase("yes")) {
                AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), getApplicationContext().getResources().getString(R.string.tutorial_native_id_new));
                builder.forNativeAd(new NativeAdCallback(this));
                AdLoader adLoader = builder.withAdListener(new CurrentLocationAdListener(this)).build();
                adLoader.loadAd(new AdRequest.Builder().build());
            }


        }


        // The arrow on the bottom sheet follows its expanded / collapsed state
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {


            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                // Only the expanded and collapsed states change the arrow. Dragging, settling and
                // other states leave its last drawable in place.
                switch (newState) {
                    case BottomSheetBehavior.STATE_EXPANDED: {
                        arrowDown.setBackground(getDrawable(R.drawable.arrow));
                    }
                    break;
                    case BottomSheetBehavior.STATE_COLLAPSED: {
                        arrowDown.setBackground(getDrawable(R.drawable.arrow_top));
                    }
                    break;
                }
            }

        });

        // The camera is stored before the location request starts, so the field is already set
        // when any callback made with this activity runs.
        mapCamera = mapView.getCamera();
        LocationHelper.requestLocation(CurrentLocation.this, new CurrentLocationListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        // Only request code 1 is handled here. Any other code goes to the superclass unchanged.
        if (requestCode != 1) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // Each denied permission gets its own long toast, and nothing is requested again. When
        // Android still allows a rationale, the short text is used. Otherwise, for example after
        // "don't ask again", the text adds a pointer to settings.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                String permissionDeniedText =
                        ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]) ?
                                "Required permission " + permissions[i] + " not granted" :
                                "Required permission " + permissions[i] + " not granted. Please go to settings and turn on for sample app";
                Toast.makeText(this, permissionDeniedText, Toast.LENGTH_LONG).show();

            }
        }
    }

    @Override
    public void onBackPressed() {
        // The flag is read from "myPrefs". Until it is true, back opens RateMe and finishes this
        // activity instead of the normal back navigation.
        boolean isRated = prefs.getBoolean("isRated", false);
        if (!isRated) {
            startActivity(new Intent(this, RateMe.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }




    @Override
    public void onDestroy() {
        // The dialog is closed before super.onDestroy so its window is not left attached to a
        // destroyed activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        // A dialog still showing when the activity comes back to the foreground is closed here,
        // even if the task's onPostExecute has not run yet.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }

    /**
     * The params are not read. The task's input is the currentCoordinates field and its output is
     * the address field.
     */
    public class GeocodeTask extends AsyncTask<String, Void, String> {

        @Override
        public String doInBackground(String... params) {
            // A new Geocoder is built on each run with the current default locale, so the language
            // of the address follows that locale.
            geocoder = new Geocoder(CurrentLocation.this, Locale.getDefault());
            try {
                // At most one result is requested. An IOException leaves addresses as it was, so
                // the previous list is still there. Its first line then equals address, and
                // nothing new is recorded.
                addresses = geocoder.getFromLocation(currentCoordinates.latitude,
                        currentCoordinates.longitude, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // An empty or missing result leaves address unchanged rather than clearing it; the
            // same address found again is not recorded again.
            if (addresses != null && addresses.size() > 0 && !Objects.equals(addresses.get(0).getAddressLine(0), address)) {
                address = addresses.get(0).getAddressLine(0);
                // Each address found is kept in the location history (LocationHistory lists it);
                // an answer without an address line is not.
                if (address != null) {
                    new LocationDatabase(CurrentLocation.this).addRecord(address, currentCoordinates.latitude, currentCoordinates.longitude);
                }
            }

            // onPostExecute reads the address field rather than this returned value.
            return address;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // If the activity was destroyed while the lookup ran, no view is touched.
            if (!isDestroyed()) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // The bottom sheet is only revealed when a network is available. Offline it keeps
                // its current visibility.
                if (AppUtils.isNetworkAvailable(getApplicationContext())) {

                    bottomSheet.setVisibility(View.VISIBLE);
                }
                // address is null only after a lookup stored a null address line. The layouts then
                // stay hidden. Both branches show the trimmed text, and offline the no-internet
                // image is also shown.
                if (address != null) {
                    if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                        resultText.setText(address.trim());
                        resultTextBottomSheet.setText(address.trim());
                    } else {
                        resultText.setText(address.trim());
                        resultTextBottomSheet.setText(address.trim());
                        noInternetImage.setVisibility(View.VISIBLE);

                    }
                    mainLayout.setVisibility(View.VISIBLE);
                    mainDetails.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onPreExecute() {
            if (!isDestroyed()) {
                // The dialog is only created for a live activity, so onPostExecute and the
                // lifecycle methods may find progressDialog null.
                progressDialog = new ProgressDialog(CurrentLocation.this);
                progressDialog.setMessage("Getting location details...");
                progressDialog.show();
            }
            super.onPreExecute();
        }
    }
}
