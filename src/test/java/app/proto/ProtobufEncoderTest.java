/*
 * Encodes a small object graph with ProtobufEncoder and compares the result to protobuf wire bytes
 * written by hand. Outer's encoder adds ten tagged fields of the common kinds, including a nested
 * message, a repeated string, a map and one value each test chooses. Code values go to a
 * ValueEncoder passed in. The tests also expect exact EncodingException messages for classes
 * without an encoder and for a ValueEncoder that writes twice.
 */
package app.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import encoding.EncodingException;
import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ValueEncoder;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

public class ProtobufEncoderTest {
    static final class Inner {
        int value = 7;
    }

    static final class Outer {
        Inner inner = new Inner();
        Object extra;
    }

    static final class Code {
    }

    /**
     * The tag in the Protobuf config becomes the field number in each key byte of the expected
     * output.
     */
    static FieldDescriptor field(int tag) {
        return new FieldDescriptor("f" + tag, Collections.<Class<?>, Object>singletonMap(Protobuf.class, new ProtobufConfig(tag)));
    }

    static byte[] encode(Object object, ValueEncoder<?> codeEncoder) throws Exception {
        HashMap<Class<?>, ObjectEncoder<?>> objects = new HashMap<>();
        objects.put(Inner.class, (ObjectEncoder<Inner>) (inner, ctx) -> ctx.add(field(1), inner.value));
        objects.put(Outer.class, (ObjectEncoder<Outer>) (o, ctx) -> ctx.add(field(1), "hi").add(field(2), 300L)
                .add(field(3), true).add(field(4), new byte[]{1, 2}).add(field(5), o.inner)
                .add(field(6), Arrays.asList("a", "")).add(field(7), Collections.singletonMap("k", 1))
                .add(field(8), (Object) 1.5d).add(field(9), "").add(field(10), o.extra));
        HashMap<Class<?>, ValueEncoder<?>> values = new HashMap<>();
        values.put(Code.class, codeEncoder);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new ProtobufEncoder(objects, values, ProtobufEncoder.ConfigBuilder.encoder).encode(object, out);
        return out.toByteArray();
    }

    /**
     * Narrows each int to a byte, so values above 127, such as 0xAC, can be listed as plain
     * literals.
     */
    static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    /**
     * A key byte is the field number shifted left three bits plus the wire type: 0x0A is field 1
     * length-delimited, 0x10 is field 2 varint, and 0x41 is field 8 fixed64. 300 splits into the
     * seven-bit groups 0x2C and 2, written low first with the high bit set on the first, giving
     * 0xAC 0x02. The map entry is a five-byte message with the key as field 1 and the value as
     * field 2, and 1.5 is little-endian IEEE 754 ending 0xF8 0x3F. Field 9's empty string and
     * field 10's null add nothing, yet the list's empty element gives 0x32 0.
     */
    static final byte[] OUTER = bytes(0x0A, 2, 'h', 'i', 0x10, 0xAC, 0x02, 0x18, 1, 0x22, 2, 1, 2,
            0x2A, 2, 0x08, 7, 0x32, 1, 'a', 0x32, 0, 0x3A, 5, 0x0A, 1, 'k', 0x10, 1,
            0x41, 0, 0, 0, 0, 0, 0, 0xF8, 0x3F);

    @Test
    public void writesWireBytesOfEveryKindOfField() throws Exception {
        assertArrayEquals(OUTER, encode(new Outer(), null));
    }

    @Test
    public void negativeNumbersNestedDefaultsAndValueEncoders() throws Exception {
        Outer outer = new Outer();
        outer.inner.value = 0;   // encodes to nothing, so the nested message is left out
        outer.extra = -1;        // widened to long: a 10-byte varint
        byte[] got = encode(outer, (ValueEncoder<Code>) (code, ctx) -> ctx.add("v"));
        // These are OUTER's bytes without field 5, plus key 0x50 for field 10 and then nine 0xFF
        // bytes and 0x01 for the 64-bit two's complement of -1.
        byte[] expected = bytes(0x0A, 2, 'h', 'i', 0x10, 0xAC, 0x02, 0x18, 1, 0x22, 2, 1, 2,
                0x32, 1, 'a', 0x32, 0, 0x3A, 5, 0x0A, 1, 'k', 0x10, 1, 0x41, 0, 0, 0, 0, 0, 0, 0xF8, 0x3F,
                0x50, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0x01);
        assertArrayEquals(expected, got);

        outer.extra = new Code();
        byte[] withCode = encode(outer, (ValueEncoder<Code>) (code, ctx) -> ctx.add("v"));
        // A Code value makes field 10 length-delimited, so its key is 0x52, followed by length 1
        // and the string the ValueEncoder added.
        assertEquals(0x52, withCode[withCode.length - 3] & 0xFF);
        try {
            // A ValueEncoder may add only one value, so the second add is expected to throw.
            encode(outer, (ValueEncoder<Code>) (code, ctx) -> ctx.add("v").add(true));
            fail();
        } catch (EncodingException e) {
            assertEquals("Cannot encode a second value in the ValueEncoderContext", e.getMessage());
        }
    }

    @Test
    public void unknownClassesAreRejected() throws Exception {
        try {
            encode("top level", null);
            fail();
        } catch (EncodingException e) {
            assertEquals("No encoder for class java.lang.String", e.getMessage());
        }
        Outer outer = new Outer();
        // A field value with no encoder gives a different message from a top-level object with no
        // encoder.
        outer.extra = new Object();
        try {
            encode(outer, null);
            fail();
        } catch (EncodingException e) {
            assertEquals("Couldn't find encoder for type java.lang.Object", e.getMessage());
        }
    }
}
