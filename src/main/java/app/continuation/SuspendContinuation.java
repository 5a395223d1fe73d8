/*
 * A lock-free state machine over one volatile state field, changed only through the static field
 * updater. The state starts as the registered marker. tryResume turns it into a one-element result
 * list and then appends each further result, while invoke(Throwable) moves any state except
 * completed to the cancelled marker. Each transition reads the state and retries compareAndSet
 * while the field still holds the value it read; if another thread changed the field first, the
 * transition reads again from the top. canResume reports whether a tryResume call stored its
 * result.
 */
package app.continuation;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancelHandler;
import kotlinx.coroutines.Waiter;
import kotlinx.coroutines.internal.Segment;
import kotlinx.coroutines.internal.Symbol;

public final class SuspendContinuation<R> implements CancelHandler, CancellableContinuation, Waiter {
    /**
     * The updater binds to the field named state by reflection, so that field must keep its name,
     * stay volatile and stay of type Object.
     */
    public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(SuspendContinuation.class, Object.class, "state");
    private volatile Object state = ContinuationStates.stateReg;

    /**
     * Cancellation overwrites every state except the completed marker, including a result list or
     * an already cancelled state. Once the state is completed, the call does nothing.
     */
    @Override
    public final void invoke(Throwable throwable) {
        AtomicReferenceFieldUpdater atomicFU = stateUpdater;
        while (true) {
            Object originalState = atomicFU.get(this);

            if (originalState == ContinuationStates.stateCompleted) {
                return;
            }
            Symbol cancelled = ContinuationStates.stateCancelled;
            // The swap is retried only while the state still equals the value read. If another
            // thread changed it, the outer loop reads the state again, so the completed check is
            // repeated on the new value.
            do {
                if (atomicFU.compareAndSet(this, originalState, cancelled)) {
                    return;
                }
            } while (atomicFU.get(this) == originalState);
        }
    }

    @Override
    public final void invokeOnCancellation(Segment<?> segment, int index) {
    }

    /**
     * Returns 1 when result was stored, 2 for the cancelled marker, and 3 for the completed marker
     * or a CancelledState; any other state throws. For example, starting from the registered
     * state, calls with a and then b leave [a] and then [a, b], each returning 1.
     */
    public final int tryResume(Object result) {
        while (true) {
            AtomicReferenceFieldUpdater updater = stateUpdater;
            Object planned = null;
            Object previous = updater.get(this);
            // A waiting-continuation state is read again in a busy loop until it changes.
            if (previous instanceof kotlinx.coroutines.CancellableContinuation) {
                continue;
            } else if (Intrinsics.areEqual(previous, ContinuationStates.stateCompleted) || (previous instanceof SuspendContinuation.CancelledState)) {
                return 3;
            } else {
                if (Intrinsics.areEqual(previous, ContinuationStates.stateCancelled)) {
                    return 2;
                }
                // A registered state is swapped for CollectionsKt.listOf(result).
                if (Intrinsics.areEqual(previous, ContinuationStates.stateReg)) {
                    Object newState = CollectionsKt.listOf(result);
                    do {
                        if (updater.compareAndSet(this, previous, newState)) {
                            planned = newState;
                            break;
                        }
                    } while (updater.get(this) == previous);
                    // planned stays null when the swap lost a race. The outer loop then rereads
                    // the field and classifies the new state.
                    if (planned != null) {
                        return 1;
                    }
                } else if (previous instanceof List) {
                    // plus builds a new list, so the list already published in the field is not
                    // mutated, and a failed swap leaves it intact.
                    List<Object> newList = CollectionsKt.plus((Collection) previous, result);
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
                    throw new IllegalStateException("Unexpected state: " + previous);
                }
            }
        }
    }

    /**
     * The idempotent argument plays no part, so each call appends result again. Two calls with the
     * same value store it twice.
     */
    @Override
    public final boolean canResume(Object result, Object idempotent) {
        // True once tryResume has replaced the state.
        return tryResume(result) == 1;
    }

    @Override
    public final CoroutineContext getContext() {
        return null;
    }

    /**
     * One-argument function form: it casts obj to Throwable, so a non-Throwable argument fails
     * with ClassCastException; otherwise it cancels and returns Unit.
     */
    public final Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    /**
     * tryResume answers 3 for any instance of this class found in the state.
     */
    public final class CancelledState {
    }
}
