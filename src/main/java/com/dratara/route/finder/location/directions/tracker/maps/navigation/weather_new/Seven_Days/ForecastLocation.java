package com.dratara.route.finder.location.directions.tracker.maps.navigation.weather_new.Seven_Days;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "forecastLocation" object: the place's list of forecasts. Gson fills the list as an
 * ArrayList.
 */
public class ForecastLocation {
    @SerializedName("forecast")
    @Expose
    private List<Forecast> forecast;

    public List<Forecast> getForecast() {
        return forecast;
    }
}
