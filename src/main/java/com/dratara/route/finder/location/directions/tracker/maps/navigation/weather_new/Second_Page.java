/*
 * Shows the weather for one place chosen on the previous page: the current observation, an hourly
 * strip and seven daily rows, plus an optional native ad. onCreate applies the saved language,
 * binds the views and builds the Retrofit client. When a place name exists and a network is
 * available, it starts Load_Data_Task, whose background method enqueues the three weather
 * requests. Each request's callback fills its own views and stores its parsed data in a field. The
 * seven row click handlers later read those fields to redraw the headline block and filter the
 * hourly strip to one weekday, so what a tap shows depends on which responses have already
 * arrived.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation.weather_new;

import imageloading.ImageLoader;
import imageloading.ImageRequest;
import app.listeners.AppUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.SpalshCodeNew;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.weather_new.Current_Weather.CurrentWeatherModel;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.weather_new.Current_Weather.Location;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.weather_new.Current_Weather.Observation;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.weather_new.Hourly_Report.Forecast;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.weather_new.Hourly_Report.HourlyWeatherModel;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.weather_new.Seven_Days.SevenDaysModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * State is kept in fields shared by onCreate, the Retrofit callbacks and the row click handlers.
 * The callbacks are delivered through runOnUiThread and the handlers are view clicks, so all of
 * them read and write that state on the main thread.
 */
public class Second_Page extends AppCompatActivity {
    /**
     * Copied from First_Page.loc_name in onCreate. When it is null or empty, no request starts,
     * and each row handler tests both cases again before it reads any data.
     */
    public String city_name = null;
    /**
     * Created and shown in Load_Data_Task.onPreExecute and dismissed in onPostExecute. It is null
     * until the task runs, so other code must not use it before then.
     */
    public ProgressDialog progressDialog;
    /**
     * Wraps the hourly strip. Only a successful hourly response makes it visible, and each row tap
     * swaps its background drawable for that row's.
     */
    public RelativeLayout hour_lay1;
    /**
     * Preferences named "moreapps", read once in onCreate to set isAdsremoved.
     */
    public SharedPreferences sp;
    private ListView m_resultsListView;
    private SharedPreferences lanPreferences;
    /**
     * Read from "selectedlan" in LanguagePref, default false. When true, the stored language code
     * can override the device language in onCreate.
     */
    private boolean isLangSelected;
    /**
     * Language code of the default Locale when onCreate runs, for example "en".
     */
    public String deviceLanguage;
    /**
     * Set to this activity in onCreate before init_search runs, because init_search looks its
     * views up through it.
     */
    private Activity m_activity;
    private SearchView m_searchView;
    public RelativeLayout se_rel;
    /**
     * Both are copied from First_Page in onCreate and passed to each of the three request methods.
     */
    public String latitude, longitude;
    /**
     * Built in onCreate before Load_Data_Task can start; all three request methods create their
     * calls from it.
     */
    public RetrofitAPI retrofitAPI;
    /**
     * Filled only by the seven-day callback and null until it succeeds; the day handlers test for
     * that. Indices 0 to 6 map to week_lay_1 to week_lay_7.
     */
    public List<com.dratara.route.finder.location.directions.tracker.maps.navigation.weather_new.Seven_Days.Forecast> seven_days_forecasts;
    /**
     * Set only by getWeather's success callback. week_lay_1's handler shows a toast while it is
     * null.
     */
    public Observation current_Observation;
    public ImageView ic_back;
    public RecyclerView hour_recycler;
    /**
     * Replaced rather than updated whenever the strip changes. The hourly callback sets it with
     * the full list, and each row tap sets it again with a filtered list.
     */
    public Hour_Adapter adapter;
    public TextView
            search_city, text_Weather_tool, text_skyInfo, text_high, text_low, text_day;
    public ImageView image_skyinfo, image_day1, offline_image, search_weather,
            image_day2, image_day3, image_day4, image_day5, image_day6, image_day7;
    public String SELECTED_LANGUAGE1 = "language";
    /**
     * Stored language code from LanguagePref, default "". In onCreate a local variable with the
     * same name holds the code that is actually applied.
     */
    public String language = "";
    public RelativeLayout week_lay_1, week_lay_2, week_lay_3, week_lay_4, week_lay_5, week_lay_6, week_lay_7;
    public TextView week_name_1, week_name_2, week_name_3, week_name_4, week_name_5, week_name_6, week_name_7;
    public TextView text_day1, text_day1_high, text_day1_low;
    public TextView text_day2, text_day2_high, text_day2_low;
    public TextView text_day3, text_day3_high, text_day3_low, text_day_name;

    public TextView text_day4, text_day4_high, text_day4_low;
    public TextView text_day5, text_day5_high, text_day5_low;
    public TextView text_day6, text_day6_high, text_day6_low;
    public TextView text_day7, text_day7_high, text_day7_low;
    /**
     * forecast_hourly holds the full hourly list and stays null until the hourly callback
     * succeeds. day1 and day2 hold filtered copies rebuilt on each tap. day1 belongs to the first
     * row, and day2 is shared by rows two to seven.
     */
    public ArrayList<Forecast> forecast_hourly, day1, day2;
    public RelativeLayout other_lay;
    /**
     * Read from "moreapps" in onCreate, default false when the key is absent.
     */
    public boolean isAdsremoved;

    /**
     * Builds a query with the place name and key, asks for the "forecast_hourly" product and
     * enqueues the call. The method returns before any data arrives, and the callback does all the
     * view work. It is called from Load_Data_Task.doInBackground, so its own body runs off the
     * main thread.
     */
    private void getHour_Report(String city_name, String lati, String longi) {
        Map<String, String> query = new HashMap<>();
        query.put("name", city_name);
        query.put("apiKey", "YOUR_HERE_API_KEY");

        ArrayList<String> product = new ArrayList<>();
        product.add("forecast_hourly");

        // The city label is set before the request, so it shows even when the request fails. This
        // runs on Load_Data_Task's background thread, so the label is set on the main thread.
        runOnUiThread(() -> search_city.setText(city_name));
        Call<HourlyWeatherModel> call = retrofitAPI.getHour_Report(product, query);
        // enqueue returns at once and the callback runs later, on the main thread (the callback
        // executor set in onCreate), which is why it can write to views directly.
        call.enqueue(new Callback<HourlyWeatherModel>() {
            @Override
            public void onResponse(Call<HourlyWeatherModel> call, Response<HourlyWeatherModel> response) {
                // isSuccessful accepts any 2xx code and the inner test narrows that to exactly
                // 200. A 204, for example, leaves the strip hidden. Non-2xx responses are also
                // dropped without a message here.
                if (response.isSuccessful()) {
                    if (response.code() == 200) {
                        HourlyWeatherModel hour_model = response.body();
                        // Walks the parsed body from the hourly forecasts to the forecast location
                        // to its list. The ArrayList cast holds because Gson builds List fields as
                        // ArrayList by default. If any level of that path is absent, a
                        // NullPointerException is thrown inside this callback.
                        forecast_hourly = (ArrayList<Forecast>) hour_model.getHourlyForecasts().getForecastLocation().getForecast();
                        // The full list, covering every day returned, fills the strip first. A
                        // later row tap narrows it to one weekday.
                        adapter = new Hour_Adapter(forecast_hourly, Second_Page.this);
                        hour_recycler.setAdapter(adapter);
                        // The strip is revealed only here. It stays hidden if the hourly request
                        // fails or returns anything other than 200.
                        hour_lay1.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<HourlyWeatherModel> call, Throwable t) {
                Toast.makeText(Second_Page.this, "Hourly data error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Requests the "observation" product and fills the headline block: temperature, sky label,
     * high, low and icon. It uses a LinkedHashMap, so "name" stays ahead of "apiKey" in the query
     * string; the other two methods use HashMap, which keeps no set order.
     */
    private void getWeather(String city_name, String lati, String longi) {
        Map<String, String> query = new LinkedHashMap<>();
        query.put("name", city_name);
        query.put("apiKey", "YOUR_HERE_API_KEY");

        ArrayList<String> product = new ArrayList<>();
        product.add("observation");

        runOnUiThread(() -> search_city.setText(city_name));
        Call<CurrentWeatherModel> call = retrofitAPI.getWeather(product, query);
        call.enqueue(new Callback<CurrentWeatherModel>() {
            @Override
            public void onResponse(Call<CurrentWeatherModel> call, Response<CurrentWeatherModel> response) {
                // A non-2xx code shows the invalid-city toast. A 2xx code other than 200 falls
                // through both branches and shows nothing.
                if (response.isSuccessful()) {
                    if (response.code() == 200) {
                        CurrentWeatherModel model = response.body();

                        // This label first gets the "today" string, and three lines later the same
                        // callback replaces it with the temperature. Once the callback finishes,
                        // the temperature is what remains.
                        text_Weather_tool.setText(getString(R.string.today));
                        List<Location> locationList = model.getObservations().getLocation();
                        // Takes the first observation of the first location; an empty list at
                        // either level throws IndexOutOfBoundsException. Storing it in
                        // current_Observation lets the first row's handler redraw the headline
                        // later without a new request.
                        current_Observation = locationList.get(0).getObservation().get(0);
                        // The temperature string is parsed as a float and cast to int, which
                        // truncates toward zero. For example, "21.7" shows as "21°" and "-3.8"
                        // shows as "-3°". A non-numeric string throws NumberFormatException.
                        text_Weather_tool.setText((int) Float.parseFloat(current_Observation.getTemperature()) + "°");

                        // Turns the icon name into a label: "partly_cloudy" becomes "partly
                        // cloudy", then "Partly cloudy" once only the first character is
                        // upper-cased. An empty icon name throws StringIndexOutOfBoundsException
                        // at charAt(0).
                        String skyText = current_Observation.getIconName().replace("_", " ");
                        skyText = Character.toUpperCase(skyText.charAt(0)) + skyText.substring(1);
                        text_skyInfo.setText(skyText);

                        text_high.setText((int) Float.parseFloat(current_Observation.getHighTemperature()) + "°");
                        text_low.setText((int) Float.parseFloat(current_Observation.getLowTemperature()) + "°");
                        // The icon load is skipped when the activity is finishing, because the
                        // response can arrive after the user has left the page.
                        if (!isFinishing()) {
                            ImageRequest imageRequest = ImageLoader.with(Second_Page.this).load(current_Observation.getIconLink());
                            imageRequest.prepare();
                            imageRequest.into(image_skyinfo);
                        }
                    }
                } else {
                    Toast.makeText(Second_Page.this, "Please enter Valid City Name.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CurrentWeatherModel> call, Throwable t) {
                Toast.makeText(Second_Page.this, "Current weather data error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Requests the "forecast_7days_simple" product and fills the seven rows, with row n reading
     * list entry n-1. Each row gets a capitalised sky label, a weekday name, truncated high and
     * low temperatures, and an icon. A list with fewer than seven entries throws
     * IndexOutOfBoundsException partway, leaving the earlier rows filled.
     */
    private void get_Sevendays_Report(String city_name, String lati, String longi) {
        Map<String, String> query = new HashMap<>();
        query.put("name", city_name);
        query.put("apiKey", "YOUR_HERE_API_KEY");

        ArrayList<String> product = new ArrayList<>();
        product.add("forecast_7days_simple");

        runOnUiThread(() -> search_city.setText(city_name));
        Call<SevenDaysModel> call = retrofitAPI.get_SevenDays_Report(product, query);
        call.enqueue(new Callback<SevenDaysModel>() {
            @Override
            public void onResponse(Call<SevenDaysModel> call, Response<SevenDaysModel> response) {
                if (response.isSuccessful()) {
                    if (response.code() == 200) {
                        SevenDaysModel daysModel = response.body();
                        // Stored before any row is filled, so the row handlers see the list even
                        // if filling a later row throws.
                        seven_days_forecasts = daysModel.getDailyForecasts().getForecastLocation().getForecast();
                        // Same label transform as the current weather, for example "light_rain"
                        // becomes "Light rain".
                        String skyText1 = seven_days_forecasts.get(0).getIconName().replace("_", " ");
                        skyText1 = Character.toUpperCase(skyText1.charAt(0)) + skyText1.substring(1);
                        text_day1.setText(skyText1);
                        week_name_1.setText(seven_days_forecasts.get(0).getWeekday());
                        // Same truncation as the headline: a high of "18.9" shows as "18°".
                        text_day1_high.setText((int) Float.parseFloat(seven_days_forecasts.get(0).getHighTemperature()) + "°");
                        text_day1_low.setText((int) Float.parseFloat(seven_days_forecasts.get(0).getLowTemperature()) + "°");
                        if (!isFinishing()) {
                            ImageRequest imageRequest = ImageLoader.with(Second_Page.this).load(seven_days_forecasts.get(0).getIconLink());
                            imageRequest.prepare();
                            imageRequest.into(image_day1);
                        }
                        String skyText2 = seven_days_forecasts.get(1).getIconName().replace("_", " ");
                        skyText2 = Character.toUpperCase(skyText2.charAt(0)) + skyText2.substring(1);
                        text_day2.setText(skyText2);
                        week_name_2.setText(seven_days_forecasts.get(1).getWeekday());

                        text_day2_high.setText((int) Float.parseFloat(seven_days_forecasts.get(1).getHighTemperature()) + "°");
                        text_day2_low.setText((int) Float.parseFloat(seven_days_forecasts.get(1).getLowTemperature()) + "°");
                        if (!isFinishing()) {
                            ImageRequest imageRequest = ImageLoader.with(Second_Page.this).load(seven_days_forecasts.get(1).getIconLink());
                            imageRequest.prepare();
                            imageRequest.into(image_day2);
                        }
                        String skyText3 = seven_days_forecasts.get(2).getIconName().replace("_", " ");
                        skyText3 = Character.toUpperCase(skyText3.charAt(0)) + skyText3.substring(1);
                        text_day3.setText(skyText3);
                        week_name_3.setText(seven_days_forecasts.get(2).getWeekday());
                        text_day3_high.setText((int) Float.parseFloat(seven_days_forecasts.get(2).getHighTemperature()) + "°");
                        text_day3_low.setText((int) Float.parseFloat(seven_days_forecasts.get(2).getLowTemperature()) + "°");
                        if (!isFinishing()) {
                            ImageRequest imageRequest = ImageLoader.with(Second_Page.this).load(seven_days_forecasts.get(2).getIconLink());
                            imageRequest.prepare();
                            imageRequest.into(image_day3);
                        }
                        String skyText4 = seven_days_forecasts.get(3).getIconName().replace("_", " ");
                        skyText4 = Character.toUpperCase(skyText4.charAt(0)) + skyText4.substring(1);
                        text_day4.setText(skyText4);
                        week_name_4.setText(seven_days_forecasts.get(3).getWeekday());
                        text_day4_high.setText((int) Float.parseFloat(seven_days_forecasts.get(3).getHighTemperature()) + "°");
                        text_day4_low.setText((int) Float.parseFloat(seven_days_forecasts.get(3).getLowTemperature()) + "°");
                        if (!isFinishing()) {
                            ImageRequest imageRequest = ImageLoader.with(Second_Page.this).load(seven_days_forecasts.get(3).getIconLink());
                            imageRequest.prepare();
                            imageRequest.into(image_day4);
                        }
                        String skyText5 = seven_days_forecasts.get(4).getIconName().replace("_", " ");
                        skyText5 = Character.toUpperCase(skyText5.charAt(0)) + skyText5.substring(1);
                        text_day5.setText(skyText5);
                        week_name_5.setText(seven_days_forecasts.get(4).getWeekday());
                        text_day5_high.setText((int) Float.parseFloat(seven_days_forecasts.get(4).getHighTemperature()) + "°");
                        text_day5_low.setText((int) Float.parseFloat(seven_days_forecasts.get(4).getLowTemperature()) + "°");
                        if (!isFinishing()) {
                            ImageRequest imageRequest = ImageLoader.with(Second_Page.this).load(seven_days_forecasts.get(4).getIconLink());
                            imageRequest.prepare();
                            imageRequest.into(image_day5);
                        }
                        String skyText6 = seven_days_forecasts.get(5).getIconName().replace("_", " ");
                        skyText6 = Character.toUpperCase(skyText6.charAt(0)) + skyText6.substring(1);
                        text_day6.setText(skyText6);
                        week_name_6.setText(seven_days_forecasts.get(5).getWeekday());
                        text_day6_high.setText((int) Float.parseFloat(seven_days_forecasts.get(5).getHighTemperature()) + "°");
                        text_day6_low.setText((int) Float.parseFloat(seven_days_forecasts.get(5).getLowTemperature()) + "°");
                        if (!isFinishing()) {
                            ImageRequest imageRequest = ImageLoader.with(Second_Page.this).load(seven_days_forecasts.get(5).getIconLink());
                            imageRequest.prepare();
                            imageRequest.into(image_day6);
                        }
                        // Row seven reads entry 6, the highest index this callback uses. Entries
                        // past that are stored in the field but never shown.
                        String skyText7 = seven_days_forecasts.get(6).getIconName().replace("_", " ");
                        skyText7 = Character.toUpperCase(skyText7.charAt(0)) + skyText7.substring(1);
                        text_day7.setText(skyText7);
                        week_name_7.setText(seven_days_forecasts.get(6).getWeekday());
                        text_day7_high.setText((int) Float.parseFloat(seven_days_forecasts.get(6).getHighTemperature()) + "°");
                        text_day7_low.setText((int) Float.parseFloat(seven_days_forecasts.get(6).getLowTemperature()) + "°");
                        if (!isFinishing()) {
                            ImageRequest imageRequest = ImageLoader.with(Second_Page.this).load(seven_days_forecasts.get(6).getIconLink());
                            imageRequest.prepare();
                            imageRequest.into(image_day7);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<SevenDaysModel> call, Throwable t) {
                Toast.makeText(Second_Page.this, "Seven days data error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Looks views up through m_activity, so it must run after setContentView and after m_activity
     * is assigned. Otherwise the views are not found, or the call on a null m_activity throws
     * NullPointerException.
     */
    public void init_search( ) {
        m_resultsListView = (ListView) m_activity.findViewById(R.id.resultsListViev);
        other_lay = (RelativeLayout) m_activity.findViewById(R.id.other_lay_whr);
    }

    /**
     * Binds the back icon, the headline block, the hourly strip and all seven rows, and resets
     * day1 and day2 to empty lists. It must run after setContentView, since findViewById finds
     * nothing before the layout is set.
     */
    public void init_vari( ) {
        hour_lay1 = (RelativeLayout) findViewById(R.id.hour_btn);
        ic_back = (ImageView) findViewById(R.id.back_whr);
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        hour_recycler = (RecyclerView) findViewById(R.id.hour_recycler);
        search_city = (TextView) findViewById(R.id.city_txt);
        text_Weather_tool = (TextView) findViewById(R.id.text_Weather_tool);
        text_skyInfo = (TextView) findViewById(R.id.text_skyInfo);
        image_skyinfo = (ImageView) findViewById(R.id.image_skyinfo);
        text_high = (TextView) findViewById(R.id.text_high);
        text_low = (TextView) findViewById(R.id.text_low);
        text_day = (TextView) findViewById(R.id.text_day);
        day1 = new ArrayList<>();
        day2 = new ArrayList<>();
        week_lay_1 = (RelativeLayout) findViewById(R.id.week_lay_1);
        week_lay_2 = (RelativeLayout) findViewById(R.id.week_lay_2);
        week_lay_3 = (RelativeLayout) findViewById(R.id.week_lay_3);
        week_lay_4 = (RelativeLayout) findViewById(R.id.week_lay_4);
        week_lay_5 = (RelativeLayout) findViewById(R.id.week_lay_5);
        week_lay_6 = (RelativeLayout) findViewById(R.id.week_lay_6);
        week_lay_7 = (RelativeLayout) findViewById(R.id.week_lay_7);
        week_name_1 = (TextView) findViewById(R.id.week_name_1);
        week_name_2 = (TextView) findViewById(R.id.week_name_2);
        week_name_3 = (TextView) findViewById(R.id.week_name_3);
        week_name_4 = (TextView) findViewById(R.id.week_name_4);
        week_name_5 = (TextView) findViewById(R.id.week_name_5);
        week_name_6 = (TextView) findViewById(R.id.week_name_6);
        week_name_7 = (TextView) findViewById(R.id.week_name_7);
        text_day1 = (TextView) findViewById(R.id.text_day1);
        text_day1_high = (TextView) findViewById(R.id.text_day1_high);
        text_day1_low = (TextView) findViewById(R.id.text_day1_low);
        image_day1 = (ImageView) findViewById(R.id.image_day1);
        text_day2 = (TextView) findViewById(R.id.text_day2);
        text_day2_high = (TextView) findViewById(R.id.text_day2_high);
        text_day2_low = (TextView) findViewById(R.id.text_day2_low);
        image_day2 = (ImageView) findViewById(R.id.image_day2);
        text_day3 = (TextView) findViewById(R.id.text_day3);
        text_day3_high = (TextView) findViewById(R.id.text_day3_high);
        text_day3_low = (TextView) findViewById(R.id.text_day3_low);
        image_day3 = (ImageView) findViewById(R.id.image_day3);
        text_day4 = (TextView) findViewById(R.id.text_day4);
        text_day4_high = (TextView) findViewById(R.id.text_day4_high);
        text_day4_low = (TextView) findViewById(R.id.text_day4_low);
        image_day4 = (ImageView) findViewById(R.id.image_day4);
        text_day5 = (TextView) findViewById(R.id.text_day5);
        text_day5_high = (TextView) findViewById(R.id.text_day5_high);
        text_day5_low = (TextView) findViewById(R.id.text_day5_low);
        image_day5 = (ImageView) findViewById(R.id.image_day5);
        text_day6 = (TextView) findViewById(R.id.text_day6);
        text_day6_high = (TextView) findViewById(R.id.text_day6_high);
        text_day6_low = (TextView) findViewById(R.id.text_day6_low);
        image_day6 = (ImageView) findViewById(R.id.image_day6);
        text_day7 = (TextView) findViewById(R.id.text_day7);
        text_day7_high = (TextView) findViewById(R.id.text_day7_high);
        text_day7_low = (TextView) findViewById(R.id.text_day7_low);
        image_day7 = (ImageView) findViewById(R.id.image_day7);
    }

    /**
     * Only defers to the superclass. The back icon also routes here, so a change made here applies
     * to both the system back action and the icon.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public FirebaseAnalytics firebaseAnalytics;
    public Bundle bundle;
    public FusedLocationProviderClient client;

    @SuppressLint("MissingPermission")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Language choice, traced case by case. When nothing is selected, the device code is used.
        // When the selection is set and the stored code equals the device code, the device code is
        // used, which is the same value. When the selection is set and the codes differ, the
        // stored code wins. Example: device "en", stored "fr", selected true gives "fr".
        lanPreferences = getSharedPreferences("LanguagePref", MODE_PRIVATE);
        isLangSelected = lanPreferences.getBoolean("selectedlan", false);
        this.language = lanPreferences.getString("language", "");
        String language = Locale.getDefault().getLanguage();
        deviceLanguage = language;
        if (isLangSelected) {
            if (this.language.equals(language)) {
                language = deviceLanguage;
            } else {
                language = this.language;
            }
        }
        setAppLocale(language);
        setContentView(R.layout.second_page);

        // The analytics instance and bundle are created before showNativeAd, whose listeners log
        // events with both.
        firebaseAnalytics = FirebaseAnalytics.getInstance(Second_Page.this);
        bundle = new Bundle();
        bundle.putString("WTR_HRS_page", "WTR_HRS_page");

        // Status bar color
        Window window = getWindow();
        // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // translucent status cleared, so both flags are changed first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.wtr_statusbar));

        m_activity = Second_Page.this;
        // Reads the place name and coordinates from First_Page's static fields, as they stand when
        // this page is created.
        city_name = First_Page.loc_name;
        latitude = First_Page.ltd;
        longitude = First_Page.lng;
        // Bound separately, ahead of init_vari, and shows the place name right away, before any
        // response arrives.
        text_day_name = (TextView) findViewById(R.id.text_day_name);
        text_day_name.setText(city_name);
        init_vari();
        // Set after init_vari has bound hour_recycler; a RecyclerView shows no items without a
        // layout manager.
        hour_recycler.setLayoutManager(new LinearLayoutManager(Second_Page.this, LinearLayoutManager.HORIZONTAL, false));
        init_search();
        offline_image = (ImageView) findViewById(R.id.offline_image);
        // Ad-removal preference, default false.
        sp = getSharedPreferences("moreapps", MODE_PRIVATE);
        isAdsremoved = sp.getBoolean("isAdsremoved", false);

        // The null test guards against remote config not being available. The ad loads only when
        // the "native_wtr_secondpage" value equals "yes", ignoring case.
        if (SpalshCodeNew.remoteConfig!=null&&SpalshCodeNew.remoteConfig.getString("native_wtr_secondpage").equalsIgnoreCase("yes")) {
            showNativeAd();
        }

        // Retrofit requires the base URL to end with "/", and relative paths in RetrofitAPI
        // resolve under the "1.0/" segment. It must be built before Load_Data_Task runs, since all
        // three request methods use it. The system property weather.base.url points it at another
        // server (runs and tests use the stand-in weather.WeatherServer).
        retrofitAPI = new Retrofit.Builder()
                .baseUrl(System.getProperty("weather.base.url", "https://weather.ls.hereapi.com/weather/1.0/"))
                .callbackExecutor(Second_Page.this::runOnUiThread)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(RetrofitAPI.class);

        // Requests start only for a non-empty place name and when AppUtils reports a connection. When
        // offline, the user gets a toast and the label still shows the name.
        if (city_name != null && !city_name.equalsIgnoreCase("")) {
            if (AppUtils.isNetworkAvailable(Second_Page.this)) {
                // An AsyncTask instance can run only once, so a fresh one is created here.
                new Load_Data_Task().execute();
            } else {
                Toast.makeText(Second_Page.this, "Please connect WIFI/Mobile data.", Toast.LENGTH_SHORT).show();
            }
            // Set whether or not a network was found, so the place name shows even offline.
            search_city.setText(city_name);
        }

        // Day one restores today's current observation and the hourly entries whose weekday equals
        // that of seven_days_forecasts entry 0. Without the current observation it shows a toast
        // instead, and without the seven-day data it leaves the hourly strip as it is.
        week_lay_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (city_name != null) {
                    if (!city_name.equalsIgnoreCase("")) {
                        // Covers the case where the current-weather response has not arrived or failed.
                        if (current_Observation == null) {
                            Toast.makeText(Second_Page.this, "No data available for this City", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Redraws the headline from the stored observation with the same
                        // truncation as the callback. text_skyInfo here gets the icon name as
                        // returned, without underscore replacement or capitalisation.
                        text_Weather_tool.setText((int) Float.parseFloat(current_Observation.getTemperature()) + "°");
                        text_skyInfo.setText(current_Observation.getIconName());

                        text_high.setText((int) Float.parseFloat(current_Observation.getHighTemperature()) + "°");
                        text_low.setText((int) Float.parseFloat(current_Observation.getLowTemperature()) + "°");
                        text_day.setText(getString(R.string.today));
                        // Each row uses the colour and drawable with its own number, day1 to day7,
                        // to tint the day label and the strip and to back the strip container.
                        text_day.setTextColor(getResources().getColor(R.color.day1));
                        if (!isFinishing()) {
                            ImageRequest imageRequest = ImageLoader.with(Second_Page.this).load(current_Observation.getIconLink());
                            imageRequest.prepare();
                            imageRequest.into(image_skyinfo);
                        }
                        hour_lay1.setBackgroundResource(R.drawable.day1);
                        hour_recycler.setBackgroundColor(getResources().getColor(R.color.day1));
                        // A new list on each tap keeps entries from an earlier tap of this row
                        // from piling up.
                        day1 = new ArrayList<>();
                        // With no hourly or seven-day data yet, the strip is left as it is.
                        if (forecast_hourly != null && seven_days_forecasts != null) {
                            for (Forecast forecast : forecast_hourly) {
                                String hourly_day = forecast.getWeekday();
                                // Keeps hourly entries whose weekday matches seven-day entry 0,
                                // ignoring case. If none match, the strip shows an empty adapter.
                                if (hourly_day.equalsIgnoreCase(seven_days_forecasts.get(0).getWeekday())) {
                                    day1.add(forecast);
                                }
                            }
                            adapter = new Hour_Adapter(day1, Second_Page.this);
                            hour_recycler.setAdapter(adapter);
                        }
                    } else {
                        Toast.makeText(Second_Page.this, "Please enter City Name", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Rows two to seven all follow the same pattern with seven-day index 1 to 6. Without
        // seven-day data they show a toast. Otherwise they set the sky label, high, low, weekday
        // and icon from that entry, then refill the strip only if hourly data exists. None of them
        // change text_Weather_tool, so it keeps whatever temperature was last written there.
        week_lay_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (city_name != null) {
                    if (!city_name.equalsIgnoreCase("")) {
                        if (seven_days_forecasts != null) {
                            // Shows the icon name as returned, without the underscore replacement
                            // the seven-day callback applies to the row labels.
                            text_skyInfo.setText(seven_days_forecasts.get(1).getIconName());

                            text_high.setText((int) Float.parseFloat(seven_days_forecasts.get(1).getHighTemperature()) + "°");
                            text_low.setText((int) Float.parseFloat(seven_days_forecasts.get(1).getLowTemperature()) + "°");
                            text_day.setText(seven_days_forecasts.get(1).getWeekday());
                            text_day.setTextColor(getResources().getColor(R.color.day2));
                            if (!isFinishing()) {
                                ImageRequest imageRequest = ImageLoader.with(Second_Page.this).load(seven_days_forecasts.get(1).getIconLink());
                                imageRequest.prepare();
                                imageRequest.into(image_skyinfo);
                            }
                            hour_lay1.setBackgroundResource(R.drawable.day2);
                            hour_recycler.setBackgroundColor(getResources().getColor(R.color.day2));
                            // Rows two to seven share day2. Each tap replaces it with a new list,
                            // so only the tapped day's entries are shown.
                            day2 = new ArrayList<>();
                            if (forecast_hourly != null) {
                                for (Forecast forecast : forecast_hourly) {
                                    String hourly_day = forecast.getWeekday();
                                    // Matches weekday names ignoring case. For example, if entry
                                    // 1's weekday is "Tuesday", hourly entries whose weekday is
                                    // "tuesday" or "TUESDAY" are collected, and every other day is
                                    // left out.
                                    if (hourly_day.equalsIgnoreCase(seven_days_forecasts.get(1).getWeekday())) {
                                        day2.add(forecast);
                                    }
                                }
                                adapter = new Hour_Adapter(day2, Second_Page.this);
                                hour_recycler.setAdapter(adapter);
                            }
                        } else {
                            Toast.makeText(Second_Page.this, "No data available for this City Name", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(Second_Page.this, "Please enter City Name", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        week_lay_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (city_name != null) {
                    if (!city_name.equalsIgnoreCase("")) {
                        if (seven_days_forecasts != null) {
                            text_skyInfo.setText(seven_days_forecasts.get(2).getIconName());

                            text_high.setText((int) Float.parseFloat(seven_days_forecasts.get(2).getHighTemperature()) + "°");
                            text_low.setText((int) Float.parseFloat(seven_days_forecasts.get(2).getLowTemperature()) + "°");
                            text_day.setText(seven_days_forecasts.get(2).getWeekday());
                            text_day.setTextColor(getResources().getColor(R.color.day3));
                            if (!isFinishing()) {
                                ImageRequest imageRequest = ImageLoader.with(Second_Page.this).load(seven_days_forecasts.get(2).getIconLink());
                                imageRequest.prepare();
                                imageRequest.into(image_skyinfo);
                            }
                            hour_lay1.setBackgroundResource(R.drawable.day3);
                            hour_recycler.setBackgroundColor(getResources().getColor(R.color.day3));
                            day2 = new ArrayList<>();
                            if (forecast_hourly != null) {
                                for (Forecast forecast : forecast_hourly) {
                                    String hourly_day = forecast.getWeekday();
                                    if (hourly_day.equalsIgnoreCase(seven_days_forecasts.get(2).getWeekday())) {
                                        day2.add(forecast);
                                    }
                                }
                                adapter = new Hour_Adapter(day2, Second_Page.this);
                                hour_recycler.setAdapter(adapter);
                            }
                        } else {
                            Toast.makeText(Second_Page.this, "No data available for this City", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(Second_Page.this, "Please enter City Name", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        week_lay_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (city_name != null) {
                    if (!city_name.equalsIgnoreCase("")) {
                        if (seven_days_forecasts != null) {
                            text_skyInfo.setText(seven_days_forecasts.get(3).getIconName());

                            text_high.setText((int) Float.parseFloat(seven_days_forecasts.get(3).getHighTemperature()) + "°");
                            text_low.setText((int) Float.parseFloat(seven_days_forecasts.get(3).getLowTemperature()) + "°");
                            text_day.setText(seven_days_forecasts.get(3).getWeekday());
                            text_day.setTextColor(getResources().getColor(R.color.day4));
                            if (!isFinishing()) {
                                ImageRequest imageRequest = ImageLoader.with(Second_Page.this).load(seven_days_forecasts.get(3).getIconLink());
                                imageRequest.prepare();
                                imageRequest.into(image_skyinfo);
                            }
                            hour_lay1.setBackgroundResource(R.drawable.day4);
                            hour_recycler.setBackgroundColor(getResources().getColor(R.color.day4));
                            day2 = new ArrayList<>();
                            if (forecast_hourly != null) {
                                for (Forecast forecast : forecast_hourly) {
                                    String hourly_day = forecast.getWeekday();
                                    if (hourly_day.equalsIgnoreCase(seven_days_forecasts.get(3).getWeekday())) {
                                        day2.add(forecast);
                                    }
                                }
                                adapter = new Hour_Adapter(day2, Second_Page.this);
                                hour_recycler.setAdapter(adapter);
                            }
                        } else {
                            Toast.makeText(Second_Page.this, "No data available for this City", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(Second_Page.this, "Please enter City Name", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        week_lay_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (city_name != null) {
                    if (!city_name.equalsIgnoreCase("")) {
                        if (seven_days_forecasts != null) {
                            text_skyInfo.setText(seven_days_forecasts.get(4).getIconName());

                            text_high.setText((int) Float.parseFloat(seven_days_forecasts.get(4).getHighTemperature()) + "°");
                            text_low.setText((int) Float.parseFloat(seven_days_forecasts.get(4).getLowTemperature()) + "°");
                            text_day.setText(seven_days_forecasts.get(4).getWeekday());
                            text_day.setTextColor(getResources().getColor(R.color.day5));
                            if (!isFinishing()) {
                                ImageRequest imageRequest = ImageLoader.with(Second_Page.this).load(seven_days_forecasts.get(4).getIconLink());
                                imageRequest.prepare();
                                imageRequest.into(image_skyinfo);
                            }
                            hour_lay1.setBackgroundResource(R.drawable.day5);
                            hour_recycler.setBackgroundColor(getResources().getColor(R.color.day5));
                            day2 = new ArrayList<>();
                            if (forecast_hourly != null) {
                                for (Forecast forecast : forecast_hourly) {
                                    String hourly_day = forecast.getWeekday();
                                    if (hourly_day.equalsIgnoreCase(seven_days_forecasts.get(4).getWeekday())) {
                                        day2.add(forecast);
                                    }
                                }
                                adapter = new Hour_Adapter(day2, Second_Page.this);
                                hour_recycler.setAdapter(adapter);
                            }
                        } else {
                            Toast.makeText(Second_Page.this, "No data available for this City", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(Second_Page.this, "Please enter City Name", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        week_lay_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (city_name != null) {
                    if (!city_name.equalsIgnoreCase("")) {
                        if (seven_days_forecasts != null) {
                            text_skyInfo.setText(seven_days_forecasts.get(5).getIconName());

                            text_high.setText((int) Float.parseFloat(seven_days_forecasts.get(5).getHighTemperature()) + "°");
                            text_low.setText((int) Float.parseFloat(seven_days_forecasts.get(5).getLowTemperature()) + "°");
                            text_day.setText(seven_days_forecasts.get(5).getWeekday());
                            text_day.setTextColor(getResources().getColor(R.color.day6));
                            if (!isFinishing()) {
                                ImageRequest imageRequest = ImageLoader.with(Second_Page.this).load(seven_days_forecasts.get(5).getIconLink());
                                imageRequest.prepare();
                                imageRequest.into(image_skyinfo);
                            }
                            hour_lay1.setBackgroundResource(R.drawable.day6);
                            hour_recycler.setBackgroundColor(getResources().getColor(R.color.day6));
                            day2 = new ArrayList<>();
                            if (forecast_hourly != null) {
                                for (Forecast forecast : forecast_hourly) {
                                    String hourly_day = forecast.getWeekday();
                                    if (hourly_day.equalsIgnoreCase(seven_days_forecasts.get(5).getWeekday())) {
                                        day2.add(forecast);
                                    }
                                }
                                adapter = new Hour_Adapter(day2, Second_Page.this);
                                hour_recycler.setAdapter(adapter);
                            }
                        } else {
                            Toast.makeText(Second_Page.this, "No data available for this City", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(Second_Page.this, "Please enter City Name", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Row seven reads entry 6, the highest index any handler uses. A stored list shorter than
        // seven entries makes this tap throw IndexOutOfBoundsException.
        week_lay_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (city_name != null) {
                    if (!city_name.equalsIgnoreCase("")) {
                        if (seven_days_forecasts != null) {
                            text_skyInfo.setText(seven_days_forecasts.get(6).getIconName());

                            text_high.setText((int) Float.parseFloat(seven_days_forecasts.get(6).getHighTemperature()) + "°");
                            text_low.setText((int) Float.parseFloat(seven_days_forecasts.get(6).getLowTemperature()) + "°");
                            text_day.setText(seven_days_forecasts.get(6).getWeekday());
                            text_day.setTextColor(getResources().getColor(R.color.day7));
                            if (!isFinishing()) {
                                ImageRequest imageRequest = ImageLoader.with(Second_Page.this).load(seven_days_forecasts.get(6).getIconLink());
                                imageRequest.prepare();
                                imageRequest.into(image_skyinfo);
                            }
                            hour_lay1.setBackgroundResource(R.drawable.day7);
                            hour_recycler.setBackgroundColor(getResources().getColor(R.color.day7));
                            day2 = new ArrayList<>();
                            if (forecast_hourly != null) {
                                for (Forecast forecast : forecast_hourly) {
                                    String hourly_day = forecast.getWeekday();
                                    if (hourly_day.equalsIgnoreCase(seven_days_forecasts.get(6).getWeekday())) {
                                        day2.add(forecast);
                                    }
                                }
                                adapter = new Hour_Adapter(day2, Second_Page.this);
                                hour_recycler.setAdapter(adapter);
                            }
                        } else {
                            Toast.makeText(Second_Page.this, "No data available for this City", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(Second_Page.this, "Please enter City Name", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Shows a progress dialog, enqueues the three weather requests on a background thread, then
     * dismisses the dialog. The constructor is private, so only code inside this activity can
     * create the task.
     */
    public class Load_Data_Task extends AsyncTask<String, Void, Bitmap> {

        private Load_Data_Task() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Created on the main thread before doInBackground starts, so the dialog is visible
            // while the requests are enqueued.
            progressDialog = new ProgressDialog(Second_Page.this);
            progressDialog.setTitle("Loading...");
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();
        }

        @Override
        public Bitmap doInBackground(String... args) {
            try {
                getWeather(city_name, latitude, longitude);
                getHour_Report(city_name, latitude, longitude);
                get_Sevendays_Report(city_name, latitude, longitude);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void onPostExecute(Bitmap result) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }
            });
        }
    }

    @SuppressLint("MissingPermission")
    public void showNativeAd( ) {
        AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), getApplicationContext().getResources().getString(R.string.admob_native_id));

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                NativeAdView adView
                        = (NativeAdView) getLayoutInflater()
                        .inflate(R.layout.native_lay_new, null);
                // The placeholder is made visible only when an ad loads. A failed load falls into
                // the empty onAdFailedToLoad and leaves the placeholder as the layout defines it.
                frameLayout.setVisibility(View.VISIBLE);
                frameLayout
                        .setBackgroundResource(
                                R.drawable.adbg1);
                // The ad view is filled before it is attached. removeAllViews clears the
                // placeholder first, so it holds only this ad view.
                populateNativeAdView(nativeAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);

                firebaseAnalytics.logEvent("sp_native_loaded", bundle);

            }
        }).withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }

                    @Override
                    public void onAdClicked() {
                        firebaseAnalytics.logEvent("sp_native_adclicked", bundle);
                        super.onAdClicked();
                    }

                    @Override
                    public void onAdImpression() {
                        firebaseAnalytics.logEvent("sp_native_Adimpression", bundle);
                        super.onAdImpression();
                    }
                }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Registers each asset view with the NativeAdView, then fills it from the ad. A missing body
     * or call to action is set INVISIBLE, which keeps its space in the layout. A missing icon is
     * set GONE, which removes its space.
     */
    private void populateNativeAdView(NativeAd nativeAd,
                                               NativeAdView adView) {

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        try {
            // Called last, after every asset view is registered and filled, so the view holds all
            // of them when the ad is attached. Any exception is ignored and the filled view stays
            // on screen.
            adView.setNativeAd(nativeAd);
        } catch (Exception ignored) {
        }
    }

    /**
     * Lower-cases the code, for example "FR" becomes "fr", sets it on the resources' Configuration
     * and pushes the change with updateConfiguration. Only resources looked up afterwards use the
     * new locale, which is why onCreate calls this before setContentView.
     */
    private void setAppLocale(String language) {
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration conf = resources.getConfiguration();
        conf.setLocale(new Locale(language.toLowerCase()));
        resources.updateConfiguration(conf, dm);
    }
}
