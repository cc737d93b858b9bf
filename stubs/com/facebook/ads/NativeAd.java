/*
 * Stand-in for the Facebook Audience Network native ad (an ad service, not rebuilt here). Nothing
 * is fetched: a load is answered on the main looper, filled when a placement id is given.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAd {

    public interface AdListener {
        void onAdLoaded(NativeAd ad);

        void onError(NativeAd ad, String error);
    }

    private final String placementId;
    private AdListener adListener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener == null) {
                return;
            }
            // Any non-empty id fills; the real SDK fetches ads remotely.
            if (placementId != null && !placementId.isEmpty()) {
                adListener.onAdLoaded(this);
            } else {
                adListener.onError(this, "No placement id");
            }
        });
    }

    public void destroy() {
        adListener = null;
    }
}
