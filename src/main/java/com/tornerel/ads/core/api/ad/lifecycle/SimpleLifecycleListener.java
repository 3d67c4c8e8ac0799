package com.tornerel.ads.core.api.ad.lifecycle;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * Told by LifecycleManager of each activity's creation; override what is needed.
 */
public class SimpleLifecycleListener {

    public void onCreate(@NonNull Activity activity) {
    }
}
