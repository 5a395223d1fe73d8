// Stand-in for OneSignal's push subscription status (obfuscated ic.f_2, not served); only its type is used.
package ic;

public final class f_2 {
}
