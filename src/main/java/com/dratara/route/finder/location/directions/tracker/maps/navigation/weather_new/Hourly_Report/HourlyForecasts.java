/*
 * Wraps the JSON object under the key forecastLocation in a ForecastLocation, forming the level of
 * the hourly feed between HourlyWeatherModel and that location object.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation.weather_new.Hourly_Report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HourlyForecasts{
   @SerializedName("forecastLocation")
   @Expose
   private ForecastLocation forecastLocation;
   public ForecastLocation getForecastLocation(){
     return forecastLocation;
   }

  public void setForecastLocation(ForecastLocation input){
     this.forecastLocation = input;
  }
 }
