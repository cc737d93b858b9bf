package com.calldorado.android.ad.adaptor;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.calldorado.analytics.CalldoradoStatsReceiver;

/**
 * One ad network's part of the waterfall: AdView builds it for a profile, prepares it and requests
 * an ad, and the adapter answers with AdView.refreshAdView() or AdView.next().
 */
public abstract class AdAdapter {

    /**
     * Set once the network has answered the current request.
     */
    protected boolean requestHandled;
    /**
     * The call's details, stored by requestAd(boolean, boolean, boolean, boolean) before the
     * network is asked.
     */
    protected boolean isIncoming;
    protected boolean isBusiness;
    protected boolean isInContacts;
    protected boolean missedCall;

    public abstract void requestAd();

    public abstract ViewGroup getAdView();

    public abstract void destroy();

    /**
     * Call this before each request so that requestHandled reflects only the answer to that
     * request.
     */
    public void prepare() {
        requestHandled = false;
    }

    /**
     * The flags are stored before requestAd() runs, so subclasses already have them when the
     * answer arrives.
     */
    public void requestAd(boolean isIncoming, boolean isBusiness, boolean isInContacts, boolean missedCall) {
        this.isIncoming = isIncoming;
        this.isBusiness = isBusiness;
        this.isInContacts = isInContacts;
        this.missedCall = missedCall;
        requestAd();
    }

    /**
     * By default this is the same view as getAdView().
     */
    public ViewGroup getAdContainer() {
        return getAdView();
    }

    public void trackClick(Context context, String provider, String adId) {
        CalldoradoStatsReceiver.sendClick(context, provider, adId);
    }

    /**
     * Sends the action "com.calldorado.fabrictest.click" with no extras and no target package.
     */
    public void notifyClicked(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.calldorado.fabrictest.click");
        context.sendBroadcast(intent);
    }
}
