/*
 * Stand-in for the InMobi native ad (an ad service, not rebuilt here). Nothing is fetched: a load
 * is answered on the main looper, filled when a placement id is given.
 */
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InMobiNative {

    public interface NativeAdListener {
        void onAdLoadSucceeded(InMobiNative ad);

        void onAdLoadFailed(InMobiNative ad, String error);
    }

    private final String placementId;
    private NativeAdListener listener;

    public InMobiNative(Context context, String placementId, NativeAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (placementId != null && !placementId.isEmpty()) {
                listener.onAdLoadSucceeded(this);
            } else {
                listener.onAdLoadFailed(this, "No placement id");
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
