package app.listeners;

import androidx.annotation.Nullable;

import com.here.sdk.mapview.MapError;
import com.here.sdk.mapview.MapScene;

/**
 * A scene-load callback that ignores the result, with or without an error.
 */
public final class SceneLoadCallback implements MapScene.LoadSceneCallback {
    @Override
    public void onLoadScene(@Nullable MapError mapError) {
    }
}
