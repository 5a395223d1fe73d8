/*
 * Checks that fromString matches the lowercase name and falls back to NOTIFICATION otherwise.
 */
package messaging;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MessageTypeTest {
    @Test
    public void fromStringMatchesTheLowercaseNameElseNotification() {
        assertEquals(MessageType.IAM, MessageType.fromString(MessageType.IAM.toString()));
        // Uppercase "IAM" does not match, so it falls back.
        assertEquals(MessageType.NOTIFICATION, MessageType.fromString("IAM"));
        assertEquals(MessageType.NOTIFICATION, MessageType.fromString(null));
    }
}
