package app.proto;

/**
 * Protobuf settings of one field: its field number.
 */
public final class ProtobufConfig implements Protobuf {
    public final int tag;

    public ProtobufConfig(int tag) {
        this.tag = tag;
    }
}
