package builtin;

import androidx.annotation.NonNull;

import app.proto.ProtobufValueWriter;
import encoding.EncodingException;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import java.io.IOException;
import java.util.Map;

/**
 * The protobuf encoder's built-in object encoders: kind 1 writes a map entry as a message with
 * the key in field 1 and the value in field 2; kind 2 is the fallback for a class with no encoder.
 */
public final class BuiltinEncoder implements ObjectEncoder<Object> {
    private final int kind;

    public BuiltinEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public void encode(@NonNull Object object, @NonNull ObjectEncoderContext context) throws IOException {
        if (kind == 1) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) object;
            context.add(ProtobufValueWriter.KEY_FIELD, entry.getKey());
            context.add(ProtobufValueWriter.VALUE_FIELD, entry.getValue());
            return;
        }
        throw new EncodingException("Couldn't find encoder for type " + object.getClass().getCanonicalName());
    }
}
