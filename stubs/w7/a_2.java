// Stand-in for OneSignal's device-type holder (obfuscated w7.a_2, not served); a_3 is the device
// type, only its type is used.
package w7;

public final class a_2 {
    public static final class a_3 {
    }
}
