// Stand-in for Firebase Crashlytics' session event model (not served): what happened and when.
package crashlytics.model;

public final class SessionEvent {
    public final long timestamp;
    public final String type;

    public SessionEvent(long timestamp, String type) {
        this.timestamp = timestamp;
        this.type = type;
    }
}
