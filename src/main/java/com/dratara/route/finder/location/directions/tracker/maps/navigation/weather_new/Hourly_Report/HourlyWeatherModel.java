/*
 * Top-level object for the hourly JSON feed. Gson fills feedCreation as raw text, hourlyForecasts
 * as a nested HourlyForecasts, and metric as a Boolean.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation.weather_new.Hourly_Report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HourlyWeatherModel {

   @SerializedName("feedCreation")
   @Expose
   private String feedCreation;
   @SerializedName("hourlyForecasts")
   @Expose
   private HourlyForecasts hourlyForecasts;
   /**
    * metric is a Boolean wrapper, so it is null when the key is absent, and unboxing it then
    * throws NullPointerException.
    */
   @SerializedName("metric")
   @Expose
   private Boolean metric;

   public String getFeedCreation(){
     return feedCreation;
   }

  public HourlyForecasts getHourlyForecasts() {
    return hourlyForecasts;
  }

  public void setHourlyForecasts(
      HourlyForecasts hourlyForecasts) {
    this.hourlyForecasts = hourlyForecasts;
  }

  public Boolean getMetric(){
    return metric;
  }

  public void setFeedCreation(String input){
     this.feedCreation = input;
  }

  public void setMetric(Boolean input){
     this.metric = input;
  }
 }
