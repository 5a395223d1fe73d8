/*
 * Displays a GPS speedometer. On creation it plays a short intro: the gauge arc fills, then each
 * of the nine labels lights in turn before the needle and gauge appear. Start swaps the buttons
 * and calls init, which checks fine location permission, asks for it under request code 9 when
 * needed, and then registers a SpeedLocationListener for GPS fixes; Stop removes that listener,
 * resets viewModel.firstFix and runs a sweep driven by SpeedAnimationListener. The
 * locationListener field is shared by Start, Stop, the permission result and onDestroy. A banner
 * ad is shown only when the remote config asks for it, and back navigation goes to GpsToolsPage.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation.speedometer;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.GpsToolsPage;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.SpalshCodeNew;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.circleprogressbar.CircleProgressBar;

import java.util.Locale;

import speedometer.DialogDismissClickListener;
import speedometer.LocationPermissionListener;
import speedometer.SpeedAnimationListener;
import speedometer.SpeedLocationListener;
import speedometer.SpeedViewModel;
import speedometer.SpeedometerAdListener;

public class SpeedometerActivity extends AppCompatActivity{


    // the UI elements
    // 1.TextView for current speed
    public TextView currentSpeedText;


    // 2.TextView top following metrics
    public TextView averageSpeedText;
    public TextView distanceText;
    public TextView maxSpeedText;


    // 3.TextView for Gauge texts
    public TextView[] gaugeLabels = new TextView[9];
    /**
     * Speeds printed on the nine gauge labels, in the same order as gaugeLabels, matching the ids
     * they are looked up by: index 0 is 0 and index 8 is 120.
     */
    public int[] gaugeValues = {0, 20, 30, 50, 60, 70, 90, 100, 120};

    // 4.Start and Stop Buttons
    public RelativeLayout startButtonLayout;
    public RelativeLayout stopButtonLayout;



    // 5.Back Button
    public ImageView backButton;


    public RelativeLayout gaugeLayout;
    public ImageView needleView;
    public CircleProgressBar gaugeProgressBar;
    public CircleProgressBar gaugeShadowBar;



    // Location listener
    public SpeedLocationListener locationListener;
    public LocationManager locationManager;

    // Initial speed value
    public static final int initialSpeed = 0;

    // View model
    public SpeedViewModel viewModel;

    public FrameLayout adContainer;
    public AdView adView;
    public RelativeLayout bannerLayout;

    public FirebaseAnalytics firebaseAnalytics;
    public Bundle eventBundle;


    public SharedPreferences languagePrefs;
    public boolean useCustomLanguage;
    public String savedLanguage = "";
    public String deviceLanguage;

    @SuppressLint("MissingPermission")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        languagePrefs = getSharedPreferences("LanguagePref",
                MODE_PRIVATE);
        useCustomLanguage = languagePrefs.getBoolean("selectedlan", false);
        savedLanguage = languagePrefs.getString("language", "");

         deviceLanguage = Locale.getDefault().getLanguage();
        // Same choice as elsewhere: the saved language when the custom flag is set, the device
        // language otherwise, for example "de" saved gives "de".
        String languageToUse = useCustomLanguage ? (savedLanguage.equals(deviceLanguage) ? deviceLanguage : savedLanguage) : deviceLanguage;
        // Runs before setContentView so the inflated layout uses the chosen locale.
        setAppLocale(languageToUse);
        setContentView(R.layout.activity_speedometer);
        firebaseAnalytics= FirebaseAnalytics.getInstance(this);
        eventBundle= new Bundle();
        eventBundle.putString("Speedometer","Speedometer");

        // for status bar
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.speed_statusbar));

        // Hides the status bar on top of the colour set just above.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Initialize the view model
        viewModel = new ViewModelProvider(this).get(SpeedViewModel.class);

        // ad implementation
        bannerLayout= findViewById(R.id.ban_lay1);
        SharedPreferences sharedPreferences=getSharedPreferences("moreapps",MODE_PRIVATE);
        boolean isAdRemoved=sharedPreferences.getBoolean("isAdsremoved",false);

        // remoteConfig is static and may be null, and then no banner is set up; the flag matches
        // "yes" in any case.
        if (SpalshCodeNew.remoteConfig != null) {

            String bannerAdValue = SpalshCodeNew.remoteConfig.getString("banner_speedometer");
            if (bannerAdValue.equalsIgnoreCase("yes")) {
                bannerLayout.setVisibility(View.VISIBLE);
                adContainer = findViewById(R.id.ad_view_container);
                // The ad view is built in code, and removeAllViews makes sure it is the only child
                // of the container.
                adView = new AdView(this);
                adView.setAdUnitId(getString(R.string.admob_banner_id));
                adContainer.removeAllViews();
                adContainer.addView(adView);


                AdRequest adRequest = new AdRequest.Builder().build();
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);


                float widthPixels = outMetrics.widthPixels;
                float density = outMetrics.density;
                // Adaptive banners take a width in dp, so the pixel width is divided by the
                // density and truncated; for example 1080 px at density 2.75 gives 392.
                int adWidth = (int) (widthPixels / density);


                // The size fits the current orientation only; the height is picked by the ads
                // library for this width.
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
                adView.setAdSize(adSize);
                adView.loadAd(adRequest);
                adView.setAdListener(new SpeedometerAdListener(this));
            }


        }






        // Get system LocationManager
        locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);

        // Initialize TextViews
        currentSpeedText = (TextView) findViewById(R.id.textViewCurrentDbCPB);
        averageSpeedText = (TextView) findViewById(R.id.avgspeed_txt);
        distanceText = (TextView) findViewById(R.id.distance_txt);
        maxSpeedText = (TextView) findViewById(R.id.maxspeed_txt);

        // Initialize start and stop button layouts
        startButtonLayout = (RelativeLayout) findViewById(R.id.startBtn_lay);
        stopButtonLayout = (RelativeLayout) findViewById(R.id.stopBtn_lay);

        // Initialize back button
        backButton = (ImageView) findViewById(R.id.speedo_back);

        // Initialize gauge-related views
        gaugeLayout = (RelativeLayout) findViewById(R.id.relativeLayoutGaugeCurrentDb);
        needleView = (ImageView) findViewById(R.id.imageViewNeedle);
        currentSpeedText = (TextView) findViewById(R.id.textViewCurrentDbCPB);

        // Initialize gauge label TextViews
        gaugeLabels[0] = (TextView) findViewById(R.id.textView0CPB);
        gaugeLabels[1] = (TextView) findViewById(R.id.textView20CPB);
        gaugeLabels[2] = (TextView) findViewById(R.id.textView30CPB);
        gaugeLabels[3] = (TextView) findViewById(R.id.textView50CPB);
        gaugeLabels[4] = (TextView) findViewById(R.id.textView60CPB);
        gaugeLabels[5] = (TextView) findViewById(R.id.textView70CPB);
        gaugeLabels[6] = (TextView) findViewById(R.id.textView90CPB);
        gaugeLabels[7] = (TextView) findViewById(R.id.textView100CPB);
        gaugeLabels[8] = (TextView) findViewById(R.id.textView120CPB);

        // Initialize gauge progress bars
        gaugeProgressBar = (CircleProgressBar) findViewById(R.id.my_cpb);
        gaugeShadowBar = (CircleProgressBar) findViewById(R.id.my_cpb_shadow_hide);

        // Set maximum progress for gauge progress bars
        gaugeProgressBar.setMax(165);

        // Set maximum progress for gauge shadow bar
        gaugeShadowBar.setMax(165);

        // Set full background for gauge progress bar
        gaugeProgressBar.setDrawBackgroundOutsideProgress(true);

        // Set background color for gauge progress bar
        gaugeProgressBar.setProgressBackgroundColor(ContextCompat.getColor(SpeedometerActivity.this, R.color.colorBackground));

        // Set start and end colors for gauge progress bar
        gaugeProgressBar.setProgressStartColor(ContextCompat.getColor(SpeedometerActivity.this, R.color.colorCircularProgressBarBackground));
        gaugeProgressBar.setProgressEndColor(ContextCompat.getColor(SpeedometerActivity.this, R.color.colorCircularProgressBarBackground));

        // initialize gauge progress to value 0
        gaugeProgressBar.setProgress(0);

        // Hide gauge-related views initially
        gaugeLayout.setVisibility(View.INVISIBLE);
        needleView.setVisibility(View.INVISIBLE);

        // Set gauge label text color to background color
        for (int i = 0; i < 9; i++) {
            gaugeLabels[i].setTextColor(ContextCompat.getColor(SpeedometerActivity.this, R.color.colorBackground));
        }


        // perform animation
        ValueAnimator animatorGP = ValueAnimator.ofInt(0, 121);
        animatorGP.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                gaugeProgressBar.setProgress(animatedValue);
            }
        });
        animatorGP.setRepeatCount(0);
        animatorGP.setDuration(1200);
        animatorGP.start();

        // perform animation
        ValueAnimator animatorGL = ValueAnimator.ofInt(0, 9);
        animatorGL.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @SuppressLint("SuspiciousIndentation")
            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                if (animatedValue >= 0 && animatedValue < 9) {
                    gaugeLabels[animatedValue].setTextColor(ContextCompat.getColor(SpeedometerActivity.this, R.color.colorActiveGaugeText));
                }
                if (animatedValue > 0) {
                    gaugeLabels[animatedValue - 1].setTextColor(ContextCompat.getColor(SpeedometerActivity.this, R.color.colorNotActiveGaugeText));
                }
                // IntEvaluator truncates, so 9 is reached only at fraction 1, when the animator
                // ends. The colored fill used by the intro is swapped for transparent colors on a
                // full background ring, and progress drops to initialSpeed.
                if (animatedValue == 9) {
                    needleView.setVisibility(View.VISIBLE);
                    gaugeLayout.setVisibility(View.VISIBLE);
                    needleView.setRotation(0);

                    // Set full background for gauge progress bar
                    gaugeProgressBar.setDrawBackgroundOutsideProgress(true);

                    // Set background color for gauge progress bar
                    gaugeProgressBar.setProgressBackgroundColor(ContextCompat.getColor(SpeedometerActivity.this, R.color.colorCircularProgressBarBackground));

                    // Set start and end colors for gauge progress bar
                    gaugeProgressBar.setProgressStartColor(ContextCompat.getColor(SpeedometerActivity.this, R.color.colorTransparent));
                    gaugeProgressBar.setProgressEndColor(ContextCompat.getColor(SpeedometerActivity.this, R.color.colorTransparent));

                    // Set initial progress for gauge progress bar
                    gaugeProgressBar.setProgress(initialSpeed);
                }
            }
        });
        animatorGL.setRepeatCount(0);
        animatorGL.setDuration(800);
        animatorGL.setStartDelay(1500);
        animatorGL.start();

        startButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The buttons swap before init runs, so Stop is shown even while permission is
                // still being asked for or after it has been refused.
                startButtonLayout.setVisibility(View.GONE);
                stopButtonLayout.setVisibility(View.VISIBLE);

                init();
            }
        });

        stopButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopButtonLayout.setVisibility(View.GONE);
                startButtonLayout.setVisibility(View.VISIBLE);

                try {
                    // removeUpdates throws IllegalArgumentException for a null listener, for
                    // example when Start never got permission; the catch keeps the stop path
                    // going.
                    locationManager.removeUpdates(locationListener);
                    locationListener = null;
                } catch (Exception e) {
                }
                // The next Start measures from its own first fix, not from this run's last one.
                viewModel.firstFix = true;

                // Same range and duration as the intro fill, but each frame goes to
                // SpeedAnimationListener.
                ValueAnimator animatorStart = ValueAnimator.ofInt(0, 121);
                animatorStart.addUpdateListener(new SpeedAnimationListener(SpeedometerActivity.this));
                animatorStart.setRepeatCount(0);
                animatorStart.setDuration(1200);
                animatorStart.start();

                Toast.makeText(SpeedometerActivity.this, "Meter Stopped", Toast.LENGTH_LONG).show();
            }
        });



        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SpeedometerActivity.this, GpsToolsPage.class);
                // Leaves for GpsToolsPage and finishes this screen, the same as the system back
                // handling below.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                SpeedometerActivity.this.finish();

            }
        });


    }


    // check for location permission and request if required
    @SuppressLint("MissingPermission")
    public final void init() {
        // Three paths: granted starts updates at once; refused before shows a rationale dialog
        // whose OK goes to LocationPermissionListener; otherwise the system prompt is shown and
        // its answer arrives in onRequestPermissionsResult.
        int result = ContextCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION);
        boolean success = result == PackageManager.PERMISSION_GRANTED;
        if (!success) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(SpeedometerActivity.this, ACCESS_FINE_LOCATION)) {
                new AlertDialog.Builder(this)
                        .setTitle("Required permission")
                        .setMessage("You have to give this permission for this feature to work!")
                        .setPositiveButton(
                                "Ok",
                                new LocationPermissionListener(this)
                        )
                        .setNegativeButton("Cancel", new DialogDismissClickListener())
                        .create()
                        .show();
            } else {
                // Request code 9 must match the check in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(SpeedometerActivity.this, new String[]{ACCESS_FINE_LOCATION}, 9);
            }
        } else {
            // permission already granted, start location updates right away
            maxSpeedText.setText("120");
            locationListener = new SpeedLocationListener(this);
            // A minimum time of 3000 ms and a distance of 0 deliver a fix at most every three
            // seconds, whether or not the device moved. The listener is kept in a field so Stop
            // and onDestroy can remove it.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000, 0, locationListener);
        }
    }



    // get permission result and updates location request if granted
    @SuppressLint("MissingPermission")
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the code used in init is handled. An empty grantResults, which happens when the
        // prompt is cancelled, counts as refused.
        if (requestCode == 9) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Same startup as the granted branch of init, run here after the user grants
                // permission.
                maxSpeedText.setText("120");
                locationListener = new SpeedLocationListener(this);
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000, 0, locationListener);
            } else {
                Toast.makeText(this, "Permission is needed to access this feature", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // super is not called; back always opens GpsToolsPage and closes this screen.
        Intent intent = new Intent(SpeedometerActivity.this, GpsToolsPage.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        SpeedometerActivity.this.finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Updates still running when the screen goes end with it, and so do the needle sweeps of
        // the dropped listener.
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
            locationListener = null;
        }
    }
    /**
     * Changes the configuration of this activity's Resources; the language code is lower-cased
     * first, so "EN" becomes "en".
     */
    public final void setAppLocale(String lang) {
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        android.content.res.Configuration conf = res.getConfiguration();
        conf.setLocale(new Locale(lang.toLowerCase()));
        res.updateConfiguration(conf, dm);
    }
}
