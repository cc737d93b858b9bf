/*
 * An Android FrameLayout that tries the banner profiles configured for one zone, in order, until a
 * provider adapter is built and asked for an ad, and then shows that adapter's container. The
 * constructor gets the profile list from the shared AppComponents and posts the first attempt.
 * Each attempt, createAdAdapterOnUiThread, picks the profile at index, builds an adapter for its
 * provider and either requests an ad or calls next(). next() advances index and retries, or
 * reports a no-fill once the list runs out. refreshAdView() posts the fill step, which records
 * stats and attaches the container. Every step is a runnable posted to mHandler, so destroy() can
 * cancel whatever is still pending.
 */
package com.calldorado.android.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import core.AppComponents;
import core.Logger;

import com.calldorado.analytics.CalldoradoStatsReceiver;
import com.calldorado.android.Banners;
import com.calldorado.android.Targeting;
import com.calldorado.android.ad.adaptor.AdAdapter;
import com.calldorado.android.ad.adaptor.DfpAdapter;
import com.calldorado.android.ad.adaptor.FacebookNativeAdapter;
import com.calldorado.android.ad.adaptor.InMobiNativeAdapter;
import com.calldorado.android.ad.adaptor.MopubAdapter;
import com.calldorado.android.ad.adaptor.PubnativeAdapter;
import com.calldorado.android.ad.adaptor.SmaatoAdapter;
import com.calldorado.data.BannerProfile;

import java.util.ArrayList;

public class AdView extends FrameLayout {

    private String TAG = AdView.class.getSimpleName();

    /**
     * Position in bannerProfiles of the profile being tried. Only nextOnUIThread advances it, and
     * once it reaches the list size no further load is posted.
     */
    private int index = 0;
    private ArrayList<BannerProfile> bannerProfiles = null;
    private AdAdapter mCurrentAdAdapter;
    private BannerProfile current;
    public ViewGroup adcontainer;
    private Activity activity;
    protected boolean isIncoming;
    protected boolean isBusiness;
    protected boolean isInContacts;
    protected boolean missedCall;
    private Banners banners;

    private boolean isSearch;
    private Targeting targeting;
    private String zone;

    private static final int MAKE_VISIBLE = 0;
    private static final int ANIMATION_COMPLETE = 2;

    private long timestamp;

    /**
     * The handler uses the looper of the thread that constructs the view, so the create, next and
     * refresh steps run one at a time on that thread. Its handleMessage acts only on MAKE_VISIBLE
     * and ignores every other what value.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MAKE_VISIBLE:
                    setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    };

    private final Runnable mCreateAdAdapter = new Runnable() {
        @Override
        public void run() {
            createAdAdapterOnUiThread();
        }
    };

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            nextOnUIThread();
        }
    };

    private final Runnable mUpdateAdView = new Runnable() {
        @Override
        public void run() {
            refreshAdViewOnUiThread();
        }
    };

    public BannerProfile getCurrent() {
        return this.current;
    }

    public Targeting getTargeting() {
        return this.targeting;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Set by the fill step. destroy() sends its extra stats event only while this is still false.
     */
    protected boolean completedLoading = false;

    public AdView(Activity context, long timestamp, String zone, boolean isSearch, boolean isIncoming, boolean isBusiness, boolean isInContacts, boolean missedCall) {
        super(context);
        this.timestamp = timestamp;
        activity = context;
        this.isIncoming = isIncoming;
        this.isBusiness = isBusiness;
        this.isInContacts = isInContacts;
        this.missedCall = missedCall;
        this.isSearch = isSearch;

        Logger.log(TAG, "constructor");


        AppComponents appComponents = AppComponents.getInstance(getContext().getApplicationContext());
        banners = appComponents.getBanners();


        targeting = appComponents.getTargeting();

        this.zone = zone;

        // getProfileIds gives the zone's profile ids and getBannerProfiles resolves them into the
        // ordered list that index walks. A null or empty result falls through to next(), which
        // reports a no-fill.
        bannerProfiles = banners.getBannerProfiles(banners.getProfileIds(zone));
        // load() posts rather than runs, so the first adapter is created on a later handler turn,
        // after the constructor has returned.
        load();
    }

    /**
     * Load an ad from the list of possible banners defined as the zone profile ids for the given
     * zone id.
     */
    private void load() {
        mHandler.post(mCreateAdAdapter);
    }


    /**
     * Release all resources used internally. The view and object will not be usable after this
     * method is called.
     */
    public void destroy() {
        // Drops any posted create, next or refresh step so that none runs against a destroyed
        // view.
        mHandler.removeCallbacksAndMessages(null);
        if (mCurrentAdAdapter != null) {

            // A destroy before any fill records stats through the shorter sendStats overload,
            // which has no search or filled flags.
            if(!completedLoading) {

                CalldoradoStatsReceiver.sendStats(getActivity(), isIncoming, isBusiness, isInContacts, missedCall, System.currentTimeMillis());
            }

            mCurrentAdAdapter.destroy();
            if (adcontainer != null) {
                adcontainer.setVisibility(GONE);
            }
            mCurrentAdAdapter = null;
        }
    }

    public void printTime(String prov, long millis) {
        Logger.log("BANNERTIME", prov + " : " + millis + " milli");
    }


    private void createAdAdapterOnUiThread() {
        AdAdapter adapter = null;
        if (bannerProfiles != null && !bannerProfiles.isEmpty()) {
            // The constructor posts with index 0 and next() posts only while index is below the
            // size, so the else branch is a fallback that reuses the last profile.
            if (index < bannerProfiles.size()) {
                current = bannerProfiles.get(index);
            } else {
                current = bannerProfiles.get(bannerProfiles.size() - 1);
            }

            current.setCurrent(current);
            // An invalid profile is skipped through next(), the same way as a provider with no
            // adapter.
            if (current.isValid()) {
                final String provider = current.getProvider();
                Logger.log("BannerProvider", "Provider = " + provider);
                // Each recognised provider string is compared case-insensitively and maps to one
                // adapter class. An unrecognised string leaves adapter null, so the profile is
                // skipped.
                if (provider.equalsIgnoreCase("dfp")) {
                    adapter = new DfpAdapter(this);
                } else if (provider.equalsIgnoreCase("facebook")) {
                    // Below API 16 this provider gets no adapter, and the profile is skipped.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        adapter = new FacebookNativeAdapter(this);
                    } else {
                        Logger.log("BannerProvider","Skipped trying to load banner from Facebook as we know it will fail to load on older device. Trying to load other ad.");
                    }

                } else if (provider.equalsIgnoreCase("pubnative")) {
                    adapter = new PubnativeAdapter(this);
                } else if (provider.equalsIgnoreCase("inmobinative")) {
                    // At API levels 17 and 18 (at least JELLY_BEAN_MR1 and below KITKAT) no
                    // adapter is built, so the profile is skipped. Every other level gets the
                    // adapter.
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                        adapter=null;
                    }
                    else  {
                        adapter =new InMobiNativeAdapter(this);
                    }

                } else if (provider.equalsIgnoreCase("smaato")) {
                    adapter = new SmaatoAdapter(this); 
                }else if (provider.equalsIgnoreCase("mopub")) {
                    adapter = new MopubAdapter(this);
                }

                // Assigned even when null, so a skipped provider leaves no adapter from an earlier
                // profile behind for destroy() or refresh. The earlier adapter is released first.
                if (mCurrentAdAdapter != null) {
                    mCurrentAdAdapter.destroy();
                }
                mCurrentAdAdapter = adapter;
                Logger.log("AdView", "Current adapter valid - Provider: " + current.getProvider());
                if (mCurrentAdAdapter != null) {
                    Logger.log("AdView", "Current adapter NOT null");
                    // The adapter is prepared before its request. Nothing in this method handles
                    // the result of the request.
                    mCurrentAdAdapter.prepare();
                    mCurrentAdAdapter.requestAd(isIncoming, isBusiness, isInContacts, missedCall);
                } else {
                    Logger.log("AdView", "Current adapter null");
                    next();
                }
            } else {
                Logger.log("AdView", "Next");
                next();
            }
        } else {
            // With no profiles, next() raises index to 1. Because the list is null, or 1 is not
            // below a size of 0, it goes straight to the no-fill report.
            next();
            Logger.log("AdView", "BannerProfiles is null or empty");
        }
    }

    /**
     * The advance runs on a later handler turn, so it can be called from createAdAdapterOnUiThread
     * or from elsewhere without nesting another attempt inside the current call.
     */
    public void next() {
        mHandler.post(mNext);
    }

    public void nextOnUIThread() {
        // Example: with 3 profiles, a failure at index 2 raises index to 3. Since 3 < 3 is false,
        // the no-fill broadcast, the unfilled stats and targeting.reportNoFill all follow.
        index++;
        if(bannerProfiles!=null && index < bannerProfiles.size()) {
            load();
        } else {

            Intent intent = new Intent();
            intent.setAction("com.calldorado.fabrictest.nofill");
            activity.sendBroadcast(intent);


            CalldoradoStatsReceiver.sendStats(getActivity(), isSearch, isIncoming, isBusiness, isInContacts, missedCall, false, System.currentTimeMillis());

            if(targeting!=null) {
                targeting.reportNoFill();
            }
        }
    }

    /**
     * Public entry for showing the current adapter's ad. The work runs as a posted step on
     * mHandler.
     */
    public void refreshAdView() {
        mHandler.post(mUpdateAdView);
    }

    private void refreshAdViewOnUiThread() {
        // Set before anything else, so a later destroy() skips the unfinished-load stats even if
        // attaching the container fails below.
        completedLoading = true;

        Logger.log(TAG, "done send stats - filled");

        CalldoradoStatsReceiver.sendStats(getActivity(), isSearch, isIncoming, isBusiness, isInContacts, missedCall, true, System.currentTimeMillis());

        try {
            if (mCurrentAdAdapter != null) {
                // The container comes from the adapter that is current when this step runs. A null
                // container hides the view instead of adding anything.
                adcontainer = mCurrentAdAdapter.getAdContainer();
                if (adcontainer != null) {
                    this.addView(adcontainer);
                    this.setVisibility(View.VISIBLE);
                } else {
                    this.setVisibility(View.GONE);
                }
            } else {
                // No ad to build a container for
                this.removeAllViews();
                this.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception while attaching is only logged. The completedLoading flag and the
            // filled stats have already been set.
            Logger.error("sdkApp", "refreshAdViewOnUiThread Exception " + e.getMessage());
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        getParent();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow(); 
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void adImpressionCount(Activity act) {
    }


}
