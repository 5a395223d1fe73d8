package app.push;

import ic.f_2;

import kotlin.jvm.internal.Intrinsics;

public final class PushTokenResult {
    private final String token;
    private final f_2 status;

    /**
     * Only status is null-checked. The token may be null, so callers must not assume a token is
     * present.
     */
    public PushTokenResult(String token, f_2 status) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.token = token;
        this.status = status;
    }

    public final f_2 getStatus() {
        return this.status;
    }

    public final String getToken() {
        return this.token;
    }
}
