/*
 * Implements each TrackerListener callback as an empty method, so a subclass overrides only the
 * events it handles and the rest do nothing. The first twelve callbacks take a TrackerInfo for one
 * line item event, the last twelve an AdUnitInfo for an ad-unit event.
 */
package com.tornerel.ads.core.api.tracker;

/**
 * A TrackerListener with empty callbacks: override only those needed.
 */
public class SimpleTrackerListener implements TrackerListener {

    /**
     * The tracker test overrides only this callback to count requests and relies on every other
     * callback staying empty.
     */
    @Override
    public void onAdRequest(TrackerInfo trackerInfo) {
    }

    @Override
    public void onAdLoaded(TrackerInfo trackerInfo) {
    }

    @Override
    public void onAdFailedToLoad(TrackerInfo trackerInfo) {
    }

    @Override
    public void onAdCallShow(TrackerInfo trackerInfo) {
    }

    @Override
    public void onAdShown(TrackerInfo trackerInfo) {
    }

    @Override
    public void onAdClicked(TrackerInfo trackerInfo) {
    }

    @Override
    public void onAdSkipped(TrackerInfo trackerInfo) {
    }

    @Override
    public void onAdClosed(TrackerInfo trackerInfo) {
    }

    @Override
    public void onVideoStarted(TrackerInfo trackerInfo) {
    }

    @Override
    public void onVideoCompleted(TrackerInfo trackerInfo) {
    }

    @Override
    public void onRewarded(TrackerInfo trackerInfo) {
    }

    @Override
    public void onRewardFailed(TrackerInfo trackerInfo) {
    }

    /**
     * The ad-unit callbacks start here and mirror the line item ones one for one, with an
     * AdUnitInfo in place of a TrackerInfo; none of these defaults reads its argument.
     */
    @Override
    public void onAdUnitRequest(AdUnitInfo adUnitInfo) {
    }

    @Override
    public void onAdUnitLoaded(AdUnitInfo adUnitInfo) {
    }

    @Override
    public void onAdUnitFailedToLoad(AdUnitInfo adUnitInfo) {
    }

    @Override
    public void onAdUnitCallShow(AdUnitInfo adUnitInfo) {
    }

    @Override
    public void onAdUnitShown(AdUnitInfo adUnitInfo) {
    }

    @Override
    public void onAdUnitClicked(AdUnitInfo adUnitInfo) {
    }

    @Override
    public void onAdUnitSkipped(AdUnitInfo adUnitInfo) {
    }

    @Override
    public void onAdUnitClosed(AdUnitInfo adUnitInfo) {
    }

    @Override
    public void onAdUnitVideoStarted(AdUnitInfo adUnitInfo) {
    }

    @Override
    public void onAdUnitVideoCompleted(AdUnitInfo adUnitInfo) {
    }

    @Override
    public void onAdUnitRewarded(AdUnitInfo adUnitInfo) {
    }

    @Override
    public void onAdUnitRewardFailed(AdUnitInfo adUnitInfo) {
    }
}
