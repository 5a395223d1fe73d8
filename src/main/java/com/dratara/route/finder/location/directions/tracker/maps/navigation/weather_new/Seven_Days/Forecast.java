/*
 * Holds one day's entry of the seven-day weather feed as Gson reads it from JSON, with each value
 * a String bound to the key named in its @SerializedName. Gson writes the private fields by
 * reflection during parsing, so only code that fills or changes an entry itself uses the setters,
 * and the getters hand back what was stored. The class shares its simple name with the hourly
 * Forecast in the sibling package but carries a different set of keys. An import of the wrong
 * package therefore compiles only where every getter used exists in both.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation.weather_new.Seven_Days;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Fields start null through the implicit no-argument constructor and stay null for any key the
 * JSON leaves out.
 */
public class Forecast{
   @SerializedName("airDescription")
   @Expose
   private String airDescription;
   @SerializedName("airInfo")
   @Expose
   private String airInfo;
   /**
    * barometerPressure, the beaufort pair, highTemperature, lowTemperature and the uv pair appear
    * only in this class. The hourly class has temperature, localTime, localTimeFormat and
    * visibility instead, so code moving between the two feeds cannot reuse those getters.
    */
   @SerializedName("barometerPressure")
   @Expose
   private String barometerPressure;
   @SerializedName("beaufortDescription")
   @Expose
   private String beaufortDescription;
   /**
    * beaufortScale is text even when the JSON sends a number, because Gson's String adapter keeps
    * the number's text, so parse it before using it as a level.
    */
   @SerializedName("beaufortScale")
   @Expose
   private String beaufortScale;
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
   @SerializedName("dewPoint")
   @Expose
   private String dewPoint;
   /**
    * highTemperature and lowTemperature are separate strings, with no check that the high is not
    * below the low. A caller comparing them must parse both first, since comparing the text orders
    * by characters, so "9" sorts after "10".
    */
   @SerializedName("highTemperature")
   @Expose
   private String highTemperature;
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
   @SerializedName("lowTemperature")
   @Expose
   private String lowTemperature;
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
   @SerializedName("temperatureDesc")
   @Expose
   private String temperatureDesc;
   /**
    * utcTime is not converted to a date type, so ordering entries by it relies on string order
    * unless the caller parses it.
    */
   @SerializedName("utcTime")
   @Expose
   private String utcTime;
   @SerializedName("uvDesc")
   @Expose
   private String uvDesc;
   @SerializedName("uvIndex")
   @Expose
   private String uvIndex;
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
    * Each getter returns the stored reference directly, including null.
    */
   public String getAirDescription(){
     return airDescription;
   }

  public String getAirInfo(){
    return airInfo;
  }

  public String getBarometerPressure(){
    return barometerPressure;
  }

  public String getBeaufortDescription(){
    return beaufortDescription;
  }

  public String getBeaufortScale(){
    return beaufortScale;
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

  public String getHighTemperature(){
    return highTemperature;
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

  public String getLowTemperature(){
    return lowTemperature;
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

  public String getTemperatureDesc(){
    return temperatureDesc;
  }

  public String getUtcTime(){
    return utcTime;
  }

  public String getUvDesc(){
    return uvDesc;
  }

  public String getUvIndex(){
    return uvIndex;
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
   * Each setter replaces its field without validation, so null, empty or non-numeric input is kept
   * as passed.
   */
  public void setAirDescription(String input){
     this.airDescription = input;
  }
  public void setAirInfo(String input){
     this.airInfo = input;
  }
  public void setBarometerPressure(String input){
     this.barometerPressure = input;
  }
  public void setBeaufortDescription(String input){
     this.beaufortDescription = input;
  }
  public void setBeaufortScale(String input){
     this.beaufortScale = input;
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
  public void setHighTemperature(String input){
     this.highTemperature = input;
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
  public void setLowTemperature(String input){
     this.lowTemperature = input;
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
  public void setTemperatureDesc(String input){
     this.temperatureDesc = input;
  }
  public void setUtcTime(String input){
     this.utcTime = input;
  }
  public void setUvDesc(String input){
     this.uvDesc = input;
  }
  public void setUvIndex(String input){
     this.uvIndex = input;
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
