/*
 * Robolectric tests of TorneRelAdsTracker that check, for each kind of ad event, which listener
 * callbacks fire and which analytics events are recorded with which fields. Each test first
 * initialises the SDK and registers a proxy listener that records callback names in order.
 * Recorded events are read from EventIoHolder as name and field-map pairs. Their fields appear
 * flattened, so nested line item, secondary line item and error values are read at the top level.
 */
package com.tornerel.ads.core.api.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.satori.sdk.io.event.core.openapi.EventIoHolder;
import com.tornerel.ads.core.api.TorneRelAds;
import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.AdType;
import com.tornerel.ads.core.api.model.Network;
import com.tornerel.ads.core.api.model.SecondaryLineItem;
import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;
import com.tornerel.ads.core.internal.adconfig.model.AdUnit;
import com.tornerel.ads.core.internal.adconfig.model.LineItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TorneRelAdsTrackerTest {

    private final TorneRelAdsTracker tracker = TorneRelAdsTracker.getInstance();
    /**
     * Track mode 7 belongs to the ad unit and differs from the line item's 3, so the tests can
     * tell which of the two an event reports.
     */
    private final AdUnit adUnit = new AdUnit("au1", "Reward", "rewarded video", 7);
    private final LineItem lineItem = lineItem(true);
    private final List<String> calls = new ArrayList<>();
    /**
     * A dynamic proxy implements all 24 callbacks at once and appends each called method's name to
     * calls, so assertions check both which callbacks ran and in what order.
     */
    private final TrackerListener recorder = (TrackerListener) Proxy.newProxyInstance(
            TrackerListener.class.getClassLoader(), new Class<?>[]{TrackerListener.class},
            (proxy, method, args) -> {
                switch (method.getName()) {
                    // Object methods are answered here rather than recorded; returning null for
                    // hashCode or equals would throw when unboxed, and recording them would add
                    // names to calls.
                    case "hashCode": return System.identityHashCode(proxy);
                    case "equals": return proxy == args[0];
                    case "toString": return "recorder";
                    default: calls.add(method.getName()); return null;
                }
            });

    @Before
    public void start() {
        // Initialises the SDK with app id app1 before each test, which starts analytics on the
        // Robolectric application.
        TorneRelAds.getDefault().init(RuntimeEnvironment.getApplication(), "app1");
        tracker.registerListener(recorder);
    }

    @After
    public void stop() {
        // The tracker instance is shared across tests, so removing the recorder keeps one test's
        // listener from hearing the next test's events.
        tracker.unRegisterListener(recorder);
    }

    private LineItem lineItem(boolean eventTrackEnabled) {
        return new LineItem("li1", "gdt reward", Network.GDT, "nau1", adUnit,
                AdType.REWARDED_VIDEO, 2.5f, 3, eventTrackEnabled);
    }

    private InnerTrackItem item(LineItem lineItem) {
        InnerTrackItem item = new InnerTrackItem();
        item.mLineItem = lineItem;
        // Every item carries a KUAISHOU secondary line item, duration 42, scene1 and an empty
        // content info, so tests can check which of these values reach events.
        item.mSecondaryLineItem = new SecondaryLineItem(Network.KUAISHOU, "ks1");
        item.mLineItemRequestId = "req1";
        item.mDuration = 42;
        item.mAdContentInfo = new AdContentInfo();
        item.mSceneId = "scene1";
        return item;
    }

    private List<Map.Entry<String, Map<String, Object>>> events() {
        return EventIoHolder.getHolder().getEvents();
    }

    /**
     * Checks the event name at that position before returning its fields, so a misordered event
     * fails with the names compared.
     */
    private Map<String, Object> event(int index, String name) {
        assertEquals(name, events().get(index).getKey());
        return events().get(index).getValue();
    }

    @Test
    public void listenersAreToldOnceAndCanBeRemoved() {
        int[] told = new int[1];
        SimpleTrackerListener simple = new SimpleTrackerListener() {
            @Override
            public void onAdRequest(TrackerInfo trackerInfo) {
                told[0]++;
            }
        };
        // Registering the same listener twice, and a null one, must still give a single call per
        // event: one request leaves told at 1.
        tracker.registerListener(simple);
        tracker.registerListener(simple);
        tracker.registerListener((SimpleTrackerListener) null);
        tracker.trackAdRequest(item(lineItem));
        tracker.unRegisterListener(simple);
        // After both removals the second request reaches no listener, so calls holds only the
        // first onAdRequest.
        tracker.unRegisterListener(recorder);
        tracker.trackAdRequest(item(lineItem));
        assertEquals(1, told[0]);
        assertEquals(Arrays.asList("onAdRequest"), calls);
    }

    @Test
    public void requestReportsLineItemStartWithAdUnitTrackMode() {
        tracker.trackAdRequest(item(lineItem));
        assertEquals(Arrays.asList("onAdRequest"), calls);
        Map<String, Object> event = event(0, "med_req_lineitem_start");
        // Line item event types go in steps of ten: 300 request, 310 loaded, 320 and 330 failed,
        // then 340 to 370 for call show, shown, clicked and skipped.
        assertEquals(300, event.get("type"));
        // 7 is the ad unit's track mode, not the line item's 3.
        assertEquals(7, event.get("track_mode"));
        assertEquals("li1", event.get("lineitem_id"));
        assertEquals("req1", event.get("lineitem_req_id"));
    }

    @Test
    public void loadedReportsAndTellsListenersSeparately() {
        InnerTrackItem item = item(lineItem);
        // trackAdLoaded both reports and calls back, and binds the line item to the content info;
        // trackAdLoadedOnly only reports, and callbackListener only calls back, giving two events
        // and two onAdLoaded calls in all.
        tracker.trackAdLoaded(item);
        assertTrue(item.mAdContentInfo.toString().contains("nau1"));
        tracker.trackAdLoadedOnly(item(lineItem));
        tracker.callbackListener(item(lineItem));
        assertEquals(Arrays.asList("onAdLoaded", "onAdLoaded"), calls);
        assertEquals(2, events().size());
        Map<String, Object> event = event(1, "med_req_lineitem_end");
        assertEquals(1, event.get("result"));
        assertEquals(310, event.get("type"));
        // The load result reports the line item's own track mode 3, unlike the request event.
        assertEquals(3, event.get("track_mode"));
        assertEquals(Network.KUAISHOU.getNetworkId(), event.get("secondary_network_id"));
    }

    @Test
    public void failedToLoadTypeFollowsErrorCode() {
        // Error code 3 gives type 320 and code 5 gives 330; the event duration is the error's line
        // item failed spent time, 900, not the item's 42.
        for (int code : new int[]{3, 5}) {
            InnerTrackItem item = item(lineItem);
            item.mAdError = new AdError(code, "no ad");
            item.mAdError.setLineItemFailedSpentTime(900);
            tracker.trackAdFailedToLoad(item);
        }
        assertEquals(Arrays.asList("onAdFailedToLoad", "onAdFailedToLoad"), calls);
        assertEquals(320, event(0, "med_req_lineitem_end").get("type"));
        assertEquals(900L, event(0, "med_req_lineitem_end").get("duration"));
        assertEquals(3, event(0, "med_req_lineitem_end").get("error_code"));
        assertEquals(330, event(1, "med_req_lineitem_end").get("type"));
    }

    private void trackDisplay(LineItem lineItem) {
        tracker.trackAdCallShow(item(lineItem));
        tracker.trackAdShown(item(lineItem));
        tracker.trackAdClicked(item(lineItem));
        tracker.trackAdSkipped(item(lineItem));
        tracker.trackAdClosed(item(lineItem));
        tracker.trackVideoStarted(item(lineItem));
        tracker.trackVideoCompleted(item(lineItem));
        tracker.trackRewarded(item(lineItem));
        tracker.trackRewardFailed(item(lineItem));
    }

    @Test
    public void displayEventsReachLineItemAndAdUnitCallbacks() {
        trackDisplay(lineItem);
        // Every display call except close is followed by its ad-unit callback.
        assertEquals(Arrays.asList("onAdCallShow", "onAdUnitCallShow", "onAdShown", "onAdUnitShown",
                "onAdClicked", "onAdUnitClicked", "onAdSkipped", "onAdUnitSkipped", "onAdClosed",
                "onVideoStarted", "onAdUnitVideoStarted", "onVideoCompleted",
                "onAdUnitVideoCompleted", "onRewarded", "onAdUnitRewarded", "onRewardFailed",
                "onAdUnitRewardFailed"), calls);
        // Closing reports no event, so the nine display calls give eight events; rewarded and
        // reward failed share one name and differ by result, 1 and 0.
        String[] names = {"med_ad_call_show", "med_ad_imp", "med_ad_click", "med_ad_skip",
                "med_video_play_start", "med_video_play_end", "med_reward_result",
                "med_reward_result"};
        int[] types = {340, 350, 360, 370};
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> event = event(i, names[i]);
            // Only the first four events carry a type; the video and reward events have none, so
            // null is expected.
            assertEquals(i < types.length ? types[i] : null, event.get("type"));
        }
        assertEquals(1, event(6, "med_reward_result").get("result"));
        assertEquals(0, event(7, "med_reward_result").get("result"));
    }

    @Test
    public void groMoreShownErrorOnlyReportsInternalError() {
        Feed feed = new Feed();
        feed.setMRErrorMsg("render failed");
        // Expects no listener call and one event whose error is a new internal error with the
        // feed's message appended, here ending in render failed.
        tracker.trackGroMoreAdShownError(item(lineItem), feed);
        assertTrue(calls.isEmpty());
        assertEquals(1, events().size());
        Map<String, Object> event = event(0, "med_gm_show_error");
        assertEquals(AdError.INTERNAL_ERROR().getCode(), event.get("error_code"));
        assertTrue(((String) event.get("error_msg")).endsWith("render failed"));
    }

    @Test
    public void adUnitEventsCarryTheirTypes() {
        InnerTrackAdUnitItem loaded = new InnerTrackAdUnitItem();
        loaded.mAdUnit = adUnit;
        loaded.mLoadSpentTime = 120;
        loaded.mLineItem = lineItem;
        AdError error = new AdError(5, "timeout");
        error.setAdUnitFailedSpentTime(300);
        // Request, loaded and failed each report; closing the ad unit only calls back, hence four
        // callbacks and three events.
        tracker.trackAdUnitRequest(adUnit);
        tracker.trackAdUnitLoaded(loaded);
        tracker.trackAdUnitFailedToLoad(adUnit, error);
        tracker.trackAdUnitClosed(adUnit);
        assertEquals(Arrays.asList("onAdUnitRequest", "onAdUnitLoaded", "onAdUnitFailedToLoad",
                "onAdUnitClosed"), calls);
        assertEquals(3, events().size());
        assertEquals(200, event(0, "med_req_adunit_start").get("type"));
        assertEquals("au1", event(0, "med_req_adunit_start").get("adunit_id"));
        assertEquals(210, event(1, "med_req_adunit_end").get("type"));
        // The loaded duration is the item's load spent time, 120; the failed duration is the
        // error's ad-unit failed spent time, 300.
        assertEquals(120L, event(1, "med_req_adunit_end").get("duration"));
        // The ad-unit loaded event takes track mode 3 from the loaded line item, not 7 from the ad
        // unit.
        assertEquals(3, event(1, "med_req_adunit_end").get("track_mode"));
        assertEquals(230, event(2, "med_req_adunit_end").get("type"));
        assertEquals(300L, event(2, "med_req_adunit_end").get("duration"));
    }

    @Test
    public void disabledLineItemSkipsEventsButNotAdUnitCallbacks() {
        // With event tracking off, no events are recorded and no line item callback fires, yet
        // each display call still reaches its ad-unit callback; request and load have no ad-unit
        // callback here.
        LineItem disabled = lineItem(false);
        tracker.trackAdRequest(item(disabled));
        tracker.trackAdLoaded(item(disabled));
        trackDisplay(disabled);
        assertTrue(events().isEmpty());
        assertEquals(Arrays.asList("onAdUnitCallShow", "onAdUnitShown", "onAdUnitClicked",
                "onAdUnitSkipped", "onAdUnitVideoStarted", "onAdUnitVideoCompleted",
                "onAdUnitRewarded", "onAdUnitRewardFailed"), calls);
    }

    @Test
    public void trackerInfoSnapshotComesFromLineItem() {
        // The snapshot takes ids, ad type, network and price from the config line item and its ad
        // unit, and keeps the item's secondary line item.
        TrackerInfo info = TrackerInfo.create(item(lineItem));
        assertEquals("li1", info.getLineItemId());
        assertEquals("au1", info.getAdUnitId());
        assertEquals("Reward", info.getAdUnitName());
        assertEquals(AdType.REWARDED_VIDEO.getType(), info.getAdType());
        assertEquals(Network.GDT.getNetworkId(), info.getNetworkId());
        assertEquals(2.5f, info.geteCPM(), 0f);
        assertEquals("nau1", info.getNetworkAdUnitId());
        assertEquals(Network.KUAISHOU, info.getSecondaryLineItem().getNetwork());
        assertTrue(info.toString().contains(lineItem.toLogString()));

        // With no line item the snapshot still builds, prints LineItem is null, and its network ad
        // unit id can be set by hand.
        TrackerInfo bare = TrackerInfo.create(item(null));
        assertTrue(bare.toString().contains("LineItem is null"));
        bare.setNetworkAdUnitId("nau2");
        assertEquals("nau2", bare.getNetworkAdUnitId());
    }
}
