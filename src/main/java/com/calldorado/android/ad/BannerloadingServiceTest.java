/*
 * Runs the same start-intent decision as BannerLoadingService, deciding whether to request a
 * banner now, request one after waiting for connectivity, or open CallerIdActivity directly. It
 * sends no stats events. Its binder exposes no methods, so bound clients cannot reach the service
 * instance through it. startActivity in this class has no exception handling.
 */
package com.calldorado.android.ad;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import core.AppComponents;
import core.BannerRequest;
import core.Logger;
import core.ResultCallback;
import core.ViewHelper;
import core.WaitTask;

import com.calldorado.ui.CallerIdActivity;

public class BannerloadingServiceTest extends Service {

    private static final String TAG = BannerLoadingService.class.getSimpleName();
    private final BannerloadingServiceTest.TestServiceBinder binder = new BannerloadingServiceTest.TestServiceBinder();

    /**
     * A binder with no members. onBind returns this one instance, which gives a client no handle
     * on the service.
     */
    public final class TestServiceBinder extends Binder {
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        Logger.log(TAG, "Start id: " + startId);

        // Without an intent carrying extras, the start does nothing and the service stays sticky.
        if (intent != null && intent.getExtras() != null) {

            if (AppComponents.getInstance(this.getApplicationContext()).getConfig().isBannerLoadingEnabled()
                    && !AppComponents.getInstance(this.getApplicationContext()).getConfig().isPostUi()) {

                if (ViewHelper.isNetworkConnected(this)) {
                    new BannerRequest(this.getApplicationContext(), intent);

                } else if (!ViewHelper.isNetworkConnected(this)) {
                    // The callback issues the BannerRequest whether or not the wait succeeded.
                    // Only a false result sets the ad-load-failed flag in the config.
                    new WaitTask(this, new ResultCallback() {
                        @Override
                        public void onResult(boolean returnedResult) {
                            new BannerRequest(getApplicationContext(), intent);

                            if (!returnedResult) {
                                AppComponents.getInstance(getApplicationContext()).getConfig().setAdLoadFailed(true);
                            }
                        }
                    }).execute();
                }
            } else {
                Logger.log(TAG, "Banner loading is post ui or user is premium");
                // Reached when banner loading is disabled or post-UI mode is on. The activity
                // opens without a banner request.
                startCallerIdActivity(intent);
            }
        }
        return START_STICKY;
    }

    public void startCallerIdActivity(Intent intent) {

        Bundle extras = intent.getExtras();
        int where2go = extras.getInt("where2go");
        boolean isBusiness = extras.getBoolean("isBusiness");
        Logger.log(TAG, "IsBusiness value: " + isBusiness);

        Intent i = new Intent(this, CallerIdActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_FROM_BACKGROUND);
        // A where2go of 2 marks the call as incoming. Every other value, including the default 0
        // for a missing key, does not.
        boolean isIncoming = where2go == 2;
        extras.putBoolean("isIncoming", isIncoming);
        extras.putString("zone", BannerRequest.getZone(intent));
        extras.putInt("screen_type", BannerRequest.getScreenType(intent));

        // postLoading records whether post-UI mode was on when the activity was started.
        if (AppComponents.getInstance(this.getApplicationContext()).getConfig().isPostUi()) {
            extras.putBoolean("postLoading", true);
        } else {
            extras.putBoolean("postLoading", false);
        }
        i.putExtras(extras);

        // Start the activity only while the call state is idle.
        if (AppComponents.getInstance(this.getApplicationContext()).getCallStateModule().getMode() == android.telephony.TelephonyManager.CALL_STATE_IDLE) {
            // Any exception thrown here propagates out of startCallerIdActivity and
            // onStartCommand, because there is no catch around it. When the call state is not
            // idle, the activity is not started.
            startActivity(i);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.log("BANNER_FLOW_TAG", "BannerLoadingService - getting binder");

        // Every bind returns the same empty binder instance.
        return binder;
    }
}
