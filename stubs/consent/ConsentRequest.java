// Stand-in for the UMP consent SDK's ConsentForm (named ConsentRequest by the app) and its
// dismissed listener, which reports the form's error (null when there is none).
package consent;

public final class ConsentRequest {
    private ConsentRequest() {
    }

    public interface Listener {
        void onResult(ConsentResult result);
    }
}
