/*
 * Reacts to the completion of a remote config task by copying the "Native_Ad_Size" value into the
 * owning language screen's ad size mode.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class NativeAdSizeListener implements OnCompleteListener {
    public final Language_select_Activity owner;

    /* constructor */
    public NativeAdSizeListener(Language_select_Activity owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        // This runs whether the task succeeded or failed, so the value read is whatever the config
        // holds at that moment.
        this.owner.adSizeMode = SpalshCodeNew.remoteConfig.getString("Native_Ad_Size");
    }
}
