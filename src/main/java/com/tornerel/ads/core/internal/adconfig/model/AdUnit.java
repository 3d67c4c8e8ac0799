/*
 * An immutable ad placement from the config, identified by id and name. The tests expect a line
 * item's request event to report this track mode, while loaded events report the loaded line
 * item's own mode.
 */
package com.tornerel.ads.core.internal.adconfig.model;

/**
 * An ad placement of the app, as the ad config gives it.
 */
public class AdUnit {

    private final String id;
    private final String name;
    private final String description;
    private final int trackMode;

    public AdUnit(String id, String name, String description, int trackMode) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.trackMode = trackMode;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getTrackMode() {
        return trackMode;
    }
}
