/*
 * Mutable tally of four play-completion counters, with value equality over all four so counters
 * with identical counts compare and hash equal.
 */
package com.chartboost.sdk.impl;

public final class ImpressionCounter {
    /**
     * The counters start at zero and have no accessors, so callers change them directly.
     */
    public int onVideoCompletedPlayCount;
    public int onRewardedVideoCompletedPlayCount;
    public int impressionNotifyDidCompleteAdPlayCount;
    public int impressionSendVideoCompleteRequestPlayCount;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ImpressionCounter)) return false;

        ImpressionCounter that = (ImpressionCounter) other;

        // Compares field by field and returns false at the first difference.
        if (this.onVideoCompletedPlayCount != that.onVideoCompletedPlayCount) return false;
        if (this.onRewardedVideoCompletedPlayCount != that.onRewardedVideoCompletedPlayCount) return false;
        if (this.impressionNotifyDidCompleteAdPlayCount != that.impressionNotifyDidCompleteAdPlayCount) return false;
        return this.impressionSendVideoCompleteRequestPlayCount == that.impressionSendVideoCompleteRequestPlayCount;
    }

    @Override
    public int hashCode() {
        // Folds the counters in declaration order with multiplier 31, e.g. counts 1,0,0,0 give
        // 1*31*31*31 = 29791; because the counters are mutable, changing one after storing the
        // object in a hash-based collection changes its hash.
        int result = onVideoCompletedPlayCount;
        result = 31 * result + onRewardedVideoCompletedPlayCount;
        result = 31 * result + impressionNotifyDidCompleteAdPlayCount;
        result = 31 * result + impressionSendVideoCompleteRequestPlayCount;
        return result;
    }

    @Override
    public String toString() {
        return "ImpressionCounter(onVideoCompletedPlayCount=" + onVideoCompletedPlayCount + ", onRewardedVideoCompletedPlayCount=" + onRewardedVideoCompletedPlayCount + ", impressionNotifyDidCompleteAdPlayCount=" + impressionNotifyDidCompleteAdPlayCount + ", impressionSendVideoCompleteRequestPlayCount=" + impressionSendVideoCompleteRequestPlayCount + ')';
    }
}
