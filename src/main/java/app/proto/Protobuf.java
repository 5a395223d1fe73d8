package app.proto;

/**
 * Key under which a FieldDescriptor carries its protobuf settings (a {@link ProtobufConfig}).
 */
public interface Protobuf {
}
