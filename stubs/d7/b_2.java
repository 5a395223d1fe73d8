// Stand-in for OneSignal's OneSignal object (d7.b_2, as the app names it): a_5 is the lazy
// IOneSignal instance (d7.a_2).
package d7;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class b_2 {
    public static final Lazy<a_2> a_5 = LazyKt.lazy(a_2::new);

    private b_2() {
    }
}
