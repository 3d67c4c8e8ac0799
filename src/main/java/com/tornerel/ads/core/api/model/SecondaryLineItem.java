package com.tornerel.ads.core.api.model;

/**
 * The line item of the network that a mediation platform's line item actually served from.
 */
public class SecondaryLineItem {

    private final Network network;
    private final String networkAdUnitId;

    public SecondaryLineItem(Network network, String networkAdUnitId) {
        this.network = network;
        this.networkAdUnitId = networkAdUnitId;
    }

    public Network getNetwork() {
        return network;
    }

    public String getNetworkAdUnitId() {
        return networkAdUnitId;
    }

    @Override
    public String toString() {
        return network + "(" + networkAdUnitId + ")";
    }
}
