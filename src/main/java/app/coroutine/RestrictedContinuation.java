package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class RestrictedContinuation extends BaseContinuationImpl {
    public RestrictedContinuation(final Continuation<Object> completion) {
        super(completion);
        // A null completion skips the check; otherwise only the EmptyCoroutineContext.INSTANCE context is accepted.
        if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public CoroutineContext getContext() {
        // Always reports EmptyCoroutineContext.INSTANCE, whatever the completion.
        return EmptyCoroutineContext.INSTANCE;
    }
}
