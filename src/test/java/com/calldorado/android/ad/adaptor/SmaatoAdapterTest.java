/*
 * Tests SmaatoAdapter through AdView. load writes a config of four zones with one profile each,
 * builds an AdView for the zone, drains the looper and returns the AdView's first child. That
 * child is the banner container, or null when nothing filled. The tests check the pixel size for
 * each adSize, the handling of ids that are not numbers or are zero, repeated requests, the stored
 * gender and click tracking.
 */
package com.calldorado.android.ad.adaptor;

import static com.calldorado.android.ad.Waterfall.broadcasts;
import static com.calldorado.android.ad.Waterfall.config;
import static com.calldorado.android.ad.Waterfall.idle;
import static com.calldorado.android.ad.Waterfall.stats;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.res.Resources;
import android.view.ViewGroup;

import com.calldorado.android.ad.AdView;
import com.smaato.soma.BannerView;
import com.smaato.soma.internal.requests.settings.UserSettings;

import core.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmaatoAdapterTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private ViewGroup load(String zone) {
        // mrec and leaderboard differ only in adSize. letters has ids that are not numbers, and
        // zero has ids of 0.
        config("{'zones': {'mrec': ['mrec'], 'leaderboard': ['leaderboard'], 'letters': ['letters'], 'zero': ['zero']},"
                + " 'profiles': {'mrec': {'provider': 'smaato', 'adUnitId': '11', 'publisherId': '22', 'adSize': 'HUGE'},"
                + " 'leaderboard': {'provider': 'smaato', 'adUnitId': '11', 'publisherId': '22', 'adSize': 'LEADERBOARD'},"
                + " 'letters': {'provider': 'smaato', 'adUnitId': 'ad', 'publisherId': 'pub'},"
                + " 'zero': {'provider': 'smaato', 'adUnitId': '0', 'publisherId': '0'}}}");
        AdView adView = new AdView(activity, 1L, zone, false, false, false, false, false);
        idle();
        return (ViewGroup) adView.getChildAt(0);
    }

    @Test
    public void loadsABannerSizedInPxForItsDimension() {
        // The expected sizes are dp times density cut down by an (int) cast. For example, at
        // density 1.5 HUGE gives 450 by 375 px, and LEADERBOARD gives 1092 by 135.
        float density = Resources.getSystem().getDisplayMetrics().density;
        ViewGroup mrec = load("mrec");
        assertEquals((int) (300 * density), mrec.getLayoutParams().width);
        assertEquals((int) (250 * density), mrec.getLayoutParams().height);
        ViewGroup leaderboard = load("leaderboard");
        assertEquals((int) (728 * density), leaderboard.getLayoutParams().width);
        assertEquals((int) (90 * density), leaderboard.getLayoutParams().height);
    }

    @Test
    public void idsThatAreNotNumbersAndErrorsMoveTheWaterfallOnOnce() {
        // Both bad id cases leave the AdView without a child, and each adds exactly one no-fill
        // broadcast.
        assertEquals(null, load("letters"));
        assertEquals(1, broadcasts("com.calldorado.fabrictest.nofill"));
        assertEquals(null, load("zero"));
        assertEquals(2, broadcasts("com.calldorado.fabrictest.nofill"));
    }

    @Test
    public void buildsWhenTheAdViewHasNoActivity() {
        // Only construction is exercised: building the adapter must not throw when the AdView
        // reports no activity.
        new SmaatoAdapter(new AdView(activity, 1L, "mrec", false, false, false, false, false) {
            @Override
            public Activity getActivity() {
                return null;
            }
        });
    }

    @Test
    public void aSecondRequestKeepsTheBannerInItsContainer() {
        // The container's parent is the AdView. Two more requests on a new adapter must leave
        // exactly one child in it, not stack extra banners.
        SmaatoAdapter adapter = new SmaatoAdapter((AdView) load("mrec").getParent());
        adapter.requestAd();
        adapter.requestAd();
        assertEquals(1, adapter.getAdView().getChildCount());
    }

    @Test
    public void storedGenderReachesTheBanner() {
        // The lowercase gender string stored in the SDK preferences is expected on the built
        // banner as the matching UserSettings.Gender constant.
        Config.preferences(activity).edit().putString("gender", "male").commit();
        assertEquals(UserSettings.Gender.MALE, ((BannerView) load("mrec").getChildAt(0)).getUserSettings().getUserGender());
        Config.preferences(activity).edit().putString("gender", "female").commit();
        assertEquals(UserSettings.Gender.FEMALE, ((BannerView) load("mrec").getChildAt(0)).getUserSettings().getUserGender());
    }

    @Test
    public void aClickIsTrackedAndNotified() {
        // A single click on the BannerView must log one ad_click stat and send one click
        // broadcast.
        load("mrec").getChildAt(0).performClick();
        assertEquals(1, stats("ad_click"));
        assertEquals(1, broadcasts("com.calldorado.fabrictest.click"));
    }
}
