package app.coroutine;

public abstract class RestrictedContinuation extends fd.a_2 {
    public RestrictedContinuation(final dd.d_2<Object> completion) {
        super(completion);
        // A null completion skips the check; otherwise only the dd.g_2.g context is accepted.
        if (completion != null && completion.getContext() != dd.g_2.g) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public dd.f_2 getContext() {
        // Always reports dd.g_2.g, whatever the completion.
        return dd.g_2.g;
    }
}
