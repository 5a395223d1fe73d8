package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.LoadingScreen;

/**
 * Shows the loading layout and registers this activity, which implements LoadingScreen,
 * as AppOpenManager.loadingScreen during onCreate.
 */
public class LoadingActActivity extends AppCompatActivity implements LoadingScreen {


    public static final int DEFAULT_VALUE = 0;
    public String nextActivity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        ImageView load = findViewById(R.id.loadingImage);
        nextActivity = getIntent().getStringExtra("nextActivity");
        AppOpenManager.loadingScreen = LoadingActActivity.this;

        // After 2 s the app-open ad shows; its dismissal (or failure) finishes this screen.
        new Handler().postDelayed(() -> {
            AppOpenManager manager = AppOpenManager.instance;
            if (manager != null && manager.appOpenAd != null) {
                manager.appOpenAd.show(LoadingActActivity.this);
            } else {
                finish();
            }
        }, 2000);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The static reference goes with this screen, so it doesn't keep it alive.
        if (AppOpenManager.loadingScreen == this) {
            AppOpenManager.loadingScreen = null;
        }
    }

    /**
     * Leaving the loading screen opens the screen the user came back to, which AppOpenManager
     * closed, with the extras it had.
     */
    @Override
    public void finish() {
        if (nextActivity != null) {
            startActivity(new Intent().setClassName(this, nextActivity).putExtras(getIntent()));
        }
        super.finish();
    }
}
