package app.coroutine;

import kd.j_2;
import kd.x_2;
import kd.y_2;

/**
 * Restricted continuation carrying a fixed arity, set once in the constructor and never changed.
 */
public abstract class ArityLambdaBase extends RestrictedContinuation implements kd.g_2<Object> {
    private final int arity;

    // Without a completion the lambda itself is rendered
    @Override
    public String toString() {
        String result;
        if (this.getCompletion() == null) {
            x_2.a.getClass();
            result = y_2.a(this);
            j_2.e(result, "renderLambdaToString(this)");
        } else {
            result = super.toString();
        }
        return result;
    }

    public ArityLambdaBase(final int arity) {
        // Creates an instance with no completion, so toString renders the lambda itself.
        this(arity, null);
    }

    public ArityLambdaBase(final int arity, final dd.d_2<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }
}
