/*
 * Wraps a Google Mobile Ads banner view for one waterfall step. The constructor binds it to the
 * AdView's current profile, and requestAd starts a load. The listener reports back with
 * refreshAdView on success or next on failure. The banner view itself is what AdView receives.
 */
package com.calldorado.android.ad.adaptor;

import android.view.ViewGroup;

import com.calldorado.android.ad.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * AdAdapter implementation that loads and shows DFP banners.
 */
public class DfpAdapter extends AdAdapter {

    private final com.google.android.gms.ads.AdView dfpView;

    public DfpAdapter(final AdView adView) {
        dfpView = new com.google.android.gms.ads.AdView(adView.getActivity());
        // The ad unit comes from the profile that is current at construction, so AdView must have
        // selected its profile before building this adapter.
        dfpView.setAdUnitId(adView.getCurrent().getAdUnitId());
        dfpView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Marks the request answered before handing control back. The failure path does
                // the same.
                requestHandled = true;
                adView.refreshAdView();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                requestHandled = true;
                adView.next();
            }
        });
    }

    @Override
    public void requestAd() {
        // Each call builds a fresh default request with no targeting.
        dfpView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public ViewGroup getAdView() {
        return dfpView;
    }

    @Override
    public void destroy() {
        dfpView.destroy();
    }
}
