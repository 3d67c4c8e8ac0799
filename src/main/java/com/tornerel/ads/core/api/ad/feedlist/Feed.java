package com.tornerel.ads.core.api.ad.feedlist;

/**
 * One feed-list ad; keeps the mediation platform's error message when it fails to show.
 */
public class Feed {

    private String mrErrorMsg;

    public String getMRErrorMsg() {
        return mrErrorMsg;
    }

    public void setMRErrorMsg(String mrErrorMsg) {
        this.mrErrorMsg = mrErrorMsg;
    }
}
