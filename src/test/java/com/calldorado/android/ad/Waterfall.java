package com.calldorado.android.ad;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.calldorado.analytics.CalldoradoStatsReceiver;

import core.Config;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Test helpers: a banner config in the SDK's preferences, and what the waterfall sent.
 */
public final class Waterfall {

    /** Stores a config, written with ' for ", as a config server would deliver it. */
    public static void config(String json) {
        // Single quotes let the JSON sit in Java strings unescaped, so no value here can hold an
        // apostrophe.
        Config.preferences(RuntimeEnvironment.getApplication()).edit().putString("banners", json.replace('\'', '"')).commit();
    }

    public static void idle() {
        // Runs every due main-looper task, where the waterfall posts its steps.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static long stats(String event) {
        // The trailing space keeps "banner_request" matching "banner_request online=true" while
        // "ad_fill" would not count "ad_filled".
        return ShadowLog.getLogsForTag(CalldoradoStatsReceiver.TAG).stream().filter(l -> l.msg.startsWith(event + " ")).count();
    }

    public static long broadcasts(String action) {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().map(Intent::getAction).filter(action::equals).count();
    }
}
