// Stand-in for Firebase's direct executor (v4.g_2, as the app names it): runs each task at once on
// the calling thread.
package v4;

import java.util.concurrent.Executor;

public enum g_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
