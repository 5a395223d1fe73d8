/*
 * Holds an adapter error code and message; the message is never null, because a null argument is
 * replaced with an empty string.
 */
package mediation.wrapper;

public class AdapterError {
    /**
     * Shared instance with code 0 and an empty message.
     */
    public static final AdapterError EMPTY = new AdapterError(0);

    private final int errorCode;
    private final String errorMessage;

    public AdapterError(int errorCode) {
        this(errorCode, "");
    }

    public AdapterError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        if (errorMessage == null) {
            errorMessage = "";
        }

        this.errorMessage = errorMessage;
    }

    /**
     * A message-only error gets code -1.
     */
    public AdapterError(String errorMessage) {
        this(-1, errorMessage);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        // For example, new AdapterError(3, "x") prints MaxError{errorCode=3, errorMessage='x'}.
        return "MaxError{errorCode=" + getErrorCode() + ", errorMessage='" + getErrorMessage() + '\'' + '}';
    }
}
