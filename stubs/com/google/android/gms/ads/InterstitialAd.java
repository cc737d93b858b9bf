/*
 * Stand-in for the Google Mobile Ads interstitial (an ad service, not rebuilt here). Nothing is
 * fetched: a load is answered on the main looper, filled when an ad unit id is set; show() only
 * logs.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = adUnitId != null && !adUnitId.isEmpty();
            if (adListener != null) {
                adListener.answer(loaded);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        // Here isLoaded() stays true after show(); Google Mobile Ads needs a new load.
        Log.i("Ads", "Interstitial shown, ad unit " + adUnitId);
    }
}
