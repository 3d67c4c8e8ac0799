/*
 * Holds a snapshot of one line item event for tracker listeners, filled once by the
 * package-private create from an InnerTrackItem. It keeps two views of the line item: the raw
 * config object, used only for logging, and the LineItemInfoBuilder result returned by
 * getLineItem. Alongside these are the request id, duration, scene id, content info, and
 * deprecated flat copies of ad unit and network fields.
 */
package com.tornerel.ads.core.api.tracker;

import androidx.annotation.NonNull;

import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.model.SecondaryLineItem;
import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;
import com.tornerel.ads.core.internal.adconfig.model.LineItem;
import com.tornerel.ads.core.internal.adconfig.model.LineItemInfoBuilder;

public class TrackerInfo {

    /**
     * The raw config line item, read only by toString. The lineItem field holds the built copy
     * that callers receive.
     */
    private ILineItem configLineItem;
    /**
     * Defaults to an empty instance, so getAdContentInfo returns non-null unless setAdContentInfo
     * is given null. create keeps this default when the item has no content info.
     */
    private AdContentInfo adContentInfo = new AdContentInfo();
    private ILineItem lineItem;
    private SecondaryLineItem secondaryLineItem;
    private String lineItemId;
    private String lineItemRequestId;

    private long duration;
    private String sceneId;

    /**
     * The deprecated fields default to an empty string or zero and keep those values when create
     * sees no line item.
     */
    @Deprecated
    private String adUnitId = "";
    @Deprecated
    private String adUnitName;
    @Deprecated
    private int adType;
    @Deprecated
    private int networkId;
    @Deprecated
    private String networkAdUnitId = "";
    @Deprecated
    private float eCPM;

    private TrackerInfo() {

    }

    public ILineItem getLineItem() {
        return lineItem;
    }

    public SecondaryLineItem getSecondaryLineItem() {
        return secondaryLineItem;
    }

    public void setLineItemId(String lineItemId) {
        this.lineItemId = lineItemId;
    }

    public String getLineItemId() {
        return lineItemId;
    }

    public void setLineItemRequestId(String lineItemRequestId) {
        this.lineItemRequestId = lineItemRequestId;
    }

    public String getLineItemRequestId() {
        return lineItemRequestId;
    }

    public void setAdContentInfo(AdContentInfo adContentInfo) {
        this.adContentInfo = adContentInfo;
    }

    public AdContentInfo getAdContentInfo() {
        return adContentInfo;
    }

    public long getDuration() {
        return duration;
    }

    public String getSceneId() {
        return sceneId;
    }

    @Deprecated
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Deprecated
    public String getAdUnitId() {
        return adUnitId;
    }

    @Deprecated
    public void setAdUnitName(String adUnitName) {
        this.adUnitName = adUnitName;
    }

    @Deprecated
    public String getAdUnitName() {
        return adUnitName;
    }

    @Deprecated
    public void setAdType(int adType) {
        this.adType = adType;
    }

    @Deprecated
    public int getAdType() {
        return adType;
    }

    @Deprecated
    public void setNetworkId(int networkId) {
        this.networkId = networkId;
    }

    @Deprecated
    public int getNetworkId() {
        return networkId;
    }

    @Deprecated
    public void setECPM(float eCPM) {
        this.eCPM = eCPM;
    }

    @Deprecated
    public float geteCPM() {
        return eCPM;
    }

    /**
     * Returns the stored field, so it reflects setNetworkAdUnitId, as getNetworkAdUnitId does.
     */
    @Deprecated
    public String getLineitemAdUnitId() {
        return networkAdUnitId;
    }

    @Deprecated
    public void setNetworkAdUnitId(String networkAdUnitId) {
        this.networkAdUnitId = networkAdUnitId;
    }

    @Deprecated
    public String getNetworkAdUnitId() {
        return networkAdUnitId;
    }

    @NonNull
    @Override
    public String toString() {
        return "TrackerInfo: AdUnitName is " + adUnitName
                + ", AdUnitId is " + adUnitId
                + ", AdType is " + adType
                + ", NetworkId is " + networkId
                + ", NetworkAdUnitId is " + networkAdUnitId
                + ", eCPM is " + eCPM
                + ", LineItem is " + (configLineItem == null ? null : ((LineItem) configLineItem).toLogString())
                + ", SecondaryLineItem is " + secondaryLineItem
                + ", LineItemRequestId is " + lineItemRequestId
                + ", Duration is " + duration + "ms"
                + ", SceneId is " + sceneId;
    }
    /**
     * Any exception or error during filling is printed and swallowed, and the fields set before
     * the failure are returned. For example, if getAdUnit() returns null at the ad unit id step,
     * the config and built line items, line item id, request id and network ad unit id are kept.
     * The ad unit name, type, network, eCPM, secondary line item, content info, duration and scene
     * id stay at their defaults.
     */
    static TrackerInfo create(InnerTrackItem item) {

        TrackerInfo trackerInfo = new TrackerInfo();

        try {
            LineItem lineItem = (LineItem) item.mLineItem;

            if (lineItem != null) {
                trackerInfo.configLineItem = lineItem;
                trackerInfo.lineItem = LineItemInfoBuilder.create()
                        .setLineItem(item.mLineItem)
                        .setSecondaryLineItem(item.mSecondaryLineItem)
                        .build();
                trackerInfo.lineItemId = lineItem.getLineItemId();
                trackerInfo.lineItemRequestId = item.mLineItemRequestId;
                trackerInfo.networkAdUnitId = lineItem.getNetworkAdUnitId();
                trackerInfo.adUnitId = lineItem.getAdUnit().getId();
                trackerInfo.adUnitName = lineItem.getAdUnit().getName();
                trackerInfo.adType = lineItem.getAdType().getType();
                trackerInfo.networkId = lineItem.getNetwork().getNetworkId();
                trackerInfo.eCPM = lineItem.getEcpm();
            }
            // Copied even when there is no line item, so a secondary line item can be present on
            // its own.
            trackerInfo.secondaryLineItem = item.mSecondaryLineItem;

            if (item.mAdContentInfo != null) {
                trackerInfo.adContentInfo = item.mAdContentInfo;
            }

            trackerInfo.duration = item.mDuration;
            trackerInfo.sceneId = item.mSceneId;

        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        return trackerInfo;
    }


    /**
     * Reads straight from the given line item, which must be non-null.
     */
    @Deprecated
    public static String getNetworkAdUnitId(ILineItem lineItem) {
        return lineItem.getNetworkAdUnitId();
    }
}
