/*
 * An eagerly created singleton that the SDK registers as the Application's activity lifecycle
 * callbacks. Of all the callbacks, only activity creation is forwarded, to each added
 * SimpleLifecycleListener in turn; the rest are empty.
 */
package com.tornerel.ads.core.internal.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.tornerel.ads.core.api.ad.lifecycle.SimpleLifecycleListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Registered with the Application by TorneRelAds.init; hands each activity's creation to its
 * listeners.
 */
public class LifecycleManager implements Application.ActivityLifecycleCallbacks {

    private static final LifecycleManager instance = new LifecycleManager();
    /**
     * A copy-on-write set ignores duplicate adds, and iteration in onActivityCreated walks a
     * snapshot, so a listener added during a dispatch first hears of the next activity.
     */
    private final Set<SimpleLifecycleListener> listeners = new CopyOnWriteArraySet<>();

    private LifecycleManager() {
    }

    public static LifecycleManager getInstance() {
        return instance;
    }

    /**
     * Adding an equal listener again keeps a single entry.
     */
    public void addListener(SimpleLifecycleListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        for (SimpleLifecycleListener listener : listeners) {
            listener.onCreate(activity);
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
