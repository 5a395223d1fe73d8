// Stand-in for Play Core's review-service callback binder base (the Play Store service that calls
// it is not on this machine).
package play.internal;

import android.os.Binder;

public abstract class RequestInstallCallback extends Binder {
}
