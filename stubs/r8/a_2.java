// Stand-in for OneSignal's in-app message model (obfuscated r8.a_2, not served); only its type is used.
package r8;

public final class a_2 {
}
