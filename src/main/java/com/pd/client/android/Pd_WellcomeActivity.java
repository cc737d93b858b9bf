/*
 * Builds the app's start screen. onCreate inflates the layout, asks the banner view for an ad,
 * prepares a pulsing scale animation and a font from assets, and records the display size in
 * static fields. It then looks up six views and wires each click to a public method. Each of those
 * methods starts one other activity with an explicit Intent, so each screen is reached only
 * through these handlers or by calling the methods directly.
 */
package com.pd.client.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.pd.apps.universel.barcode.scanner.free.CreateActivity;
import com.pd.apps.universel.barcode.scanner.free.R;

public class Pd_WellcomeActivity extends Activity {

	ImageView setting, info, share, history;
	private Animation animation;
	TextView capture_pic, create_pic;
	private Dialog customDialog;
	Pd_WellcomeActivity welcome;
	Typeface typeface;
	private DisplayMetrics displayMetrics;

	/**
	 * Static, so the pixel size taken in onCreate can be read without an instance; both stay 0
	 * until an instance of this activity has run onCreate.
	 */
	public static int screenHeight, screenWidth;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pd_wellcome_layout);

		// The layout must contain an AdView with this id, or the cast or the loadAd call below
		// fails.
		AdView adView = (AdView) findViewById(R.id.adView);
		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("TEST_DEVICE_ID").build();
		adView.loadAd(adRequest);

		// Initialize the Animation
		animation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		// The scale runs from full size to 90% around the view's center. With REVERSE and INFINITE
		// repeats each 300 ms shrink is followed by a 300 ms grow, so one pulse takes 600 ms and
		// never stops by itself.
		animation.setDuration(300);
		animation.setInterpolator(new LinearInterpolator());
		animation.setRepeatCount(Animation.INFINITE);
		animation.setRepeatMode(Animation.REVERSE);
		typeface = Typeface.createFromAsset(getAssets(),
				"Paintdrp.ttf");
		displayMetrics = new DisplayMetrics();
		// Fills displayMetrics with the default display's current size, so the widths and heights
		// below are in pixels for the present orientation.
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		
		screenWidth=displayMetrics.widthPixels;
		screenHeight=displayMetrics.heightPixels;
		
		// Each lookup below must find a view of the cast type in pd_wellcome_layout; a missing id
		// gives null and setOnClickListener then throws.
		setting = (ImageView) findViewById(R.id.setting);

		setting.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Setting_click();
			}
		});

		info = (ImageView) findViewById(R.id.info);

		info.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				info_clicked();
			}
		});

		share = (ImageView) findViewById(R.id.share);

		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				share_clicked();
			}
		});

		history = (ImageView) findViewById(R.id.history);

		history.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				history_clicked();
			}
		});

		capture_pic = (TextView) findViewById(R.id.capture_pic);

		capture_pic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				capture_pic_clicked();
			}
		});

		create_pic = (TextView) findViewById(R.id.create_pic);

		create_pic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				create_pic();
			}
		});

	}

	/**
	 * Opens the preferences screen; like the handlers below, it leaves this activity on the back
	 * stack, so Back returns here.
	 */
	public void Setting_click() {

		Intent i = new Intent(Pd_WellcomeActivity.this,
				Pd_PreferencesActivity.class);
		startActivity(i);

	}

	public void info_clicked() {

		Intent i = new Intent(Pd_WellcomeActivity.this, Pd_HelpActivity.class);
		startActivity(i);

	}

	public void share_clicked() {

		Intent i = new Intent(Pd_WellcomeActivity.this, Pd_ShareActivity.class);
		startActivity(i);

	}

	public void history_clicked() {

		Intent i = new Intent(Pd_WellcomeActivity.this,
				Pd_HistoryActivity.class);
		startActivity(i);

	}

	public void capture_pic_clicked() {

		// Starts scanning through CaptureActivity from this package, while create_pic starts
		// CreateActivity from the app's own package.
		Intent i = new Intent(Pd_WellcomeActivity.this, CaptureActivity.class);
		startActivity(i);

	}

	public void create_pic() {

		Intent i = new Intent(Pd_WellcomeActivity.this, CreateActivity.class);
		startActivity(i);
	}

}
