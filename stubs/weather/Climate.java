/*
 * Stands in for the HERE Destination Weather service's data: the weather of one place (a line of
 * cities.csv) at a local time. Temperatures follow the latitude, the season and the hour of the
 * day, with a day-to-day swing drawn from the place's name and the date, so each place and day
 * has its own weather and a reply asked again for the same hour is the same.
 */
package weather;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.SplittableRandom;

final class Climate {
    final String name, country;
    final double latitude, longitude;
    final ZoneId zone;

    Climate(String line) {
        String[] f = line.split("\\|");
        name = f[0];
        country = f[1];
        latitude = Double.parseDouble(f[2]);
        longitude = Double.parseDouble(f[3]);
        zone = ZoneId.of(f[4]);
    }

    /** A number in [0, 1) fixed by the place, the day and the salt. */
    private double noise(LocalDate day, int salt) {
        return new SplittableRandom((name + day + salt).hashCode()).nextDouble();
    }

    /** The day's mean in °C: warmer toward the equator and in the local summer, plus the day's swing. */
    private double mean(LocalDate day) {
        double lat = Math.abs(latitude);
        double summer = Math.cos(2 * Math.PI * (day.getDayOfYear() - 196) / 365.25) * (latitude < 0 ? -1 : 1);
        return 29 - 0.35 * lat + 0.15 * lat * summer + 6 * (noise(day, 0) - 0.5);
    }

    /** Half the spread between the day's low (at 3 h) and high (at 15 h). */
    private double spread(LocalDate day) {
        return 3 + 3 * noise(day, 1);
    }

    double high(LocalDate day) {
        return mean(day) + spread(day);
    }

    double low(LocalDate day) {
        return mean(day) - spread(day);
    }

    double temperature(LocalDateTime time) {
        double hour = time.getHour() + time.getMinute() / 60.0;
        LocalDate day = time.toLocalDate();
        return mean(day) + spread(day) * Math.cos(2 * Math.PI * (hour - 15) / 24);
    }

    static boolean night(LocalDateTime time) {
        return time.getHour() < 6 || time.getHour() >= 20;
    }

    /** The sky of the six-hour block holding the time, as a HERE icon name. */
    String sky(LocalDateTime time) {
        double n = noise(time.toLocalDate(), 2 + time.getHour() / 6);
        String sky = n < 0.3 ? "sunny" : n < 0.55 ? "partly_cloudy" : n < 0.75 ? "cloudy" : n < 0.9 ? "light_rain" : "rain";
        if (sky.endsWith("rain") && temperature(time) < 1) {
            sky = sky.replace("rain", "snow");
        }
        return night(time) && sky.equals("sunny") ? "clear" : sky;
    }
}
