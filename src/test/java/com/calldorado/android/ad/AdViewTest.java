/*
 * Robolectric tests of the ad view's waterfall. Each test stores a banner config through
 * Waterfall.config, builds AdView instances on a live activity, and then drains the main looper
 * with idle so that queued load steps run. It then counts stats log lines and broadcasts. A config
 * maps each zone to an ordered list of profile names, and each profile to a provider and its ids.
 * Counts add up across all views in one test, so later assertions include events from earlier
 * views.
 */
package com.calldorado.android.ad;

import static com.calldorado.android.ad.Waterfall.broadcasts;
import static com.calldorado.android.ad.Waterfall.config;
import static com.calldorado.android.ad.Waterfall.idle;
import static com.calldorado.android.ad.Waterfall.stats;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.smaato.soma.BannerView;

import core.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdViewTest {

    /**
     * The test expects this broadcast action each time a zone's list runs out without a fill.
     */
    private static final String NO_FILL = "com.calldorado.fabrictest.nofill";

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Only the zone varies between views; the ad view id and the boolean flags are the same for
     * every view in these tests.
     */
    private AdView adView(String zone) {
        return new AdView(activity, 1L, zone, false, true, false, false, false);
    }

    @Test
    public void walksTheZoneInOrderToTheFirstFill() {
        config("{'zones': {'z': ['invalid', 'unknown', 'dfp', 'smaato', 'mopub']}, 'profiles': {'invalid': {},"
                + " 'unknown': {'provider': 'acme', 'adUnitId': '1'}, 'dfp': {'provider': 'dfp'},"
                + " 'smaato': {'provider': 'Smaato', 'adUnitId': '1', 'publisherId': '2'}, 'mopub': {'provider': 'mopub', 'adUnitId': 'm'}}}");
        AdView adView = adView("z");
        // No child right after construction shows that loading runs on later looper tasks, not
        // inside the constructor.
        assertEquals(0, adView.getChildCount());

        // After idle, the test expects the invalid profile, the unknown provider and the id-less
        // entry to be passed over. The fourth entry, which has both ids, fills, so the last entry
        // is never tried and there is no no-fill broadcast.
        idle();
        assertEquals(View.VISIBLE, adView.getVisibility());
        assertEquals(1, adView.getChildCount());
        // The fill is wrapped: the AdView's single child is a container whose first child is the
        // BannerView.
        assertTrue(((ViewGroup) adView.getChildAt(0)).getChildAt(0) instanceof BannerView);
        assertEquals(1, stats("ad_filled"));
        assertEquals(0, broadcasts(NO_FILL));
    }

    @Test
    public void eachKnownProviderMovesOnWithoutIdsAndFillsWithThem() {
        // Each provider gets one profile with no ids and one with both. Six providers therefore
        // give six fills and six no-fill broadcasts, one for each empty view.
        for (String provider : new String[] {"dfp", "facebook", "inmobinative", "pubnative", "mopub", "smaato"}) {
            config("{'zones': {'none': ['none'], 'some': ['some']}, 'profiles': {'none': {'provider': '" + provider + "'},"
                    + " 'some': {'provider': '" + provider + "', 'adUnitId': '7', 'publisherId': '7'}}}");
            AdView empty = adView("none");
            AdView filled = adView("some");
            idle();
            assertEquals(provider, 0, empty.getChildCount());
            assertEquals(provider, 1, filled.getChildCount());
        }
        assertEquals(6, stats("ad_filled"));
        assertEquals(6, broadcasts(NO_FILL));
    }

    @Test
    public void reportsNoFillOnceWhenTheListRunsOut() {
        config("{'zones': {'z': ['dfp', 'mopub']}, 'profiles': {'dfp': {'provider': 'dfp'}, 'mopub': {'provider': 'mopub'}}}");
        AdView failing = adView("z");
        idle();
        assertEquals(1, broadcasts(NO_FILL));

        // An unknown zone ends the same way as an exhausted list, so the broadcast, the stat and
        // the stored noFillCount all reach 2.
        adView("unknown zone");
        idle();
        assertEquals(2, broadcasts(NO_FILL));
        assertEquals(2, stats("ad_nofill"));
        assertEquals(2, Config.preferences(activity).getInt("noFillCount", 0));
        assertEquals(0, failing.getChildCount());
    }

    @Test
    public void destroyBeforeAFillLogsUnfilledOnceAndDropsQueuedSteps() {
        config("{'zones': {'z': ['mopub']}, 'profiles': {'mopub': {'provider': 'mopub', 'adUnitId': 'm'}}}");
        AdView adView = adView("z");
        // runOneTask runs only the first queued step, so the destroy calls below land partway
        // through the waterfall, before any provider has answered.
        shadowOf(Looper.getMainLooper()).runOneTask();

        // The test destroys twice and then destroys a second view before any of its tasks run. It
        // expects a single ad_unfilled entry across both views, and neither view may fill during
        // the final idle.
        adView.destroy();
        adView.destroy();
        AdView queued = adView("z");
        queued.destroy();
        idle();
        assertEquals(1, stats("ad_unfilled"));
        assertEquals(0, stats("ad_filled"));
        assertEquals(0, adView.getChildCount());
        assertEquals(0, queued.getChildCount());
    }
}
