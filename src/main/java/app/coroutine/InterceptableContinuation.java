/*
 * Kotlin continuation base that keeps the context it was built with and routes itself through that
 * context's ContinuationInterceptor. intercepted() asks the interceptor once and caches the
 * result; releaseIntercepted hands that result back and replaces the cache with
 * CompletedContinuation.INSTANCE. The cache is the only state the two methods share, so release
 * should follow interception.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import kotlin.jvm.internal.Intrinsics;

public abstract class InterceptableContinuation extends BaseContinuationImpl {
    private final CoroutineContext _context;

    /**
     * Excluded from Java serialization; rebuilt lazily by intercepted().
     */
    private transient Continuation<Object> intercepted;

    public InterceptableContinuation(Continuation<Object> completion) {
        // The context is copied from the completion; a null completion leaves it null.
        this(completion, completion != null ? completion.getContext() : null);
    }

    public InterceptableContinuation(Continuation<Object> completion, CoroutineContext context) {
        super(completion);
        this._context = context;
    }

    @Override
    public CoroutineContext getContext() {
        final CoroutineContext context = this._context;
        // Fails when the context was null, for example after constructing with a null completion.
        Intrinsics.checkNotNull(context);
        return context;
    }

    // Looks up the interceptor once and caches the continuation it returns
    public final Continuation<Object> intercepted() {
        Continuation<Object> intercepted = this.intercepted;
        if (intercepted == null) {
            final ContinuationInterceptor interceptor = getContext().get(ContinuationInterceptor.Key);
            // Falls back to this continuation when there is no interceptor or it returns null, so
            // the cache is never null after this call.
            if (interceptor == null || (intercepted = interceptor.interceptContinuation(this)) == null) {
                intercepted = this;
            }
            this.intercepted = intercepted;
        }
        return intercepted;
    }

    // Hands a wrapped continuation back to its interceptor before marking this one completed
    @Override
    public void releaseIntercepted() {
        final Continuation<Object> intercepted = this.intercepted;
        // Nothing is released when interception never ran or produced this continuation itself.
        if (intercepted != null && intercepted != this) {
            final ContinuationInterceptor interceptor = this.getContext().get(ContinuationInterceptor.Key);
            // An interceptor must exist here, because only one can have produced a continuation
            // other than this.
            Intrinsics.checkNotNull(interceptor);
            interceptor.releaseInterceptedContinuation(intercepted);
        }
        // After release the cache is non-null, so a later intercepted() returns
        // CompletedContinuation.INSTANCE instead of asking again.
        this.intercepted = CompletedContinuation.INSTANCE;
    }
}
