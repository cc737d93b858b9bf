/*
 * Loads an Audience Network native ad for the AdView's current profile and reports through the
 * listener. A load calls refreshAdView, and an error calls next to move down the waterfall. The
 * view handed to AdView is a FrameLayout created here.
 */
package com.calldorado.android.ad.adaptor;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calldorado.android.ad.AdView;
import com.facebook.ads.NativeAd;

/**
 * AdAdapter implementation that loads and shows Facebook native ads.
 */
public class FacebookNativeAdapter extends AdAdapter {

    private final NativeAd nativeAd;
    private final FrameLayout container;

    public FacebookNativeAdapter(final AdView adView) {
        container = new FrameLayout(adView.getActivity());
        // The placement id is read once from the profile that is current at construction.
        nativeAd = new NativeAd(adView.getActivity(), adView.getCurrent().getAdUnitId());
        nativeAd.setAdListener(new NativeAd.AdListener() {
            @Override
            public void onAdLoaded(NativeAd ad) {
                // Both callbacks set requestHandled before calling back into AdView.
                requestHandled = true;
                adView.refreshAdView();
            }

            @Override
            public void onError(NativeAd ad, String error) {
                requestHandled = true;
                adView.next();
            }
        });
    }

    @Override
    public void requestAd() {
        nativeAd.loadAd();
    }

    @Override
    public ViewGroup getAdView() {
        // Returns the same container on every call.
        return container;
    }

    @Override
    public void destroy() {
        // Destroys only the native ad. The container stays attached wherever AdView placed it.
        nativeAd.destroy();
    }
}
