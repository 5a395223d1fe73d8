/*
 * Holds one weather observation as parsed from JSON: Gson binds each private field by its
 * @SerializedName key and leaves a field null when that key is missing from the response. Every
 * value except elevation, latitude, longitude and distance is kept as the raw String the response
 * carries, with no parsing, unit conversion or validation here. The getters and setters only read
 * and write those fields, so any number handling falls to the caller. @Expose on every field
 * matters only when the Gson instance is built to skip fields that lack it.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation.weather_new.Current_Weather;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Observation {
    /**
     * Held as text even though it reads as a number; a caller that needs arithmetic must parse it
     * and handle null or non-numeric text itself.
     */
    @SerializedName("temperature")
    @Expose
    private String temperature;
    @SerializedName("temperatureDesc")
    @Expose
    private String temperatureDesc;
    @SerializedName("comfort")
    @Expose
    private String comfort;
    @SerializedName("humidity")
    @Expose
    private String humidity;
    @SerializedName("dewPoint")
    @Expose
    private String dewPoint;
    @SerializedName("precipitationDesc")
    @Expose
    private String precipitationDesc;
    /**
     * The five precipitation fields map to separate keys for the 1, 3, 6, 12 and 24 hour windows;
     * none is derived from another here, so a missing key leaves just that field null while the
     * others still parse.
     */
    @SerializedName("precipitation1H")
    @Expose
    private String precipitation1H;
    @SerializedName("precipitation3H")
    @Expose
    private String precipitation3H;
    @SerializedName("precipitation6H")
    @Expose
    private String precipitation6H;
    @SerializedName("precipitation12H")
    @Expose
    private String precipitation12H;
    @SerializedName("precipitation24H")
    @Expose
    private String precipitation24H;
    @SerializedName("airInfo")
    @Expose
    private String airInfo;
    @SerializedName("airDescription")
    @Expose
    private String airDescription;
    @SerializedName("snowCover")
    @Expose
    private String snowCover;
    @SerializedName("visibility")
    @Expose
    private String visibility;
    /**
     * Direction and speed arrive as raw strings; nothing in this class turns a direction into a
     * compass label or a speed into another unit.
     */
    @SerializedName("windDirection")
    @Expose
    private String windDirection;
    @SerializedName("windSpeed")
    @Expose
    private String windSpeed;
    @SerializedName("windDesc")
    @Expose
    private String windDesc;
    @SerializedName("windDescShort")
    @Expose
    private String windDescShort;
    @SerializedName("barometerPressure")
    @Expose
    private String barometerPressure;
    @SerializedName("barometerTrend")
    @Expose
    private String barometerTrend;
    @SerializedName("skyInfo")
    @Expose
    private String skyInfo;
    @SerializedName("skyDescription")
    @Expose
    private String skyDescription;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Typed as a single String, so if the response puts a JSON array or object under this key Gson
     * throws while parsing and the whole Observation fails, not only this field.
     */
    @SerializedName("activeAlerts")
    @Expose
    private String activeAlerts;
    @SerializedName("icon")
    @Expose
    private String icon;
    /**
     * Kept exactly as the response gives it; it is not checked or resolved here, so whatever loads
     * the icon receives this text unchanged.
     */
    @SerializedName("iconLink")
    @Expose
    private String iconLink;
    @SerializedName("highTemperature")
    @Expose
    private String highTemperature;
    @SerializedName("lowTemperature")
    @Expose
    private String lowTemperature;
    @SerializedName("daylight")
    @Expose
    private String daylight;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("city")
    @Expose
    private String city;
    /**
     * Stays unparsed text; turning it into a Date needs a pattern chosen by the caller, the way
     * the hourly adapter parses its own times with a format it reads from the data.
     */
    @SerializedName("utcTime")
    @Expose
    private String utcTime;
    /**
     * A String as well, so comparing how fresh two observations are needs an explicit parse of
     * both values first.
     */
    @SerializedName("ageMinutes")
    @Expose
    private String ageMinutes;
    /**
     * These four use boxed Double so an absent key yields null rather than 0.0; assigning one to a
     * primitive double without a null check throws NullPointerException.
     */
    @SerializedName("elevation")
    @Expose
    private Double elevation;
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    @SerializedName("distance")
    @Expose
    private Double distance;
   

    /**
     * Each getter hands back the stored reference as is, with no default substituted, so any of
     * them may return null.
     */
    public String getTemperature() {
        return temperature;
    }

    public String getTemperatureDesc() {
        return temperatureDesc;
    }

    public String getComfort() {
        return comfort;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getDewPoint() {
        return dewPoint;
    }

    public String getPrecipitationDesc() {
        return precipitationDesc;
    }

    public String getPrecipitation1H() {
        return precipitation1H;
    }

    public String getPrecipitation3H() {
        return precipitation3H;
    }

    public String getPrecipitation6H() {
        return precipitation6H;
    }

    public String getPrecipitation12H() {
        return precipitation12H;
    }

    public String getPrecipitation24H() {
        return precipitation24H;
    }

    public String getAirInfo() {
        return airInfo;
    }

    public String getAirDescription() {
        return airDescription;
    }



    public String getSnowCover() {
        return snowCover;
    }

    public String getVisibility() {
        return visibility;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public String getWindSpeed() {
        return windSpeed;
    }

    public String getWindDesc() {
        return windDesc;
    }

    public String getWindDescShort() {
        return windDescShort;
    }

    public String getBarometerPressure() {
        return barometerPressure;
    }

    public String getBarometerTrend() {
        return barometerTrend;
    }

    public String getSkyInfo() {
        return skyInfo;
    }

    public String getSkyDescription() {
        return skyDescription;
    }

    public String getDescription() {
        return description;
    }

    public String getActiveAlerts() {
        return activeAlerts;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconLink() {
        return iconLink;
    }

    public String getHighTemperature() {
        return highTemperature;
    }

    public String getLowTemperature() {
        return lowTemperature;
    }

    public String getDaylight() {
        return daylight;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;

    }
    public String getUtcTime() {
        return utcTime;
    }

    public String getAgeMinutes() {
        return ageMinutes;
    }

    public Double getElevation() {
        return elevation;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Double getDistance() {
        return distance;
    }


    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }
    /**
     * Declared after the getters yet bound like every other field, since Gson matches JSON keys to
     * fields regardless of where they sit in the class.
     */
    @SerializedName("iconName")
    @Expose
    private String iconName;

    /**
     * Setters overwrite without checks, so an Observation built or patched by hand follows the
     * same null and raw-text rules as one parsed from JSON.
     */
    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setTemperatureDesc(String temperatureDesc) {
        this.temperatureDesc = temperatureDesc;
    }

    public void setComfort(String comfort) {
        this.comfort = comfort;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setDewPoint(String dewPoint) {
        this.dewPoint = dewPoint;
    }

    public void setPrecipitationDesc(String precipitationDesc) {
        this.precipitationDesc = precipitationDesc;
    }

    public void setPrecipitation1H(String precipitation1H) {
        this.precipitation1H = precipitation1H;
    }

    public void setPrecipitation3H(String precipitation3H) {
        this.precipitation3H = precipitation3H;
    }

    public void setPrecipitation6H(String precipitation6H) {
        this.precipitation6H = precipitation6H;
    }

    public void setPrecipitation12H(String precipitation12H) {
        this.precipitation12H = precipitation12H;
    }

    public void setPrecipitation24H(String precipitation24H) {
        this.precipitation24H = precipitation24H;
    }

    public void setAirInfo(String airInfo) {
        this.airInfo = airInfo;
    }

    public void setAirDescription(String airDescription) {
        this.airDescription = airDescription;
    }



    public void setSnowCover(String snowCover) {
        this.snowCover = snowCover;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }

    public void setWindSpeed(String windSpeed) {
        this.windSpeed = windSpeed;
    }

    public void setWindDesc(String windDesc) {
        this.windDesc = windDesc;
    }

    public void setWindDescShort(String windDescShort) {
        this.windDescShort = windDescShort;
    }

    public void setBarometerPressure(String barometerPressure) {
        this.barometerPressure = barometerPressure;
    }

    public void setBarometerTrend(String barometerTrend) {
        this.barometerTrend = barometerTrend;
    }

    public void setSkyInfo(String skyInfo) {
        this.skyInfo = skyInfo;
    }

    public void setSkyDescription(String skyDescription) {
        this.skyDescription = skyDescription;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setActiveAlerts(String activeAlerts) {
        this.activeAlerts = activeAlerts;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconLink(String iconLink) {
        this.iconLink = iconLink;
    }

    public void setHighTemperature(String highTemperature) {
        this.highTemperature = highTemperature;
    }

    public void setLowTemperature(String lowTemperature) {
        this.lowTemperature = lowTemperature;
    }

    public void setDaylight(String daylight) {
        this.daylight = daylight;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setUtcTime(String utcTime) {
        this.utcTime = utcTime;
    }

    public void setAgeMinutes(String ageMinutes) {
        this.ageMinutes = ageMinutes;
    }

    /**
     * Accepts null, matching the boxed field type, so a coordinate can be cleared as well as set.
     */
    public void setElevation(Double elevation) {
        this.elevation = elevation;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }
}
