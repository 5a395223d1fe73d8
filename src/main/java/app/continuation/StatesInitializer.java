/*
 * A three-argument function object that ignores its arguments and returns null. Its static block
 * runs when ContinuationStates reads the loaded field.
 */
package app.continuation;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class StatesInitializer extends Lambda implements Function3 {
    public static final int loaded;

    static {
        loaded = 0;
        new StatesInitializer();
    }

    public StatesInitializer() {
        // 3 is the arity passed to the Lambda base class, matching invoke's three parameters.
        super(3);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return null;
    }
}
