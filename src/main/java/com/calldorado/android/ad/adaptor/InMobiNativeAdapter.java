/*
 * Loads an InMobi native ad for the AdView's current profile. On success it stores the loaded ad
 * in an InMobiInfo and calls refreshAdView. On failure it calls next so the waterfall moves on.
 * getAdView gives a FrameLayout created with the adapter.
 */
package com.calldorado.android.ad.adaptor;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calldorado.android.ad.AdView;
import com.calldorado.android.ad.adaptor.model.InMobiInfo;
import com.inmobi.ads.InMobiNative;

/**
 * AdAdapter implementation that loads InMobi native ads and keeps the loaded one in an InMobiInfo.
 */
public class InMobiNativeAdapter extends AdAdapter {

    private final InMobiNative inMobiNative;
    /**
     * Holds the last ad that loaded. It is set only on success, so after a failure it keeps any
     * earlier ad.
     */
    private final InMobiInfo inMobiInfo = new InMobiInfo();
    private final FrameLayout container;

    public InMobiNativeAdapter(final AdView adView) {
        container = new FrameLayout(adView.getActivity());
        // The placement id comes from the profile that is current when the adapter is built.
        inMobiNative = new InMobiNative(adView.getActivity(), adView.getCurrent().getAdUnitId(), new InMobiNative.NativeAdListener() {
            @Override
            public void onAdLoadSucceeded(InMobiNative ad) {
                requestHandled = true;
                // The ad is stored before refreshAdView is called, so anything that reads
                // inMobiInfo during the refresh sees this ad.
                inMobiInfo.setNativeAd(ad);
                adView.refreshAdView();
            }

            @Override
            public void onAdLoadFailed(InMobiNative ad, String error) {
                requestHandled = true;
                adView.next();
            }
        });
    }

    @Override
    public void requestAd() {
        inMobiNative.load();
    }

    @Override
    public ViewGroup getAdView() {
        return container;
    }

    @Override
    public void destroy() {
        inMobiNative.destroy();
    }
}
