package app.continuation;

import kotlin.coroutines.CoroutineContext;

/**
 * A select-clause instance that a result can be offered to: canResume reports whether the offer
 * was taken.
 */
public interface CancellableContinuation {
    CoroutineContext getContext();

    boolean canResume(Object result, Object idempotent);
}
