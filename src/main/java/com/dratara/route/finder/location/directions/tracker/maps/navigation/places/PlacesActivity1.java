/*
 * Shows a grid of place categories over a HERE map and, when the network is up, opens
 * ListMapActivity for the tapped category. onCreate first chooses a language from saved
 * preferences and applies it before inflating the layout. It then loads the map scene, builds the
 * localized category names, wires the grid, and sets up a bottom sheet whose handle switches
 * between an animated and a static background. A grid tap passes its index and matching type
 * string to ListMapActivity through static fields on AdNavigator. The lifecycle methods forward to
 * the MapView.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation.places;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.ListMapActivity;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.mapview.MapCamera;
import com.here.sdk.mapview.MapScheme;
import com.here.sdk.mapview.MapView;

import app.listeners.AdNavigator;
import app.listeners.AppUtils;

import java.util.Locale;

import places.ImageTextAdapter;
import places.PlacesMapLoadCallback;

public class PlacesActivity1 extends AppCompatActivity {

    public static final int DEFAULT_PLACE_INDEX = 0;
    public GeoCoordinates geoCoordinates;
    public MapCamera mapCamera;
    public MapView mapView;
    public FirebaseAnalytics analytics;
    public Bundle analyticsBundle;
    public ImageView adDrawer;
    public Dialog noInternetDialog;
    public SharedPreferences languagePrefs;
    public boolean isLanguageSelected;
    public String systemLanguage;
    public String savedLanguage = "";
    public LinearLayout bottomSheetLayout;
    public BottomSheetBehavior bottomSheetBehavior;

    public GridView placesGrid;
    public ProgressDialog progressDialog;

    /**
     * Search term for each grid position, sent as AdNavigator.searchText. Tapping position 3 sends
     * "atm". Its 39 entries line up by index with placeIcons and the names built in onCreate, so
     * adding or reordering a category means changing all three together.
     */
    public String[] placeTypes = {"airport","amusement-park", "aquarium", "atm", "bank",
            "bar", "beach", "book-store", "bus_station", "cafe", "car_dealer","cemetery",
            "church", "cloth_store", "courthouse", "dentist", "florist", "food", "gas_station",
            "gym","hair_care", "hospital", "lodging", "jewellery_store", "laundry",
            "library", "mosque", "park", "pharmacy", "post_office", "resort",
            "spa", "school", "shopping_mall", "stadium","store", "place_of_worship", "movie_theater",
            "zoo"};
    /**
     * Icon for each grid cell, in the same 39-entry order as placeTypes. Index 3 is
     * R.drawable.atms, matching "atm".
     */
    public Integer[] placeIcons = {R.drawable.airports,R.drawable.amusement, R.drawable.aquerium, R.drawable.atms,  R.drawable.banks,
            R.drawable.bar,R.drawable.beach, R.drawable.bookstore, R.drawable.bus, R.drawable.cafe,R.drawable.cardealer,
            R.drawable.cemetary, R.drawable.church,R.drawable.clothstore, R.drawable.court, R.drawable.dentist, R.drawable.florist,
            R.drawable.food, R.drawable.fuel, R.drawable.gym, R.drawable.haircare, R.drawable.hospital,
            R.drawable.hotel, R.drawable.jewelary,R.drawable.laundry, R.drawable.library, R.drawable.mosque,
            R.drawable.park, R.drawable.pharmacy, R.drawable.postoffice, R.drawable.resort, R.drawable.salon,
            R.drawable.school, R.drawable.shopping, R.drawable.stadium, R.drawable.supermarket,
            R.drawable.temple, R.drawable.theatre, R.drawable.zoo};

    @SuppressLint("MissingPermission")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the user's language choice. selectedlan says whether a language was ever picked,
        // and language holds the saved code.
        languagePrefs = getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
        isLanguageSelected = languagePrefs.getBoolean("selectedlan", false);
        savedLanguage = languagePrefs.getString("language", "");
        systemLanguage = Locale.getDefault().getLanguage();
        String languageToSetting;

        // A language picked by the user wins over the device default. With saved "fr" and system
        // "en", the result is "fr". If nothing was ever picked, the device's "en" is used.
        if (isLanguageSelected) {
            if (savedLanguage.equals(systemLanguage)) {
                languageToSetting = systemLanguage;
            } else {
                languageToSetting = savedLanguage;
            }
        } else {
            languageToSetting = systemLanguage;
        }

        // Must run before setContentView and the getString calls below, so that inflated text and
        // the category names come from the chosen locale's resources.
        setAppLocale(languageToSetting);
        setContentView(R.layout.place_lay);



        mapView = findViewById(R.id.map_view); // Initialize the MapView
        // The MapView must receive onCreate with the saved state before any other use. onPause,
        // onResume and onDestroy forward the rest of its lifecycle.
        mapView.onCreate(savedInstanceState); // Call MapView's onCreate method

        if (mapView.isValid()) {
            // The scene loads only when the view reports it is valid. The callback is given this
            // activity, and the work done after loading is handled there.
            mapView.getMapScene().loadScene(MapScheme.NORMAL_DAY, new PlacesMapLoadCallback(this));

        }
        // Names are read at runtime, after the locale is applied. Their order must match
        // placeTypes and placeIcons, because the adapter and the click handler share one position
        // index.
        String[] placeNames = {getString(R.string.air_port),getString(R.string.plc_name1),getString(R.string.plc_name2),getString(R.string.plc_name3),getString(R.string.plc_name4),
                               getString(R.string.plc_name5),getString(R.string.plc_name6),getString(R.string.plc_name7),getString(R.string.plc_name8),getString(R.string.plc_name9),
                               getString(R.string.plc_name10),getString(R.string.plc_name11),getString(R.string.plc_name12),getString(R.string.plc_name13),getString(R.string.plc_name14),
                               getString(R.string.plc_name15),getString(R.string.plc_name16),getString(R.string.plc_name17),getString(R.string.plc_name18),getString(R.string.plc_name19),
                               getString(R.string.plc_name20),getString(R.string.plc_name21),getString(R.string.plc_name22),getString(R.string.plc_name23),getString(R.string.plc_name24),
                               getString(R.string.plc_name25),getString(R.string.plc_name26),getString(R.string.plc_name27),getString(R.string.plc_name28),getString(R.string.plc_name29),
                               getString(R.string.plc_name30),getString(R.string.plc_name31),getString(R.string.plc_name32),getString(R.string.plc_name33),getString(R.string.plc_name34),
                               getString(R.string.plc_name35),getString(R.string.plc_name36),getString(R.string.plc_name37),getString(R.string.plc_name38)};

        // onResume and onDestroy dismiss this dialog if it is showing.
        progressDialog = new ProgressDialog(this);

        analytics = FirebaseAnalytics.getInstance(this);
        analytics.setCurrentScreen(this, "PlaceAct1", "PlaceAct1");
        SharedPreferences sharedPref2 = getSharedPreferences("moreapps", Context.MODE_PRIVATE);
        boolean isAdsRemoved =  sharedPref2.getBoolean("isAdsremoved", false);

        analyticsBundle = new Bundle();
        analyticsBundle.putString("PA1_page","PA1_page");
        SharedPreferences sharedPreferences = getSharedPreferences("myPrefs", Context.MODE_PRIVATE);

        LottieAnimationView placeLib = findViewById(R.id.pl_library);
        bottomSheetLayout = findViewById(R.id.bottom_sheet);
        bottomSheetLayout.setVisibility(View.VISIBLE);
        // BottomSheetBehavior.from throws if the bottom sheet's parent in place_lay is not a
        // CoordinatorLayout.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);

        adDrawer = findViewById(R.id.ad_drawer);

        placesGrid = findViewById(R.id.list);
        ImageTextAdapter adapter = new ImageTextAdapter(this, placeNames, placeIcons);
        placesGrid.setAdapter(adapter);

        placesGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {

             try {
                    // The same bundle is reused for every tap, so the Places value is overwritten
                    // each time and sent alongside the PA1_page entry.
                    analyticsBundle.putString("Places",placeNames[position]);
                    analytics.logEvent("Places", analyticsBundle);

                    // Without a connection the user gets the no-internet dialog and stays on this
                    // screen.
                    if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                        // ListMapActivity reads the selection from these static fields, so they
                        // must be set before startActivity.
                        AdNavigator.categoryIndex = position;
                         AdNavigator.searchText =  placeTypes[position];
                         Intent intent=new Intent(getApplicationContext(), ListMapActivity.class);
                         startActivity(intent);

                    } else {
                        showNoInternetDialog ();
                    }
                      }
           catch(Exception ignored) {
           }
            }
        });
        // The handle starts with the animated background. The cast needs framesanim_new to be an
        // animation-list, and start() is required because a freshly set AnimationDrawable does not
        // run on its own.
        adDrawer.setBackgroundResource(R.drawable.framesanim_new);
        AnimationDrawable animation = (AnimationDrawable) adDrawer.getBackground();
        animation.start();

        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public final void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Swap the drawer handle between the static and the animated background
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    adDrawer.setBackgroundResource(R.drawable.dn);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // setBackgroundResource creates a new, stopped AnimationDrawable, so it has to
                    // be fetched and started again each time the sheet collapses.
                    adDrawer.setBackgroundResource(R.drawable.framesanim_new);
                    AnimationDrawable animation = (AnimationDrawable) adDrawer.getBackground();
                    animation.start();

                }
            }

            @Override
            public final void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        adDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any state other than expanded, such as collapsed or dragging, expands the sheet.
                // The background is set here straight away, and the state callback sets it again
                // once the sheet settles.
                if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    adDrawer.setBackgroundResource(R.drawable.dn);

                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    adDrawer.setBackgroundResource(R.drawable.framesanim_new);
                    AnimationDrawable animation = (AnimationDrawable) adDrawer.getBackground();
                    animation.start();

                }
            }
        });


    }
    /**
     * Each call builds a new full-screen dialog with a transparent window, so only the
     * nointernet_lay content is visible. Touches outside it do not close it. The closeAuto icon
     * dismisses it, and any failure while building it is caught and ignored.
     */
    public final void showNoInternetDialog(){
      try {
          noInternetDialog = new Dialog(PlacesActivity1.this);
          noInternetDialog.setContentView(R.layout.nointernet_lay);
           noInternetDialog.setCanceledOnTouchOutside(false);
          noInternetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
          // MATCH_PARENT in both directions makes the dialog window cover the whole screen instead
          // of wrapping its content.
          noInternetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

          ImageView closeAuto = noInternetDialog.findViewById(R.id.closeAuto);
          closeAuto.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  noInternetDialog.dismiss();
              }
          });

          noInternetDialog.show();

      }
        catch (Exception e){  }

    }
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        // The map is released before the activity's own teardown. A progress dialog still showing
        // is dismissed so it is not left attached to a destroyed activity.
        mapView.onDestroy();
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    @Override
    public final void onPause() {
        mapView.onPause();
        super.onPause();
    }
    @Override
    public final void onResume() {
        // The map resumes before the activity. Any progress dialog still showing when the user
        // returns, for example from ListMapActivity, is closed.
        mapView.onResume();
        super.onResume();

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    /**
     * Lowercases the code and applies it to this activity's Resources configuration, so "EN"
     * becomes the "en" locale. Only resources read after this call pick up the new language.
     */
    public final void setAppLocale(String language) {
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(new Locale(language.toLowerCase())); // Set language based on the given language code
        resources.updateConfiguration(configuration, displayMetrics);
    }

}
