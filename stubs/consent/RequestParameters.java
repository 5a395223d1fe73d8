// Stand-in for the UMP consent SDK's ConsentRequestParameters (named RequestParameters by the app):
// the app builds them with defaults only, so they carry nothing.
package consent;

public final class RequestParameters {
    public RequestParameters(Builder builder) {
    }

    public static final class Builder {
    }
}
