/*
 * Converts between message types and their lowercase names, "iam" and "notification". The static
 * fromString hands the work to a companion factory object. toString returns the same name, so
 * parsing a printed value gives back the same constant.
 */
package messaging;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum MessageType {
    IAM("iam"),
    NOTIFICATION("notification");

    public static final MessageTypeFactory Companion = new MessageTypeFactory(null);

    /**
     * Matching uses equals, so it is case-sensitive: "IAM" does not match IAM.
     */
    public final boolean equalsName(String otherName) {
        return Intrinsics.areEqual(nameValue, otherName);
    }

    private final String nameValue;

    public static final MessageType fromString(String string){
        return Companion.fromString(string);
    }

    MessageType(String name){nameValue=name;}



    @Override
    public String toString(){
        return this.nameValue;
    }

    public static final class MessageTypeFactory {
        private MessageTypeFactory() {

        }

        // Kotlin companion constructor taking the default-constructor marker
        public MessageTypeFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Tries each constant's name in declaration order and returns the first match.
         */
        public final MessageType fromString(String str){
            if(str!=null){
                for(MessageType messageType: MessageType.values()){
                    if(messageType.equalsName(str)) return messageType;
                }
            }
            // A null string or any unmatched name falls back to NOTIFICATION instead of failing.
            return MessageType.NOTIFICATION;
        }

    }
}
