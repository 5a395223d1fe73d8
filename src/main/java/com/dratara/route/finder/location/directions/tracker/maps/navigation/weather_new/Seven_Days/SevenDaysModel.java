/*
 * Top-level object for the seven-day JSON feed. Gson fills it with a nested DailyForecasts, the
 * feedCreation text and the metric flag.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation.weather_new.Seven_Days;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SevenDaysModel{
   @SerializedName("dailyForecasts")
   @Expose
   private DailyForecasts dailyForecasts;
   @SerializedName("feedCreation")
   @Expose
   private String feedCreation;
   /**
    * metric is a Boolean wrapper. When the key is absent from the JSON it stays null, and
    * auto-unboxing it then throws NullPointerException.
    */
   @SerializedName("metric")
   @Expose
   private Boolean metric;

   public DailyForecasts getDailyForecasts(){
     return dailyForecasts;
   }

  public String getFeedCreation(){
    return feedCreation;
  }

  public Boolean getMetric(){
    return metric;
  }

  public void setDailyForecasts(DailyForecasts input){
     this.dailyForecasts = input;
  }

  public void setFeedCreation(String input){
     this.feedCreation = input;
  }

  public void setMetric(Boolean input){
     this.metric = input;
  }
 }
