package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.CurrentLocationCallback;

/**
 * Shows the loading layout and registers this activity, which implements CurrentLocationCallback,
 * as AppOpenManager.appState during onCreate.
 */
public class LoadingActActivity extends AppCompatActivity implements CurrentLocationCallback {


    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        ImageView load = findViewById(R.id.loadingImage);
        getIntent().getStringExtra("nextActivity");
        AppOpenManager.appState = LoadingActActivity.this;

        new Handler().postDelayed(() -> {
        }, 2000);
    }
}
