/*
 * Writes protobuf wire-format bytes for fields handed to it by object encoders, with encodeField
 * choosing the wire type from the value's runtime type. Each field header is the tag from the
 * descriptor's Protobuf property shifted left by three, with the wire type in the low bits. Nested
 * messages and map entries go through encodeNested, which runs the encoder twice, first into a
 * CountingOutputStream to learn the length prefix and then for real, swapping the output field
 * meanwhile. Values whose class has a ValueEncoder go through the one reusable
 * ValueEncoderContext.
 */
package app.proto;

import builtin.BuiltinEncoder;
import collect.MapUtils;
import encoding.EncodingException;
import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import encoding.ValueEncoder;
import util.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class ProtobufValueWriter implements ObjectEncoderContext {
    /**
     * Not final because encodeNested points it at a counting stream during measurement and
     * restores the previous stream in a finally block.
     */
    public OutputStream output;
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    public final ObjectEncoder<Object> fallbackEncoder;
    public static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * One instance serves every value-encoder call; encodeField overwrites its field, flag and
     * skipDefault before each use.
     */
    public final ValueEncoderContext context = new ValueEncoderContext(this);
    public static final FieldDescriptor KEY_FIELD = new FieldDescriptor("key", MapUtils.copyOf(StringUtils.singletonHashMap(Protobuf.class, new ProtobufConfig(1))));
    public static final FieldDescriptor VALUE_FIELD = new FieldDescriptor("value", MapUtils.copyOf(StringUtils.singletonHashMap(Protobuf.class, new ProtobufConfig(2))));
    public static final BuiltinEncoder NUMBER_WRITER = new BuiltinEncoder(1);

    @NonNull
    @Override
    public final ObjectEncoderContext add(@NonNull FieldDescriptor field, @Nullable Object value) throws IOException {
        encodeField(field, value, true);
        return this;
    }

    @NonNull
    @Override
    public final ObjectEncoderContext add(@NonNull FieldDescriptor field, int value) throws IOException {
        encodeInt32Field(field, value, true);
        return this;
    }

    @NonNull
    @Override
    public final ObjectEncoderContext add(@NonNull FieldDescriptor field, long value) throws IOException {
        // Zero is always skipped by this overload. Otherwise the header is tag << 3 with wire type
        // 0 (varint); for example, tag 3 gives header byte 24, followed by the value as a 64-bit
        // varint.
        if (value != 0L) {
            Protobuf protobuf = (Protobuf) field.properties.get(Protobuf.class);
            if (protobuf == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }
            this.writeVarInt32(((ProtobufConfig) protobuf).tag << 3);
            this.writeVarInt64(value);
        }
        return this;
    }

    @NonNull
    @Override
    public final ObjectEncoderContext add(@NonNull FieldDescriptor field, boolean value) throws IOException {
        this.encodeInt32Field(field, value ? 1 : 0, true);
        return this;
    }

    public final ProtobufValueWriter encodeField(@NonNull FieldDescriptor field, @Nullable Object value, boolean skipDefault) throws IOException {
        // Null never produces output, even with skipDefault false, so null elements of a
        // collection are dropped.
        if (value == null) {
            return this;
        }
        if (value instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) value;
            if (skipDefault && charSequence.length() == 0) {
                return this;
            }
            // Wire type 2 (length-delimited): header, UTF-8 byte count as a varint, then the
            // bytes. For tag 1 and "hi" that is 0x0A, 0x02 and the two bytes.
            this.writeVarInt32((getFieldNumber(field) << 3) | 2);
            byte[] bytes = charSequence.toString().getBytes(UTF8);
            this.writeVarInt32(bytes.length);
            this.output.write(bytes);
            return this;
        }
        if (value instanceof Collection) {
            Collection<?> collection = (Collection<?>) value;
            for (Object nested : collection) {
                // Elements become repeated fields under the same tag, with skipDefault false so
                // that empty strings and zero numbers inside a collection are kept.
                this.encodeField(field, nested, false);
            }
            return this;
        }
        if (value instanceof Map) {
            Map map = (Map) value;
            for (Map.Entry<?, ?> entry : (Set<Map.Entry<?, ?>>) map.entrySet()) {
                // Each entry becomes its own length-delimited submessage built by NUMBER_WRITER,
                // and skipDefault false keeps even entries that encode to nothing.
                this.encodeNested(NUMBER_WRITER, field, entry, false);
            }
            return this;
        }
        // Doubles use wire type 1 with eight little-endian bytes; floats below use wire type 5
        // with four bytes.
        if (value instanceof Double) {
            double number = (Double) value;
            if (!skipDefault || number != 0.0) {
                this.writeVarInt32((getFieldNumber(field) << 3) | 1);
                this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(number).array());
            }
            return this;
        }
        if (value instanceof Float) {
            float number = ((Float) value);
            if (!skipDefault || number != 0f) {
                this.writeVarInt32((getFieldNumber(field) << 3) | 5);
                this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(number).array());
            }
            return this;
        }
        // This branch must stay after the Double and Float checks, since those are Numbers too.
        // Any other Number is widened to long and written as a varint, so a negative Integer
        // sign-extends and takes ten bytes.
        if (value instanceof Number) {
            long number = ((Number) value).longValue();
            if (!skipDefault || number != 0L) {
                Protobuf protobuf = (Protobuf) field.properties.get(Protobuf.class);
                if (protobuf == null) {
                    throw new EncodingException("Field has no @Protobuf config");
                }
                this.writeVarInt32(((ProtobufConfig) protobuf).tag << 3);
                this.writeVarInt64(number);
            }
            return this;
        }
        if (value instanceof Boolean) {
            this.encodeInt32Field(field, (Boolean) value ? 1 : 0, skipDefault);
            return this;
        }

        if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            if (skipDefault && bytes.length == 0) {
                return this;
            }
            this.writeVarInt32((getFieldNumber(field) << 3) | 2);
            this.writeVarInt32(bytes.length);
            this.output.write(bytes);
            return this;
        }
        // Registered object encoders are consulted before value encoders and before the enum
        // cases, so a registration for an enum class overrides the built-in enum handling.
        ObjectEncoder<?> objectEncoder = this.objectEncoders.get(value.getClass());
        if (objectEncoder != null) {
            this.encodeNested(objectEncoder, field, value, skipDefault);
            return this;
        }
        ValueEncoder valueEncoder = this.valueEncoders.get(value.getClass());
        if (valueEncoder != null) {
            ValueEncoderContext valueEncoderContext = this.context;
            // Clearing the flag lets the context accept exactly one value for this field.
            valueEncoderContext.valueEncoded = false;
            valueEncoderContext.field = field;
            valueEncoderContext.skipDefault = skipDefault;
            valueEncoder.encode(value, valueEncoderContext);
            return this;
        }
        if (value instanceof ProtoEnum) {
            // Enums always pass skipDefault true, so number 0 or ordinal 0 is omitted even inside
            // a collection.
            this.encodeInt32Field(field, ((ProtoEnum) value).getNumber(), true);
            return this;
        }
        if (value instanceof Enum) {
            this.encodeInt32Field(field, ((Enum<?>) value).ordinal(), true);
            return this;
        }
        this.encodeNested(fallbackEncoder, field, value, skipDefault);
        return this;
    }

    public static int getFieldNumber(FieldDescriptor descriptor) {
        Protobuf protobufConfig = (Protobuf) descriptor.properties.get(Protobuf.class);
        if (protobufConfig == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        return ((ProtobufConfig) protobufConfig).tag;
    }

    public final void encodeInt32Field(@NonNull FieldDescriptor field, int value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0) {
            return;
        }
        Protobuf protobuf = (Protobuf) field.properties.get(Protobuf.class);
        if (protobuf == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        this.writeVarInt32(((ProtobufConfig) protobuf).tag << 3);
        this.writeVarInt32(value);
    }

    /**
     * Emits seven bits per byte, low group first, setting 0x80 on every byte but the last; 300
     * becomes 0xAC 0x02. The unsigned shift ends the loop for negative input after five bytes.
     */
    public final void writeVarInt32(int value) throws IOException {
        while ((value & 0xffffff80L) != 0) {
            this.output.write((value & 0x7f) | 0x80);
            value >>>= 7;
        }
        this.output.write(value & 0x7f);
    }

    public final void writeVarInt64(long value) throws IOException {
        // Same scheme over 64 bits; a negative long always takes ten bytes.
        while ((value & 0xffffffffffffff80L) != 0) {
            this.output.write((((int) value) & 0x7f) | 0x80);
            value >>>= 7;
        }
        this.output.write(((int) value) & 0x7f);
    }

    public final void encodeNested(ObjectEncoder objectEncoder, FieldDescriptor field, Object value, boolean skipDefault) throws IOException {
        long size;
        // First pass only measures the nested message length
        try (final CountingOutputStream countingOutputStream = new CountingOutputStream()) {
            final OutputStream previous = this.output;
            this.output = countingOutputStream;
            try {
                // The encoder writes back through this writer, so while output is swapped its
                // fields land in the counting stream.
                objectEncoder.encode(value, this);
            } finally {
                // Restoring in finally keeps a failing encoder from leaving the writer pointed at
                // the counting stream.
                this.output = previous;
            }
            size = countingOutputStream.byteCount;
        }
        // With skipDefault, a message that encodes to zero bytes is left out entirely; otherwise a
        // header and a zero length are written.
        if (skipDefault && size == 0)
            return;
        this.writeVarInt32((getFieldNumber(field) << 3) | 2);
        this.writeVarInt64(size);
        // The length prefix is only correct if this second run writes exactly as many bytes as the
        // measuring run.
        objectEncoder.encode(value, this);
    }

    public ProtobufValueWriter(ByteArrayOutputStream outputStream, Map<Class<?>, ObjectEncoder<?>> objectEncoders, Map<Class<?>, ValueEncoder<?>> valueEncoders, ObjectEncoder<Object> fallbackEncoder) {
        this.output = outputStream;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }
}
