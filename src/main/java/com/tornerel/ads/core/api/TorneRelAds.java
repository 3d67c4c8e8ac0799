/*
 * Holds the SDK's process-wide settings in one lazily created instance: the app id passed to init
 * and an optional audience segment that the app sets. Calling init hooks the lifecycle manager
 * into the Application's activity callbacks, then starts analytics and reward tips, in that order.
 */
package com.tornerel.ads.core.api;

import android.app.Application;
import android.content.Context;

import com.tornerel.ads.core.api.segment.Segment;
import com.tornerel.ads.core.internal.analytics.AnalyticsTracker;
import com.tornerel.ads.core.internal.lifecycle.LifecycleManager;
import com.tornerel.ads.core.internal.rewardverify.RewardTipsHelper;

/**
 * The SDK's start: apps call getDefault().init(context, appId) once, which starts every part.
 */
public class TorneRelAds {

    /**
     * Volatile so the double-checked locking in getDefault gives other threads a fully constructed
     * instance.
     */
    private static volatile TorneRelAds instance;
    private String appId;
    private Segment segment;

    private TorneRelAds() {
    }

    public static TorneRelAds getDefault() {
        if (instance == null) {
            synchronized (TorneRelAds.class) {
                if (instance == null) {
                    instance = new TorneRelAds();
                }
            }
        }
        return instance;
    }

    public void init(Context context, String appId) {
        this.appId = appId;
        // Any context of the app is accepted, because its application context is used; that
        // context must be an Application, or the cast throws.
        Application application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(LifecycleManager.getInstance());
        AnalyticsTracker.init(application);
        RewardTipsHelper.getInstance().startListening();
    }

    public String getAppId() {
        return appId;
    }

    public Segment getSegment() {
        return segment;
    }

    public void setSegment(Segment segment) {
        this.segment = segment;
    }
}
