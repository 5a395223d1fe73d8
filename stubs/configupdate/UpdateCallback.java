// Stand-in for Firebase Remote Config's ConfigUpdateListener (named configupdate.UpdateCallback by
// the app): onUpdate when a new template is there, onResult with the error when the stream fails.
package configupdate;

public interface UpdateCallback {
    void onResult(UpdateResult error);

    void onUpdate();
}
