package com.tornerel.ads.core.internal.adconfig.model;

import java.util.List;

/**
 * How reward-video tips show: style 1 a view over the video, style 2 a toast, 0 none; the white
 * list holds the network ids (as strings) that get tips.
 */
public class TipsConfig {

    private final int styleId;
    private final String tipText;
    private final List<String> whiteList;

    public TipsConfig(int styleId, String tipText, List<String> whiteList) {
        this.styleId = styleId;
        this.tipText = tipText;
        this.whiteList = whiteList;
    }

    public int getStyleId() {
        return styleId;
    }

    public String getTipText() {
        return tipText;
    }

    public List<String> getWhiteList() {
        return whiteList;
    }
}
