package encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Receives the one value a ValueEncoder writes.
 */
public interface ValueContext {
    @NonNull
    ValueContext add(@Nullable String value) throws IOException;

    @NonNull
    ValueContext add(boolean value) throws IOException;
}
