/*
 * Runs the owner's task as a TimerTask. Any error is caught and logged through the owner's SDK
 * context when one is set, and the owner's pending reference is then cleared under the owner's
 * lock.
 */
package app.common;

import ad.loader.SdkContext;

import java.util.TimerTask;

public final class TimedTaskRunner extends TimerTask {
    public final TimerHolder owner;

    public TimedTaskRunner(TimerHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            owner.task.run();
        } catch (Throwable t) {
            SdkContext sdkContext = owner.sdkContext;
            if (sdkContext != null) {
                sdkContext.logger.error("Timer", "Encountered error while executing timed task", t);
            }
        } finally {
            // The pending task is cleared whether the task succeeded or failed
            synchronized (owner.lock) {
                owner.pending = null;
            }
        }
    }
}
