package com.tornerel.ads.core.api.tracker.contentinfo;

import androidx.annotation.NonNull;

import com.tornerel.ads.core.api.model.ILineItem;

/**
 * What a shown ad holds, bound to the line item that served it.
 */
public class AdContentInfo {

    private ILineItem lineItem;

    public void setLineItem(ILineItem lineItem) {
        this.lineItem = lineItem;
    }

    @NonNull
    @Override
    public String toString() {
        return "AdContentInfo: NetworkAdUnitId is "
                + (lineItem == null ? null : lineItem.getNetworkAdUnitId());
    }
}
