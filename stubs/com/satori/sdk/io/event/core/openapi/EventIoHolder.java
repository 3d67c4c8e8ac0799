/*
 * Stand-in for the outside event library's holder, which no registry serves. Instead of sending
 * events, it keeps each one it is given after fire(), in order (name and fields), so they can be
 * read back.
 */
package com.satori.sdk.io.event.core.openapi;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EventIoHolder {

    private static volatile EventIoHolder holder;
    private final EventIoConfigFactory.Config config;
    private final List<Map.Entry<String, Map<String, Object>>> events = new ArrayList<>();
    private boolean fired;

    private EventIoHolder(EventIoConfigFactory.Config config) {
        this.config = config;
    }

    public static EventIoHolder createHolder(EventIoConfigFactory.Config config) {
        holder = new EventIoHolder(config);
        return holder;
    }

    public static EventIoHolder getHolder() {
        return holder;
    }

    public synchronized void fire() {
        fired = true;
    }

    public synchronized void trackEvent(String name, Map<String, Object> params) {
        if (!fired) {
            throw new IllegalStateException("EventIoHolder is not fired");
        }
        events.add(new AbstractMap.SimpleImmutableEntry<>(name, new HashMap<>(params)));
    }

    public synchronized List<Map.Entry<String, Map<String, Object>>> getEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }
}
