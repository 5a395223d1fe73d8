/*
 * Entry screen of a first-run flow. On the first launch it shows a country picker and a search
 * button; on later launches it goes straight on to SplashActivity. A boolean isFirst in the
 * moreapps preferences, defaulting to true, decides which path runs, and pressing the button
 * writes false and commits it before opening SplashActivity. Every created or reused instance also
 * passes its intent to handleDeepLink, which reads the last path segment of view intents that
 * carry a data URI.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.SplashActivity;

import com.hbb20.CountryCodePicker;
import com.wang.avi.AVLoadingIndicatorView;

public class CountryPick extends AppCompatActivity implements  View.OnClickListener{

    public String selectedCountry;
    public CountryCodePicker countryPicker;
    public Button searchButton;
    public TextView selectCountryText;
    public SharedPreferences.Editor prefsEditor;
    public ImageView stepTwoImage;
    public SharedPreferences moreAppsPrefs;
    public boolean isFirst;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_pick);
        Window window = getWindow();

        // following flags helps setting different color to the status bar
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.statusbar));
        getBaseContext().getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
         moreAppsPrefs = getSharedPreferences("moreapps", Context.MODE_PRIVATE);
        // Read once per creation, so the false written by the button takes effect the next time
        // this screen is created.
        isFirst = moreAppsPrefs.getBoolean("isFirst",true);

        countryPicker = findViewById(R.id.ccp);
        searchButton = findViewById(R.id.searcheasynew);
        selectCountryText = findViewById(R.id.selectcountry);
        RelativeLayout welcomeRelative = findViewById(R.id.welcomerel);
        stepTwoImage = findViewById(R.id.steptwo);
       AVLoadingIndicatorView avi = findViewById(R.id.avi);
        RelativeLayout relativeLayout = findViewById(R.id.countrypicksecond);

        Typeface testFont = Typeface.createFromAsset(getAssets(), "fonts/Righteous-Regular.ttf");
        selectCountryText.setTypeface(testFont);


        // The click handler replaces this editor before writing, so the flag goes to moreapps
        // rather than mypref.
        prefsEditor = getSharedPreferences("mypref", Context.MODE_PRIVATE).edit();

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker UI is hidden before SplashActivity opens. This screen is not
                // finished, so it stays in the back stack.
                countryPicker.setVisibility(View.GONE);

                selectCountryText.setVisibility(View.GONE);
                searchButton.setVisibility(View.GONE);
                stepTwoImage.setVisibility(View.GONE);
                prefsEditor = moreAppsPrefs.edit();
                prefsEditor.putBoolean("isFirst", false);
                // commit writes synchronously, so the flag is stored before the next screen
                // starts.
                prefsEditor.commit();
                Intent intentobject = new Intent(CountryPick.this, SplashActivity.class);
                CountryPick.this.startActivity(intentobject);


            }
        });


// On later launches the same hiding and forwarding happen without a click, and the flag is not
// written again. The screen is not finished here either, and the listener setup and deep link
// handling below still run.
if(!isFirst)
{
    countryPicker.setVisibility(View.GONE);

    selectCountryText.setVisibility(View.GONE);
    searchButton.setVisibility(View.GONE);
    stepTwoImage.setVisibility(View.GONE);
    Intent intentobject = new Intent(CountryPick.this, SplashActivity.class);
    CountryPick.this.startActivity(intentobject);
}


        countryPicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
            }
        });



        // Handles the launching intent; onNewIntent covers intents delivered to an instance that
        // already exists.
        handleDeepLink(getIntent());



    }
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleDeepLink(intent);
    }

    /**
     * Non-view intents and view intents without data are ignored. For a data URI whose path ends
     * in /items/42, the segment read is 42, and it is appended as the final path element of a
     * fixed content URI.
     */
    public static void handleDeepLink(Intent intent) {
        String action = intent.getAction();
        Uri data = intent.getData();
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            String recipeId = data.getLastPathSegment();
            Uri appData = Uri.parse("content://com.dratara.route.finder.location.directions.tracker.maps.navigation/splash/")
                    .buildUpon()
                    .appendPath(recipeId)
                    .build();
        }
    }


    @Override
    public void onClick(View v) {

    }
}
