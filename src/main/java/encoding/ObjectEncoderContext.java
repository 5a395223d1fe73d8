/*
 * Receives an object's fields, each written under its descriptor. Every add overload returns a
 * non-null context, so calls can be chained, and any of them may throw IOException while writing.
 */
package encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Receives the fields of an object, each under its descriptor.
 */
public interface ObjectEncoderContext {
    @NonNull
    ObjectEncoderContext add(@NonNull FieldDescriptor field, @Nullable Object value) throws IOException;

    @NonNull
    ObjectEncoderContext add(@NonNull FieldDescriptor field, int value) throws IOException;

    @NonNull
    ObjectEncoderContext add(@NonNull FieldDescriptor field, long value) throws IOException;

    @NonNull
    ObjectEncoderContext add(@NonNull FieldDescriptor field, boolean value) throws IOException;
}
