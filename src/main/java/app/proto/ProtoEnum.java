package app.proto;

/**
 * An enum written by its own protobuf number instead of its ordinal.
 */
public interface ProtoEnum {
    int getNumber();
}
