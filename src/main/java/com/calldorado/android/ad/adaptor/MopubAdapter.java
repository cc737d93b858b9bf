/*
 * Wraps a MoPub banner view for the AdView's current profile. loadAd starts a request, and the
 * banner listener answers with refreshAdView on load or next on failure. The MoPub view itself is
 * what getAdView returns.
 */
package com.calldorado.android.ad.adaptor;

import android.view.ViewGroup;

import com.calldorado.android.ad.AdView;
import com.mopub.mobileads.MoPubView;

/**
 * AdAdapter implementation that loads and shows MoPub banners.
 */
public class MopubAdapter extends AdAdapter {

    private final MoPubView moPubView;

    public MopubAdapter(final AdView adView) {
        moPubView = new MoPubView(adView.getActivity());
        // Reads the ad unit from the profile that is current at construction.
        moPubView.setAdUnitId(adView.getCurrent().getAdUnitId());
        moPubView.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView banner) {
                // requestHandled is set on both outcomes before control returns to AdView.
                requestHandled = true;
                adView.refreshAdView();
            }

            @Override
            public void onBannerFailed(MoPubView banner, String error) {
                requestHandled = true;
                adView.next();
            }
        });
    }

    @Override
    public void requestAd() {
        moPubView.loadAd();
    }

    @Override
    public ViewGroup getAdView() {
        return moPubView;
    }

    @Override
    public void destroy() {
        moPubView.destroy();
    }
}
