/*
 * Runs the app's home menu. At creation it applies the stored or device language, inflates one of
 * two layouts picked by a remote config value, and tints the status bar. It may also load a native
 * or adaptive banner ad, and it asks for location access if that is missing. Each tile click goes
 * through onClick, which logs an analytics event and then starts a screen itself through
 * openScreen and startScreen, hands a screen index to adManager (optionally behind an interstitial
 * via callenew_ad), or opens a store page. Location-bound tiles check hasPermissions first and
 * fall back to showPermissionDialog, whose request code 1 is handled in
 * onRequestPermissionsResult.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.locationhistory.LocationHistory;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.navigation.RouteActivity;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.weather_new.First_Page;

import app.listeners.AdNavigator;
import app.listeners.AppUtils;
import app.listeners.HomeBannerAdListener;
import app.listeners.HomeNativeAdListener;
import app.listeners.NativeAdCallback;

import java.util.ArrayList;
import java.util.Locale;

public class Home_page extends AppCompatActivity implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Holds the "selectedlan" flag and the "language" code read in onCreate to choose the locale.
     */
    public SharedPreferences languagePrefs;
    public boolean isLanguageSelected;
    public String savedLanguage = "", deviceLanguage;
    public RelativeLayout routeLayout, trafficLayout, moreAppsLayout, findAddressLayout, settingsLayout, offlineLayout, gpsToolLayout;
    /**
     * Names of requested permissions whose rationale check returned false; rebuilt on every Access
     * tap in the permission dialog.
     */
    public ArrayList pendingPermissions;
    public Button accessButton;
    public TextView noThanksText;
    public ImageView calOfflineImage, ringtoneOfflineImage;
    public Dialog permissionDialog;
    /**
     * Index last chosen from the menu; openScreen reads it for the traffic, GPS tools and settings
     * tiles.
     */
    public int lastSelection = 0;
    public FirebaseAnalytics analytics;
    public Bundle analyticsBundle;
    public FrameLayout adContainer;
    public AdView bannerAd;
    /**
     * Carries the interstitial, the nextScreen index and the lastLabel string shared between
     * onClick and callenew_ad; it is built once per activity instance.
     */
    public AdNavigator adManager;
    public ImageView closeButton;
    /**
     * Created once in onCreate and reused as the non-cancelable wait indicator while callenew_ad
     * loads an interstitial.
     */
    public ProgressDialog loadingDialog;

    @Override
    @SuppressLint("MissingPermission")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before setContentView so that the layout inflated below already resolves strings in
        // the chosen locale.
        languagePrefs = getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);

        isLanguageSelected = languagePrefs.getBoolean("selectedlan", false);
        savedLanguage = languagePrefs.getString("language", "");

        // Get device default language
        deviceLanguage = Locale.getDefault().getLanguage();

        // Set the locale to either saved or device language
        String languageToSet = isLanguageSelected ? (savedLanguage.equals(deviceLanguage) ? deviceLanguage : savedLanguage) : deviceLanguage;

        setAppLocale(languageToSet);

        // Only the value "top" selects gps_main_new; "bottom", any other value, or a missing
        // remote config all fall back to gps_main_new_bottom.
        if (SpalshCodeNew.remoteConfig != null) {
            if (SpalshCodeNew.remoteConfig.getString("hp_layout").equalsIgnoreCase("top")) {
                setContentView(R.layout.gps_main_new);
            } else if (SpalshCodeNew.remoteConfig.getString("hp_layout").equalsIgnoreCase("bottom")) {
                setContentView(R.layout.gps_main_new_bottom);
            } else {
                setContentView(R.layout.gps_main_new_bottom);
            }
        } else {
            setContentView(R.layout.gps_main_new_bottom);
        }

        Window mWindow = getWindow();
        // The translucent-status flag is cleared and the draw-bar-backgrounds flag set because
        // setStatusBarColor only takes effect under that combination.
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mWindow.setStatusBarColor(getResources().getColor(R.color.statusbar));

        AppOpenManager.showOnNextStart = true;

        analytics = FirebaseAnalytics.getInstance(this);
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Home_page", "Home_page");

        getSharedPreferences("moreapps", Context.MODE_PRIVATE).getBoolean("isAdsremoved", false);

        loadingDialog = new ProgressDialog(Home_page.this);

        // Created before any tile can be clicked, because onClick and callenew_ad dereference
        // adManager without a null check.
        adManager = new AdNavigator(Home_page.this);
        adManager.initAnalytics(Home_page.this, "Home_Page");

        RelativeLayout animlay = (RelativeLayout) findViewById(R.id.animlay);
        ImageView img_top_panel = (ImageView) findViewById(R.id.topscreen);
        RelativeLayout relLayout = (RelativeLayout) findViewById(R.id.rel_lay);
        routeLayout = (RelativeLayout) findViewById(R.id.route);
        trafficLayout = (RelativeLayout) findViewById(R.id.traffic);
        settingsLayout = (RelativeLayout) findViewById(R.id.sett);
        offlineLayout = (RelativeLayout) findViewById(R.id.offline);
        findAddressLayout = (RelativeLayout) findViewById(R.id.find_add);
        moreAppsLayout = (RelativeLayout) findViewById(R.id.moreapps);
        gpsToolLayout = (RelativeLayout) findViewById(R.id.gps_tool);
        ringtoneOfflineImage = findViewById(R.id.ringtone_offline);
        calOfflineImage = findViewById(R.id.cal_offline);
        RelativeLayout permissionlay = (RelativeLayout) findViewById(R.id.gps_vip);
        // The permission panel in the layout is hidden; permission prompting is done through the
        // dialog built in showPermissionDialog instead.
        permissionlay.setVisibility(View.GONE);

        offlineLayout.setOnClickListener(Home_page.this);
        findAddressLayout.setOnClickListener(Home_page.this);
        moreAppsLayout.setOnClickListener(Home_page.this);
        routeLayout.setOnClickListener(this);
        trafficLayout.setOnClickListener(this);
        settingsLayout.setOnClickListener(this);
        gpsToolLayout.setOnClickListener(this);
        calOfflineImage.setOnClickListener(this);
        ringtoneOfflineImage.setOnClickListener(this);

        // Without a remote config no ad is requested at all; with one, "show_ad" picks native or
        // banner and a per-screen flag must also be "yes".
        if (SpalshCodeNew.remoteConfig != null) {

            if (SpalshCodeNew.remoteConfig.getString("show_ad").equalsIgnoreCase("native")) {
                if (SpalshCodeNew.remoteConfig.getString("hp_native_show").equalsIgnoreCase("yes")) {
                    // The native ad callback and listener receive this activity, so whatever they
                    // render or hide is attached to this screen.
                    AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), getApplicationContext().getResources().getString(R.string.tutorial_native_id_new));
                    builder.forNativeAd(new NativeAdCallback(this));
                    AdLoader adLoader = builder.withAdListener(new HomeNativeAdListener(this)).build();
                    adLoader.loadAd(new AdRequest.Builder().build());
                }
            } else if (SpalshCodeNew.remoteConfig.getString("show_ad").equalsIgnoreCase("banner")) {

                if (SpalshCodeNew.remoteConfig.getString("banner_homepage").equalsIgnoreCase("yes")) {

                    adContainer = findViewById(R.id.ad_view_container);
                    bannerAd = new AdView(this);
                    bannerAd.setAdUnitId(getString(R.string.admob_banner_id));
                    // The container is emptied first so it only ever holds this one banner view.
                    adContainer.removeAllViews();
                    adContainer.addView(bannerAd);

                    AdRequest adRequest = new AdRequest.Builder().build();

                    Display display = getWindowManager().getDefaultDisplay();
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    display.getMetrics(outMetrics);

                    float widthPixels = outMetrics.widthPixels;
                    float density = outMetrics.density;

                    // Converts the screen width from pixels to dp for the adaptive size call; for
                    // example 1080 px at density 3.0 gives 360 dp.
                    int adWidth = (int) (widthPixels / density);

                    // Get adaptive ad size
                    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

                    // Apply adaptive size
                    bannerAd.setAdSize(adSize);

                    // Load the ad

                    bannerAd.loadAd(adRequest);

                    bannerAd.setAdListener(new HomeBannerAdListener(this));
                }
            }
        }

        // Only fine location is checked here; notification access is asked for later, when the
        // dialog's Access button is pressed.
        if (!hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            showPermissionDialog(this);
        }
    }

    /**
     * Returns true only when every listed permission is granted, stopping at the first one that is
     * not; called with no permissions it returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shows an interstitial before opening the screen stored in adManager.nextScreen, which the
     * click handlers set before calling this.
     */
    public final void callenew_ad() {

        // A ready interstitial is shown at once; otherwise a load is started and the outcome is
        // checked once after a fixed 5800 ms wait.
        if (adManager.interstitialAd != null) {
            adManager.interstitialAd.show(Home_page.this);
        } else {

            adManager.loadInterstitial();
            loadingDialog.setMessage("Loading...");
            loadingDialog.show();
            loadingDialog.setCancelable(false);

            // The no-argument Handler binds to the calling thread's looper; here that is the main
            // thread, because this runs from click handlers.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The activity may have been closed during the wait, and touching its dialog
                    // or starting screens from it then would act on a destroyed window.
                    if (isDestroyed()) return;

                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                    if (adManager.interstitialAd != null) {
                        adManager.interstitialAd.show(Home_page.this);
                    } else {
                        // If no ad arrived within the wait, the user still reaches the chosen
                        // screen through adManager, so the tap is never lost.
                        adManager.openScreen(adManager.nextScreen);
                    }
                }
            }, 5800);
        }
    }

    /**
     * Maps a menu index to an activity: 0 traffic, 1 find address, 2 route, 4 location history, 5
     * settings, 6 GPS tools. Index 3 or any unlisted value leaves targetClass null and nothing
     * starts. For example, openScreen(6) starts GpsToolsPage.
     */
    public final void openScreen(int index) {
        Class<?> targetClass = null;

        switch (index) {
            case 0:
                targetClass = TrafficActivity.class;
                break;
            case 1:
                targetClass = FindAddress.class;
                break;
            case 2:
                targetClass = RouteActivity.class;
                break;
            case 4:
                targetClass = LocationHistory.class;
                break;
            case 5:
                targetClass = Setting.class;
                break;
            case 6:
                targetClass = GpsToolsPage.class;
                break;
            default:
                break;
        }
        if (targetClass != null) {
            startScreen(targetClass);
        }

    }

    /**
     * Starts the given activity through an explicit intent built on the application context.
     */
    public final void startScreen(Class<?> targetClass) {
        Intent intent = new Intent(getApplicationContext(), targetClass);
        startActivity(intent);
    }

    /**
     * Builds a fresh dialog on every call and stores it in permissionDialog, which onDestroy
     * dismisses if it is still showing.
     */
    public final void showPermissionDialog(Activity context) {
        permissionDialog = new Dialog(context);
        permissionDialog.setContentView(R.layout.permission_dilog);
        permissionDialog.setCanceledOnTouchOutside(true);
        // setCancelable(false) is applied after the touch-outside setting, so the Access,
        // no-thanks and close views are the intended ways to close the dialog.
        permissionDialog.setCancelable(false);
        permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = permissionDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        window.setGravity(Gravity.CENTER);

        accessButton = permissionDialog.findViewById(R.id.access);
        noThanksText = permissionDialog.findViewById(R.id.nothanks);
        closeButton = permissionDialog.findViewById(R.id.cls);

        accessButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes first so the system permission prompt appears over the home
                // screen.
                permissionDialog.dismiss();
                pendingPermissions = new ArrayList();
                ArrayList<String> givePermission = new ArrayList();
                boolean noti = true;
                boolean location = true;
                if (ContextCompat.checkSelfPermission(Home_page.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // For each permission not yet granted, the rationale check decides whether its
                    // name goes into pendingPermissions; false happens both before the first
                    // request and after a permanent denial.
                    location = ActivityCompat.shouldShowRequestPermissionRationale(Home_page.this, Manifest.permission.ACCESS_FINE_LOCATION);
                    givePermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
                }
                if (!location) {
                    pendingPermissions.add("ACCESS_FINE_LOCATION");
                }
                if (ContextCompat.checkSelfPermission(Home_page.this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    noti = ActivityCompat.shouldShowRequestPermissionRationale(Home_page.this,
                            Manifest.permission.POST_NOTIFICATIONS);
                    givePermission.add(Manifest.permission.POST_NOTIFICATIONS);
                }
                if (!noti) {
                    pendingPermissions.add("POST_NOTIFICATIONS");
                }
                // All still-missing permissions go out in one request with code 1, which
                // onRequestPermissionsResult matches. If both are already granted, nothing is
                // requested.
                if (givePermission.size() > 0) {
                    if (pendingPermissions.size() > 0) {
                        String gpsPermssion = "You need to grant access to " + pendingPermissions.get(0);
                        int i = 1;
                        while (i < pendingPermissions.size()) {
                            gpsPermssion = gpsPermssion + ", " + pendingPermissions.get(i);
                            i++;
                        }
                        ActivityCompat.requestPermissions(Home_page.this, givePermission.toArray(new String[givePermission.size()]), 1);
                    } else {
                        ActivityCompat.requestPermissions(Home_page.this, givePermission.toArray(new String[givePermission.size()]), 1);
                    }
                }
            }

        });

        noThanksText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                permissionDialog.dismiss();


            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                permissionDialog.dismiss();

            }
        });
        permissionDialog.show();
    }


    @Override
    public void onClick(View view) {
        // Traffic, find address and route require fine location and show the permission dialog
        // otherwise. Explore, find address and route go through adManager. GPS tools and settings
        // call openScreen directly, and the two offline images open store pages.
        switch (view.getId()) {
            case R.id.traffic:
                if (hasPermissions(Home_page.this, Manifest.permission.ACCESS_FINE_LOCATION)) {

                    analytics.logEvent("Traffic", analyticsBundle);
                    // Any exception thrown while opening a screen is caught and ignored, leaving
                    // the user on the home screen.
                    lastSelection = 0;
                    try {
                        openScreen(lastSelection);
                    } catch (Exception e) {
                    }


                } else {
                    showPermissionDialog(this);
                }
                break;
            case R.id.offline:
                analytics.logEvent("Explore_hp", analyticsBundle);
                lastSelection = 3;

                try {
                    // The index and label are stored on adManager before any ad call, because both
                    // the ad path and the direct path open adManager.nextScreen.
                    adManager.nextScreen = 3;
                    adManager.lastLabel = "hp_explore";

                    if (SpalshCodeNew.remoteConfig != null) {
                        if (SpalshCodeNew.remoteConfig.getString("fads_offline_AdShow").equalsIgnoreCase("yes")) {
                            callenew_ad();
                        } else {
                            adManager.openScreen(adManager.nextScreen);
                        }
                    } else {
                        adManager.openScreen(3);
                    }
                } catch (Exception e) {
                }
                break;

            case R.id.gps_tool:
                analytics.logEvent("btn_gps_toos", analyticsBundle);
                lastSelection = 6;


                try {
                    AppUtils.prepare(getApplicationContext());
                    openScreen(lastSelection);
                } catch (Exception e) {
                }

                break;
            case R.id.ringtone_offline:
                try {
                    analytics.logEvent("Ringtone_offline", analyticsBundle);
                    try {
                        // Tries the web store address first and falls back to the market: scheme
                        // only when no activity can handle the first intent.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.phone.caller.ringtone.my.name.ringtone.maker")));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.phone.caller.ringtone.my.name.ringtone.maker")));
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.moreapps:
                // Opens First_Page directly, with no permission check, analytics event or ad.
                Intent openSplash = new Intent(getApplicationContext(), First_Page.class);
                startActivity(openSplash);
                break;
            case R.id.find_add:
                if (hasPermissions(Home_page.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    analytics.logEvent("Find_address", analyticsBundle);

                    try {
                        adManager.nextScreen = 2;
                        adManager.lastLabel = "hpFindAdd";

                        if (SpalshCodeNew.remoteConfig != null) {
                            // Shows the interstitial only when "fads_Find_add_AdShow" is "yes";
                            // any other value opens nextScreen 2 through adManager right away.
                            if (SpalshCodeNew.remoteConfig.getString("fads_Find_add_AdShow").equalsIgnoreCase("yes")) {
                                callenew_ad();
                            } else {
                                adManager.openScreen(adManager.nextScreen);
                            }
                        } else {
                            adManager.openScreen(2);
                        }
                    } catch (Exception e) {
                    }


                } else {
                    showPermissionDialog(this);
                }
                break;
            case R.id.route:
                if (hasPermissions(Home_page.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    analytics.logEvent("Secondpage_nav", analyticsBundle);
                    lastSelection = 2;
                    try {
                        adManager.nextScreen = 0;
                        adManager.lastLabel = "hpNav";

                        if (SpalshCodeNew.remoteConfig != null) {
                            // The route tile's ad depends on "fads_hp_NavAdShow". Either path
                            // opens adManager's index 0, which is separate from the lastSelection
                            // value 2 set above.
                            if (SpalshCodeNew.remoteConfig.getString("fads_hp_NavAdShow").equalsIgnoreCase("yes")) {
                                callenew_ad();
                            } else {
                                adManager.openScreen(adManager.nextScreen);
                            }
                        } else {
                            adManager.openScreen(0);
                        }
                    } catch (Exception e) {
                    }


                } else {
                    showPermissionDialog(this);
                }
                break;
            case R.id.sett:


                lastSelection = 5;

                try {
                    // AppUtils.prepare runs with the application context before the settings
                    // screen starts, as it does for the GPS tools tile.
                    AppUtils.prepare(getApplicationContext());
                    openScreen(lastSelection);
                } catch (Exception e) {
                }
                break;


            case R.id.cal_offline:
                try {
                    analytics.logEvent("CNL_offline", analyticsBundle);
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.Mobile.Number.Locator.Caller.Location")));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.Mobile.Number.Locator.Caller.Location")));
                    }
                } catch (Exception e) {
                }
                break;

        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           @NonNull int[] grantResults) {
        String msg;
        // Only request code 1, the one sent from the permission dialog, is handled; other codes
        // are ignored.
        if (requestCode == 1) {
            int cnt = 0;
            // grantResults and permissions are both indexed by the requested list.
            if (grantResults != null && grantResults.length == permissions.length) {
                for (int i = 0; i < permissions.length; i++) {

                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        cnt++;


                    }
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        // After a denial, a false rationale means the system will not ask again,
                        // so the user is sent to settings; otherwise they are just asked to allow.
                        // One toast is shown per denied permission.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                            msg = "Sorry, Permissions Denied.This app may not work properly with out these permissions. Please go to settings and turn on for Offline Maps app.";
                        } else {
                            msg = "Required permission are not granted. Please allow the permissions.";
                        }
                        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
                    }

                }
            }
            // Trace: requesting location and notifications with results granted and denied gives
            // cnt 1. That produces one per-permission toast, then this summary toast because 1
            // differs from 2.
            if (cnt != permissions.length) {
                Toast.makeText(this, "Required permissions are not granted", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dialogs still up when the screen goes are closed with it, so no window is leaked.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
    }

    public final void setAppLocale(String languageToLoad) {
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration conf = resources.getConfiguration();
        // The code is lowercased before building the Locale, so "FR" and "fr" give the same
        // result. Only this activity's Resources are updated, so it must run before views are
        // inflated.
        conf.setLocale(new Locale(languageToLoad.toLowerCase()));
        resources.updateConfiguration(conf, dm);
    }

}
