/*
 * Tests of the after-call flow. A banner loading service is started with a call intent, and the
 * test inspects the activity the service asks to start, the preferences it writes and the stats
 * log. Each loop runs the same checks on both service classes, while the stats totals are asserted
 * once for the whole test. Network state comes from the shadow ConnectivityManager, and a start
 * that happens later than onStartCommand is picked up by polling in awaitStart.
 */
package com.calldorado.android.ad;

import static com.calldorado.android.ad.Waterfall.idle;
import static com.calldorado.android.ad.Waterfall.stats;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

import com.calldorado.ui.CallerIdActivity;

import core.AdLoader;
import core.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AfterCallFlowTest {

    private final Application application = RuntimeEnvironment.getApplication();

    /**
     * Per these tests, where2go 2 leads to the aftercall_incoming zone with isIncoming true, and 1
     * leads to aftercall_outgoing. screen_type 3 is expected to pass through to the opened screen
     * unchanged.
     */
    private static Intent call(int where2go) {
        return new Intent().putExtra("where2go", where2go).putExtra("isBusiness", true).putExtra("screen_type", 3);
    }

    /**
     * onStartCommand must return START_STICKY for every intent, including null. The result is the
     * next activity the application was asked to start, or null if there is none; reading it also
     * removes it from the queue.
     */
    private Intent start(Class<? extends Service> service, Intent intent) {
        assertEquals(Service.START_STICKY, Robolectric.buildService(service).create().get().onStartCommand(intent, 0, 1));
        return shadowOf(application).getNextStartedActivity();
    }

    /**
     * Offline is modelled by setting the active network info to null; online is a connected wifi
     * network.
     */
    private void online(boolean online) {
        ConnectivityManager connectivity = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * Polls up to 100 times with a 50 ms sleep, about five seconds in all, draining the main
     * looper each round. The offline path opens its screen only after a wait, not during
     * onStartCommand. Returns null if nothing starts in that time.
     */
    private Intent awaitStart() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            idle();
            Intent started = shadowOf(application).getNextStartedActivity();
            if (started != null) {
                return started;
            }
        }
        return null;
    }

    @Test
    public void onlineLoadingOpensTheCallerIdScreen() {
        for (Class<? extends Service> service : new Class[] {BannerLoadingService.class, BannerloadingServiceTest.class}) {
            // Online, the caller id screen opens at once with only FLAG_ACTIVITY_NEW_TASK set and
            // postLoading false.
            Intent opened = start(service, call(2));
            assertEquals(CallerIdActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals("aftercall_incoming", opened.getStringExtra("zone"));
            assertTrue(opened.getBooleanExtra("isIncoming", false));
            assertEquals(3, opened.getIntExtra("screen_type", 0));
            assertEquals(false, opened.getBooleanExtra("postLoading", true));
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, opened.getFlags());
        }
        // Two service classes ran, yet the test expects only one online banner_request line in
        // total.
        assertEquals(1, stats("banner_request online=true"));
    }

    @Test
    public void offlineLoadingWaitsForTheNetwork() throws InterruptedException {
        for (Class<? extends Service> service : new Class[] {BannerLoadingService.class, BannerloadingServiceTest.class}) {
            online(false);
            // While offline, nothing is started from onStartCommand.
            assertNull(start(service, call(1)));
            online(true);
            // Coming back online lets the pending start go through for the outgoing zone without
            // adLoadFailed being set.
            assertEquals("aftercall_outgoing", awaitStart().getStringExtra("zone"));
            assertEquals(false, Config.preferences(application).getBoolean("adLoadFailed", false));

            online(false);
            // If the device stays offline, the screen still opens after the wait, and adLoadFailed
            // is stored as true.
            assertNull(start(service, call(1)));
            assertEquals(CallerIdActivity.class.getName(), awaitStart().getComponent().getClassName());
            assertTrue(Config.preferences(application).getBoolean("adLoadFailed", false));
            // Clearing the preferences resets adLoadFailed, so the next service class starts from
            // the same state.
            Config.preferences(application).edit().clear().commit();
        }
        assertEquals(1, stats("banner_request online=true"));
        assertEquals(1, stats("banner_request online=false"));
    }

    @Test
    public void withoutLoadingOrPostUiTheScreenOpensWhileIdle() {
        for (Class<? extends Service> service : new Class[] {BannerLoadingService.class, BannerloadingServiceTest.class}) {
            // With banner loading disabled, the screen opens at once with a different flag set.
            // The test compares that set against a literal value.
            Config.preferences(application).edit().putBoolean("bannerLoadingEnabled", false).commit();
            Intent opened = start(service, call(2));
            assertEquals(343932932, opened.getFlags());
            assertEquals("aftercall_incoming", opened.getStringExtra("zone"));
            assertTrue(opened.getBooleanExtra("isIncoming", false));
            assertEquals(3, opened.getIntExtra("screen_type", 0));
            assertEquals(false, opened.getBooleanExtra("postLoading", true));

            // With loading enabled and postUi set, the opened screen carries postLoading true.
            Config.preferences(application).edit().putBoolean("bannerLoadingEnabled", true).putBoolean("postUi", true).commit();
            assertEquals(true, start(service, call(1)).getBooleanExtra("postLoading", false));

            // A ringing call state stops the screen from opening. The state is set back to idle so
            // that the checks below are not blocked.
            shadowOf((TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING);
            assertNull(start(service, call(1)));
            shadowOf((TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_IDLE);

            // A null intent, or one without extras, starts nothing, yet start still checks that
            // the return value is START_STICKY.
            assertNull(start(service, null));
            assertNull(start(service, new Intent()));
            Config.preferences(application).edit().clear().commit();
        }
        // stats matches on the event name followed by a space, so this prefix would count both
        // online=true and online=false lines. Zero means no branch above requested a banner.
        assertEquals(0, stats("banner_request"));
    }

    @Test
    public void theBinderSharesAnAdLoader() {
        // The binder hands back the service itself. The loader set on it is returned as the same
        // instance, and clearAdLoader empties it.
        BannerLoadingService service = ((BannerLoadingService.ServiceBinder) Robolectric.buildService(BannerLoadingService.class).create().get()
                .onBind(new Intent())).getService();
        AdLoader loader = new AdLoader();
        service.setAdLoader(loader);
        assertSame(loader, service.getAdLoader());
        service.clearAdLoader();
        assertNull(service.getAdLoader());
    }

    @Test
    public void theCallerIdScreenShowsTheZonesAd() {
        // The intent the service produced is passed straight into the activity builder, so the
        // screen starts as the service asked.
        ActivityController<CallerIdActivity> screen = Robolectric.buildActivity(CallerIdActivity.class, start(BannerLoadingService.class, call(2))).setup();
        idle();
        // The AdView is expected as the first child of the content view, visible and filled after
        // idle.
        AdView adView = (AdView) ((ViewGroup) screen.get().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(View.VISIBLE, adView.getVisibility());
        assertEquals(1, adView.getChildCount());
        assertEquals(1, stats("ad_filled"));
        screen.destroy();
    }
}
