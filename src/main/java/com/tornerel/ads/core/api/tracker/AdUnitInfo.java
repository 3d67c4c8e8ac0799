/*
 * A read-only snapshot of an ad-unit event, handed to tracker listeners. Instances come only from
 * the package-private create overloads. Each overload fills the id and name from an AdUnit, then
 * adds either a content info or a loaded item's timing and line item. Fields an overload does not
 * set stay null or zero.
 */
package com.tornerel.ads.core.api.tracker;

import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;
import com.tornerel.ads.core.internal.adconfig.model.AdUnit;
import com.tornerel.ads.core.internal.adconfig.model.LineItemInfoBuilder;

/**
 * A snapshot of one ad-unit event for tracker listeners.
 */
public class AdUnitInfo {

    private String adUnitId;
    private String adUnitName;
    private long loadSpentTime;
    private ILineItem lineItem;
    private AdContentInfo adContentInfo;

    private AdUnitInfo() {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getAdUnitName() {
        return adUnitName;
    }

    public long getLoadSpentTime() {
        return loadSpentTime;
    }

    public ILineItem getLineItem() {
        return lineItem;
    }

    public AdContentInfo getAdContentInfo() {
        return adContentInfo;
    }

    static AdUnitInfo create(AdUnit adUnit) {
        AdUnitInfo info = new AdUnitInfo();
        info.adUnitId = adUnit.getId();
        info.adUnitName = adUnit.getName();
        return info;
    }

    static AdUnitInfo create(AdUnit adUnit, AdContentInfo adContentInfo) {
        AdUnitInfo info = create(adUnit);
        info.adContentInfo = adContentInfo;
        return info;
    }

    /**
     * The loaded line item is wrapped, together with its secondary line item, into a new copy for
     * listeners; with no line item, getLineItem returns null and the secondary line item is
     * dropped.
     */
    static AdUnitInfo create(InnerTrackAdUnitItem item) {
        AdUnitInfo info = create(item.mAdUnit);
        info.loadSpentTime = item.mLoadSpentTime;
        if (item.mLineItem != null) {
            info.lineItem = LineItemInfoBuilder.create()
                    .setLineItem(item.mLineItem)
                    .setSecondaryLineItem(item.mSecondaryLineItem)
                    .build();
        }
        return info;
    }
}
