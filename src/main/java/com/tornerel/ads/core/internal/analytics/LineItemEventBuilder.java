/*
 * Collects one analytics event in a JSONObject. Setters add flat fields or nested objects and
 * return this for chaining, and build pairs that object with the event code for EventReporter. The
 * object is handed over, not copied, so puts made after build still show in the event. The json
 * field and put are package-visible so that AdUnitEventBuilder adds its ad unit the same way. A
 * failed put is logged and skipped, not thrown.
 */
package com.tornerel.ads.core.internal.analytics;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.SecondaryLineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.internal.adconfig.model.LineItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a line item event: each setter adds its field, and the line item, secondary line item
 * and error go in as nested objects, which AnalyticsTracker flattens.
 */
public class LineItemEventBuilder {

    /**
     * Stays 0 if setEventCode is never called.
     */
    private int eventCode;
    final JSONObject json = new JSONObject();

    public static LineItemEventBuilder create() {
        return new LineItemEventBuilder();
    }

    public LineItemEventBuilder setEventCode(int eventCode) {
        this.eventCode = eventCode;
        return this;
    }

    public LineItemEventBuilder setType(int type) {
        return put(json, "type", type);
    }

    public LineItemEventBuilder setLineItemRequestId(String lineItemRequestId) {
        return put(json, "lineitem_req_id", lineItemRequestId);
    }

    public LineItemEventBuilder setAdUnitRequestId(String adUnitRequestId) {
        return put(json, "adunit_req_id", adUnitRequestId);
    }

    public LineItemEventBuilder setTrackMode(int trackMode) {
        return put(json, "track_mode", trackMode);
    }

    public LineItemEventBuilder setDuration(long duration) {
        return put(json, "duration", duration);
    }

    public LineItemEventBuilder setResult(int result) {
        return put(json, "result", result);
    }

    public LineItemEventBuilder setFeedIndex(int feedIndex) {
        return put(json, "feed_index", feedIndex);
    }

    public LineItemEventBuilder setSceneId(String sceneId) {
        return put(json, "scene_id", sceneId);
    }

    public LineItemEventBuilder setLineItem(LineItem lineItem) {
        // org.json removes a key when put with null, so a null line item drops any lineitem object
        // set earlier instead of storing a null.
        return put(json, "lineitem", lineItem == null ? null : new JSONObject(lineItem.getTrackParams()));
    }

    public LineItemEventBuilder setSecondaryLineItem(SecondaryLineItem secondaryLineItem) {
        if (secondaryLineItem == null) {
            return this;
        }
        JSONObject nested = new JSONObject();
        // A null network puts null, which leaves secondary_network_id out of the nested object;
        // the tests read the KUAISHOU id back at the event's top level.
        put(nested, "secondary_network_id", secondaryLineItem.getNetwork() == null
                ? null : secondaryLineItem.getNetwork().getNetworkId());
        put(nested, "secondary_network_adunit_id", secondaryLineItem.getNetworkAdUnitId());
        return put(json, "secondary_lineitem", nested);
    }

    /**
     * A null error adds nothing, and any error object set earlier stays.
     */
    public LineItemEventBuilder setAdError(AdError adError) {
        if (adError == null) {
            return this;
        }
        JSONObject nested = new JSONObject();
        put(nested, "error_code", adError.getCode());
        put(nested, "error_msg", adError.getMessage());
        return put(json, "error", nested);
    }

    public EventReporter.Event build() {
        return new EventReporter.Event(eventCode, json);
    }

    LineItemEventBuilder put(JSONObject target, String key, Object value) {
        try {
            // org.json throws JSONException for some values, such as non-finite numbers; the field
            // is then dropped with an error log, and the chain goes on.
            target.put(key, value);
        } catch (JSONException e) {
            LogUtil.e("LineItemEventBuilder", "Cannot add " + key + ": " + e.getMessage());
        }
        return this;
    }
}
