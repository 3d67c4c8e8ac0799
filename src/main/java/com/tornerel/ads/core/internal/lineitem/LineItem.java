package com.tornerel.ads.core.internal.lineitem;

import com.tornerel.ads.core.api.model.SecondaryLineItem;

/**
 * A config line item once loaded, with the secondary line item its network served through.
 */
public class LineItem extends com.tornerel.ads.core.internal.adconfig.model.LineItem {

    private final SecondaryLineItem secondaryLineItem;

    public LineItem(com.tornerel.ads.core.internal.adconfig.model.LineItem lineItem,
                    SecondaryLineItem secondaryLineItem) {
        super(lineItem);
        this.secondaryLineItem = secondaryLineItem;
    }

    public SecondaryLineItem getSecondaryLineItem() {
        return secondaryLineItem;
    }
}
