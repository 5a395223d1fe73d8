/*
 * Rebuilds review data from a parcel as a ReviewInfoValue, reading the PendingIntent first and
 * then the flag to match ReviewInfo.writeToParcel.
 */
package play.review;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ReviewInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        PendingIntent pendingIntent = (PendingIntent) parcel.readParcelable(ReviewInfo.class.getClassLoader());
        // Any nonzero int reads as true.
        boolean noOp = parcel.readInt() != 0;
        return new ReviewInfoValue(pendingIntent, noOp);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ReviewInfo[size];
    }
}
