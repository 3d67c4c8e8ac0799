package com.tornerel.ads.core.api.tracker;

import com.tornerel.ads.core.api.model.SecondaryLineItem;
import com.tornerel.ads.core.internal.adconfig.model.AdUnit;
import com.tornerel.ads.core.internal.adconfig.model.LineItem;

/**
 * What the loading code hands to TorneRelAdsTracker when an ad unit has loaded.
 */
public class InnerTrackAdUnitItem {
    public AdUnit mAdUnit;
    public long mLoadSpentTime;
    public LineItem mLineItem;
    public SecondaryLineItem mSecondaryLineItem;
}
