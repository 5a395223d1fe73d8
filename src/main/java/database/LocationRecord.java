package database;

/**
 * One saved place: its address, when it was found (date and time text) and its coordinates as text.
 */
public class LocationRecord {
    public final String address;
    public final String date;
    public final String time;
    public final String lat;
    public final String lng;

    public LocationRecord(String address, String date, String time, String lat, String lng) {
        this.address = address;
        this.date = date;
        this.time = time;
        this.lat = lat;
        this.lng = lng;
    }
}
