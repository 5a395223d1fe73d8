/*
 * Holds a parsed current-weather response: Gson fills each field from the JSON key in its
 * @SerializedName, binding the nested observations object to an Observations instance, and the
 * getters and setters only read and write those three fields.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation.weather_new.Current_Weather;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentWeatherModel {
    @SerializedName("feedCreation")
    @Expose
    private String feedCreation;
    @SerializedName("metric")
    @Expose
    private Boolean metric;
    @SerializedName("observations")
    @Expose
    private Observations observations;

    public String getFeedCreation() {
        return feedCreation;
    }

    public Boolean getMetric() {
        return metric;
    }

    public Observations getObservations() {
        return observations;
    }

    public void setFeedCreation(String feedCreation) {
        this.feedCreation = feedCreation;
    }

    public void setMetric(Boolean metric) {
        this.metric = metric;
    }

    public void setObservations(Observations observations) {
        this.observations = observations;
    }
}
