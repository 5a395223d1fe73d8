package com.dratara.route.finder.location.directions.tracker.maps.navigation.weather_new.Current_Weather;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "observations" object of the current-weather reply: one Location per matched place.
 */
public class Observations {
    @SerializedName("location")
    @Expose
    private List<Location> location;

    public List<Location> getLocation() {
        return location;
    }
}
