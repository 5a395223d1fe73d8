/*
 * Tests ArityContinuation and ArityLambdaBase using a completion that records its result and an
 * interceptor that counts its calls, placed in the completion's context. Interception is expected
 * to happen once and then be reused. Resuming runs invokeSuspend and passes its value to the
 * completion before the intercepted continuation is released. With no interceptor, the
 * continuation is its own intercepted form, and a restricted base must reject a context holding an
 * interceptor.
 */
package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;

public class ContinuationTest {
    /**
     * Its context is fixed at construction, so each test chooses whether an interceptor is
     * present; resumeWith keeps only the last value.
     */
    static final class Completion implements Continuation<Object> {
        final CoroutineContext context;
        Object result;

        Completion(CoroutineContext context) {
            this.context = context;
        }

        @Override
        public CoroutineContext getContext() {
            return context;
        }

        @Override
        public void resumeWith(Object result) {
            this.result = result;
        }
    }

    static final class Interceptor extends AbstractCoroutineContextElement implements ContinuationInterceptor {
        int intercepts;
        Continuation<?> released;
        /**
         * Its context is this interceptor, and every interception returns this same object, so
         * tests compare by identity.
         */
        final Completion wrapper = new Completion(this);

        Interceptor() {
            super(ContinuationInterceptor.Key);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation) {
            intercepts++;
            // The double cast is needed because Completion is a Continuation of Object, not of the
            // caller's T.
            return (Continuation<T>) (Continuation<?>) wrapper;
        }

        @Override
        public void releaseInterceptedContinuation(Continuation<?> continuation) {
            released = continuation;
        }
    }

    static final class Step extends ArityContinuation {
        Step(Continuation<Object> completion) {
            super(1, completion);
        }

        @Override
        protected Object invokeSuspend(Object result) {
            return result + "!";
        }
    }

    static final class Restricted extends ArityLambdaBase {
        Restricted(Continuation<Object> completion) {
            super(1, completion);
        }

        @Override
        protected Object invokeSuspend(Object result) {
            return result;
        }
    }

    @Test
    public void interceptsOnceResumesAndReleases() {
        Interceptor interceptor = new Interceptor();
        Completion completion = new Completion(interceptor);
        Step step = new Step(completion);
        assertSame(interceptor.wrapper, step.intercepted());
        // The second call must reuse the cached result, so the count stays 1.
        assertSame(interceptor.wrapper, step.intercepted());
        assertEquals(1, interceptor.intercepts);

        step.resumeWith("x");
        assertEquals("x!", completion.result);
        // Finishing the step hands the wrapper, not the step, back to the interceptor.
        assertSame(interceptor.wrapper, interceptor.released);

        Step plain = new Step(new Completion(EmptyCoroutineContext.INSTANCE));
        // EmptyCoroutineContext holds no ContinuationInterceptor, so the step is returned
        // unchanged.
        assertSame(plain, plain.intercepted());
    }

    @Test(expected = IllegalArgumentException.class)
    public void restrictedContinuationRefusesAnInterceptor() {
        // The constructor is expected to throw because the completion's context contains an
        // interceptor.
        new Restricted(new Completion(new Interceptor()));
    }
}
