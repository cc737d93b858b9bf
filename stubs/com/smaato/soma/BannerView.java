/*
 * Stand-in for the Smaato SDK (an ad service, not rebuilt here): nothing is fetched. A load is
 * answered on the main looper, SUCCESS when the adspace and publisher ids are set and ERROR
 * otherwise; a click opens no landing page but tells the state listener that it opened and closed.
 */
package com.smaato.soma;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.smaato.soma.bannerutilities.constant.BannerStatus;
import com.smaato.soma.internal.requests.settings.UserSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * After asyncLoadNewBanner, one posted message answers each registered listener in order with a
 * made-up banner, and a listener's exception is logged without stopping the rest.
 */
public class BannerView extends BaseView implements AdDownloaderInterface {

    private final AdSettings adSettings = new AdSettings();
    private final UserSettings userSettings = new UserSettings();
    private final List<AdListenerInterface> adListeners = new ArrayList<>();
    private BannerStateListener bannerStateListener;

    public BannerView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (bannerStateListener != null) {
                bannerStateListener.onWillOpenLandingPage(this);
                try {
                    bannerStateListener.onWillCloseLandingPage(this);
                } catch (Exception e) {
                    Log.e("SOMA", "Closing the landing page failed", e);
                }
            }
        });
    }

    public AdSettings getAdSettings() {
        return adSettings;
    }

    public UserSettings getUserSettings() {
        return userSettings;
    }

    /**
     * This setter and the next two ignore their argument in this stub, while the real SDK applies
     * these settings.
     */
    public void setScalingEnabled(boolean enabled) {
    }

    public void setAutoReloadEnabled(boolean enabled) {
    }

    public void setLocationUpdateEnabled(boolean enabled) {
    }

    public void addAdListener(AdListenerInterface listener) {
        adListeners.add(listener);
    }

    public void setBannerStateListener(BannerStateListener listener) {
        bannerStateListener = listener;
    }

    public void asyncLoadNewBanner() {
        final BannerStatus status = adSettings.hasIds() ? BannerStatus.SUCCESS : BannerStatus.ERROR;
        ReceivedBannerInterface banner = new ReceivedBannerInterface() {
            @Override
            public BannerStatus getStatus() {
                return status;
            }

            @Override
            public String getErrorMessage() {
                return status == BannerStatus.ERROR ? "No adspace or publisher id" : null;
            }
        };
        new Handler(Looper.getMainLooper()).post(() -> {
            for (AdListenerInterface listener : new ArrayList<>(adListeners)) {
                try {
                    listener.onReceiveAd(this, banner);
                } catch (Exception e) {
                    Log.e("SOMA", "Receiving the ad failed", e);
                }
            }
        });
    }

    public void destroy() {
        adListeners.clear();
        bannerStateListener = null;
    }
}
