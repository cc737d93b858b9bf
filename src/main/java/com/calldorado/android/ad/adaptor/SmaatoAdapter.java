/*
 * Loads one Smaato banner for an AdView and reports the result back to it. The constructor reads
 * the current ad unit's adspace and publisher IDs as numbers, picks a banner dimension from its
 * size string and registers the listeners; if either ID is not numeric it calls next() on the
 * AdView and stops there. requestAd() then applies the user's gender, starts an asynchronous load
 * and sizes the container, and the result arrives later in onReceiveAd. The lock guards the banner
 * and container across these calls, and getAdView() returns null until requestAd() has built the
 * container.
 */
package com.calldorado.android.ad.adaptor;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import core.AdContextHelper;
import core.Logger;

import com.calldorado.android.ad.AdView;
import com.smaato.soma.AdDimension;
import com.smaato.soma.AdDownloaderInterface;
import com.smaato.soma.AdListenerInterface;
import com.smaato.soma.BannerStateListener;
import com.smaato.soma.BannerView;
import com.smaato.soma.BaseView;
import com.smaato.soma.ReceivedBannerInterface;
import com.smaato.soma.bannerutilities.constant.BannerStatus;
import com.smaato.soma.exception.AdReceiveFailed;
import com.smaato.soma.exception.ClosingLandingPageFailed;
import com.smaato.soma.internal.requests.settings.UserSettings;

/**
 * AdAdapter implementation that loads and shows Smaato banners.
 *
 */
public class SmaatoAdapter extends AdAdapter {

    private final String logTag = SmaatoAdapter.class.getSimpleName();
    private FrameLayout bannerContainer;
    private BannerView bannerView;
    private boolean active = true;
    /**
     * Shared by the constructor, requestAd() and getAdView(), so the banner is not configured,
     * loaded and handed out at the same time.
     */
    private final Object lock = new Object();
    private Activity activity;
    AdContextHelper contextHelper;
    private AdView adView;
    /**
     * Stays true until the first banner that is not an error arrives. It lets onReceiveAd tell the
     * first result apart from later reloads.
     */
    private boolean awaitingFirstAd = true;
    /**
     * Holds the same AdView as the adView field at construction. setAdView() changes only the
     * field, not this one.
     */
    private AdView currentAdView;

    public SmaatoAdapter(final AdView adView) {
        currentAdView = adView;
        activity = adView.getActivity();
        setAdView(adView);

        // With no activity nothing is built, so bannerView and contextHelper stay null.
        if (activity != null) {
            contextHelper = AdContextHelper.getInstance(activity.getApplicationContext());
            synchronized (lock) {
                bannerView = new BannerView(activity);
                String adspaceIdAsString = adView.getCurrent().getAdUnitId();
                String publisherIdAsString = adView.getCurrent().getPublisherId();

                Logger.debug(logTag, "AdUnitId: " + adspaceIdAsString + ",      " +
                        "publisherId: " + publisherIdAsString);

                long adspaceId;
                long publisherId;

                // A non-numeric ID such as "abc" throws here. The adapter then passes the request
                // on with next() and leaves the banner without IDs or listeners.
                try {
                    adspaceId = Long.parseLong(adspaceIdAsString);
                    publisherId = Long.parseLong(publisherIdAsString);
                } catch (Exception e) {
                    Logger.debug(logTag, "AdUnitId: " + adspaceIdAsString + ",      " +
                            "publisherId: " + publisherIdAsString);

                    adView.next();
                    return;
                }

                bannerView.getAdSettings().setAdspaceId(adspaceId);
                bannerView.getAdSettings().setPublisherId(publisherId);

                String adSize = currentAdView.getCurrent().getAdSize();
                // A switch on a null String throws NullPointerException, so null or empty becomes
                // a space. A space matches no case and falls to the MEDIUMRECTANGLE default.
                if (adSize == null || adSize.length() == 0) {
                    adSize = " ";
                }

                // Matching is exact and case-sensitive, so "leaderboard" also gets the
                // MEDIUMRECTANGLE default.
                switch (adSize) {
                    case "LEADERBOARD":
                        bannerView.getAdSettings().setAdDimension(AdDimension.LEADERBOARD);
                        break;
                    case "MEDIUMRECTANGLE":
                        bannerView.getAdSettings().setAdDimension(AdDimension.MEDIUMRECTANGLE);
                        break;
                    case "DEFAULT":
                        bannerView.getAdSettings().setAdDimension(AdDimension.DEFAULT);
                        break;
                    case "SKYSCRAPER":
                        bannerView.getAdSettings().setAdDimension(AdDimension.SKYSCRAPER);
                        break;
                    case "WIDESKYSCRAPER":
                        bannerView.getAdSettings().setAdDimension(AdDimension.WIDESKYSCRAPER);
                        break;
                    case "NOT_SET":
                        bannerView.getAdSettings().setAdDimension(AdDimension.NOT_SET);
                        break;
                    case "INTERSTITIAL_PORTRAIT":
                        bannerView.getAdSettings().setAdDimension(AdDimension.INTERSTITIAL_PORTRAIT);
                        break;
                    case "INTERSTITIAL_LANDSCAPE":
                        bannerView.getAdSettings().setAdDimension(AdDimension.INTERSTITIAL_LANDSCAPE);
                        break;
                    default:
                        bannerView.getAdSettings().setAdDimension(AdDimension.MEDIUMRECTANGLE);
                        break;

                }

                bannerView.setBackgroundColor(Color.TRANSPARENT);
                bannerView.setScalingEnabled(false);    // keeps the SDK from scaling the banner to the device resolution
                bannerView.setAutoReloadEnabled(false); // disables automatic reloading of the banner
                // Inside these listeners adView is the constructor's final parameter, not the
                // field, so setAdView() does not redirect them.
                bannerView.addAdListener(new AdListenerInterface() {
                    @Override
                    public void onReceiveAd(AdDownloaderInterface adDownloaderInterface, ReceivedBannerInterface receivedBannerInterface) throws AdReceiveFailed {
                        // For the first result, an error advances to the next ad source only once,
                        // guarded by requestHandled. A success ends the first-ad phase and asks
                        // the AdView to refresh.
                        if (awaitingFirstAd) {
                            if (receivedBannerInterface.getStatus() == BannerStatus.ERROR) {
                                Logger.debug(logTag, "failed to load Smaato banner -  " +
                                        "banner.getErrorCode() = " + receivedBannerInterface.getErrorMessage());

                                if (requestHandled == false) {
                                    requestHandled = true;
                                    adView.next();
                                }
                            } else {
                                Logger.debug(logTag, "onReceiveAd " + " " + Thread.currentThread());
                                requestHandled = true;
                                awaitingFirstAd = false;
                                adView.refreshAdView();
                            }
                        } else {
                            // Later results come from reloads started in onWillCloseLandingPage.
                            // Here every error calls next() without checking requestHandled.
                            if (receivedBannerInterface.getStatus() == BannerStatus.ERROR) {
                                Logger.debug(logTag, "failed to load Smaato banner, second run-  " +
                                        "banner.getErrorCode() = " + receivedBannerInterface.getErrorMessage());

                                requestHandled = true;
                                adView.next();
                            } else {
                                Logger.debug(logTag, "onReceiveAd, loaded second ad" + Thread.currentThread());
                                requestHandled = true;
                            }
                        }
                    }
                });

                bannerView.setBannerStateListener(new BannerStateListener() {
                    @Override
                    public void onWillOpenLandingPage(BaseView baseView) {
                        Logger.debug(logTag, "onPresentScreen" + Thread.currentThread());
                        // Records the click and notifies listeners when the user opens the
                        // banner's landing page.
                        trackClick(bannerView.getContext(), "Smaato", "???");
                        notifyClicked(bannerView.getContext());
                    }

                    @Override
                    public void onWillCloseLandingPage(BaseView baseView) throws ClosingLandingPageFailed {
                        Logger.debug(logTag, "onDismissScreen" + Thread.currentThread());
                        // Auto reload is off, so closing the landing page is the point where this
                        // code loads a fresh banner.
                        requestAd();
                    }
                });
            }
        }

    }

    @Override
    public void requestAd() {
        Logger.debug(logTag, "requestAd" + "  " + Thread.currentThread());
        synchronized (lock) {

            // Gender is set only for exactly "male" or "female". Any other value leaves the
            // earlier setting on the banner unchanged.
            if (contextHelper.getConfig() != null) {
                UserSettings.Gender gender;
                if (contextHelper.getConfig().getUserInfo() != null) {
                    String userGender = contextHelper.getConfig().getUserInfo().getGender();
                    if (userGender != null && !userGender.isEmpty()) {
                        if (userGender.equals("male")) {
                            gender = UserSettings.Gender.MALE;
                            bannerView.getUserSettings().setUserGender(gender);
                        } else if (userGender.equals("female")) {
                            gender = UserSettings.Gender.FEMALE;
                            bannerView.getUserSettings().setUserGender(gender);
                        }
                    }
                }

            }

            AdContextHelper.getInstance(activity);
            bannerView.setLocationUpdateEnabled(true);

            try {
                // The call returns before the banner arrives, and the outcome comes through
                // onReceiveAd. The width and height read next come from the ad settings, not from
                // a loaded banner.
                bannerView.asyncLoadNewBanner();
                int bannerWidth = bannerView.getAdSettings().getBannerWidth();
                int bannerHeight = bannerView.getAdSettings().getBannerHeight();

                Logger.debug(logTag, "bannerHeight = " + bannerHeight + ",     " +
                        "bannerWidth = " + bannerWidth);

                // Turns dp into pixels with the system display density. For example, 300 by 250 at
                // density 2.0 gives 600 by 500 pixels, and the int cast drops any fraction.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        (int) (bannerWidth * Resources.getSystem().getDisplayMetrics().density),
                        (int) (bannerHeight * Resources.getSystem().getDisplayMetrics().density));

                // The container is built on the first request and keeps the banner for later ones.
                if (bannerContainer == null) {
                    bannerContainer = new FrameLayout(activity);
                    bannerContainer.addView(bannerView);
                }
                // The size is applied again on every request, so the container follows the current
                // settings.
                bannerContainer.setLayoutParams(params);
            } catch (Exception e) {
                Logger.debug(logTag, "Exception thrown when loading Smaato banner" +
                        "    stacktrace: " + e.getMessage());
            }
        }
    }

    @Override
    public ViewGroup getAdView() {
        Logger.debug(logTag, "getAdView" + "  " + Thread.currentThread());
        synchronized (lock) {
            // Makes the banner visible before returning it. The result is null if requestAd() has
            // not yet created the container.
            bannerView.setVisibility(View.VISIBLE);
            return bannerContainer;
        }
    }

    /**
     * Replaces only the field. The constructor's listeners keep calling the AdView they captured.
     */
    public void setAdView(AdView adView) {
        this.adView = adView;
    }

    @Override
    public void destroy() {
        // bannerView is null when the adapter was built without an activity, hence the check.
        if (bannerView != null) {
            bannerView.destroy();
        }
    }
}
