/*
 * Gson-mapped holder for a JSON object with the keys metric, feedCreation and astronomy, one field
 * each, read and replaced through plain accessors; @Expose only matters when Gson is built to
 * exclude unannotated fields.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation.weather_new.Sun_Details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SunSETRISE {
    /**
     * Boxed Boolean, so a missing key leaves null rather than false.
     */
    @SerializedName("metric")
    @Expose
    private Boolean metric;

    @SerializedName("feedCreation")
    @Expose

    private String feedCreation;

    @SerializedName("astronomy")
    @Expose

    private Astronomy astronomy;

    public Boolean getMetric()
    {
        return metric;
    }

    public void setMetric(Boolean metric)
    {
        this.metric = metric;
    }



    public String getFeedCreation() {
        return feedCreation;
    }



    public void setFeedCreation(String feedCreation) {
        this.feedCreation = feedCreation;
    }



    public Astronomy getAstronomy() {
        return astronomy;
    }

    public void setAstronomy(Astronomy astronomy) {
        this.astronomy = astronomy;
    }

}
