/*
 * Shows a HERE map with result text and share or copy controls, in a language chosen from saved
 * preferences. onCreate applies the locale first and then builds the layout, starts the map and
 * loads its scene. Each lifecycle callback is forwarded to the MapView, which depends on them to
 * run. The static bottomSheetView is inflated once per onCreate and shared across instances.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;
import com.here.sdk.mapview.MapScheme;
import com.here.sdk.mapview.MapView;

import java.util.Locale;

public class ShareResultActivity extends AppCompatActivity {
    public Button shareButton, copyButton;
    public RelativeLayout copyBottomSheet, shareBottomSheet;
    public MapView mapView;
    public ImageView arrowDown;
    public TextView resultText, resultTextBottomSheet;
    /**
     * Static, so the most recent onCreate's inflation replaces the view for every instance.
     */
    public static View bottomSheetView;
    public String savedLanguage = "", deviceLanguage;
    public boolean useSavedLanguage;
    public SharedPreferences languagePrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        languagePrefs = getSharedPreferences("LanguagePref", MODE_PRIVATE);
        // When "selectedlan" is false the device language is used; when it is true the stored
        // "language" value is used.
        useSavedLanguage = languagePrefs.getBoolean("selectedlan", false);
        savedLanguage = languagePrefs.getString("language", "");
        deviceLanguage = Locale.getDefault().getLanguage();
        // Example: with the flag true, saved "fr" and device "en", the locale is "fr". When saved
        // and device languages match, both branches give the same string. With the flag false, the
        // device language "en" is used.
        setAppLocale(useSavedLanguage ? (savedLanguage.equals(deviceLanguage) ? deviceLanguage : savedLanguage) : deviceLanguage);

        setContentView(R.layout.activity_main);
        mapView = findViewById(R.id.mapfragment);
        // The MapView must receive onCreate before its scene is loaded.
        mapView.onCreate(savedInstanceState);
        // The scene loads only when the view reports itself valid; otherwise the map stays empty.
        if (mapView.isValid()) {
            mapView.getMapScene().loadScene(MapScheme.NORMAL_DAY, new SceneLoadCallback());
        }

        // Inflated from the application context with no parent, so it is not attached to the
        // layout here.
        bottomSheetView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.nav_lay, null);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Drawing the system bar background and clearing translucency lets the status bar color
        // below take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.statusbar));

        resultText = findViewById(R.id.result_text);
        shareButton = findViewById(R.id.share);
        copyButton = findViewById(R.id.copy);
        copyBottomSheet = findViewById(R.id.copy_bottomsheet);
        shareBottomSheet = findViewById(R.id.share_bottomsheet);
        ImageView topScreenImage = findViewById(R.id.topscreen);
        arrowDown = findViewById(R.id.arrw_down);
        resultTextBottomSheet = findViewById(R.id.result_text_bottomsheet);
    }

    @Override
    public void onDestroy() {
        // The map is torn down before the activity's own teardown.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        // Map state is written into the same bundle that is passed to super.
        mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * This changes the shared resources' configuration in place, so it has to run before
     * setContentView for the inflated layout to use the chosen language's strings.
     */
    public final void setAppLocale(String lang) {
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // The code is lowercased before the Locale is built, so "FR" and "fr" give the same
        // locale.
        conf.setLocale(new Locale(lang.toLowerCase()));
        res.updateConfiguration(conf, dm);
    }
}
