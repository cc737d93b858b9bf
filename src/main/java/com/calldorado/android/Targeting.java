/*
 * Counts ad no-fills in the SDK's shared preferences under noFillCount.
 */
package com.calldorado.android;

import android.content.Context;
import android.content.SharedPreferences;

import core.Config;

/**
 * Keeps the ad targeting counts in the SDK's preferences.
 */
public class Targeting {

    private final Context context;

    public Targeting(Context context) {
        this.context = context;
    }

    public void reportNoFill() {
        SharedPreferences preferences = Config.preferences(context);
        // The count starts from 0 when the key is absent, so the first report stores 1. apply
        // writes to disk in the background.
        preferences.edit().putInt("noFillCount", preferences.getInt("noFillCount", 0) + 1).apply();
    }
}
