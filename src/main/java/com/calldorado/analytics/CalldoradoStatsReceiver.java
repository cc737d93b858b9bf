/*
 * Turns ad and banner events into single log lines under the CalldoradoStats tag. Each public
 * method builds an event name and a space-separated field string, then passes both with a
 * timestamp to record, which writes one line.
 */
package com.calldorado.analytics;

import android.content.Context;

import core.Logger;

/**
 * Records the SDK's stats events. The stats server can't be reached, so each event is logged with
 * its fields.
 */
public class CalldoradoStatsReceiver {

    public static final String TAG = "CalldoradoStats";

    public static void sendStats(Context context, boolean isIncoming, boolean isBusiness, boolean isInContacts, boolean missedCall, long timestamp) {
        record("ad_unfilled", "isIncoming=" + isIncoming + " isBusiness=" + isBusiness + " isInContacts=" + isInContacts
                + " missedCall=" + missedCall, timestamp);
    }

    /**
     * The event name follows filled: true gives ad_filled and false gives ad_nofill. isSearch is
     * logged but does not change the name.
     */
    public static void sendStats(Context context, boolean isSearch, boolean isIncoming, boolean isBusiness, boolean isInContacts,
                                 boolean missedCall, boolean filled, long timestamp) {
        record(filled ? "ad_filled" : "ad_nofill", "isSearch=" + isSearch + " isIncoming=" + isIncoming + " isBusiness=" + isBusiness
                + " isInContacts=" + isInContacts + " missedCall=" + missedCall, timestamp);
    }

    public static void sendStats(Context context, boolean online, boolean bannerLoading, String source, long timestamp) {
        record("banner_request", "online=" + online + " bannerLoading=" + bannerLoading + " source=" + source, timestamp);
    }

    /**
     * Callers pass no time, so the click is stamped with the current wall-clock time.
     */
    public static void sendClick(Context context, String provider, String adId) {
        record("ad_click", "provider=" + provider + " adId=" + adId, System.currentTimeMillis());
    }

    /**
     * Example: event ad_click, fields "provider=x adId=y" and timestamp 1000 log "ad_click
     * provider=x adId=y timestamp=1000" at info level.
     */
    private static void record(String event, String fields, long timestamp) {
        Logger.log(TAG, event + " " + fields + " timestamp=" + timestamp);
    }
}
