/*
 * Robolectric tests that check how analytics events are shaped before they reach EventIoHolder,
 * and when RewardTipsHelper adds reward tips. Each test starts from a fresh init of the shared
 * TorneRelAds default with app id "app1". The analytics test reads the recorded events back from
 * EventIoHolder in order. The tip tests build line items through a local helper and check the
 * whitelist, the config type and the activity on screen.
 */
package com.tornerel.ads.core.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.satori.sdk.io.event.core.openapi.EventIoHolder;
import com.tornerel.ads.R;
import com.tornerel.ads.core.api.TorneRelAds;
import com.tornerel.ads.core.api.model.AdType;
import com.tornerel.ads.core.api.model.Network;
import com.tornerel.ads.core.api.model.SecondaryLineItem;
import com.tornerel.ads.core.api.segment.Segment;
import com.tornerel.ads.core.internal.adconfig.model.AdUnit;
import com.tornerel.ads.core.internal.adconfig.model.TipsConfig;
import com.tornerel.ads.core.internal.analytics.AnalyticsTracker;
import com.tornerel.ads.core.internal.lineitem.LineItem;
import com.tornerel.ads.core.internal.rewardverify.RewardTipsHelper;
import com.tornerel.ads.core.internal.utils.hook.HookDetector;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class InternalPartsTest {

    /**
     * The helper comes from getInstance, so every test uses the same object.
     */
    private final RewardTipsHelper helper = RewardTipsHelper.getInstance();

    @Before
    public void start() {
        // The segment is cleared first because the analytics test sets one on the shared default,
        // and a later test would otherwise still see its channel.
        TorneRelAds.getDefault().setSegment(null);
        // The appid field checked in the analytics test comes from this "app1".
        TorneRelAds.getDefault().init(RuntimeEnvironment.getApplication(), "app1");
    }

    /**
     * Passing null for secondary gives a line item with no SecondaryLineItem; any other network is
     * wrapped with the id "s1".
     */
    private LineItem lineItem(Network network, Network secondary) {
        return new LineItem(new com.tornerel.ads.core.internal.adconfig.model.LineItem("li1", "n",
                network, "nau1", new AdUnit("au1", "a", "d", 0), AdType.REWARDED_VIDEO, 1f, 0,
                true), secondary == null ? null : new SecondaryLineItem(secondary, "s1"));
    }

    @Test
    public void analyticsFlattensAndAddsAppFields() throws Exception {
        Segment segment = new Segment();
        segment.setChannel("store");
        TorneRelAds.getDefault().setSegment(segment);
        AnalyticsTracker.trackEvent(9999, new JSONObject().put("a", 1));
        AnalyticsTracker.trackEvent(1000, new JSONObject().put("a", 1)
                .put("nested", new JSONObject().put("b", "x")));
        // Only one event is expected, so the call with 9999 must record nothing while the call
        // with 1000 is recorded under "med_app_start".
        assertEquals(1, EventIoHolder.getHolder().getEvents().size());
        Map.Entry<String, Map<String, Object>> event = EventIoHolder.getHolder().getEvents().get(0);
        assertEquals("med_app_start", event.getKey());
        // The nested object's "b" is expected at the top level, and the "nested" key itself is
        // expected to be gone.
        assertEquals("x", event.getValue().get("b"));
        assertFalse(event.getValue().containsKey("nested"));
        assertEquals("app1", event.getValue().get("appid"));
        assertEquals(273, event.getValue().get("sdk_ver"));
        assertEquals("store", event.getValue().get("ch"));
    }

    @Test
    public void shouldAddTipsFollowsWhiteList() {
        // The whitelist holds network ids as strings, so GDT's id goes through String.valueOf.
        TipsConfig config = new TipsConfig(1, "tip", Arrays.asList(
                String.valueOf(Network.GDT.getNetworkId())));
        assertTrue(helper.shouldAddTips(Network.GDT, config, lineItem(Network.GDT, null)));
        assertFalse(helper.shouldAddTips(Network.BAIDU, config, lineItem(Network.BAIDU, null)));
        // MOBRAIN is not on the list, yet this case passes because its secondary line item is GDT.
        assertTrue(helper.shouldAddTips(Network.MOBRAIN, config,
                lineItem(Network.MOBRAIN, Network.GDT)));
        assertFalse(helper.shouldAddTips(Network.MOPUB, config, lineItem(Network.MOPUB, null)));
        // The two cases below expect false for a null config and for type 0, even though GDT is
        // listed.
        assertFalse(helper.shouldAddTips(Network.GDT, null, lineItem(Network.GDT, null)));
        assertFalse(helper.shouldAddTips(Network.GDT, new TipsConfig(0, "tip",
                config.getWhiteList()), lineItem(Network.GDT, null)));
    }

    /** Stands for a network's reward-video activity by its package. */
    public static class GdtActivity extends Activity {
    }

    @Test
    public void addRewardTipsShowsStyleOnNetworkActivity() {
        // addRewardTips is given no activity, so these checks rely on the helper reaching the
        // screen by itself.
        Activity activity = Robolectric.buildActivity(GdtActivity.class).create().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The created activity is not the network's: nothing is added.
        helper.addRewardTips(Network.GDT, new TipsConfig(1, "watch", null),
                lineItem(Network.GDT, null));
        assertEquals(0, content.getChildCount());
        helper.addRewardTips(Network.TOUTIAO, new TipsConfig(1, "watch", null),
                lineItem(Network.TOUTIAO, null));
        assertEquals(0, content.getChildCount());
        assertFalse(HookDetector.isHooked(activity));

        Activity gdt = Robolectric.buildActivity(com.qq.e.ads.RewardActivity.class).create().get();
        ViewGroup gdtContent = gdt.findViewById(android.R.id.content);
        // The GDT secondary lets the MOBRAIN call add a tip view on the RewardActivity screen.
        helper.addRewardTips(Network.MOBRAIN, new TipsConfig(1, "watch", null),
                lineItem(Network.MOBRAIN, Network.GDT));
        assertEquals("watch", ((TextView) gdtContent.getChildAt(0)
                .findViewById(R.id.reward_video_tip_desc)).getText().toString());
        // With type 2 the tip is expected as a toast, and the child count stays at the one view
        // added above.
        helper.addRewardTips(Network.GDT, new TipsConfig(2, "toast tip", null),
                lineItem(Network.GDT, null));
        assertEquals("toast tip", ShadowToast.getTextOfLatestToast());
        assertEquals(1, gdtContent.getChildCount());
    }
}
