// Stand-in for the HERE SDK class com.here.sdk.search.SearchEngine. It searches the places listed in
// places.csv beside this class (name, category id, latitude, longitude, type words, address): by the words
// of a text query (matched against name and type words), by category, or nearest to coordinates; kept to
// the query's area, sorted by distance from the area's centre and cut to SearchOptions.maxItems. Results
// are delivered on the main thread.
package com.here.sdk.search;

import android.os.Handler;
import android.os.Looper;

import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.errors.InstantiationErrorException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

public final class SearchEngine {
    /** How far from an area's centre places are looked for, when the area is a centre only. */
    private static final double AREA_RADIUS_METERS = 50_000;
    /** How far from coordinates a place may be to give their address. */
    private static final double REVERSE_RADIUS_METERS = 2_000;

    private static List<Place> places;

    public SearchEngine() throws InstantiationErrorException {
    }

    /** Places whose name and type words hold every word of the text (ignoring case, '_' and '-'). */
    public void search(TextQuery query, SearchOptions options, SearchCallback callback) {
        if (query == null || query.query == null || words(query.query).length == 0 || !valid(query.area)) {
            deliver(callback, SearchError.INVALID_PARAMETER, null);
            return;
        }
        final String[] wanted = words(query.query);
        deliverFound(callback, inArea(query.area, place -> matches(place, wanted, false), options));
    }

    /** Places of the category or of a category under it. */
    public void search(CategoryQuery query, SearchOptions options, SearchCallback callback) {
        if (query == null || query.category == null || query.area == null || query.area.centre == null) {
            deliver(callback, SearchError.INVALID_PARAMETER, null);
            return;
        }
        deliverFound(callback, select(query.area.centre, AREA_RADIUS_METERS,
                place -> query.category.covers(place.categoryId), options));
    }

    /** The places nearest the coordinates (reverse geocoding), within a short distance of them. */
    public void search(GeoCoordinates coordinates, SearchOptions options, SearchCallback callback) {
        if (coordinates == null) {
            deliver(callback, SearchError.INVALID_PARAMETER, null);
            return;
        }
        deliverFound(callback, select(coordinates, REVERSE_RADIUS_METERS, place -> true, options));
    }

    /** Places whose name and type words hold the text's words, the last one possibly only begun. */
    public void suggest(TextQuery query, SearchOptions options, final SuggestCallback callback) {
        final List<Suggestion> suggestions = new ArrayList<>();
        SearchError error = null;
        if (query == null || query.query == null || words(query.query).length == 0 || !valid(query.area)) {
            error = SearchError.INVALID_PARAMETER;
        } else {
            final String[] typed = words(query.query);
            for (Place place : inArea(query.area, place -> matches(place, typed, true), options)) {
                suggestions.add(new Suggestion(place));
            }
            if (suggestions.isEmpty()) {
                error = SearchError.NO_RESULTS_FOUND;
            }
        }
        final SearchError result = error;
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onSuggestCompleted(result, result == null ? suggestions : null));
    }

    private static boolean valid(TextQuery.Area area) {
        return area != null && (area.centre != null || (area.box != null && area.box.southWestCorner != null
                && area.box.northEastCorner != null));
    }

    private static List<Place> inArea(final TextQuery.Area area, Predicate<Place> filter, SearchOptions options) {
        if (area.centre != null) {
            return select(area.centre, AREA_RADIUS_METERS, filter, options);
        }
        GeoCoordinates southWest = area.box.southWestCorner;
        GeoCoordinates northEast = area.box.northEastCorner;
        double east = northEast.longitude < southWest.longitude ? northEast.longitude + 360 : northEast.longitude;
        double centreLongitude = (southWest.longitude + east) / 2;
        GeoCoordinates centre = new GeoCoordinates((southWest.latitude + northEast.latitude) / 2,
                centreLongitude > 180 ? centreLongitude - 360 : centreLongitude);
        return select(centre, Double.MAX_VALUE, filter.and(place -> area.box.contains(place.getGeoCoordinates())),
                options);
    }

    /** Matching places within the radius of the centre, nearest first, at most options.maxItems. */
    private static List<Place> select(GeoCoordinates centre, double radius, Predicate<Place> filter,
                                      SearchOptions options) {
        List<Place> found = new ArrayList<>();
        for (Place place : places()) {
            if (filter.test(place) && place.getGeoCoordinates().distanceTo(centre) <= radius) {
                found.add(place.withDistanceFrom(centre));
            }
        }
        found.sort(Comparator.comparingInt(Place::getDistanceInMeters));
        Integer max = options != null ? options.maxItems : null;
        return max != null && found.size() > max ? new ArrayList<>(found.subList(0, Math.max(0, max))) : found;
    }

    /** True when every wanted word is a word of the place's name or type; with lastBegun the last may be a prefix. */
    private static boolean matches(Place place, String[] wanted, boolean lastBegun) {
        List<String> have = Arrays.asList(words(place.getTitle() + " " + place.type));
        for (int i = 0; i < wanted.length; i++) {
            boolean found = have.contains(wanted[i]);
            if (!found && lastBegun && i == wanted.length - 1) {
                for (String word : have) {
                    found |= word.startsWith(wanted[i]);
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    private static String[] words(String text) {
        String cleaned = text.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]+", " ").trim();
        return cleaned.isEmpty() ? new String[0] : cleaned.split(" ");
    }

    private static void deliverFound(SearchCallback callback, List<Place> found) {
        deliver(callback, found.isEmpty() ? SearchError.NO_RESULTS_FOUND : null, found.isEmpty() ? null : found);
    }

    private static void deliver(final SearchCallback callback, final SearchError error, final List<Place> found) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSearchCompleted(error, found));
    }

    /** The places of places.csv, read once. */
    private static synchronized List<Place> places() {
        if (places == null) {
            List<Place> loaded = new ArrayList<>();
            try (InputStream in = SearchEngine.class.getResourceAsStream("places.csv")) {
                if (in == null) {
                    throw new IllegalStateException("places.csv is missing beside " + SearchEngine.class.getName());
                }
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                for (String line; (line = reader.readLine()) != null; ) {
                    if (line.trim().isEmpty() || line.startsWith("#")) {
                        continue;
                    }
                    // name,category,latitude,longitude,type words,address (the address may hold commas)
                    String[] field = line.split(",", 6);
                    loaded.add(new Place(field[0].trim(), field[5].trim(),
                            new GeoCoordinates(Double.parseDouble(field[2]), Double.parseDouble(field[3])),
                            field[1].trim(), field[4].trim(), null));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            places = Collections.unmodifiableList(loaded);
        }
        return places;
    }
}
