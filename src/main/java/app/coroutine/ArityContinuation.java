/*
 * Kotlin lambda continuation base that adds a fixed arity to InterceptableContinuation, and prints
 * as a lambda when it has no completion.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class ArityContinuation extends InterceptableContinuation implements FunctionBase<Object> {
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

    public ArityContinuation(final int arity) {
        // A null completion gives InterceptableContinuation a null context, so getContext fails on
        // such an instance.
        this(arity, null);
    }

    /**
     * The completion's context becomes this continuation's context through the superclass
     * constructor.
     */
    public ArityContinuation(final int arity, final Continuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }
}
