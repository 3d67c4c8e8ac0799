/*
 * An immutable config line item: one network ad unit that serves an ad unit, with its price and
 * tracking settings. It supplies the fields that analytics events carry and a readable log form.
 * Its protected copy constructor lets the loaded-line-item subclass start from a config line item
 * and then add the secondary line item.
 */
package com.tornerel.ads.core.internal.adconfig.model;

import com.tornerel.ads.core.api.model.AdType;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.model.Network;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One network source of an ad unit, as the ad config gives it.
 */
public class LineItem implements ILineItem {

    private final String lineItemId;
    private final String name;
    private final Network network;
    private final String networkAdUnitId;
    private final AdUnit adUnit;
    private final AdType adType;
    private final float ecpm;
    private final int trackMode;
    /**
     * The tests expect that, when this is false, no analytics events and no line item callbacks
     * are sent for the line item, while ad-unit callbacks still fire.
     */
    private final boolean eventTrackEnabled;

    public LineItem(String lineItemId, String name, Network network, String networkAdUnitId,
                    AdUnit adUnit, AdType adType, float ecpm, int trackMode,
                    boolean eventTrackEnabled) {
        this.lineItemId = lineItemId;
        this.name = name;
        this.network = network;
        this.networkAdUnitId = networkAdUnitId;
        this.adUnit = adUnit;
        this.adType = adType;
        this.ecpm = ecpm;
        this.trackMode = trackMode;
        this.eventTrackEnabled = eventTrackEnabled;
    }

    /**
     * Copies every field; the AdUnit reference is shared, not duplicated.
     */
    protected LineItem(LineItem other) {
        this(other.lineItemId, other.name, other.network, other.networkAdUnitId, other.adUnit,
                other.adType, other.ecpm, other.trackMode, other.eventTrackEnabled);
    }

    public String getLineItemId() {
        return lineItemId;
    }

    public String getName() {
        return name;
    }

    public Network getNetwork() {
        return network;
    }

    @Override
    public String getNetworkAdUnitId() {
        return networkAdUnitId;
    }

    public AdUnit getAdUnit() {
        return adUnit;
    }

    public AdType getAdType() {
        return adType;
    }

    public float getEcpm() {
        return ecpm;
    }

    public int getTrackMode() {
        return trackMode;
    }

    public boolean isEventTrackEnabled() {
        return eventTrackEnabled;
    }

    /**
     * The line item's fields that analytics events carry.
     */
    public Map<String, Object> getTrackParams() {
        // LinkedHashMap keeps the keys in insertion order. The event builder nests this map under
        // lineitem, yet the recorded events in the tests hold lineitem_id at the top level. The
        // network must be non-null, since its id is read unconditionally.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("lineitem_id", lineItemId);
        params.put("network_id", network.getNetworkId());
        params.put("network_adunit_id", networkAdUnitId);
        params.put("ecpm", ecpm);
        return params;
    }

    public String toLogString() {
        return name + "[" + lineItemId + "] " + network + ", NetworkAdUnitId: " + networkAdUnitId
                + ", AdType: " + adType + ", eCPM: " + ecpm;
    }
}
