/*
 * Builds an AdView from the extras of the launching intent and makes it the whole content view. It
 * releases the AdView when the activity is destroyed.
 */
package com.calldorado.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calldorado.android.ad.AdView;

/**
 * The caller-id screen shown after a call: it shows the ad for the call's zone.
 */
public class CallerIdActivity extends Activity {

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The current time is the AdView's timestamp. Missing boolean extras default to false, and
        // a missing zone gives null.
        adView = new AdView(this, System.currentTimeMillis(), intent.getStringExtra("zone"), false,
                intent.getBooleanExtra("isIncoming", false), intent.getBooleanExtra("isBusiness", false),
                intent.getBooleanExtra("isInContacts", false), intent.getBooleanExtra("missedCall", false));
        setContentView(adView);
    }

    @Override
    protected void onDestroy() {
        // adView is set in onCreate, so it is non-null here unless onCreate threw first.
        adView.destroy();
        super.onDestroy();
    }
}
