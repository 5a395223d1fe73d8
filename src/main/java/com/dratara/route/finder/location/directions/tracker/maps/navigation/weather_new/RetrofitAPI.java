/*
 * Declares four Retrofit GET calls to the same report.json path that differ only in the type the
 * response body is converted into: sun details, a seven-day report, an hourly report and current
 * weather. Each takes a product list and a map of further query options, so which report the
 * server returns depends on the parameters the caller passes, not on the method name.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation.weather_new;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.weather_new.Current_Weather.CurrentWeatherModel;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.weather_new.Hourly_Report.HourlyWeatherModel;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.weather_new.Seven_Days.SevenDaysModel;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.weather_new.Sun_Details.SunSETRISE;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface RetrofitAPI {
    /**
     * Each element of product becomes a repeated product query parameter and each options entry
     * its own parameter; a null key or value in the map makes Retrofit throw
     * IllegalArgumentException.
     */
    @GET("report.json?")
    Call<SunSETRISE> get_SunDetails(

            @Query("product")
                    List<String> product,
            @QueryMap
                    Map<String, String> options);

    @GET("report.json?")
    Call<SevenDaysModel> get_SevenDays_Report(

            @Query("product")
                    List<String> product,
            @QueryMap
                    Map<String, String> options);

    @GET("report.json?")
    Call<HourlyWeatherModel> getHour_Report(
            @Query("product")
                    List<String> product,
            @QueryMap
                    Map<String, String> options);

    /**
     * The returned Call sends nothing until execute or enqueue is called, and it runs only once,
     * so repeating a request needs clone().
     */
    @GET("report.json?")
    Call<CurrentWeatherModel> getWeather(
            @Query("product")
                    List<String> product,
            @QueryMap
                    Map<String, String> options);
}
