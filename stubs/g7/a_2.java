// Stand-in for OneSignal's backend exception (obfuscated g7.a_2, not served); only thrown-type use.
package g7;

public class a_2 extends Exception {
}
