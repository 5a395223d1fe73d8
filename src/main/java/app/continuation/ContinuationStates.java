package app.continuation;

import a5.i0_2;

public final class ContinuationStates {
    /**
     * Shared sentinel states for SuspendContinuation. Each is created once, when this class
     * initializes.
     */
    public static final i0_2 stateReg;
    public static final i0_2 stateCompleted;
    public static final i0_2 stateCancelled;

    static {
        // Reading the field makes StatesInitializer initialize first.
        int loaded = StatesInitializer.loaded;
        stateReg = new i0_2("STATE_REG");
        stateCompleted = new i0_2("STATE_COMPLETED");
        stateCancelled = new i0_2("STATE_CANCELLED");
    }
}
