/*
 * A service that decides, for each start intent carrying extras, whether to begin a banner request
 * now, begin it after waiting for connectivity, or skip loading and open CallerIdActivity
 * directly. Loading goes ahead only when the config enables banner loading and post-UI mode is
 * off. It does this by building a BannerRequest from the application context and the start intent.
 * Bound clients receive the service itself through ServiceBinder and can use it to store, fetch
 * and clear an AdLoader. Every start returns START_STICKY.
 */
package com.calldorado.android.ad;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import core.AdLoader;
import core.AppComponents;
import core.BannerRequest;
import core.Logger;
import core.ResultCallback;
import core.ViewHelper;
import core.WaitTask;

import com.calldorado.analytics.CalldoradoStatsReceiver;
import com.calldorado.ui.CallerIdActivity;

public class BannerLoadingService extends Service {
    private AdLoader adLoader;
    private static final String TAG = BannerLoadingService.class.getSimpleName();

    /**
     * A single binder instance is created with the service and returned on every bind.
     */
    private final BannerLoadingService.ServiceBinder binder = new ServiceBinder();


    public final class ServiceBinder extends Binder {
        public BannerLoadingService getService() {
            Logger.log("BANNER_FLOW_TAG", " - preparing binder");
            return BannerLoadingService.this;
        }
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        Logger.log(TAG, "Start id: " + startId);

        // A null intent, which a sticky restart can deliver, or an intent without extras does
        // nothing and still returns START_STICKY.
        if (intent != null && intent.getExtras() != null) {

            if (AppComponents.getInstance(this.getApplicationContext()).getConfig().isBannerLoadingEnabled()
                    && !AppComponents.getInstance(this.getApplicationContext()).getConfig().isPostUi()) {

                if (ViewHelper.isNetworkConnected(this)) {
                    new BannerRequest(this.getApplicationContext(), intent);

                    CalldoradoStatsReceiver.sendStats(this, true, true, BannerLoadingService.class.getSimpleName() + " Util.isNetworkConnected(this)" , System.currentTimeMillis());

                } else {
                    // Offline, WaitTask runs first and its callback issues the BannerRequest
                    // whatever the outcome. A false result also marks the ad load as failed in the
                    // config and sends failure stats.
                    new WaitTask(this, new ResultCallback() {
                        @Override
                        public void onResult(boolean returnedResult) {
                            new BannerRequest(getApplicationContext(), intent);
                            if (!returnedResult) {
                                AppComponents.getInstance(getApplicationContext()).getConfig().setAdLoadFailed(true);

                                CalldoradoStatsReceiver.sendStats(BannerLoadingService.this, false, true, BannerLoadingService.class.getSimpleName()+"waittask without result", System.currentTimeMillis());
                            } else {
                                CalldoradoStatsReceiver.sendStats(BannerLoadingService.this, true, true, BannerLoadingService.class.getSimpleName()+"waittask with result", System.currentTimeMillis());
                            }
                        }
                    }).execute();
                }
            } else {
                Logger.log(TAG, "Banner loading is post ui or user is premium");
                // This branch covers two cases: banner loading disabled, or post-UI mode on.
                // Either way the activity is opened without loading a banner here.
                startCallerIdActivity(intent, "onStartCommand");
            }
        }

        return START_STICKY;
    }

    public void startCallerIdActivity(Intent intent, String fromWhere) {
        Logger.log(TAG, "fromWhere: " + fromWhere);
        Intent i = new Intent(this, CallerIdActivity.class);
        Bundle extras = intent.getExtras();
        // A where2go of 2 makes isIncoming true. Any other value, including a missing key, which
        // getInt reads as 0, makes it false.
        int where2go = extras.getInt("where2go");
        boolean isBusiness = extras.getBoolean("isBusiness");

        Logger.log(TAG, "IsBusiness value: " + isBusiness);

        boolean isIncoming = where2go == 2;
        extras.putBoolean("isIncoming", isIncoming);
        // Zone and screen type are read from the intent by BannerRequest's static helpers and
        // added to the extras passed on to the activity.
        extras.putString("zone", BannerRequest.getZone(intent));
        extras.putInt("screen_type", BannerRequest.getScreenType(intent));

        // postLoading copies isPostUi. When this is reached from onStartCommand, it is true in
        // post-UI mode and false when banner loading is disabled.
        if (AppComponents.getInstance(this.getApplicationContext()).getConfig().isPostUi()) {
            extras.putBoolean("postLoading", true);
        } else {
            extras.putBoolean("postLoading", false);
        }

        // FLAG_ACTIVITY_NEW_TASK is required for a non-activity context such as this service to
        // start an activity.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_FROM_BACKGROUND);
        i.putExtras(extras);

        // Start the activity only while the call state is idle; otherwise skip the start.
        if (AppComponents.getInstance(this.getApplicationContext()).getCallStateModule().getMode() == android.telephony.TelephonyManager.CALL_STATE_IDLE) {
            try {
                Logger.log(TAG, "Starting calleridactivity");
                startActivity(i);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        } else {
            Logger.log(TAG, "Skipping start of activity");
        }
    }

    /**
     * Holds a single AdLoader for bound clients. setAdLoader replaces any earlier one and
     * clearAdLoader drops it.
     */
    public void setAdLoader(AdLoader loader) {
        Logger.log("BANNER_FLOW_TAG", " - setAdLoader");
        this.adLoader = loader;
    }

    public AdLoader getAdLoader() {
        Logger.log("BANNER_FLOW_TAG", " - getAdLoader");
        return this.adLoader;
    }

    public void clearAdLoader() {
        Logger.log("BANNER_FLOW_TAG", " - getAdLoader");
        this.adLoader = null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.log("BANNER_FLOW_TAG", " - onBind");

        return binder;
    }

}
