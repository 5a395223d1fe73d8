/*
 * Holds one entry of an hourly weather feed as Gson reads it from JSON. Every value is kept as a
 * String under the exact JSON key named in its @SerializedName annotation. Gson writes the private
 * fields directly by reflection while parsing, so the setters are not on that path and serve only
 * code that builds or edits an entry by hand. Callers read values back through the getters. A
 * field whose key was absent stays null, and nothing here parses, converts or checks a value.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation.weather_new.Hourly_Report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * There is no declared constructor, so Gson and callers use the implicit no-argument one and every
 * field starts as null.
 */
public class Forecast{
   @SerializedName("airDescription")
   @Expose
   private String airDescription;
   @SerializedName("airInfo")
   @Expose
   private String airInfo;
   @SerializedName("comfort")
   @Expose
   private String comfort;
   @SerializedName("dayOfWeek")
   @Expose
   private String dayOfWeek;
   @SerializedName("daylight")
   @Expose
   private String daylight;
   @SerializedName("description")
   @Expose
   private String description;
   /**
    * A numeric JSON value like this one still lands in a String field, because Gson's String
    * adapter accepts a JSON number and keeps its text. A caller needing arithmetic must parse it
    * and handle null or non-numeric text.
    */
   @SerializedName("dewPoint")
   @Expose
   private String dewPoint;
   @SerializedName("humidity")
   @Expose
   private String humidity;
   @SerializedName("icon")
   @Expose
   private String icon;
   @SerializedName("iconLink")
   @Expose
   private String iconLink;
   @SerializedName("iconName")
   @Expose
   private String iconName;
   /**
    * localTime and localTimeFormat are stored side by side as raw text, and nothing here combines
    * them, so callers do any interpretation of the time.
    */
   @SerializedName("localTime")
   @Expose
   private String localTime;
   @SerializedName("localTimeFormat")
   @Expose
   private String localTimeFormat;
   @SerializedName("precipitationDesc")
   @Expose
   private String precipitationDesc;
   @SerializedName("precipitationProbability")
   @Expose
   private String precipitationProbability;
   @SerializedName("rainFall")
   @Expose
   private String rainFall;
   @SerializedName("skyDescription")
   @Expose
   private String skyDescription;
   @SerializedName("skyInfo")
   @Expose
   private String skyInfo;
   @SerializedName("snowFall")
   @Expose
   private String snowFall;
   @SerializedName("temperature")
   @Expose
   private String temperature;
   @SerializedName("temperatureDesc")
   @Expose
   private String temperatureDesc;
   /**
    * utcTime is kept as received and is not turned into a date type, so comparing it is plain
    * string comparison unless a caller parses it.
    */
   @SerializedName("utcTime")
   @Expose
   private String utcTime;
   @SerializedName("visibility")
   @Expose
   private String visibility;
   @SerializedName("weekday")
   @Expose
   private String weekday;
   @SerializedName("windDesc")
   @Expose
   private String windDesc;
   @SerializedName("windDescShort")
   @Expose
   private String windDescShort;
   @SerializedName("windDirection")
   @Expose
   private String windDirection;
   @SerializedName("windSpeed")
   @Expose
   private String windSpeed;

   /**
    * Each getter returns the stored reference as is, which is null when the JSON omitted the key
    * or sent an explicit null.
    */
   public String getAirDescription(){
     return airDescription;
   }

  public String getAirInfo(){
    return airInfo;
  }

  public String getComfort(){
    return comfort;
  }

  public String getDayOfWeek(){
    return dayOfWeek;
  }

  public String getDaylight(){
    return daylight;
  }

  public String getDescription(){
    return description;
  }

  public String getDewPoint(){
    return dewPoint;
  }

  public String getHumidity(){
    return humidity;
  }

  public String getIcon(){
    return icon;
  }

  public String getIconLink(){
    return iconLink;
  }

  public String getIconName(){
    return iconName;
  }

  public String getLocalTime(){
    return localTime;
  }

  public String getLocalTimeFormat(){
    return localTimeFormat;
  }

  public String getPrecipitationDesc(){
    return precipitationDesc;
  }

  public String getPrecipitationProbability(){
    return precipitationProbability;
  }

  public String getRainFall(){
    return rainFall;
  }

  public String getSkyDescription(){
    return skyDescription;
  }

  public String getSkyInfo(){
    return skyInfo;
  }

  public String getSnowFall(){
    return snowFall;
  }

  public String getTemperature(){
    return temperature;
  }

  public String getTemperatureDesc(){
    return temperatureDesc;
  }

  public String getUtcTime(){
    return utcTime;
  }

  public String getVisibility(){
    return visibility;
  }

  public String getWeekday(){
    return weekday;
  }

  public String getWindDesc(){
    return windDesc;
  }

  public String getWindDescShort(){
    return windDescShort;
  }

  public String getWindDirection(){
    return windDirection;
  }

  public String getWindSpeed(){
    return windSpeed;
  }
  /**
   * Each setter overwrites its field with no checks, so null or empty input is stored as given and
   * read back unchanged by the matching getter.
   */
  public void setAirDescription(String input){
     this.airDescription = input;
  }
  public void setAirInfo(String input){
     this.airInfo = input;
  }
  public void setComfort(String input){
     this.comfort = input;
  }
  public void setDayOfWeek(String input){
     this.dayOfWeek = input;
  }
  public void setDaylight(String input){
     this.daylight = input;
  }
  public void setDescription(String input){
     this.description = input;
  }
  public void setDewPoint(String input){
     this.dewPoint = input;
  }
  public void setHumidity(String input){
     this.humidity = input;
  }
  public void setIcon(String input){
     this.icon = input;
  }
  public void setIconLink(String input){
     this.iconLink = input;
  }
  public void setIconName(String input){
     this.iconName = input;
  }
  public void setLocalTime(String input){
     this.localTime = input;
  }
  public void setLocalTimeFormat(String input){
     this.localTimeFormat = input;
  }
  public void setPrecipitationDesc(String input){
     this.precipitationDesc = input;
  }
  public void setPrecipitationProbability(String input){
     this.precipitationProbability = input;
  }
  public void setRainFall(String input){
     this.rainFall = input;
  }
  public void setSkyDescription(String input){
     this.skyDescription = input;
  }
  public void setSkyInfo(String input){
     this.skyInfo = input;
  }
  public void setSnowFall(String input){
     this.snowFall = input;
  }
  public void setTemperature(String input){
     this.temperature = input;
  }
  public void setTemperatureDesc(String input){
     this.temperatureDesc = input;
  }
  public void setUtcTime(String input){
     this.utcTime = input;
  }
  public void setVisibility(String input){
     this.visibility = input;
  }
  public void setWeekday(String input){
     this.weekday = input;
  }
  public void setWindDesc(String input){
     this.windDesc = input;
  }
  public void setWindDescShort(String input){
     this.windDescShort = input;
  }
  public void setWindDirection(String input){
     this.windDirection = input;
  }
  public void setWindSpeed(String input){
     this.windSpeed = input;
  }
 }
