package k4;

/**
 * Values the generated components share.
 */
public final class Constants {
    public static int value;

    private Constants() {
    }
}
