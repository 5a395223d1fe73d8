/*
 * Encodes an object as protobuf by looking up the encoder registered for its class and running it
 * against a fresh ProtobufValueWriter. The three encoder tables given to the constructor are
 * stored as passed and handed to each writer it creates. A null object writes nothing, and a class
 * with no registered encoder fails with EncodingException.
 */
package app.proto;

import builtin.BuiltinEncoder;
import config.Configurator;
import encoding.EncodingException;
import encoding.ObjectEncoder;
import encoding.ValueEncoder;
import strings.StringUtils;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class ProtobufEncoder {
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    public final ObjectEncoder<Object> fallbackEncoder;

    public final void encode(@NonNull Object object, @NonNull ByteArrayOutputStream stream) throws IOException {
        final ProtobufValueWriter protobufValueWriter = new ProtobufValueWriter(stream, objectEncoders, valueEncoders, fallbackEncoder);
        if (object != null) {
            // The lookup uses the exact runtime class, so a subclass of a registered type finds no
            // encoder.
            final ObjectEncoder objectEncoder = objectEncoders.get(object.getClass());
            if (objectEncoder != null) {
                objectEncoder.encode(object, protobufValueWriter);
            } else {
                throw new EncodingException(StringUtils.newBuilder("No encoder for ").append(object.getClass()).toString());
            }
        }
    }

    public ProtobufEncoder(HashMap<Class<?>, ObjectEncoder<?>> objectEncoders, HashMap<Class<?>, ValueEncoder<?>> valueEncoders, BuiltinEncoder fallbackEncoder) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    public static final class ConfigBuilder implements Configurator<ConfigBuilder> {
        public static final BuiltinEncoder encoder;

        static {
            // ConfigBuilder holds only this static BuiltinEncoder, created once when the class is
            // initialised.
            encoder = new BuiltinEncoder(2);
        }
    }
}
