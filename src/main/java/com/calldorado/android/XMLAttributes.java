/*
 * Looks up the SDK's colours and border size in the app resources through the application context.
 * Each getter reads its resource again, so nothing is cached.
 */
package com.calldorado.android;

import android.content.Context;

import com.pd.apps.universel.barcode.scanner.free.R;

/**
 * The SDK's colours and sizes, read from the app's resources (res/values/cdo.xml).
 */
public class XMLAttributes {

    private final Context context;

    private XMLAttributes(Context context) {
        this.context = context;
    }

    /**
     * Returns a new wrapper on each call. It holds the application context, so an Activity passed
     * in is not kept.
     */
    public static XMLAttributes getInstance(Context context) {
        return new XMLAttributes(context.getApplicationContext());
    }

    public int getCallIconColor() {
        return color(R.color.cdo_call_icon);
    }

    public int getTitleTextColor() {
        return color(R.color.cdo_title_text);
    }

    public int getDescriptionTextColor() {
        return color(R.color.cdo_description_text);
    }

    public int getRatingStarOnColor() {
        return color(R.color.cdo_star_on);
    }

    public int getRatingStarOffColor() {
        return color(R.color.cdo_star_off);
    }

    public int getBorderColor() {
        return color(R.color.cdo_border);
    }

    /**
     * In dp.
     */
    public int getBorderHeight() {
        // The value is the raw integer resource, so callers must turn it into pixels themselves.
        return context.getResources().getInteger(R.integer.cdo_border_height);
    }

    private int color(int id) {
        // Returns the colour as a packed ARGB int. An unknown id throws
        // Resources.NotFoundException.
        return context.getResources().getColor(id);
    }
}
