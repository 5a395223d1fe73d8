package app.coroutine;

import kd.j_2;

/**
 * Context is taken from the completion unless given explicitly; a null completion leaves it null.
 */
public abstract class InterceptableContinuation extends fd.a_2 {
    private final dd.f_2 _context;

    private transient dd.d_2<Object> intercepted;

    public InterceptableContinuation(dd.d_2<Object> completion) {
        this(completion, completion != null ? completion.getContext() : null);
    }

    public InterceptableContinuation(dd.d_2<Object> completion, dd.f_2 context) {
        super(completion);
        this._context = context;
    }

    @Override
    public dd.f_2 getContext() {
        final dd.f_2 context = this._context;
        j_2.c(context);
        return context;
    }

    // Looks up the interceptor once and caches the continuation it returns
    public final dd.d_2<Object> intercepted() {
        dd.d_2<Object> intercepted = this.intercepted;
        if (intercepted == null) {
            final dd.e_2 interceptor = getContext().b(dd.e_2.a_2.g);
            // With no interceptor, or a null result, the continuation itself is cached, so the
            // lookup runs once.
            if (interceptor == null || (intercepted = com.dratara.route.finder.location.directions.tracker.maps.navigation.R(this)) == null) {
                intercepted = this;
            }
            this.intercepted = intercepted;
        }
        return intercepted;
    }

    // Hands a wrapped continuation back to its interceptor before marking this one completed
    @Override
    public void releaseIntercepted() {
        final dd.d_2<Object> intercepted = this.intercepted;
        // Only a wrapper distinct from this one is handed back to the interceptor.
        if (intercepted != null && intercepted != this) {
            final dd.f_2.b_2 element = this.getContext().b(dd.e_2.a_2.g);
            j_2.c(element);
            ((dd.e_2) element).I(intercepted);
        }
        // Afterwards the field is never null, so intercepted() won't look up the interceptor
        // again.
        this.intercepted = fd.b_2.g;
    }
}
