/*
 * Parcelable form of review data: a PendingIntent plus a no-op flag. writeToParcel writes them in
 * that order and ReviewInfoCreator reads them back in the same order.
 */
package play.review;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"RestrictedApi"})
public abstract class ReviewInfo implements Parcelable {
    public static final Parcelable.Creator<ReviewInfo> CREATOR = new ReviewInfoCreator();

    public abstract PendingIntent getPendingIntent();

    public abstract boolean isNoOp();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(getPendingIntent(), 0);
        // The flag travels as an int, 1 for true and 0 for false.
        parcel.writeInt(isNoOp() ? 1 : 0);
    }
}
