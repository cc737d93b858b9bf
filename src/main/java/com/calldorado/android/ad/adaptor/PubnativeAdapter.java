/*
 * Runs a Pubnative request for the AdView's current profile. requestAd starts it, and its listener
 * calls refreshAdView on success or next on failure, setting requestHandled first each time.
 * getAdView returns a FrameLayout made with the adapter.
 */
package com.calldorado.android.ad.adaptor;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calldorado.android.ad.AdView;

import net.pubnative.PubnativeRequest;

/**
 * AdAdapter implementation that loads and shows Pubnative native ads.
 */
public class PubnativeAdapter extends AdAdapter {

    private final PubnativeRequest request;
    private final FrameLayout container;

    public PubnativeAdapter(final AdView adView) {
        container = new FrameLayout(adView.getActivity());
        // The request is built once with the profile's ad unit id, so each requestAd calls start
        // on this same request object.
        request = new PubnativeRequest(adView.getActivity(), adView.getCurrent().getAdUnitId(), new PubnativeRequest.Listener() {
            @Override
            public void onPubnativeRequestSuccess(PubnativeRequest request) {
                requestHandled = true;
                adView.refreshAdView();
            }

            @Override
            public void onPubnativeRequestFailed(PubnativeRequest request, String error) {
                requestHandled = true;
                adView.next();
            }
        });
    }

    @Override
    public void requestAd() {
        request.start();
    }

    @Override
    public ViewGroup getAdView() {
        return container;
    }

    @Override
    public void destroy() {
        // Destroys the request and leaves the container as it is.
        request.destroy();
    }
}
