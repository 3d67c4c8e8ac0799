/*
 * Dispatches ad lifecycle events. Each track method takes an InnerTrackItem or an AdUnit from the
 * loading and showing code. It gives every registered listener a TrackerInfo or AdUnitInfo built
 * for that event, sends an analytics event through EventReporter and writes a debug log. Line item
 * events are gated by the line item's event-track flag. Most display-phase line item methods then
 * forward to a private ad-unit method, which notifies listeners at ad-unit level whatever that
 * flag says. Every track method synchronizes on the one shared instance, so events are handled one
 * at a time and the listener set is only touched under that lock.
 */
package com.tornerel.ads.core.api.tracker;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.internal.adconfig.model.AdUnit;
import com.tornerel.ads.core.internal.adconfig.model.LineItem;
import com.tornerel.ads.core.internal.analytics.AdUnitEventBuilder;
import com.tornerel.ads.core.internal.analytics.EventReporter;
import com.tornerel.ads.core.internal.analytics.LineItemEventBuilder;

import java.util.HashSet;
import java.util.Set;

public class TorneRelAdsTracker {

    /**
     * Created lazily by getInstance and stays null until the first call.
     */
    private static volatile TorneRelAdsTracker instance;
    private final String tag = "TorneRelAdsTracker";
    /**
     * Holds both plain and simple listeners. Being a HashSet, it keeps one entry when the same
     * listener is registered twice, and the callback order is not defined. Callbacks iterate this
     * set directly, so it must not be changed from inside a callback on the same thread.
     */
    private Set<TrackerListener> listeners = new HashSet<TrackerListener>();

    private TorneRelAdsTracker() {
    }

    /**
     * The outer null test skips locking once the instance exists. The inner test, made under the
     * class lock, stops two first callers from each building an instance.
     */
    public static TorneRelAdsTracker getInstance() {
        if (instance == null) {
            synchronized (TorneRelAdsTracker.class) {
                if (instance == null) {
                    instance = new TorneRelAdsTracker();
                }
            }

        }
        return instance;
    }

    /**
     * This overload is chosen over the TrackerListener one when the argument's static type is
     * SimpleTrackerListener. Both add to the same set, so either unRegisterListener overload
     * removes the listener. Null is ignored.
     */
    public synchronized void registerListener(SimpleTrackerListener listener) {
        if (null != listener) {
            listeners.add(listener);
        }
    }

    public synchronized void unRegisterListener(SimpleTrackerListener listener) {
        if (null != listener) {
            listeners.remove(listener);
        }
    }

    @Deprecated
    public synchronized void registerListener(TrackerListener listener) {
        if (null != listener) {
            listeners.add(listener);
        }
    }

    @Deprecated
    public synchronized void unRegisterListener(TrackerListener listener) {
        if (null != listener) {
            listeners.remove(listener);
        }
    }

    /**
     * Runs in place of the listener and report work when a line item's event tracking is off. The
     * line item's network must be non-null, since its name is read.
     */
    private void logDisabledLineItem(LineItem lineItem, String eventName) {
        LogUtil.e(tag, "Disable LineItem Event Track[" + eventName + "]: "
                + lineItem.getName() + "(" + lineItem.getNetwork().getNetworkName() + ")");
    }

    /**
     * When tracking is disabled, the early return skips listeners, the report and the log. No
     * ad-unit step follows, because ad-unit requests are tracked through trackAdUnitRequest.
     */
    public synchronized void trackAdRequest(InnerTrackItem trackItem) {
        LineItem lineItem = (LineItem) trackItem.mLineItem;
        if (!lineItem.isEventTrackEnabled()) {
            logDisabledLineItem(lineItem, "Request");
            return;
        }
        // Each listener gets its own TrackerInfo built from the same item. If a listener throws,
        // the method exits before the report is sent.
        if (!listeners.isEmpty()) {
            for (TrackerListener listener : listeners) {
                listener.onAdRequest(TrackerInfo.create(trackItem));
            }
        }

        // The track mode here comes from the owning ad unit, while the other line item events read
        // it from the line item itself.
        EventReporter.report(LineItemEventBuilder.create()
                .setLineItem(lineItem)
                .setType(300)
                .setEventCode(3000)
                .setLineItemRequestId(trackItem.mLineItemRequestId)
                .setAdUnitRequestId(trackItem.mAdUnitRequestId)
                .setTrackMode(lineItem.getAdUnit().getTrackMode())
                .build());

        logLineItem("Request", trackItem.mLineItem);
    }

    /**
     * The content info is bound to the line item before the tracking check, so it is set even when
     * tracking is off; mAdContentInfo must therefore be non-null. Listeners are reached through
     * callbackListener.
     */
    public synchronized void trackAdLoaded(InnerTrackItem trackItem) {
        trackItem.mAdContentInfo.setLineItem(trackItem.mLineItem);
        LineItem lineItem = (LineItem) trackItem.mLineItem;
        if (!lineItem.isEventTrackEnabled()) {
            logDisabledLineItem(lineItem, "Loaded");
            return;
        }
        callbackListener(trackItem);
        // Result 1 marks a successful load. trackAdFailedToLoad reports the same event code 3001
        // but without a result.
        EventReporter.report(LineItemEventBuilder.create()
                .setLineItem(lineItem)
                .setSecondaryLineItem(trackItem.mSecondaryLineItem)
                .setType(310)
                .setEventCode(3001)
                .setLineItemRequestId(trackItem.mLineItemRequestId)
                .setAdUnitRequestId(trackItem.mAdUnitRequestId)
                .setDuration(trackItem.mDuration)
                .setResult(1)
                .setTrackMode(lineItem.getTrackMode())
                .build());

        logLineItem("Loaded", trackItem.mLineItem);
    }

    /**
     * Sends the same report as trackAdLoaded but never calls listeners. Listeners can be notified
     * separately through the public callbackListener. mAdContentInfo must be non-null.
     */
    public synchronized void trackAdLoadedOnly(InnerTrackItem trackItem) {
        LogUtil.d(tag,"trackAdLoadedOnly");
        trackItem.mAdContentInfo.setLineItem(trackItem.mLineItem);
        LineItem lineItem = (LineItem) trackItem.mLineItem;
        if (!lineItem.isEventTrackEnabled()) {
            logDisabledLineItem(lineItem, "Loaded");
            return;
        }
        EventReporter.report(LineItemEventBuilder.create()
                .setLineItem(lineItem)
                .setSecondaryLineItem(trackItem.mSecondaryLineItem)
                .setType(310)
                .setEventCode(3001)
                .setLineItemRequestId(trackItem.mLineItemRequestId)
                .setAdUnitRequestId(trackItem.mAdUnitRequestId)
                .setDuration(trackItem.mDuration)
                .setResult(1)
                .setTrackMode(lineItem.getTrackMode())
                .build());

        logLineItem("Loaded", trackItem.mLineItem);
    }

    /**
     * Notifies onAdLoaded without checking the line item's tracking flag. trackAdLoaded only
     * reaches this method after that check has passed.
     */
    public synchronized void callbackListener(InnerTrackItem trackItem) {
        LogUtil.d(tag,"callbackListener");
        if (!listeners.isEmpty()) {
            for (TrackerListener listener : listeners) {
                listener.onAdLoaded(TrackerInfo.create(trackItem));
            }
        }
    }

    /**
     * Unlike a successful load, this sends no secondary line item, ad-unit request id or track
     * mode. The duration comes from the error's line item spent time, so mAdError must be
     * non-null.
     */
    public synchronized void trackAdFailedToLoad(InnerTrackItem trackItem) {
        LineItem lineItem = (LineItem) trackItem.mLineItem;
        if (!lineItem.isEventTrackEnabled()) {
            logDisabledLineItem(lineItem, "FailedToLoad");
            return;
        }
        if (!listeners.isEmpty()) {
            for (TrackerListener listener : listeners) {
                listener.onAdFailedToLoad(TrackerInfo.create(trackItem));
            }
        }

        // Error code 3 is reported with type 320, every other error with 330
        EventReporter.report(LineItemEventBuilder.create()
                .setLineItem(lineItem)
                .setType(trackItem.mAdError.getCode() == 3 ? 320 : 330)
                .setEventCode(3001)
                .setLineItemRequestId(trackItem.mLineItemRequestId)
                .setAdError(trackItem.mAdError)
                .setDuration(trackItem.mAdError.getLineItemFailedSpentTime())
                .build());
        logLineItem("FailedToLoad", trackItem.mLineItem);

    }

    /**
     * The content info is attached before the check. The ad-unit call-show step at the end runs
     * whether or not line item tracking is enabled, so ad-unit listeners see every call-show.
     */
    public synchronized void trackAdCallShow(InnerTrackItem trackItem) {
        trackItem.mAdContentInfo.setLineItem(trackItem.mLineItem);
        LineItem lineItem = (LineItem) trackItem.mLineItem;
        if (!lineItem.isEventTrackEnabled()) {
            logDisabledLineItem(lineItem, "CallShow");
        } else {
            if (!listeners.isEmpty()) {
                for (TrackerListener listener : listeners) {
                    listener.onAdCallShow(TrackerInfo.create(trackItem));
                }
            }

            EventReporter.report(LineItemEventBuilder.create()
                    .setLineItem(lineItem)
                    .setSecondaryLineItem(trackItem.mSecondaryLineItem)
                    .setType(340)
                    .setEventCode(3004)
                    .setLineItemRequestId(trackItem.mLineItemRequestId)
                    .setTrackMode(lineItem.getTrackMode())
                    .setFeedIndex(trackItem.mFeedIndex)
                    .setSceneId(trackItem.mSceneId)
                    .build());
            logLineItem("CallShow", trackItem.mLineItem);
            logAdContentInfo("CallShow", trackItem.mAdContentInfo);
        }
        // The lock is reentrant, so calling this synchronized private method while already holding
        // the lock does not block.
        callShowAdUnit(lineItem.getAdUnit(), trackItem.mAdContentInfo);
    }

    /**
     * Unlike call-show and clicked, this does not attach the content info. The ad-unit shown step
     * runs regardless of the tracking flag.
     */
    public synchronized void trackAdShown(InnerTrackItem trackItem) {
        LineItem lineItem = (LineItem) trackItem.mLineItem;
        if (!lineItem.isEventTrackEnabled()) {
            logDisabledLineItem(lineItem, "Shown");
        } else {
            if (!listeners.isEmpty()) {
                for (TrackerListener listener : listeners) {
                    listener.onAdShown(TrackerInfo.create(trackItem));
                }
            }

            EventReporter.report(LineItemEventBuilder.create()
                    .setLineItem(lineItem)
                    .setSecondaryLineItem(trackItem.mSecondaryLineItem)
                    .setType(350)
                    .setEventCode(3005)
                    .setLineItemRequestId(trackItem.mLineItemRequestId)
                    .setDuration(trackItem.mDuration)
                    .setTrackMode(lineItem.getTrackMode())
                    .setFeedIndex(trackItem.mFeedIndex)
                    .setSceneId(trackItem.mSceneId)
                    .build());

            logLineItem("Shown", trackItem.mLineItem);
        }

        shownAdUnit(lineItem.getAdUnit());
    }

    /**
     * Reports only an error event. No listener is called, no type is set, no secondary line item
     * is attached and no ad-unit step follows. The error is an internal error with the feed's
     * message appended, so feed must be non-null when tracking is on.
     */
    public synchronized void trackGroMoreAdShownError(InnerTrackItem trackItem, Feed feed) {
        LineItem lineItem = (LineItem) trackItem.mLineItem;
        if (!lineItem.isEventTrackEnabled()) {
            logDisabledLineItem(lineItem, "Shown");
        } else {
            EventReporter.report(LineItemEventBuilder.create()
                    .setAdError(AdError.INTERNAL_ERROR().appendError(feed.getMRErrorMsg()))
                    .setLineItem(lineItem)
                    .setSecondaryLineItem(null)
                    .setEventCode(4001)
                    .setLineItemRequestId(trackItem.mLineItemRequestId)
                    .setDuration(trackItem.mDuration)
                    .setTrackMode(lineItem.getTrackMode())
                    .setFeedIndex(trackItem.mFeedIndex)
                    .setSceneId(trackItem.mSceneId)
                    .build());
            logLineItem("Shown", trackItem.mLineItem);
        }
    }

    /**
     * Reports the click with its duration and feed index. It then passes the content info to the
     * ad-unit click step, which runs even when tracking is off.
     */
    public synchronized void trackAdClicked(InnerTrackItem trackItem) {
        trackItem.mAdContentInfo.setLineItem(trackItem.mLineItem);
        LineItem lineItem = (LineItem) trackItem.mLineItem;
        if (!lineItem.isEventTrackEnabled()) {
            logDisabledLineItem(lineItem, "Clicked");
        } else {
            if (!listeners.isEmpty()) {
                for (TrackerListener listener : listeners) {
                    listener.onAdClicked(TrackerInfo.create(trackItem));
                }
            }

            EventReporter.report(LineItemEventBuilder.create()
                    .setLineItem(lineItem)
                    .setSecondaryLineItem(trackItem.mSecondaryLineItem)
                    .setType(360)
                    .setEventCode(3006)
                    .setLineItemRequestId(trackItem.mLineItemRequestId)
                    .setTrackMode(lineItem.getTrackMode())
                    .setFeedIndex(trackItem.mFeedIndex)
                    .setSceneId(trackItem.mSceneId)
                    .setDuration(trackItem.mDuration)
                    .build());
            logLineItem("Clicked", trackItem.mLineItem);
            logAdContentInfo("Clicked", trackItem.mAdContentInfo);
        }
        clickedAdUnit(lineItem.getAdUnit(), trackItem.mAdContentInfo);
    }

    public synchronized void trackAdSkipped(InnerTrackItem trackItem) {
        LineItem lineItem = (LineItem) trackItem.mLineItem;
        if (!lineItem.isEventTrackEnabled()) {
            logDisabledLineItem(lineItem, "Skipped");
        } else {
            // Only the skip callbacks are guarded. A failing listener is printed, the loop moves
            // on to the next one and the report is still sent.
            if (!listeners.isEmpty()) {
                for (TrackerListener listener : listeners) {
                    try {
                        listener.onAdSkipped(TrackerInfo.create(trackItem));
                    } catch (Exception | Error e) {
                        e.printStackTrace();
                    }
                }
            }
            EventReporter.report(LineItemEventBuilder.create()
                    .setLineItem(lineItem)
                    .setSecondaryLineItem(trackItem.mSecondaryLineItem)
                    .setType(370)
                    .setEventCode(3007)
                    .setLineItemRequestId(trackItem.mLineItemRequestId)
                    .setSceneId(trackItem.mSceneId)
                    .setDuration(trackItem.mDuration)
                    .build());

            logLineItem("Skipped", trackItem.mLineItem);
        }
        // The duration is passed on, but skippedAdUnit does not read it.
        skippedAdUnit(lineItem.getAdUnit(), trackItem.mDuration);
    }


    /**
     * Sends no report and starts no ad-unit step. Closing at ad-unit level is tracked through
     * trackAdUnitClosed.
     */
    public synchronized void trackAdClosed(InnerTrackItem trackItem) {
        LineItem lineItem = (LineItem) trackItem.mLineItem;
        if (!lineItem.isEventTrackEnabled()) {
            logDisabledLineItem(lineItem, "Closed");
        } else {
            if (!listeners.isEmpty()) {
                for (TrackerListener listener : listeners) {
                    listener.onAdClosed(TrackerInfo.create(trackItem));
                }
            }
            logLineItem("Closed", trackItem.mLineItem);
        }
    }

    public synchronized void trackVideoStarted(InnerTrackItem trackItem) {
        LineItem lineItem = (LineItem) trackItem.mLineItem;
        if (!lineItem.isEventTrackEnabled()) {
            logDisabledLineItem(lineItem, "VideoStarted");
        } else {
            if (!listeners.isEmpty()) {
                for (TrackerListener listener : listeners) {
                    listener.onVideoStarted(TrackerInfo.create(trackItem));
                }
            }

            // Video events set only an event code, with no type or track mode.
            EventReporter.report(LineItemEventBuilder.create()
                    .setLineItem(lineItem)
                    .setSecondaryLineItem(trackItem.mSecondaryLineItem)
                    .setEventCode(3008)
                    .setLineItemRequestId(trackItem.mLineItemRequestId)
                    .setSceneId(trackItem.mSceneId)
                    .build());
            logLineItem("VideoStarted", trackItem.mLineItem);
        }
        videoStartedAdUnit(lineItem.getAdUnit());
    }

    public synchronized void trackVideoCompleted(InnerTrackItem trackItem) {
        LineItem lineItem = (LineItem) trackItem.mLineItem;
        if (!lineItem.isEventTrackEnabled()) {
            logDisabledLineItem(lineItem, "VideoCompleted");
        } else {
            if (!listeners.isEmpty()) {
                for (TrackerListener listener : listeners) {
                    listener.onVideoCompleted(TrackerInfo.create(trackItem));
                }
            }
            EventReporter.report(LineItemEventBuilder.create()
                    .setLineItem(lineItem)
                    .setSecondaryLineItem(trackItem.mSecondaryLineItem)
                    .setEventCode(3009)
                    .setLineItemRequestId(trackItem.mLineItemRequestId)
                    .setSceneId(trackItem.mSceneId)
                    .build());

            logLineItem("VideoCompleted", trackItem.mLineItem);
        }
        videoCompletedAdUnit(lineItem.getAdUnit());
    }

    /**
     * Rewarded and reward-failed share event code 3010. They are told apart only by result 1
     * versus 0.
     */
    public synchronized void trackRewarded(InnerTrackItem trackItem) {
        LineItem lineItem = (LineItem) trackItem.mLineItem;
        if (!lineItem.isEventTrackEnabled()) {
            logDisabledLineItem(lineItem, "Rewarded");
        } else {
            if (!listeners.isEmpty()) {
                for (TrackerListener listener : listeners) {
                    listener.onRewarded(TrackerInfo.create(trackItem));
                }
            }
            EventReporter.report(LineItemEventBuilder.create()
                    .setLineItem(lineItem)
                    .setSecondaryLineItem(trackItem.mSecondaryLineItem)
                    .setEventCode(3010)
                    .setLineItemRequestId(trackItem.mLineItemRequestId)
                    .setSceneId(trackItem.mSceneId)
                    .setResult(1)
                    .build());
            logLineItem("Rewarded", trackItem.mLineItem);
        }
        rewardedAdUnit(lineItem.getAdUnit());
    }

    public synchronized void trackRewardFailed(InnerTrackItem trackItem) {
        LineItem lineItem = (LineItem) trackItem.mLineItem;
        if (!lineItem.isEventTrackEnabled()) {
            logDisabledLineItem(lineItem, "RewardFailed");
        } else {
            if (!listeners.isEmpty()) {
                for (TrackerListener listener : listeners) {
                    listener.onRewardFailed(TrackerInfo.create(trackItem));
                }
            }
            EventReporter.report(LineItemEventBuilder.create()
                    .setLineItem(lineItem)
                    .setSecondaryLineItem(trackItem.mSecondaryLineItem)
                    .setEventCode(3010)
                    .setLineItemRequestId(trackItem.mLineItemRequestId)
                    .setSceneId(trackItem.mSceneId)
                    .setResult(0)
                    .build());
            logLineItem("RewardFailed", trackItem.mLineItem);
        }
        rewardFailedAdUnit(lineItem.getAdUnit());
    }

    /**
     * Casts to LineItem, so any other ILineItem implementation would throw here.
     */
    private void logLineItem(String eventName, ILineItem lineItem) {
        LineItem l = (LineItem) lineItem;
        LogUtil.d(tag, "Tracker LineItem " + eventName
                + ": " + l.getNetwork() + ", Params: " + l.getTrackParams());
    }

    private void logAdContentInfo(String eventName, AdContentInfo adContentInfo) {
        LogUtil.d(tag, "Tracker LineItem " + eventName + ", AdContentInfo: " + adContentInfo);
    }

    /**
     * Ad-unit requests have no tracking flag, so listeners and the report always run. adUnit must
     * be non-null.
     */
    public synchronized void trackAdUnitRequest(AdUnit adUnit) {
        if (!listeners.isEmpty()) {
            for (TrackerListener listener : listeners) {
                listener.onAdUnitRequest(AdUnitInfo.create(adUnit));
            }
        }
        EventReporter.report(AdUnitEventBuilder.create()
                .setAdUnit(adUnit)
                .setType(200)
                .setEventCode(2000)
                .setTrackMode(adUnit.getTrackMode())
                .build());

        logAdUnit("Request", adUnit);
    }

    /**
     * Ad-unit loads are not gated by any tracking flag.
     */
    public synchronized void trackAdUnitLoaded(InnerTrackAdUnitItem trackItem) {

        if (!listeners.isEmpty()) {
            for (TrackerListener listener : listeners) {
                listener.onAdUnitLoaded(AdUnitInfo.create(trackItem));
            }
        }
        EventReporter.report(AdUnitEventBuilder.create()
                .setAdUnit(trackItem.mAdUnit)
                .setType(210)
                .setEventCode(2001)
                .setResult(1)
                .setDuration(trackItem.mLoadSpentTime)
                .setTrackMode(trackItem.mLineItem != null
                        ? trackItem.mLineItem.getTrackMode()
                        : 0)
                .setLineItem(trackItem.mLineItem)
                .setSecondaryLineItem(trackItem.mSecondaryLineItem)
                .build());
        logAdUnit("Loaded", trackItem.mAdUnit);
    }

    /**
     * The duration comes from the error's ad-unit spent time, so adError must be non-null.
     * Listeners receive only the ad unit, not the error. This shares event code 2001 with the
     * loaded event, and the type tells the two apart.
     */
    public synchronized void trackAdUnitFailedToLoad(AdUnit adUnit, AdError adError) {
        if (!listeners.isEmpty()) {
            for (TrackerListener listener : listeners) {
                listener.onAdUnitFailedToLoad(AdUnitInfo.create(adUnit));
            }
        }
        EventReporter.report(AdUnitEventBuilder.create().setAdUnit(adUnit)
                .setType(230)
                .setEventCode(2001)
                .setAdError(adError)
                .setDuration(adError.getAdUnitFailedSpentTime())
                .build());

        logAdUnit("FailedToLoad", adUnit);
    }

    /**
     * Ad-unit display steps only notify listeners and log. Any analytics report comes from the
     * calling line item method.
     */
    private synchronized void callShowAdUnit(AdUnit adUnit, AdContentInfo adContentInfo) {
        if (!listeners.isEmpty()) {
            for (TrackerListener listener : listeners) {
                listener.onAdUnitCallShow(AdUnitInfo.create(adUnit, adContentInfo));
            }
        }

        logAdUnit("CallShow", adUnit);
        logAdUnitContent("CallShow", adContentInfo);
    }


    private synchronized void shownAdUnit(AdUnit adUnit) {
        if (!listeners.isEmpty()) {
            for (TrackerListener listener : listeners) {
                listener.onAdUnitShown(AdUnitInfo.create(adUnit));
            }
        }
        logAdUnit("Shown", adUnit);

    }


    private synchronized void clickedAdUnit(AdUnit adUnit, AdContentInfo adContentInfo) {
        if (!listeners.isEmpty()) {
            for (TrackerListener listener : listeners) {
                listener.onAdUnitClicked(AdUnitInfo.create(adUnit, adContentInfo));
            }
        }
        logAdUnit("Clicked", adUnit);
        logAdUnitContent("Clicked", adContentInfo);
    }


    /**
     * Each callback is guarded in the same way as the line item skip loop. The duration parameter
     * is never read.
     */
    private synchronized void skippedAdUnit(AdUnit adUnit, long duration) {
        if (!listeners.isEmpty()) {
            for (TrackerListener listener : listeners) {
                try {
                    listener.onAdUnitSkipped(AdUnitInfo.create(adUnit));
                } catch (Exception | Error e) {
                    e.printStackTrace();
                }
            }
        }
        logAdUnit("Skipped", adUnit);

    }


    /**
     * Public, unlike the other display-phase ad-unit methods, because no line item method forwards
     * to it.
     */
    public synchronized void trackAdUnitClosed(AdUnit adUnit) {
        if (!listeners.isEmpty()) {
            for (TrackerListener listener : listeners) {
                listener.onAdUnitClosed(AdUnitInfo.create(adUnit));
            }
        }
        logAdUnit("Closed", adUnit);

    }

    private synchronized void videoStartedAdUnit(AdUnit adUnit) {
        if (!listeners.isEmpty()) {
            for (TrackerListener listener : listeners) {
                listener.onAdUnitVideoStarted(AdUnitInfo.create(adUnit));
            }
        }
        logAdUnit("VideoStarted", adUnit);

    }

    private synchronized void videoCompletedAdUnit(AdUnit adUnit) {
        if (!listeners.isEmpty()) {
            for (TrackerListener listener : listeners) {
                listener.onAdUnitVideoCompleted(AdUnitInfo.create(adUnit));
            }
        }
        logAdUnit("VideoCompleted", adUnit);

    }

    private synchronized void rewardedAdUnit(AdUnit adUnit) {
        if (!listeners.isEmpty()) {
            for (TrackerListener listener : listeners) {
                listener.onAdUnitRewarded(AdUnitInfo.create(adUnit));
            }
        }
        logAdUnit("Rewarded", adUnit);
    }

    private synchronized void rewardFailedAdUnit(AdUnit adUnit) {
        if (!listeners.isEmpty()) {
            for (TrackerListener listener : listeners) {
                listener.onAdUnitRewardFailed(AdUnitInfo.create(adUnit));
            }
        }
        logAdUnit("RewardFailed", adUnit);
    }

    /**
     * Used by every ad-unit step and needs a non-null ad unit.
     */
    private void logAdUnit(String eventName, AdUnit adUnit) {
        LogUtil.d(tag, "Tracker AdUnit " + eventName
                + ": " + adUnit.getDescription() + ", AdUnitId: " + adUnit.getId()
                + ", name: " + adUnit.getName());
    }

    private void logAdUnitContent(String eventName, AdContentInfo adContentInfo) {
        LogUtil.d(tag, "Tracker AdUnit " + eventName + ", AdContentInfo: " + adContentInfo);
    }

}
