package app.push2;

import com.onesignal.user.internal.subscriptions.SubscriptionStatus;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public interface PushRegistrationApi {

    /**
     * Holds an id and a status; only the status is null-checked, the id is stored as given.
     */
    public final static class RegistrationResult {
        private final String id;
        private final SubscriptionStatus status;

        public RegistrationResult(String id, SubscriptionStatus status) {
            Intrinsics.checkNotNullParameter(status, "status");
            this.id = id;
            this.status = status;
        }

        public final String getId() {
            return this.id;
        }

        public final SubscriptionStatus getStatus() {
            return this.status;
        }
    }

    /**
     * The registration result arrives through the continuation argument.
     */
    Object registerForPush(Continuation<? super RegistrationResult> continuation);
}
