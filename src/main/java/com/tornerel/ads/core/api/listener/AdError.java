/*
 * An error reported for a failed load or show. It keeps a fixed code, a message that appended
 * detail can grow, and how long the failing line item and ad unit ran before failing, which
 * callers set separately.
 */
package com.tornerel.ads.core.api.listener;

public class AdError {

    private final int code;
    private String message;
    private long lineItemFailedSpentTime;
    private long adUnitFailedSpentTime;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Builds a new instance on each call, so appending to one result leaves later results
     * unchanged.
     */
    public static AdError INTERNAL_ERROR() {
        return new AdError(1, "Internal error");
    }

    /**
     * Changes this error in place and returns it; "Internal error" appended with "render failed"
     * becomes "Internal error: render failed".
     */
    public AdError appendError(String error) {
        message = message + ": " + error;
        return this;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public long getLineItemFailedSpentTime() {
        return lineItemFailedSpentTime;
    }

    public void setLineItemFailedSpentTime(long lineItemFailedSpentTime) {
        this.lineItemFailedSpentTime = lineItemFailedSpentTime;
    }

    public long getAdUnitFailedSpentTime() {
        return adUnitFailedSpentTime;
    }

    public void setAdUnitFailedSpentTime(long adUnitFailedSpentTime) {
        this.adUnitFailedSpentTime = adUnitFailedSpentTime;
    }
}
