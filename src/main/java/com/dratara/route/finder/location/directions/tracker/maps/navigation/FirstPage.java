/*
 * Home screen of the app. In onCreate it applies the saved or device language, picks a layout from
 * the remote config that SpalshCodeNew holds, and may start a native ad, a collapsible banner, an
 * update check, and GPS, Play services and location permission prompts. The four tiles lead to
 * other screens through onClick. Weather and location first set the static AdNavigator.nextScreen
 * and may pass through callenew_ad, which shows an interstitial or falls back to
 * adHelper.openScreen. Near me and GPS go straight to the local openScreen. The locale has to be
 * set before setContentView so that the layout inflates with the chosen language's strings.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;


import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.view.Gravity;
import android.view.WindowManager;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.navigation.RouteActivity;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.places.PlacesActivity1;

import app.listeners.AdNavigator;
import app.listeners.AppCallbacks;
import app.listeners.CancelClickListener;
import app.listeners.DismissClickListener;
import app.listeners.ExitClickListener;
import app.listeners.FirstPageExitNativeAdListener;
import app.listeners.FirstPageBannerAdListener;
import app.listeners.LanguageClickListener;
import app.listeners.NativeAdLoader;
import listeners.PlayServicesClickListener;
import app.listeners.SettingsClickListener;
import app.listeners.VideoEndCallback;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import display.StatusBarHelper;

import java.util.ArrayList;
import java.util.Locale;

public class FirstPage extends AppCompatActivity implements View.OnClickListener {

    public static final int DEFAULT_SCREEN = 0;
    /**
     * Language code read from the "LanguagePref" preferences in onCreate; it stays empty when none
     * was stored.
     */
    public String savedLanguage="";
    /**
     * Holds the AppUpdateManager created in onCreate, whose update-info result goes to
     * AppCallbacks.
     */
    public AppUpdateManager taskManager;
    /**
     * Holds short permission names such as "ACCESS_FINE_LOCATION", not full manifest names. It is
     * rebuilt on every press of the access button for the message built there.
     */
    public ArrayList pendingPermissions;
    /**
     * Firebase Analytics instance that every event in this screen, including the ad listener
     * events, is logged through.
     */
    public FirebaseAnalytics analytics;
    /**
     * One bundle is shared by every logEvent call here and is never cleared, so each putString
     * adds a key that all later events also carry.
     */
    public Bundle analyticsBundle;
    /**
     * Banner slot in the layout; onCreate looks it up again after the ad branch, so it is set even
     * when no banner is requested.
     */
    public FrameLayout adContainer;
    /**
     * Keeps the current first-page native ad so that it can be destroyed when a newer one replaces
     * it; at most one is held at a time.
     */
    public NativeAd nativeAd;
    /**
     * Rebuilt on every back press; ExitClickListener and DismissClickListener receive this
     * activity.
     */
    public Dialog exitDialog;
    /**
     * Rebuilt by each showPermissionDialog call; the three click handlers dismiss whichever dialog
     * is current.
     */
    public Dialog permissionDialog;
    public Button accessButton;
    public TextView noThanksText;
    public ImageView closeIcon;
    /**
     * Created once in onCreate and reused by callenew_ad as the wait screen while an interstitial
     * loads.
     */
    public ProgressDialog loadingDialog;
    /**
     * Ad helper shared with callenew_ad; its openScreen receives AdNavigator.nextScreen, which may
     * also hold values such as 12 that the local openScreen does not map.
     */
    public AdNavigator adHelper;
    public RelativeLayout weatherLayout;
    public RelativeLayout locationLayout;
    public RelativeLayout nearMeLayout;
    public RelativeLayout gpsLayout;
    public RelativeLayout vipLayout;
    public LottieAnimationView shareAnimation;
    public LottieAnimationView proAnimation;
    public AdView bannerAdView;


    /**
     * Index handed to the local openScreen at the end of onClick: 1 current location, 2 places, 3
     * Home_page. It is set only in the location, near-me and GPS branches.
     */
    public int selectedScreen = 0;
    public SharedPreferences languagePrefs;
    public String deviceLanguage;
    /**
     * True once a language has been stored under "selectedlan"; when false, the device language is
     * applied.
     */
    public boolean languageSelected;


    @Override
    public final void onResume() {
        super.onResume();
    }
    /**
     * Lower-cases the code, builds a Locale from it and writes it into this activity's Resources
     * configuration, so later getString and inflate calls resolve strings in that language. For
     * example "FR" becomes Locale "fr".
     */
    public final void setAppLocale(String language) {
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        Locale locale = new Locale(language.toLowerCase());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, displayMetrics);
    }

    @SuppressLint("MissingPermission")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        languagePrefs = getSharedPreferences("LanguagePref", MODE_PRIVATE);
        languageSelected = languagePrefs.getBoolean("selectedlan", false);
        savedLanguage = languagePrefs.getString("language", "");
        // When languageSelected is true, both arms of the inner test produce savedLanguage,
        // because they only differ when the two codes are equal. For example, saved "fr" with
        // device "en" gives "fr", and with no stored choice the result is "en".
        deviceLanguage = Locale.getDefault().getLanguage();

        // Determine which language to apply
        String languageToApply = languageSelected ?
                (savedLanguage.equals(deviceLanguage) ? deviceLanguage : savedLanguage)
                : deviceLanguage;

        // Apply the selected language
        setAppLocale(languageToApply);

        // Static remote config set up by SpalshCodeNew. When it is null, the default layout is
        // used and no first-page native ad or banner is requested.
        FirebaseRemoteConfig remoteConfig = SpalshCodeNew.remoteConfig;
        if(remoteConfig != null)
        {
            // Only the value "top" (in any letter case) selects first_page_top; any other value,
            // including an empty one, gives first_page.
            if(remoteConfig.getString("fp_native_top").equalsIgnoreCase("top"))
            {
                setContentView(R.layout.first_page_top);
            }
            else
            {
                setContentView(R.layout.first_page);
            }
        }
        else {
            setContentView(R.layout.first_page);
        }

        AppOpenManager.showOnNextStart = true;
        pendingPermissions = new ArrayList();
        Window window = getWindow();
        // setStatusBarColor only takes effect when the window draws system bar backgrounds and the
        // translucent status flag is off, so these two flags are set first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.statusbar));
        StatusBarHelper.setUp(this);
        analytics = FirebaseAnalytics.getInstance(this);
        analyticsBundle = new Bundle();
        analyticsBundle.putString("First_page_oncreate", "First_page_oncreate");
        analytics.logEvent("First_page_oncreate", analyticsBundle);

        SharedPreferences adspref = getSharedPreferences("moreapps", MODE_PRIVATE);
        boolean isAdsremoved = adspref.getBoolean("isAdsremoved", false);

        // Play's in-app update check, on the application context so it does not hold this activity.
        Context applicationContext = getApplicationContext();
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(applicationContext == null ? this : applicationContext);
        taskManager = appUpdateManager;
        // Only the success path is listened to; if the update-info task fails, nothing happens
        // here.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new AppCallbacks(this, 1));

        if(remoteConfig != null)
        {
            // A first-page ad is requested only when Native_ad_firstpage is "yes". Then
            // firstpage_ad picks native or banner, and any other value loads neither.
            if(remoteConfig.getString("Native_ad_firstpage").equalsIgnoreCase("yes"))
            {
                if(remoteConfig.getString("firstpage_ad").equalsIgnoreCase("native"))
                {
                    // Native_Ad_Type "small" passes 0 (tutorial layout) and "reverse" passes 1
                    // (reverse layout); any other value loads no native ad.
                    if(remoteConfig.getString("Native_Ad_Type").equalsIgnoreCase("small")) {
                        loadNativeAd(0);
                    }
                    else if (remoteConfig.getString("Native_Ad_Type").equalsIgnoreCase("reverse"))
                    {
                               loadNativeAd(1);
                    }
                }
                else if(remoteConfig.getString("firstpage_ad").equalsIgnoreCase("banner"))
                {
                    adContainer = (FrameLayout) findViewById(R.id.ad_view_container);

                    bannerAdView = new AdView(this);
                    bannerAdView.setAdUnitId(getString(R.string.admob_collasible_banner));
                    // Clears the slot so that only this banner view is inside it.
                    adContainer.removeAllViews();
                    adContainer.addView(bannerAdView);


                    // banner ad request
                    Bundle bundle = new Bundle();
                    // AdMob's "collapsible" network extra asks for a collapsible banner anchored
                    // at the bottom.
                    bundle.putString("collapsible", "bottom");
                    AdRequest adRequest = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, bundle)
                            .build();

                    Display defaultDisplay = getWindowManager().getDefaultDisplay();
                    DisplayMetrics metrics = new DisplayMetrics();
                    defaultDisplay.getMetrics(metrics);
                    // The adaptive size wants the width in dp, so pixels are divided by density.
                    // For example, 1080 px at density 3.0 gives 360 dp.
                    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                            this, (int) (metrics.widthPixels / metrics.density));

                    bannerAdView.setAdSize(adSize);
                    // This key stays in the shared analyticsBundle and rides along on every later
                    // event.
                    analyticsBundle.putString("FirstPage", "FirstPage");
                    bannerAdView.loadAd(adRequest);
                    bannerAdView.setAdListener(new FirstPageBannerAdListener(this));
                }

            }
        }

        adContainer= (FrameLayout) findViewById(R.id.ad_view_container);

        RelativeLayout layout = (RelativeLayout)findViewById(R.id.animlay);

        ImageView topScreen = (ImageView) findViewById(R.id.topscreen);

        RelativeLayout relativeLayout = (RelativeLayout)findViewById(R.id.rel_lay);

        ImageView tapscreen = (ImageView) findViewById(R.id.serviceon);
        weatherLayout = (RelativeLayout)findViewById(R.id.weather);
        locationLayout = (RelativeLayout)findViewById(R.id.location);
        nearMeLayout = (RelativeLayout)findViewById(R.id.nearme);
        gpsLayout = (RelativeLayout)findViewById(R.id.gps);
        vipLayout = (RelativeLayout)findViewById(R.id.vip_btn);
        shareAnimation= (LottieAnimationView) findViewById(R.id.share_fp);
        // The share/language animation is hidden here, so its LanguageClickListener only matters
        // if something else makes it visible.
        shareAnimation.setVisibility(View.GONE);
        proAnimation= (LottieAnimationView) findViewById(R.id.pro_btn);
        RelativeLayout toolBar= (RelativeLayout) findViewById(R.id.tool_bar);
        weatherLayout.setOnClickListener(this);
        locationLayout.setOnClickListener(this);
        nearMeLayout.setOnClickListener(this);
        gpsLayout.setOnClickListener(this);
        proAnimation.setVisibility(View.GONE);
        vipLayout.setVisibility(View.GONE);
        shareAnimation.setOnClickListener(new LanguageClickListener(this));

        // The same ProgressDialog is reused by each callenew_ad call.
        loadingDialog = new ProgressDialog(this);
        this.adHelper = new AdNavigator(this);
        // Passes this activity and the "Firstpage" label to the helper's analytics setup.
        this.adHelper.initAnalytics(this,"Firstpage");
        try {
            // Any exception thrown while checking the GPS provider is swallowed so that the rest
            // of onCreate still runs.
            showGpsDisabledDialog();
        }catch(Exception ex) {}

        SharedPreferences prefs = getSharedPreferences("myPrefs", MODE_PRIVATE);
        boolean firstStart = prefs.getBoolean("firsttime", true);

        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        boolean show = false;
        String buttonText = null;
        String message = null;
        String title = "Get Google Play services";
        // Only a missing or outdated Play services gets a dialog; other non-success codes are
        // passed over silently.
        if(resultCode==ConnectionResult.SERVICE_MISSING || resultCode==ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
            try {
                // The status is read a second time; if it no longer matches either case, show
                // stays false and the built dialog is never shown.
                int playServicesStatus = GooglePlayServicesUtil.isGooglePlayServicesAvailable
                        (this);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(title);
                if (playServicesStatus == ConnectionResult.SERVICE_MISSING) {
                    show = true;
                    message = "To view the Maps in your device Google Play services required, which are missing from your phone.";
                    buttonText = "Download Google Play Services";
                } else if (playServicesStatus == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
                    message = "This app won't run unless you update Google Play services.";
                    buttonText = "Update";
                    show = true;
                }
                builder.setMessage(message);
                // Both cases share one neutral button whose action is handled by
                // PlayServicesClickListener.
                builder.setNeutralButton(buttonText, new PlayServicesClickListener(this));
                if (show) {
                    builder.show();
                }
            } catch (Exception e) {
            }
        }

        // The in-app permission dialog comes up only when fine location is not granted.
        // Notification permission alone does not trigger it, but it is requested along with
        // location from the dialog's button.
        if(!hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION ) )
            showPermissionDialog(this);




    }


    /**
     * lastIndex selects the native layout: 1 inflates the reverse layout, and any other value the
     * tutorial layout. The ad fills fl_adplaceholder and is then made visible.
     */
    @SuppressLint("MissingPermission")
    public final void loadNativeAd(int lastIndex) {
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.tutorial_native_id_new));
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // An ad that arrives after the activity is finishing, destroyed or recreating is
                // destroyed at once, so nothing is added to a view that is going away.
                if (isDestroyed() || isFinishing() || isChangingConfigurations()) {
                    nativeAd.destroy();
                    return;
                }
                // Destroys the earlier ad before replacing the reference, which releases its
                // resources.
                if (FirstPage.this.nativeAd != null) {
                    FirstPage.this.nativeAd.destroy();
                }
                FirstPage.this.nativeAd = nativeAd;
                FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
                NativeAdView adView;
                if (lastIndex == 1) {
                    adView= (NativeAdView) getLayoutInflater().inflate(R.layout.ad_app_nomedia_reverse, null);

                }
                else {
                    adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_app_nomedia_tutorial, null);

                }

                // Assets are bound before the view is attached, so the placeholder never shows an
                // empty template.
                populateNativeAd(FirstPage.this, nativeAd, adView);

                frameLayout.removeAllViews();
                frameLayout.addView(adView);
                frameLayout.setVisibility(View.VISIBLE);
            }
        });


        // Video creatives in this ad start with sound on.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);
        // The listener only logs analytics events; a failed load leaves the placeholder as the
        // layout defines it.
        AdLoader adLoader = builder.withAdListener(new AdListener() {

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                analytics.logEvent("firstpage_native_clicked", analyticsBundle);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                    analytics.logEvent("firstpage_native_failed", analyticsBundle);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                analytics.logEvent("firstpage_native_impression", analyticsBundle);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                analytics.logEvent("firstpage_native_loaded", analyticsBundle);
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The asset views have to be registered with the NativeAdView before setNativeAd is called, so
     * the SDK can track clicks and impressions on them. Headline and media are always filled. The
     * body and call-to-action views become INVISIBLE when missing, keeping their space, while a
     * missing icon is GONE and collapses.
     */
    public static void populateNativeAd(Activity target, NativeAd unifiedNativeAd, NativeAdView unifiedNativeAdView) {

        // ad_media must exist in every layout passed here, because getMediaView is used without a
        // null check further down.
        unifiedNativeAdView.setMediaView((MediaView) unifiedNativeAdView.findViewById(R.id.ad_media));

        // Set other ad assets.
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView((Button) unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView( unifiedNativeAdView.findViewById(R.id.ad_app_icon));

        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        unifiedNativeAdView.getMediaView().setMediaContent(unifiedNativeAd.getMediaContent());

        // Optional assets are hidden when the ad does not provide them.
        if (unifiedNativeAd.getBody() == null) {
            // INVISIBLE rather than GONE keeps the template's layout stable when the ad has no
            // body.
            unifiedNativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getBodyView()).setText(unifiedNativeAd.getBody());
        }

        if (unifiedNativeAd.getCallToAction() == null) {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) unifiedNativeAdView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
        }

        if (unifiedNativeAd.getIcon() == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(
                    unifiedNativeAd.getIcon().getDrawable());
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        // Tells the Google Mobile Ads SDK that the native ad view has been populated.
        unifiedNativeAdView.setNativeAd(unifiedNativeAd);

        // Video callbacks are attached only for ads that carry video; image-only ads skip this
        // step.
        VideoController mVideoController = unifiedNativeAd.getMediaContent().getVideoController();

        if (mVideoController.hasVideoContent()) {
            mVideoController.setVideoLifecycleCallbacks(new VideoEndCallback());
        }
    }






    /**
     * Returns true only when every listed permission is granted and false at the first one that is
     * not. With no arguments the loop never runs, so the result is true.
     */
    public static boolean hasPermissions(Context ctx, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(ctx, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * If an interstitial is already cached it is shown right away. Otherwise a load starts behind
     * a non-cancelable "loading..." dialog. After 5800 ms the dialog is dismissed, and the ad is
     * shown if it arrived by then; if not, the screen for AdNavigator.nextScreen opens without it.
     */
    public final void callenew_ad() {

            if (AdNavigator.interstitialAd != null) {
                AdNavigator.interstitialAd.show(this);

            } else {
                this.adHelper.loadInterstitial();
                loadingDialog.setMessage("loading...");
                loadingDialog.show();
                loadingDialog.setCancelable(false);

                // The Handler is bound to the main looper because this runs from a click, so the
                // delayed block runs on the UI thread where the dialog and startActivity calls
                // belong.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // If the activity was destroyed during the 5800 ms wait, the block stops
                        // before touching the dialog or opening anything.
                        if (isDestroyed()) {
                            return;
                        }

                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                        if (AdNavigator.interstitialAd != null) {
                            AdNavigator.interstitialAd.show(FirstPage.this);
                        } else {
                            // No ad by the deadline: the helper opens the screen that onClick
                            // stored before calling this method.
                            adHelper.openScreen(AdNavigator.nextScreen);
                        }

                    }
                }, 5800);
            }




    }

    /**
     * Maps 0 to RouteActivity, 1 to CurrentLocation, 2 to PlacesActivity1 and 3 to Home_page; any
     * other value, such as 12, opens nothing.
     */
    public final void openScreen(int screen) {
        Class activityToOpen = null;
        switch (screen) {
            case 1:
                activityToOpen = CurrentLocation.class;
                break;

            case 0:
                activityToOpen = RouteActivity.class;
                break;
                case 2:
                activityToOpen = PlacesActivity1.class;
            break;
            case 3:
                activityToOpen = Home_page.class;
                break;

        }
        if (activityToOpen != null){
            startScreen(activityToOpen);

        }
    }





    public final void startScreen(Class cls) {
        // Starts the screen with no extras, leaving this activity on the back stack beneath it.
        this.startActivity(new Intent(getApplicationContext(), cls));

    }

    /**
     * Only the GPS provider is checked, so a device with network location alone still gets the
     * prompt. Errors while building or showing the dialog are ignored.
     */
    public final void showGpsDisabledDialog(){
        LocationManager service = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);


            // check if enabled and if not send user to the GPS settings
            if (!service.isProviderEnabled(LocationManager.GPS_PROVIDER) ) {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Enable GPS");
                    builder.setMessage("To Continue, Let your device turn on Location Service");
                    builder.setPositiveButton("Goto Settings", new SettingsClickListener(this));
                    builder.setNegativeButton("Cancel", new CancelClickListener());
                    builder.show();
                } catch (Exception e) {
                }
            }


    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is never called, so Back does not close this screen; it opens an
        // exit dialog whose Leave and Stay buttons decide.
        this.exitDialog = new Dialog(this);
        this.exitDialog.setContentView(R.layout.exit_dialog);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        this.exitDialog.getWindow().setLayout(-1, -2);
        this.exitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Not cancelable, so Back and outside taps are ignored and the user must press Leave or
        // Stay.
        this.exitDialog.setCancelable(false);
        FrameLayout adContainer = (FrameLayout) this.exitDialog.findViewById(R.id.fl_adplaceholder_exit);

        FirebaseRemoteConfig remoteConfig = SpalshCodeNew.remoteConfig;
        if (remoteConfig != null) {
            // The exit native ad is requested only when exit_native_ad is "yes". NativeAdLoader
            // receives the dialog's placeholder, and FirstPageExitNativeAdListener gets load
            // events.
            if (remoteConfig.getString("exit_native_ad").equalsIgnoreCase("yes")) {
                AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.exit_native_id));
                builder.forNativeAd(new NativeAdLoader(this, adContainer));
                AdLoader adLoader;
                VideoOptions videoOptions = new VideoOptions.Builder()
                        .setStartMuted(false)
                        .build();
                NativeAdOptions adOptions = new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .build();
                builder.withNativeAdOptions(adOptions);
                adLoader = builder.withAdListener(new FirstPageExitNativeAdListener(this)).build();
                adLoader.loadAd(new AdRequest.Builder().build());
            }
        }


        Button leaveApp = (Button) this.exitDialog.findViewById(R.id.leave);
        Button stay = (Button) this.exitDialog.findViewById(R.id.stay);
        leaveApp.setOnClickListener(new ExitClickListener(this));
        stay.setOnClickListener(new DismissClickListener(this));
        // The dialog is shown at once; if an ad is requested, its loaded content fills the
        // placeholder through NativeAdLoader.
        this.exitDialog.show();
    }


    public final void showPermissionDialog(Activity activity) {

        this.permissionDialog = new Dialog(activity);
        this.permissionDialog.setContentView(R.layout.permission_dilog);
        // Because setCancelable(false) follows, outside taps and Back do not dismiss the dialog.
        // Only the access button, "no thanks" and the close icon close it.
        this.permissionDialog.setCanceledOnTouchOutside(true);
        this.permissionDialog.setCancelable(false);
        this.permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = this.permissionDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        this.accessButton = (Button) this.permissionDialog.findViewById(R.id.access);
        this.noThanksText = (TextView) this.permissionDialog.findViewById(R.id.nothanks);
        this.closeIcon = (ImageView)  this.permissionDialog.findViewById(R.id.cls);
        this.accessButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirstPage.this.permissionDialog.dismiss();

                FirstPage.this.pendingPermissions = new ArrayList();
                // Full manifest names of the permissions not yet granted; only these go to
                // requestPermissions.
                ArrayList permissionsToRequest = new ArrayList();

                boolean locationRationale;
                // A result of 0 is PERMISSION_GRANTED. An already granted permission counts as
                // rationale true, so it is never added to pendingPermissions.
                if (ContextCompat.checkSelfPermission(FirstPage.this, "android.permission.ACCESS_FINE_LOCATION") != 0) {
                    permissionsToRequest.add("android.permission.ACCESS_FINE_LOCATION");
                    locationRationale = ActivityCompat.shouldShowRequestPermissionRationale(FirstPage.this, "android.permission.ACCESS_FINE_LOCATION");
                } else {
                    locationRationale = true;
                }
                // A false rationale for an ungranted permission happens on the first request or
                // after "don't ask again"; such names go into pendingPermissions.
                if (!locationRationale) {
                    FirstPage.this.pendingPermissions.add("ACCESS_FINE_LOCATION");
                }
                boolean notificationRationale;
                if (ContextCompat.checkSelfPermission(FirstPage.this, "android.permission.POST_NOTIFICATIONS") != 0) {
                    permissionsToRequest.add("android.permission.POST_NOTIFICATIONS");
                    notificationRationale = ActivityCompat.shouldShowRequestPermissionRationale(FirstPage.this, "android.permission.POST_NOTIFICATIONS");
                } else {
                    notificationRationale = true;
                }
                if (!notificationRationale) {
                    FirstPage.this.pendingPermissions.add("POST_NOTIFICATIONS");
                }
                // With nothing left ungranted, no request is made and the dialog simply closes.
                // For example, if location is missing but notifications are granted, the array
                // holds only the fine-location name.
                if (permissionsToRequest.size() > 0) {
                    if (FirstPage.this.pendingPermissions.size() > 0) {
                        // The message is built but never shown
                        String msg = "You need to grant access to " + FirstPage.this.pendingPermissions.get(0);
                        for (int i = 1; i < FirstPage.this.pendingPermissions.size(); i++) {
                            msg = msg + ", " + FirstPage.this.pendingPermissions.get(i);
                        }
                        // Both branches send the same array with request code 1, which
                        // onRequestPermissionsResult handles.
                        ActivityCompat.requestPermissions(FirstPage.this, (String[]) permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 1);
                        return;
                    }
                    ActivityCompat.requestPermissions(FirstPage.this, (String[]) permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 1);
                }
            }
        });
        this.noThanksText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses without requesting; the dialog comes back the next time a tile needs
                // location.
                FirstPage.this.permissionDialog.dismiss();
            }
        });
        this.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirstPage.this.permissionDialog.dismiss();
            }
        });
        this.permissionDialog.show();
    }

    @Override
    @SuppressLint({"MissingSuperCall"})
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1, the one used by the permission dialog, is handled; other codes
        // return silently.
        switch (requestCode) {
            case 1:
                int granted = 0;
                // Each result is paired with the permission requested at the same index.
                if (grantResults.length == permissions.length) {
                    for (int i = 0; i < permissions.length; i++) {
                        if (grantResults[i] == 0) {
                            granted++;
                        }
                        if (grantResults[i] != 0) {
                            // After a denial, a false rationale usually means "don't ask again",
                            // so the user is pointed to settings; otherwise they are asked to
                            // allow the permissions.
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                                Toast.makeText(this, "Sorry, Permissions Denied.This app may not work properly with out these permissions. Please go to settings and turn on for Offline Maps app.", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(this, "Required permission are not granted. Please allow the permissions.", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
                // Any single denial also triggers this toast. For example, two permissions with
                // one denied give granted 1 against a length of 2.
                if (granted != permissions.length) {
                    Toast.makeText(this, "Required permissions are not granted", Toast.LENGTH_LONG).show();
                    return;
                }
                return;
            default:
                return;
        }
    }


    @Override
    public void onClick(View v) {
        // Weather and location return from inside their cases, going through the ad helper. Near
        // me and GPS break out to the local openScreen at the bottom, with no interstitial.
        switch (v.getId()) {
            case R.id.weather:
                try {
                    if (hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)  ) {
                        this.analyticsBundle.putString("Firstpage_nav", "Firstpage_nav");
                        this.analytics.logEvent("Firstpage_nav", this.analyticsBundle);
                        // The route screen (0) is stored statically so that callenew_ad's fallback
                        // and the helper know where to go after the ad.
                        AdNavigator.nextScreen = 0;
                        AdNavigator.lastLabel = "fpNav";
                        FirebaseRemoteConfig remoteConfig = SpalshCodeNew.remoteConfig;
                        if (remoteConfig != null) {
                            // An interstitial is attempted only when fads_fp_NavAdShow is "yes";
                            // otherwise the helper opens the screen directly.
                            if (remoteConfig.getString("fads_fp_NavAdShow").equalsIgnoreCase("yes")) {
                                callenew_ad();
                                return;
                            } else {
                                this.adHelper.openScreen(AdNavigator.nextScreen);
                                return;
                            }
                        }
                        // With no remote config, the route screen opens without an ad.
                        this.adHelper.openScreen(0);
                        return;
                    } else {
                        showPermissionDialog(this);

                        return;
                    }
                } catch (Exception e) {
                    return;
                }
            case R.id.location:
                try {
                    if (hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)  ) {
                        this.selectedScreen =  1;
                        this.analyticsBundle.putString("Cu_loc", "Cu_loc");
                        this.analytics.logEvent("Cu_loc", this.analyticsBundle);
                        FirebaseRemoteConfig remoteConfig = SpalshCodeNew.remoteConfig;
                        // cur_loc "yes" targets screen 1; otherwise, or when the config is null,
                        // screen 12 is passed to the helper.
                        if (remoteConfig != null && remoteConfig.getString("cur_loc").equalsIgnoreCase("yes")) {
                            AdNavigator.nextScreen = 1;
                        } else {
                            AdNavigator.nextScreen = 12;
                        }
                        AdNavigator.lastLabel = "fpCur_loc";

                        // An interstitial runs only when fads_LocAdShow is "yes"; otherwise the
                        // helper opens nextScreen directly.
                        if (remoteConfig != null && remoteConfig.getString("fads_LocAdShow").equalsIgnoreCase("yes")) {
                            callenew_ad();
                            return;
                        }
                        this.adHelper.openScreen(AdNavigator.nextScreen);
                        return;

                    } else {
                        showPermissionDialog(this);
                        return;
                    }
                } catch (Exception e) {
                    return;
                }
            case R.id.nearme:
                try {
                    if (hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)  ) {
                        // Near me opens PlacesActivity1 (2) through the local openScreen, with
                        // analytics but no ad.
                        this.selectedScreen = 2;
                        this.analyticsBundle.putString("NearMe", "NearMe");
                        this.analytics.logEvent("NearMe", this.analyticsBundle);

                    } else {
                        showPermissionDialog(this);
                        return;
                    }
                } catch (Exception e) {
                    return;
                }
                break;
            case R.id.gps:
                try {

                        // The GPS tile skips the permission check and opens Home_page (3)
                        // directly.
                        this.selectedScreen = 3;
                        this.analyticsBundle.putString("GPS_secondpage", "GPS_secondpage");
                        this.analytics.logEvent("GPS_secondpage", this.analyticsBundle);


                } catch (Exception e) {
                    return;

                }
                break;
            default:
                return;
        }
        try {
            // Any exception from starting the activity is swallowed, and the user stays on this
            // screen.
            openScreen(this.selectedScreen);
        } catch (Exception e2) {
        }
    }

}
