package com.tornerel.ads.core.internal.analytics;

import org.json.JSONObject;

/**
 * Sends events built by LineItemEventBuilder and AdUnitEventBuilder to AnalyticsTracker.
 */
public class EventReporter {

    public static void report(Event event) {
        AnalyticsTracker.trackEvent(event.eventCode, event.json);
    }

    /**
     * An event code and the fields that were set for it.
     */
    public static class Event {
        final int eventCode;
        final JSONObject json;

        Event(int eventCode, JSONObject json) {
            this.eventCode = eventCode;
            this.json = json;
        }
    }
}
