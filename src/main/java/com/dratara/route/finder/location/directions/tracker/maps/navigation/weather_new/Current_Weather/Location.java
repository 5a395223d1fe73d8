package com.dratara.route.finder.location.directions.tracker.maps.navigation.weather_new.Current_Weather;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One place of the "observations" object, with the observations of its weather stations.
 */
public class Location {
    @SerializedName("observation")
    @Expose
    private List<Observation> observation;

    public List<Observation> getObservation() {
        return observation;
    }
}
