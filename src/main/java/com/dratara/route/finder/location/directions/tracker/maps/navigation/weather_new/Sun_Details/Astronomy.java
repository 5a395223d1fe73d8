package com.dratara.route.finder.location.directions.tracker.maps.navigation.weather_new.Sun_Details;

/**
 * The "astronomy" object of the sun reply. Nothing reads its contents (get_SunDetails is never
 * called), so no field is bound yet.
 */
public class Astronomy {
}
