/*
 * Builds an interstitial ad for a given activity as soon as the object is constructed and shows it
 * on its own once loading ends. The constructor runs init, which sets the unit id, requests an ad
 * with emulator and listed test devices, and installs a listener that calls displayInterstitial
 * when the ad has loaded.
 */
package com.pd.client.android;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class IntertialAdd {
	
	public InterstitialAd interstitial;
	Activity mContext;
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	public IntertialAdd(Activity act) {
		mContext=act;
		
		init();
	}

	private void init() {

// Create the interstitial.

interstitial = new InterstitialAd(mContext);

interstitial.setAdUnitId(AD_UNIT_ID);

// Create ad request.

AdRequest adRequest = new AdRequest.Builder()

.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)

.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")

.build();

// Begin loading your interstitial.

interstitial.loadAd(adRequest);

// Show the interstitial as soon as it has loaded.

interstitial.setAdListener(new AdListener() {

@Override

public void onAdLoaded() {

// Fires from the ad library when loading succeeds, so the ad appears without the caller having to
// act.
displayInterstitial();

}

});


	}

	public void displayInterstitial() {

		Log.e("LARGE ADD","Into display");
	// Only calls show once the ad reports it is loaded, so a call made early does nothing past the
	// log lines.
	if (interstitial.isLoaded()) {
		Log.e("LARGE ADD","Into display "+interstitial.isLoaded());

	interstitial.show();
	}

	}
}
