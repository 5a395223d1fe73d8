package com.dratara.route.finder.location.directions.tracker.maps.navigation.weather_new;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;

import java.util.List;
import java.util.Locale;

/**
 * Weather city entry: the user types a city, which is handed to Second_Page through the static
 * fields below before Second_Page is started.
 */
public class First_Page extends AppCompatActivity {
    /**
     * The chosen city name, and its coordinates as text (null when the geocoder found none).
     */
    public static String loc_name, ltd, lng;

    public EditText cityInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_city_entry);
        cityInput = findViewById(R.id.weather_city_input);
        findViewById(R.id.weather_city_show).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWeather();
            }
        });
    }

    /**
     * Looks the city up off the main thread for its coordinates, then opens Second_Page.
     */
    public void showWeather() {
        final String name = cityInput.getText().toString().trim();
        if (name.isEmpty()) {
            Toast.makeText(this, "Please enter a city name.", Toast.LENGTH_SHORT).show();
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String lat = null, lon = null;
                try {
                    List<Address> found = new Geocoder(First_Page.this, Locale.getDefault()).getFromLocationName(name, 1);
                    if (found != null && !found.isEmpty()) {
                        lat = String.valueOf(found.get(0).getLatitude());
                        lon = String.valueOf(found.get(0).getLongitude());
                    }
                } catch (Exception e) {
                    // Without a geocoder the city name alone is passed on.
                }
                final String foundLat = lat, foundLon = lon;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loc_name = name;
                        ltd = foundLat;
                        lng = foundLon;
                        if (!isFinishing()) {
                            startActivity(new Intent(First_Page.this, Second_Page.class));
                        }
                    }
                });
            }
        }).start();
    }
}
