package encoding;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Writes an object of type T as one single value into the context.
 */
public interface ValueEncoder<T> {
    void encode(@NonNull T object, @NonNull ValueContext context) throws IOException;
}
