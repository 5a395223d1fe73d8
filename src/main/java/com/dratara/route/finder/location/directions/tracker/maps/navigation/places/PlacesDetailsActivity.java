/*
 * Shows one place on a HERE map, with a bottom sheet that holds its address, a category icon and
 * buttons to get directions, copy or share. onCreate applies the saved language before inflating
 * the layout, then reads the coordinates, name and origin flag from the intent extras. It starts
 * reverse geocoding on a worker thread, which later fills addressText, and the copy and share
 * handlers read that field. The MapView gets every lifecycle call this activity overrides, and a
 * native ad loads only when the remote config asks for it.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation.places;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.New_nav_page;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.SpalshCodeNew;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.mapview.MapCamera;
import com.here.sdk.mapview.MapMarker;
import com.here.sdk.mapview.MapScene;
import com.here.sdk.mapview.MapScheme;
import com.here.sdk.mapview.MapView;

import app.listeners.AdNavigator;
import app.listeners.AppUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import places.DetailsAdListener;
import places.DetailsMapLoadCallback;
import app.listeners.NativeAdCallback;

public class PlacesDetailsActivity extends AppCompatActivity{
    public MapView mapView;
    public RelativeLayout bottomSheetLayout;
    public double latitude;
    public double longitude;
    public String placeName, addressText;
    public boolean fromExplore;

    public ImageView shareButton, copyButton, placeImage,directionButton;
    public TextView nameView;
    public TextView addressView;

    public List<Address> addresses;
    /**
     * Static, so it is shared by every instance and by any code that reads it without a reference
     * to this activity.
     */
    public static GeoCoordinates destinationCoords;

    public ImageView arrowDownView;
    public BottomSheetBehavior bottomSheetBehavior;

    public Bundle eventBundle;

   /**
    * Icons used when the screen is not opened from explore, looked up by AdNavigator.categoryIndex.
    * There are 39 entries, so valid indices are 0–38, and reordering them changes which icon a
    * given index shows.
    */
   public Integer[] placeIcons = {
            R.drawable.airports, R.drawable.amusement, R.drawable.aquerium, R.drawable.atms,
            R.drawable.banks, R.drawable.bar, R.drawable.beach, R.drawable.bookstore,
            R.drawable.bus, R.drawable.cafe, R.drawable.cardealer, R.drawable.cemetary,
            R.drawable.church, R.drawable.clothstore, R.drawable.court, R.drawable.dentist,
            R.drawable.florist, R.drawable.food, R.drawable.fuel, R.drawable.gym,
            R.drawable.haircare, R.drawable.hospital, R.drawable.hotel, R.drawable.jewelary,
            R.drawable.laundry, R.drawable.library, R.drawable.mosque, R.drawable.park,
            R.drawable.pharmacy, R.drawable.postoffice, R.drawable.resort, R.drawable.salon,
            R.drawable.school, R.drawable.shopping, R.drawable.stadium, R.drawable.supermarket,
            R.drawable.temple, R.drawable.theatre, R.drawable.zoo};

    public SharedPreferences languagePrefs;
    public boolean useCustomLanguage;
    public String savedLanguage = "";
    public String deviceLanguage;


    /**
     * Icons used when "from_explore" is true. There are 11 entries (indices 0–10), so an index
     * valid for placeIcons can overflow here.
     */
    public Integer[] exploreIcons = {
            R.drawable.accomedation, R.drawable.shopping_a, R.drawable.eatdrink, R.drawable.outdoor, R.drawable.goingout, R.drawable.museum, R.drawable.building, R.drawable.business,
            R.drawable.transport, R.drawable.facilities, R.drawable.geography

    };

    public MapMarker mapMarker;
    public FirebaseAnalytics mFirebaseAnalytics;
    public MapCamera mapCamera;

    @SuppressLint("MissingPermission")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same preference file and keys are read by the speedometer screen, so both pick the
        // same language.
        languagePrefs = getSharedPreferences("LanguagePref",
                MODE_PRIVATE);
        useCustomLanguage = languagePrefs.getBoolean("selectedlan", false);
        savedLanguage = languagePrefs.getString("language", "");

         deviceLanguage = Locale.getDefault().getLanguage();
        // Without the custom flag the device language is used; with it the saved one is, because
        // the inner branch picks deviceLanguage only when it already equals savedLanguage. For
        // example, with the flag set, "fr" saved and "en" on the device, this gives "fr".
        String languageToUse = useCustomLanguage ? (savedLanguage.equals(deviceLanguage) ? deviceLanguage : savedLanguage) : deviceLanguage;
        // Runs before setContentView so that strings resolved while the layout inflates come from
        // the chosen locale.
        setAppLocale(languageToUse);

        setContentView(R.layout.activity_place_details);

        mapView = findViewById(R.id.mapfragment);
        // The MapView must get onCreate before any scene is loaded on it; the lifecycle overrides
        // below forward the other calls.
        mapView.onCreate(savedInstanceState);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.statusbar));

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        eventBundle = new Bundle();
        eventBundle.putString("placeDetails_page", "placeDetails_page");

        bottomSheetLayout = findViewById(R.id.bottomSheet);
        arrowDownView = findViewById(R.id.arrw_down);

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        // The arrow handler below toggles from this starting state.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);


        SharedPreferences sharedPreferences2=getSharedPreferences("moreapps",MODE_PRIVATE);

        // remoteConfig is a static field and may be null, and then no ad is requested. The check
        // ignores case, so "YES" turns the ad on but "true" does not.
        if (SpalshCodeNew.remoteConfig != null) {
            String nativeAdValue = SpalshCodeNew.remoteConfig.getString("nativead_placeDetails");
            if (nativeAdValue.equalsIgnoreCase("yes")) {
                AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(),
                        getApplicationContext().getResources().getString(R.string.admob_native_id));

                builder.forNativeAd(new NativeAdCallback(this));
                AdLoader adLoader = builder.withAdListener(new DetailsAdListener(this)).build();
                adLoader.loadAd(new AdRequest.Builder().build());
            }

        }
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public final void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }

            @Override
            public final void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Only the two resting states change the arrow; while the sheet is dragging or
                // settling it keeps its last icon.
                switch (newState) {
                    case BottomSheetBehavior.STATE_EXPANDED:
                        arrowDownView.setBackground(getDrawable(R.drawable.arrow));

                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        arrowDownView.setBackground(getDrawable(R.drawable.arrow_top));

                        break;
                }
            }
        });

        arrowDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any state other than collapsed, including dragging or settling, is treated as
                // open, so a tap collapses it.
                if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
                    // If the BottomSheet is not in collapsed state, collapse it
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    // If the BottomSheet is already in collapsed state, expand it
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
        RelativeLayout animlay = findViewById(R.id.animlay);

        RelativeLayout ban_lay = findViewById(R.id.ban_lay);
        nameView = findViewById(R.id.name);
        addressView= findViewById(R.id.address);
        directionButton= findViewById(R.id.direction);
        copyButton= findViewById(R.id.copy);

        shareButton= findViewById(R.id.share);
        placeImage = findViewById(R.id.place_img);

        // With no network the sheet keeps the visibility the layout gives it.
        if (AppUtils.isNetworkAvailable(getApplicationContext())) {
            bottomSheetLayout.setVisibility(View.VISIBLE);
        }

        // Missing extras end up in this catch (loadAddress handles a bad coordinate itself). The
        // fields then keep their defaults: 0.0, null and false.
        try {
            latitude = getIntent().getExtras().getDouble("lat");
            longitude = getIntent().getExtras().getDouble("longi");
            placeName = getIntent().getExtras().getString("name");
            fromExplore= getIntent().getExtras().getBoolean("from_explore");

            // The geocoding thread reads latitude and longitude when it runs, so they must be
            // assigned before this call.
            loadAddress();
        } catch (Exception e) {
        }
        // The map scene loads only on a valid view, and its callback receives this activity.
        if (mapView.isValid()) {
            MapScene mapScene = mapView.getMapScene();
            mapScene.loadScene(MapScheme.NORMAL_DAY, new DetailsMapLoadCallback(this));

        }

        if(fromExplore){
            // categoryIndex must lie within the array chosen by fromExplore, or this throws
            // ArrayIndexOutOfBoundsException.
            placeImage.setImageResource(exploreIcons[AdNavigator.categoryIndex]);

        }
        else { placeImage.setImageResource( placeIcons[AdNavigator.categoryIndex]); }


        directionButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){

                // The intent carries no extras.
                Intent directionIntent= new Intent(getApplicationContext(), New_nav_page.class);
                startActivity(directionIntent);
            }
        }); copyButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v){
                // addressText stays null until geocoding succeeds, so copy and share do nothing
                // before then or after a failed lookup.
                if(addressText != null){
                    AppUtils.copyToClipboard(getApplicationContext(),addressText.trim());
                    Toast.makeText(getApplicationContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();

                }
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                if(addressText != null){
                    // startActivity throws ActivityNotFoundException when no app accepts plain
                    // text; it is caught here, so the tap then does nothing.
                    try{
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_TEXT,addressText.trim());
                        intent.setType("text/plain");
                        startActivity(intent);
                    }catch (Exception ex){

                    }

                }

            }
        });




    }
    /**
     * Asks the Geocoder for at most one result, off the main thread since it may wait on the
     * network, and shows its first address line on the main thread. On IOException, for example
     * with no geocoding backend reachable, or IllegalArgumentException for a bad coordinate,
     * addressText and the view stay unchanged.
     */
    public final void loadAddress() {
        Geocoder geocoder;
        geocoder = new Geocoder(this, Locale.getDefault());
        new Thread(() -> {
            try {
                // A maximum of 1 keeps only the best match; the call blocks, which is why it runs
                // on this worker thread.
                addresses = geocoder.getFromLocation(latitude, longitude, 1);

                if (addresses != null && addresses.size() > 0) {
                    addressText = addresses.get(0).getAddressLine(0);
                }
                if (addressText != null) {
                    // Views may only be touched on the main thread, so the text is posted there.
                    runOnUiThread(() -> addressView.setText(addressText));
                }
            } catch (IOException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }).start();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        // The map is torn down before the superclass, and the same order holds in onPause and
        // onSaveInstanceState.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Here the map resumes first, then the superclass.
        mapView.onResume();
        super.onResume();
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }
    /**
     * Changes the configuration of this activity's Resources; the code is lower-cased, so "FR"
     * becomes the locale "fr".
     */
    public final void setAppLocale(String lang) {
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        android.content.res.Configuration conf = res.getConfiguration();
        conf.setLocale(new Locale(lang.toLowerCase()));
        res.updateConfiguration(conf, dm);
    }

}
