/*
 * Kotlin lambda continuation base that adds a fixed arity to RestrictedContinuation, so its
 * context is always EmptyCoroutineContext; prints as a lambda without completion.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class ArityLambdaBase extends RestrictedContinuation implements FunctionBase<Object> {
    /**
     * Set once in the constructor and returned unchanged by getArity.
     */
    private final int arity;

    // Without a completion the lambda itself is rendered
    @Override
    public String toString() {
        String result;
        if (this.getCompletion() == null) {
            result = Reflection.renderLambdaToString(this);
            Intrinsics.checkNotNullExpressionValue(result, "renderLambdaToString(this)");
        } else {
            result = super.toString();
        }
        return result;
    }

    public ArityLambdaBase(final int arity) {
        // A null completion skips RestrictedContinuation's empty-context check entirely.
        this(arity, null);
    }

    public ArityLambdaBase(final int arity, final Continuation<Object> completion) {
        // Throws IllegalArgumentException when the completion carries any context other than
        // EmptyCoroutineContext.INSTANCE.
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }
}
