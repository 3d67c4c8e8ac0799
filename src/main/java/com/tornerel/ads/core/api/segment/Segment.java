package com.tornerel.ads.core.api.segment;

/**
 * Audience segment of the app's user; its channel is added to every analytics event.
 */
public class Segment {

    private String channel;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
