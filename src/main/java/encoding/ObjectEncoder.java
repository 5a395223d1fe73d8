package encoding;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Writes the fields of one object of type T into the context.
 */
public interface ObjectEncoder<T> {
    void encode(@NonNull T object, @NonNull ObjectEncoderContext context) throws IOException;
}
