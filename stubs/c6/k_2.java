// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (c6.k_2) and its Builder (a_2):
// the app builds them with defaults only, and the stand-in has no fetch to time out or throttle,
// so they carry nothing.
package c6;

public final class k_2 {
    public k_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
