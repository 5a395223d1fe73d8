package app.continuation;

import a5.i0_2;

import ae.t_2;

import b4.d_2;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import vd.e2_2;
import vd.f_2;
import vd.h_2;

import zc.l_2;

public final class SuspendContinuation<R> extends f_2 implements CancellableContinuation, e2_2 {
    /**
     * Every state change goes through compare-and-set on the volatile state field via this
     * updater.
     */
    public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(SuspendContinuation.class, Object.class, "state");
    private volatile Object state;

    /**
     * Moves any state except completed to cancelled. When a CAS fails and the state has changed,
     * the outer loop reads it again.
     */
    @Override
    public final void c(Throwable throwable) {
        AtomicReferenceFieldUpdater atomicFU = stateUpdater;
        while (true) {
            Object originalState = atomicFU.get(this);

            if (originalState == ContinuationStates.stateCompleted) {
                return;
            }
            i0_2 cancelled = ContinuationStates.stateCancelled;
            do {
                if (atomicFU.compareAndSet(this, originalState, cancelled)) {
                    return;
                }
            } while (atomicFU.get(this) == originalState);
        }
    }

    @Override
    public final void a(t_2<?> segment, int i) {
    }

    /**
     * Returns 1 once the state has been replaced, 2 if already cancelled, and 3 if completed or in
     * CancelledState. Any other unknown state throws.
     */
    public final int tryResume(Object result) {
        while (true) {
            AtomicReferenceFieldUpdater updater = stateUpdater;
            Object planned = null;
            Object previous = updater.get(this);
            // An h_2 state is read again in a busy loop until it changes.
            if (previous instanceof h_2) {
                continue;
            } else if (Intrinsics.areEqual(previous, ContinuationStates.stateCompleted) || (previous instanceof SuspendContinuation.CancelledState)) {
                return 3;
            } else {
                if (Intrinsics.areEqual(previous, ContinuationStates.stateCancelled)) {
                    return 2;
                }
                // A registered state is swapped for d_2.U(result).
                if (Intrinsics.areEqual(previous, ContinuationStates.stateReg)) {
                    Object newState = d_2.U(result);
                    do {
                        if (updater.compareAndSet(this, previous, newState)) {
                            planned = newState;
                            break;
                        }
                    } while (updater.get(this) == previous);
                    if (planned != null) {
                        return 1;
                    }
                } else if (previous instanceof List) {
                    List<Object> newList = l_2.M0((Collection) previous, result);
                    do {
                        if (updater.compareAndSet(this, previous, newList)) {
                            planned = newList;
                            break;
                        }
                    } while (updater.get(this) == previous);
                    if (planned != null) {
                        return 1;
                    }
                } else {
                    throw new IllegalStateException(("Unexpected state: " + previous).toString());
                }
            }
        }
    }

    @Override
    public final boolean canResume(Object result, Object idempotent) {
        // True only when tryResume reports 0.
        return tryResume(result) == 0;
    }

    @Override
    public final CoroutineContext getContext() {
        return (CoroutineContext) null;
    }

    @Override
    public final Object invoke(Object obj) {
        // Treats the argument as a Throwable and cancels. A non-Throwable argument throws
        // ClassCastException.
        c((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final class CancelledState {
    }
}
