package com.tornerel.ads.core.internal.analytics;

import com.tornerel.ads.core.internal.adconfig.model.AdUnit;

import org.json.JSONObject;

/**
 * Builds an ad-unit event: the fields of a line item event, plus the ad unit as a nested object.
 */
public class AdUnitEventBuilder extends LineItemEventBuilder {

    public static AdUnitEventBuilder create() {
        return new AdUnitEventBuilder();
    }

    public AdUnitEventBuilder setAdUnit(AdUnit adUnit) {
        JSONObject nested = new JSONObject();
        put(nested, "adunit_id", adUnit.getId());
        put(nested, "adunit_name", adUnit.getName());
        put(json, "adunit", nested);
        return this;
    }
}
