/*
 * Immutable ReviewInfo that holds a required PendingIntent and the no-op flag, and compares by
 * value.
 */
package play.review;

import android.app.PendingIntent;

public final class ReviewInfoValue extends ReviewInfo {
    public final PendingIntent pendingIntent;
    public final boolean noOp;

    public ReviewInfoValue(PendingIntent pendingIntent, boolean noOp) {
        // A null intent is rejected here, which lets equals and hashCode use pendingIntent without
        // null checks.
        if (pendingIntent == null) {
            throw new NullPointerException("Null pendingIntent");
        } else {
            this.pendingIntent = pendingIntent;
            this.noOp = noOp;
        }
    }

    @Override
    public final PendingIntent getPendingIntent() {
        return this.pendingIntent;
    }

    @Override
    public final boolean isNoOp() {
        return this.noOp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any ReviewInfo subtype with an equal intent and flag counts as equal.
        if (!(obj instanceof ReviewInfo)) {
            return false;
        }
        ReviewInfo other = (ReviewInfo) obj;
        return this.pendingIntent.equals(other.getPendingIntent()) && this.noOp == other.isNoOp();
    }

    @Override
    public final int hashCode() {
        // Mixes the intent's hash with 1000003, then XORs in 1231 for true or 1237 for false, the
        // same values Boolean.hashCode uses.
        return ((this.pendingIntent.hashCode() ^ 1000003) * 1000003) ^ (this.noOp ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "ReviewInfo{pendingIntent=" + this.pendingIntent + ", isNoOp=" + this.noOp + "}";
    }
}
