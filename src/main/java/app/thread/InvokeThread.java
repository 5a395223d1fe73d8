/*
 * A thread whose body is the given zero-argument function, run once on the new thread when start
 * is called.
 */
package app.thread;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeThread extends Thread {
    public final Function0<Unit> action;

    public InvokeThread(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public final void run() {
        action.invoke();
    }
}
