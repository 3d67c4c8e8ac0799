/*
 * A fluent builder for the line item copy given to tracker listeners; it pairs a config line item
 * with the secondary line item it served through.
 */
package com.tornerel.ads.core.internal.adconfig.model;

import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.model.SecondaryLineItem;

/**
 * Builds the copy of a line item that tracker listeners receive.
 */
public class LineItemInfoBuilder {

    private ILineItem lineItem;
    private SecondaryLineItem secondaryLineItem;

    public static LineItemInfoBuilder create() {
        return new LineItemInfoBuilder();
    }

    public LineItemInfoBuilder setLineItem(ILineItem lineItem) {
        this.lineItem = lineItem;
        return this;
    }

    public LineItemInfoBuilder setSecondaryLineItem(SecondaryLineItem secondaryLineItem) {
        this.secondaryLineItem = secondaryLineItem;
        return this;
    }

    public ILineItem build() {
        // Needs a config LineItem, because the value is cast and then copied field by field; a
        // null secondary line item is kept as null.
        return new com.tornerel.ads.core.internal.lineitem.LineItem((LineItem) lineItem,
                secondaryLineItem);
    }
}
