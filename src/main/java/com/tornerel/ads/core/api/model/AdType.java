/*
 * Ad formats, each with a fixed integer code, such as 4 for rewarded video, that tracker snapshots
 * report.
 */
package com.tornerel.ads.core.api.model;

public enum AdType {
    SPLASH(1),
    BANNER(2),
    INTERSTITIAL(3),
    REWARDED_VIDEO(4),
    FEED_LIST(5);

    private final int type;

    AdType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
