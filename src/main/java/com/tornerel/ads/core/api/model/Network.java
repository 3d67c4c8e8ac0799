package com.tornerel.ads.core.api.model;

/**
 * Ad networks a line item can come from. MOBRAIN, APPLOVIN_MAX and MOPUB are mediation
 * platforms that serve through a secondary line item of another network.
 */
public enum Network {
    MOBRAIN(1, "mobrain"),
    APPLOVIN_MAX(2, "applovin_max"),
    MOPUB(3, "mopub"),
    TOUTIAO(4, "toutiao"),
    GDT(5, "gdt"),
    KUAISHOU(6, "kuaishou"),
    BAIDU(7, "baidu"),
    UNITY(8, "unity"),
    MINTEGRAL(9, "mintegral"),
    YKY(10, "yky"),
    SIGMOB(11, "sigmob");

    private final int networkId;
    private final String networkName;

    Network(int networkId, String networkName) {
        this.networkId = networkId;
        this.networkName = networkName;
    }

    public int getNetworkId() {
        return networkId;
    }

    public String getNetworkName() {
        return networkName;
    }
}
