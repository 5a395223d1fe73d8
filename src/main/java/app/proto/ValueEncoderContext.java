/*
 * Lets a ValueEncoder write one value for the field that ProtobufValueWriter stored here, sending
 * strings to encodeField and booleans to encodeInt32Field with the stored skipDefault. The
 * valueEncoded flag is reset by the writer before each use and makes a second add throw
 * EncodingException.
 */
package app.proto;

import encoding.EncodingException;
import encoding.FieldDescriptor;
import encoding.ValueContext;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public final class ValueEncoderContext implements ValueContext {
    public final ProtobufValueWriter encoder;
    public boolean valueEncoded = false;
    public FieldDescriptor field;
    public boolean skipDefault = false;

    @NonNull
    @Override
    public final ValueContext add(@Nullable String value) throws IOException {
        if (this.valueEncoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueEncoded = true;
        this.encoder.encodeField(this.field, value, this.skipDefault);
        return this;
    }

    @NonNull
    @Override
    public final ValueContext add(boolean value) throws IOException {
        if (this.valueEncoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueEncoded = true;
        // Booleans become varint 1 or 0, so false is omitted when skipDefault is true.
        this.encoder.encodeInt32Field(this.field, value ? 1 : 0, this.skipDefault);
        return this;
    }

    public ValueEncoderContext(ProtobufValueWriter encoder) {
        this.encoder = encoder;
    }
}
