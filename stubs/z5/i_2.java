// Stand-in for a Firebase Remote Config lambda (z5.i_2, as the app names it). Kind 1, the only one
// the app uses, is setConfigSettingsAsync's task: applying the settings (c6.k_2) to the config
// (c6.f_2). The stand-in has no fetch to time out or throttle, so there is nothing to apply.
package z5;

import java.util.concurrent.Callable;

public final class i_2 implements Callable<Void> {
    public i_2(int kind, Object config, Object settings) {
        if (kind != 1) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }

    @Override
    public Void call() {
        return null;
    }
}
