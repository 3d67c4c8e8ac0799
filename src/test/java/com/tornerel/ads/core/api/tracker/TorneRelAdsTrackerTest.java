package com.tornerel.ads.core.api.tracker;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.satori.sdk.io.event.core.openapi.EventIoHolder;
import com.tornerel.ads.core.api.TorneRelAds;
import com.tornerel.ads.core.api.model.AdType;
import com.tornerel.ads.core.api.model.Network;
import com.tornerel.ads.core.internal.adconfig.model.AdUnit;
import com.tornerel.ads.core.internal.adconfig.model.LineItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TorneRelAdsTrackerTest {

    private final AdUnit adUnit = new AdUnit("au1", "Reward", "rewarded video", 7);
    private final LineItem lineItem = new LineItem("li1", "gdt reward", Network.GDT, "nau1",
            adUnit, AdType.REWARDED_VIDEO, 2.5f, 3, true);

    @Before
    public void start() {
        TorneRelAds.getDefault().init(RuntimeEnvironment.getApplication(), "app1");
    }

    @Test
    public void requestReachesEventHolder() {
        InnerTrackItem item = new InnerTrackItem();
        item.mLineItem = lineItem;
        TorneRelAdsTracker.getInstance().trackAdRequest(item);
        Map.Entry<String, Map<String, Object>> event = EventIoHolder.getHolder().getEvents().get(0);
        assertEquals("med_req_lineitem_start", event.getKey());
        assertEquals(300, event.getValue().get("type"));
        assertEquals(7, event.getValue().get("track_mode"));
    }
}
