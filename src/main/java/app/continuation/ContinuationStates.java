/*
 * Holds the three marker Symbols that SuspendContinuation compares its state against to tell
 * registered, completed and cancelled apart.
 */
package app.continuation;

import kotlinx.coroutines.internal.Symbol;

public final class ContinuationStates {
    public static final Symbol stateReg;
    public static final Symbol stateCompleted;
    public static final Symbol stateCancelled;

    static {
        // Reading the field makes StatesInitializer initialize first.
        int loaded = StatesInitializer.loaded;
        // Each symbol is created once in this static block, so a reference comparison elsewhere
        // matches only these exact instances.
        stateReg = new Symbol("STATE_REG");
        stateCompleted = new Symbol("STATE_COMPLETED");
        stateCancelled = new Symbol("STATE_CANCELLED");
    }
}
