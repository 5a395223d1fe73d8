/*
 * Stands in for the HERE Destination Weather API (https://weather.ls.hereapi.com/weather/1.0/),
 * which cannot be reached here: an HTTP server on loopback answering report.json for the products
 * observation, forecast_hourly and forecast_7days_simple of a place given by name (cities.csv),
 * built from that place and the clock, and serving the icons its replies link to. A missing
 * apiKey gets 401, a product it does not make or a name it cannot place gets 400.
 */
package weather;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

public final class WeatherServer {
    private static final String REPORT = "/weather/1.0/report.json", ICONS = "/static/weather/icon/";
    private static final List<String> SKIES = List.of("sunny", "clear", "partly_cloudy", "cloudy",
            "light_rain", "rain", "light_snow", "snow");
    private static final DateTimeFormatter LOCAL_TIME = DateTimeFormatter.ofPattern("HHMMddyyyy");

    private final HttpServer server;
    private final Clock clock;
    private final Map<String, Climate> places = new HashMap<>();

    private WeatherServer(Clock clock) throws IOException {
        this.clock = clock;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                WeatherServer.class.getResourceAsStream("cities.csv"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (!line.startsWith("#") && !line.isBlank()) {
                    Climate place = new Climate(line);
                    places.put(place.name.toLowerCase(Locale.ROOT), place);
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext(REPORT, this::report);
        server.createContext(ICONS, this::icon);
    }

    /** Starts a server on a free loopback port whose replies follow the given clock. */
    public static WeatherServer start(Clock clock) throws IOException {
        WeatherServer weather = new WeatherServer(clock);
        weather.server.start();
        return weather;
    }

    /** The base URL to put in place of https://weather.ls.hereapi.com/weather/1.0/. */
    public String baseUrl() {
        return root() + REPORT.substring(1, REPORT.lastIndexOf('/') + 1);
    }

    public void stop() {
        server.stop(0);
    }

    private String root() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void report(HttpExchange exchange) throws IOException {
        Map<String, List<String>> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.computeIfAbsent(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), k -> new ArrayList<>())
                    .add(kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        List<String> product = query.getOrDefault("product", List.of());
        // Only the name parameter places a request: it is cut at its first comma and matched
        // case-insensitively against the places read from cities.csv. The real service also takes
        // other location parameters, such as latitude and longitude. This server ignores those and
        // answers a request without a known name with 400.
        String name = query.getOrDefault("name", List.of("")).get(0).split(",")[0].trim();
        Climate place = places.get(name.toLowerCase(Locale.ROOT));
        if (!exchange.getRequestURI().getPath().equals(REPORT)) {
            json(exchange, 404, error("Not Found", "Unknown path"));
        } else if (query.getOrDefault("apiKey", List.of("")).get(0).isEmpty()) {
            json(exchange, 401, error("Unauthorized", "apiKey invalid. apiKey not found."));
        } else if (product.size() != 1 || !List.of("observation", "forecast_hourly", "forecast_7days_simple").contains(product.get(0))) {
            json(exchange, 400, error("Invalid Request", "Invalid value for parameter product"));
        } else if (place == null) {
            json(exchange, 400, error("Invalid Request", "Invalid city name"));
        } else {
            json(exchange, 200, reply(product.get(0), place));
        }
    }

    private static JsonObject error(String type, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("Type", type);
        JsonArray messages = new JsonArray();
        messages.add(message);
        error.add("Message", messages);
        return error;
    }

    private JsonObject reply(String product, Climate place) {
        ZonedDateTime now = clock.instant().atZone(place.zone);
        JsonObject location = new JsonObject();
        location.addProperty("city", place.name);
        location.addProperty("country", place.country);
        location.addProperty("latitude", place.latitude);
        location.addProperty("longitude", place.longitude);
        location.addProperty("timezone", now.getOffset().getTotalSeconds() / 3600.0);
        JsonArray entries = new JsonArray();
        JsonObject reply = new JsonObject(), holder = new JsonObject();
        if (product.equals("observation")) {
            JsonObject observation = sky(place, now);
            observation.addProperty("temperature", degrees(place.temperature(now.toLocalDateTime())));
            observation.addProperty("highTemperature", degrees(place.high(now.toLocalDate())));
            observation.addProperty("lowTemperature", degrees(place.low(now.toLocalDate())));
            observation.addProperty("city", place.name);
            observation.addProperty("country", place.country);
            entries.add(observation);
            location.add("observation", entries);
            JsonArray locations = new JsonArray();
            locations.add(location);
            holder.add("location", locations);
            reply.add("observations", holder);
        } else if (product.equals("forecast_hourly")) {
            // From the current hour to the end of the seventh day, so each day row has its hours.
            ZonedDateTime end = now.toLocalDate().plusDays(7).atStartOfDay(place.zone);
            for (ZonedDateTime t = now.truncatedTo(ChronoUnit.HOURS); t.isBefore(end); t = t.plusHours(1)) {
                JsonObject hour = day(place, t);
                hour.addProperty("temperature", degrees(place.temperature(t.toLocalDateTime())));
                hour.addProperty("localTime", LOCAL_TIME.format(t));
                hour.addProperty("localTimeFormat", "HHMMddyyyy");
                entries.add(hour);
            }
            location.add("forecast", entries);
            holder.add("forecastLocation", location);
            reply.add("hourlyForecasts", holder);
        } else {
            for (int i = 0; i < 7; i++) {
                LocalDate date = now.toLocalDate().plusDays(i);
                JsonObject day = day(place, date.atTime(13, 0).atZone(place.zone));
                day.addProperty("highTemperature", degrees(place.high(date)));
                day.addProperty("lowTemperature", degrees(place.low(date)));
                entries.add(day);
            }
            location.add("forecast", entries);
            holder.add("forecastLocation", location);
            reply.add("dailyForecasts", holder);
        }
        reply.addProperty("feedCreation", DateTimeFormatter.ISO_INSTANT.format(clock.instant().truncatedTo(ChronoUnit.MILLIS)));
        reply.addProperty("metric", true);
        return reply;
    }

    /** The sky fields of a time, with its weekday (HERE counts days from 1 = Sunday). */
    private JsonObject day(Climate place, ZonedDateTime time) {
        JsonObject entry = sky(place, time);
        entry.addProperty("weekday", time.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US));
        entry.addProperty("dayOfWeek", String.valueOf(time.getDayOfWeek().getValue() % 7 + 1));
        return entry;
    }

    private JsonObject sky(Climate place, ZonedDateTime time) {
        LocalDateTime local = time.toLocalDateTime();
        String sky = place.sky(local);
        String text = Character.toUpperCase(sky.charAt(0)) + sky.substring(1).replace('_', ' ');
        JsonObject entry = new JsonObject();
        entry.addProperty("skyDescription", text);
        entry.addProperty("description", text + ".");
        entry.addProperty("daylight", Climate.night(local) ? "N" : "D");
        entry.addProperty("iconName", sky);
        entry.addProperty("iconLink", root() + ICONS.substring(1) + sky + ".png");
        entry.addProperty("utcTime", DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(time.truncatedTo(ChronoUnit.SECONDS)));
        return entry;
    }

    private static String degrees(double celsius) {
        return String.format(Locale.US, "%.2f", celsius);
    }

    private void icon(HttpExchange exchange) throws IOException {
        String file = exchange.getRequestURI().getPath().substring(ICONS.length());
        String sky = file.endsWith(".png") ? file.substring(0, file.length() - 4) : "";
        if (!SKIES.contains(sky)) {
            send(exchange, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // One filled circle, its colour by sky.
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor(SKIES.indexOf(sky) / (float) SKIES.size(), 0.6f, 0.9f));
        g.fillOval(4, 4, 56, 56);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    private static void json(HttpExchange exchange, int status, JsonObject body) throws IOException {
        send(exchange, status, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
