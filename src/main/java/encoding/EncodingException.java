/*
 * Unchecked exception carrying a message and, through its second constructor, the
 * ClassCastException that caused it.
 */
package encoding;

import androidx.annotation.NonNull;

public final class EncodingException extends RuntimeException
{

    public EncodingException(@NonNull String message)
    {
        super(message);
    }

    public EncodingException(@NonNull String message, @NonNull ClassCastException cause)
    {
        super(message, cause);
    }
}
