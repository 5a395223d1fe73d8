/*
 * Shows the R.layout.splash layout and nothing more; this class sets up no timer, navigation or
 * listener.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class Splash extends AppCompatActivity {
    @Override
    public final void  onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
    }
}
