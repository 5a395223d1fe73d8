/*
 * Starts a local weather server with a fixed clock and points the app at it through the
 * weather.base.url property. The test then walks Home_page, First_Page and Second_Page as a user
 * would. For each city, it fetches the same server reports itself and compares them with what
 * Second_Page displays. The Geocoder shadow and the polling loops in open make the flow finish
 * without waiting on Robolectric's lookup timeout.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation.weather_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.Home_page;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import weather.WeatherServer;

/** The weather tile of Home_page, a city typed on First_Page, and Second_Page filled from the service stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WeatherTest.NoGeocoder.class)
public class WeatherTest {
    /** Robolectric's Geocoder answers a lookup by name only after a timeout; here it finds nothing at once. */
    @Implements(Geocoder.class)
    public static class NoGeocoder {
        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            // An empty list, returned at once, is the result for every name.
            return Collections.emptyList();
        }
    }

    /**
     * Shared by all tests in the class; it is started once before them and stopped after them.
     */
    private static WeatherServer service;

    @BeforeClass
    public static void startService() throws Exception {
        // A fixed clock makes the server answer the app's requests and the test's later report
        // calls with the same data, such as weekday names.
        service = WeatherServer.start(Clock.fixed(Instant.parse("2024-03-14T10:20:00Z"), ZoneOffset.UTC));
        // Set before any screen is built, so every request in the tests targets the local server.
        System.setProperty("weather.base.url", service.baseUrl());
    }

    @AfterClass
    public static void stopService() {
        System.clearProperty("weather.base.url");
        service.stop();
    }

    private static JsonArray report(String product, String city, String list) throws Exception {
        // The city is put into the query unencoded, so it must be a plain word such as London.
        URL url = new URL(service.baseUrl() + "report.json?product=" + product + "&name=" + city + "&apiKey=k");
        JsonObject reply = JsonParser.parseReader(new InputStreamReader(url.openStream())).getAsJsonObject();
        // The observation report nests its list under observations.location[0].observation. The
        // two forecast reports nest theirs under the named key, then forecastLocation.forecast.
        return list.equals("observation")
                ? reply.getAsJsonObject("observations").getAsJsonArray("location").get(0).getAsJsonObject().getAsJsonArray("observation")
                : reply.getAsJsonObject(list).getAsJsonObject("forecastLocation").getAsJsonArray("forecast");
    }

    private static String degrees(JsonArray list, int i, String key) {
        // The value is parsed as a float and truncated toward zero: "12.8" gives "12°" and "-3.5"
        // gives "-3°". A non-numeric value throws.
        return (int) Float.parseFloat(list.get(i).getAsJsonObject().get(key).getAsString()) + "°";
    }

    private static String text(Second_Page page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** As a user: the weather tile, the city typed and shown; waits for the screen's three replies or a toast. */
    private static Second_Page open(String city) throws Exception {
        Home_page home = Robolectric.buildActivity(Home_page.class).setup().get();
        // The weather tile starts First_Page, and its intent is replayed into a built First_Page.
        home.findViewById(R.id.moreapps).performClick();
        First_Page entry = Robolectric.buildActivity(First_Page.class, shadowOf(home).getNextStartedActivity()).setup().get();
        entry.cityInput.setText(city);
        entry.findViewById(R.id.weather_city_show).performClick();
        Intent next = null;
        // Polls for up to 500 × 10 ms. Sleeping in real time between idles lets work finishing off
        // the main looper post its result.
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(entry).getNextStartedActivity();
        }
        Second_Page page = Robolectric.buildActivity(Second_Page.class, next).setup().get();
        // Stops at the first toast or once all three data fields are set, for up to about 10 s. On
        // timeout, the page is returned anyway and the later assertions fail.
        for (int i = 0; i < 1000 && ShadowToast.getLatestToast() == null
                && (page.current_Observation == null || page.adapter == null || page.seven_days_forecasts == null); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return page;
    }

    /** Current, hourly and daily weather of the city, then a tapped day in the top panel with its hours. */
    private static String showsItsWeather(String city) throws Exception {
        Second_Page page = open(city);
        JsonArray now = report("observation", city, "observation");
        JsonArray hours = report("forecast_hourly", city, "hourlyForecasts");
        JsonArray days = report("forecast_7days_simple", city, "dailyForecasts");
        assertEquals(city, text(page, R.id.city_txt));
        // The current temperature uses the same truncation as degrees, applied to the first
        // observation.
        assertEquals(degrees(now, 0, "temperature"), text(page, R.id.text_Weather_tool));
        assertEquals(now.get(0).getAsJsonObject().get("skyDescription").getAsString(), text(page, R.id.text_skyInfo));
        // Before any day is tapped, the hourly list holds every hourly entry.
        assertEquals(hours.size(), page.hour_recycler.getAdapter().getItemCount());
        // The seventh day on screen is index 6 of the daily list.
        assertEquals(days.get(6).getAsJsonObject().get("weekday").getAsString(), text(page, R.id.week_name_7));
        assertEquals(degrees(days, 6, "lowTemperature"), text(page, R.id.text_day7_low));

        // The third day row maps to index 2 of the daily list.
        page.findViewById(R.id.week_lay_3).performClick();
        String weekday = days.get(2).getAsJsonObject().get("weekday").getAsString();
        assertEquals(weekday, text(page, R.id.text_day));
        assertEquals(degrees(days, 2, "highTemperature"), text(page, R.id.text_high));
        // For a tapped day, the sky text shows that day's icon name instead of the observation's
        // description.
        assertEquals(days.get(2).getAsJsonObject().get("iconName").getAsString(), text(page, R.id.text_skyInfo));
        int ofThatDay = 0;
        for (int i = 0; i < hours.size(); i++) {
            ofThatDay += hours.get(i).getAsJsonObject().get("weekday").getAsString().equals(weekday) ? 1 : 0;
        }
        // The server gives 24 hourly entries for that weekday, and the list is filtered to exactly
        // those.
        assertEquals(24, ofThatDay);
        assertEquals(ofThatDay, page.hour_recycler.getAdapter().getItemCount());
        assertNull(ShadowToast.getLatestToast());

        page.seven_days_forecasts = null;                 // its reply still pending: day one shows today
        page.findViewById(R.id.week_lay_1).performClick();
        assertEquals(page.getString(R.string.today), text(page, R.id.text_day));
        // Day one with no daily data falls back to today's label and the current observation
        // temperature.
        assertEquals(degrees(now, 0, "temperature"), text(page, R.id.text_Weather_tool));
        // The daily JSON is returned so the two cities' forecasts can be compared.
        return days.toString();
    }

    @Test
    public void twoCitiesShowTheirOwnWeather() throws Exception {
        // Different daily data for the two cities shows that each request uses the typed name.
        assertNotEquals(showsItsWeather("London"), showsItsWeather("Tokyo"));
    }

    @Test
    public void anUnknownCityShowsTheMessage() throws Exception {
        Second_Page page = open("Atlantis");
        assertEquals("Please enter Valid City Name.", ShadowToast.getTextOfLatestToast());
        // After the invalid-city toast, the first day label stays empty.
        assertEquals("", text(page, R.id.text_day1));
    }

    @Test
    public void offlineTheScreenAsksForAConnection() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network makes the device appear offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        // Sets the static city name directly and builds Second_Page with no intent, skipping
        // First_Page.
        First_Page.loc_name = "Paris";
        Second_Page page = Robolectric.buildActivity(Second_Page.class).setup().get();
        assertEquals("Please connect WIFI/Mobile data.", ShadowToast.getTextOfLatestToast());
        assertEquals("Paris", text(page, R.id.city_txt));
        page.findViewById(R.id.week_lay_1).performClick();
        // With no data loaded, tapping a day gives a toast instead of filling the panel.
        assertEquals("No data available for this City", ShadowToast.getTextOfLatestToast());
    }
}
