package com.tornerel.ads.core.api.tracker;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.model.SecondaryLineItem;
import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;

/**
 * What the loading and showing code hands to TorneRelAdsTracker for one line item event.
 */
public class InnerTrackItem {
    public ILineItem mLineItem;
    public SecondaryLineItem mSecondaryLineItem;
    public String mLineItemRequestId;
    public String mAdUnitRequestId;
    public long mDuration;
    public AdContentInfo mAdContentInfo;
    public AdError mAdError;
    public int mFeedIndex;
    public String mSceneId;
}
