package app.push2;

import dd.d_2;

import ic.f_2;

import kd.j_2;

public interface PushRegistrationApi {

    /**
     * Holds an id and a status; only the status goes through j_2.f, the id is stored as given.
     */
    public final static class RegistrationResult {
        private final String id;
        private final f_2 status;

        public RegistrationResult(String id, f_2 status) {
            j_2.f(status, "status");
            this.id = id;
            this.status = status;
        }

        public final String getId() {
            return this.id;
        }

        public final f_2 getStatus() {
            return this.status;
        }
    }

    /**
     * The registration result arrives through the continuation argument.
     */
    Object registerForPush(d_2<? super RegistrationResult> continuation);
}
