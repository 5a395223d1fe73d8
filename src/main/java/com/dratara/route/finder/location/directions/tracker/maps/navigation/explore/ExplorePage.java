/*
 * Shows a grid of place shortcuts and turns each tap into a search on another screen, possibly
 * with an interstitial ad first. Each tap handler writes its target into static fields of
 * AdNavigator (nextScreen, categoryIndex, and searchText or category), logs a Firebase event, then
 * calls launchSearch. launchSearch either shows an interstitial that is already loaded, or
 * requests one and waits behind a blocking dialog before InterstitialShowTask runs, or calls
 * openScreen at once. Only nextScreen is passed as an argument; the other values stay in the
 * shared static fields. onCreate also requests a native ad when remote config allows it.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation.explore;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;


import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.SpalshCodeNew;
import com.here.sdk.search.PlaceCategory;

import app.explore.ExploreAdListener;
import app.explore.InterstitialShowTask;
import app.listeners.NativeAdCallback;
import app.listeners.AdNavigator;

public class ExplorePage extends AppCompatActivity {
    /**
     * View fields stay null until init runs, so onCreate calls init before it attaches any click
     * listener.
     */
    public RelativeLayout more, atm, hotels, fuel, hospital, gym;
    public LinearLayout accomodation, shopping, eatdrink, outdoor, goingplace, museum, building, business, transport, facility, geograph;
    public ImageView back;
    /**
     * One analytics instance and one bundle serve every event this screen logs, so each event
     * carries the same "Explore" key and value.
     */
    public FirebaseAnalytics firebaseAnalytics;
    public Bundle bundle;
    /**
     * Created once in onCreate and reused by launchSearch whenever it has to wait for an
     * interstitial to load.
     */
    public ProgressDialog progressDialog;
    /**
     * Bound to this activity; launchSearch uses it to request interstitials and to open the target
     * screen.
     */
    public AdNavigator adNavigator;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.explore_page);

        Window window = this.getWindow();

        // The status bar color set below only takes effect when the window draws the system bar
        // backgrounds and the translucent status flag is off, so both flags are set first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        window.setStatusBarColor(this.getResources().getColor(R.color.ex_statusbar));

        progressDialog = new ProgressDialog(this);
        adNavigator = new AdNavigator(ExplorePage.this);
        adNavigator.initAnalytics(this, "ExplorePage");
        // Marks entry to this screen; launchSearch replaces it with "exp_list" whenever remote
        // config is present.
        AdNavigator.lastLabel = "explore";

        SharedPreferences sharedPreferences = getSharedPreferences("moreapps", MODE_PRIVATE);
        boolean isAdsRemoved = sharedPreferences.getBoolean("isAdsremoved", false);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        bundle = new Bundle();
        bundle.putString("Explore", "Explore");
        // Logged once per creation of the activity, before any shortcut is tapped.
        firebaseAnalytics.logEvent("Explore", bundle);

        // The static remote config field may be null, and then no native ad is requested.
        FirebaseRemoteConfig remoteConfig = SpalshCodeNew.remoteConfig;
        if (remoteConfig != null) {
            // The match ignores case, so "YES" or "Yes" also enable the native ad.
            if ((remoteConfig.getString("nativead_explore")).equalsIgnoreCase("yes")) {

                // The loader is built on the application context, while the ad callback and
                // listener receive this activity.
                AdLoader adLoader = new AdLoader.Builder(getApplicationContext(), getApplicationContext().getResources().getString(R.string.admob_native_id))
                        .forNativeAd(new NativeAdCallback(ExplorePage.this))
                        .withAdListener(new ExploreAdListener(ExplorePage.this))
                        .build();
                adLoader.loadAd(new AdRequest.Builder().build());
            }
        }
        // Must run here: the setOnClickListener calls below would throw a NullPointerException on
        // any view field that init has not yet filled.
        init();

        atm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shortcuts in this group use nextScreen 4 with an index and a searchText, and set
                // no category.
                AdNavigator.nextScreen = 4;
                // An index only has meaning together with nextScreen: 3 here is the ATM shortcut
                // under screen 4, while 3 under screen 9 is the outdoor category.
                AdNavigator.categoryIndex = 3;
                AdNavigator.searchText = "atm";
                launchSearch();
                firebaseAnalytics.logEvent("Explore_atm", bundle);
            }
        });

        hotels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdNavigator.nextScreen = 4;
                AdNavigator.categoryIndex = 22;
                // The searchText differs from the button's label: hotels search for "lodging", and
                // the fuel shortcut below searches for "gas_station".
                AdNavigator.searchText = "lodging";
                launchSearch();
                firebaseAnalytics.logEvent("Explore_res", bundle);

            }
        });

        hospital.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdNavigator.nextScreen = 4;
                AdNavigator.categoryIndex = 21;
                AdNavigator.searchText = "hospital";
                launchSearch();
                firebaseAnalytics.logEvent("Explore_parks", bundle);

            }
        });

        gym.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdNavigator.nextScreen = 4;
                AdNavigator.categoryIndex = 19;
                AdNavigator.searchText = "gym";
                launchSearch();
                firebaseAnalytics.logEvent("Explore_parks", bundle);

            }
        });

        fuel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdNavigator.nextScreen = 4;
                AdNavigator.categoryIndex = 18;
                AdNavigator.searchText = "gas_station";
                launchSearch();
                firebaseAnalytics.logEvent("Explore_parks", bundle);

            }
        });

        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only nextScreen is set here, so index, searchText and category keep whatever an
                // earlier tap left.
                AdNavigator.nextScreen = 11;
                // This screen-11 path only changes nextScreen before launching.
                launchSearch();
                firebaseAnalytics.logEvent("Explore_more_btn", bundle);

            }
        });

        accomodation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Category shortcuts use nextScreen 9, a PlaceCategory id string, and indexes
                // running from DEFAULT_INDEX (0) to 10.
                AdNavigator.nextScreen = 9;
                // Each category shortcut pairs a numeric id string with its own index. For
                // example, shopping is "600" with index 1 and geography is "350" with index 10.
                AdNavigator.category = new PlaceCategory("500");
                AdNavigator.categoryIndex = DEFAULT_INDEX;
                launchSearch();
                firebaseAnalytics.logEvent("Explore_accom", bundle);
            }
        });
        shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdNavigator.nextScreen = 9;
                AdNavigator.category = new PlaceCategory("600");
                AdNavigator.categoryIndex = 1;
                launchSearch();
                firebaseAnalytics.logEvent("Explore_shop", bundle);

            }
        });
        eatdrink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdNavigator.nextScreen = 9;
                AdNavigator.category = new PlaceCategory("100");
                AdNavigator.categoryIndex = 2;
                launchSearch();
                firebaseAnalytics.logEvent("Explore_eat", bundle);
            }
        });
        outdoor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdNavigator.nextScreen = 9;
                AdNavigator.category = new PlaceCategory("550");
                AdNavigator.categoryIndex = 3;
                launchSearch();
                firebaseAnalytics.logEvent("Explore_outing", bundle);
            }
        });
        goingplace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdNavigator.nextScreen = 9;
                AdNavigator.category = new PlaceCategory("200");
                AdNavigator.categoryIndex = 4;
                launchSearch();
                firebaseAnalytics.logEvent("Explore_going", bundle);
            }
        });
        museum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdNavigator.nextScreen = 9;
                AdNavigator.category = new PlaceCategory("300");
                AdNavigator.categoryIndex = 5;
                launchSearch();
                firebaseAnalytics.logEvent("Explore_museum", bundle);
            }
        });
        building.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdNavigator.nextScreen = 9;
                AdNavigator.category = new PlaceCategory("900");
                AdNavigator.categoryIndex = 6;
                launchSearch();
                firebaseAnalytics.logEvent("Explore_build", bundle);
            }
        });
        business.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdNavigator.nextScreen = 9;
                AdNavigator.category = new PlaceCategory("700");
                AdNavigator.categoryIndex = 7;
                launchSearch();
                firebaseAnalytics.logEvent("Explore_busin", bundle);
            }
        });
        transport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdNavigator.nextScreen = 9;
                AdNavigator.category = new PlaceCategory("400");
                AdNavigator.categoryIndex = 8;
                launchSearch();
                firebaseAnalytics.logEvent("Explore_trns", bundle);
            }
        });
        facility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdNavigator.nextScreen = 9;
                AdNavigator.category = new PlaceCategory("800");
                AdNavigator.categoryIndex = 9;
                launchSearch();
                firebaseAnalytics.logEvent("Explore_facili", bundle);
            }
        });
        geograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdNavigator.nextScreen = 9;
                AdNavigator.category = new PlaceCategory("350");
                AdNavigator.categoryIndex = 10;
                launchSearch();
                firebaseAnalytics.logEvent("Explore_geograph", bundle);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen without an ad; the system back key does the same through
                // onBackPressed.
                finish();
            }
        });
    }


    /**
     * Opens the screen for AdNavigator.nextScreen, possibly after an interstitial. With no remote
     * config, or a "fads_exp_list_click" value other than "yes" in any case, it opens the screen
     * at once.
     */
    public final void launchSearch() {
        FirebaseRemoteConfig remoteConfig = SpalshCodeNew.remoteConfig;
        if (remoteConfig != null) {
            // Set before the flag is checked, so the label changes even when the screen then opens
            // at once.
            AdNavigator.lastLabel = "exp_list";
            if (remoteConfig.getString("fads_exp_list_click").equalsIgnoreCase("yes")) {
                InterstitialAd interstitialAd = AdNavigator.interstitialAd;
                // A loaded interstitial is shown and the method returns, so in this case it does
                // not call openScreen itself.
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                    return;
                }
                // No interstitial ready yet: request one and show a loading dialog while waiting
                adNavigator.loadInterstitial();
                progressDialog.setMessage("Loading...");
                progressDialog.show();
                // Applied just after show and still in effect, so the user cannot dismiss the
                // dialog while waiting.
                progressDialog.setCancelable(false);
                // The no-argument Handler posts to the current thread's looper, here the main
                // thread. InterstitialShowTask runs 5800 ms later whether or not the load has
                // finished, and this method does not dismiss the dialog.
                new Handler().postDelayed(new InterstitialShowTask(this), 5800L);
                return;
            }
        }
        // The fields set by the tapped shortcut must already be in place, since only nextScreen is
        // passed.
        adNavigator.openScreen(AdNavigator.nextScreen);
    }

    /**
     * Binds every view field to its layout id. Both the layout ids and the field names are
     * abbreviated differently from the labels, for example atm comes from R.id.atma and hospital
     * from R.id.hosp.
     */
    public final void init() {
        back = findViewById(R.id.ex_back);
        accomodation = findViewById(R.id.accom);
        atm = findViewById(R.id.atma);
        more = findViewById(R.id.more_ex);
        fuel = findViewById(R.id.fuel);
        gym = findViewById(R.id.gym);
        hospital = findViewById(R.id.hosp);
        hotels = findViewById(R.id.hotels);
        shopping = findViewById(R.id.shopp);
        eatdrink = findViewById(R.id.eat_drink);
        outdoor = findViewById(R.id.out_ex);
        goingplace = findViewById(R.id.going_ex);
        building = findViewById(R.id.build_ex);
        business = findViewById(R.id.busine_ex);
        museum = findViewById(R.id.musseums_ex);
        transport = findViewById(R.id.trans_ex);
        facility = findViewById(R.id.facil_ex);
        geograph = findViewById(R.id.geog_ex);
    }

    /**
     * Ends the activity directly, with no ad and no analytics event.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

    /**
     * Only the accommodation shortcut uses this constant; the other category shortcuts write
     * literal indexes 1 to 10.
     */
    public static final int DEFAULT_INDEX = 0;
}
