/*
 * Writes a ReviewInfoValue holding a PendingIntent and a no-op flag to a Parcel, reads it back
 * through ReviewInfo.CREATOR, and checks that the result equals the original.
 */
package play.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReviewInfoParcelTest {
    @Test
    public void reviewInfoSurvivesAParcel() {
        PendingIntent intent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 7,
                new Intent("review"), PendingIntent.FLAG_IMMUTABLE);
        ReviewInfo info = new ReviewInfoValue(intent, true);
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        // Rewinds the parcel so the read starts at the first written byte.
        parcel.setDataPosition(0);
        ReviewInfo back = ReviewInfo.CREATOR.createFromParcel(parcel);
        assertEquals(info, back);
        // The true passed to the constructor comes back as isNoOp.
        assertTrue(back.isNoOp());
    }
}
