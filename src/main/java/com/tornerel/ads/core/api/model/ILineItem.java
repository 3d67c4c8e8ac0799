package com.tornerel.ads.core.api.model;

/**
 * A line item as tracker listeners see it.
 */
public interface ILineItem {

    String getNetworkAdUnitId();
}
