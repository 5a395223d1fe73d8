// Stand-in for Firebase Crashlytics' report JSON serializer (not served): writes a session event
// as a JSON object.
package crashlytics.serialization;

import crashlytics.model.SessionEvent;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.Writer;

public final class EventSerializer {
    public static final EventSerializer JSON_ENCODER = new EventSerializer();

    public void encode(Writer writer, Object value) throws IOException {
        SessionEvent event = (SessionEvent) value;
        try {
            writer.write(new JSONObject().put("timestamp", event.timestamp).put("type", event.type).toString());
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
