/*
 * Robolectric checks on the scanner app's screens. The tests cover the home screen's banner
 * request, the screen size it stores, and which screen each home control opens. They also check
 * that the history detail shows its intent extras, and that the interstitial logs its display once
 * loaded.
 */
package com.pd.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pd.apps.universel.barcode.scanner.free.CreateActivity;
import com.pd.apps.universel.barcode.scanner.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void homeRequestsItsBannerAndEachControlOpensItsScreen() {
		Pd_WellcomeActivity home = Robolectric.buildActivity(Pd_WellcomeActivity.class).setup().get();

		// The first "Ads" log entry must be the banner request, so the request happens during
		// activity setup.
		assertTrue(ShadowLog.getLogsForTag("Ads").get(0).msg.startsWith("Banner requested"));
		// Setup must store the display's pixel width and height in static fields.
		assertEquals(home.getResources().getDisplayMetrics().widthPixels, Pd_WellcomeActivity.screenWidth);
		assertEquals(home.getResources().getDisplayMetrics().heightPixels, Pd_WellcomeActivity.screenHeight);
		// ids and screens are parallel arrays: clicking ids[i] must start screens[i].
		// getNextStartedActivity removes each start from the queue, so every check sees only its
		// own click.
		int[] ids = {R.id.setting, R.id.info, R.id.share, R.id.history, R.id.capture_pic, R.id.create_pic};
		Class<?>[] screens = {Pd_PreferencesActivity.class, Pd_HelpActivity.class, Pd_ShareActivity.class,
				Pd_HistoryActivity.class, CaptureActivity.class, CreateActivity.class};
		for (int i = 0; i < ids.length; i++) {
			home.findViewById(ids[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void historyEntryShowsItsExtrasAndEmptyTextWithout() {
		Intent intent = new Intent().putExtra("history_string", "http://example.com").putExtra("history_title_string", "12:00");
		Activity entry = Robolectric.buildActivity(Pd_view_history.class, intent).setup().get();
		assertEquals("http://example.com", ((TextView) entry.findViewById(R.id.history_detail)).getText().toString());
		assertEquals("12:00", ((TextView) entry.findViewById(R.id.history_time)).getText().toString());

		// Opened with no extras, both text fields must show empty text instead of failing.
		Activity empty = Robolectric.buildActivity(Pd_view_history.class).setup().get();
		assertEquals("", ((TextView) empty.findViewById(R.id.history_detail)).getText().toString());
		assertEquals("", ((TextView) empty.findViewById(R.id.history_time)).getText().toString());
	}

	@Test
	public void interstitialShowsOnceLoaded() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		IntertialAdd ad = new IntertialAdd(activity);
		// The interstitial is not loaded right after construction. After the looper drains, the
		// second "LARGE ADD" log entry must report the display.
		assertEquals(false, ad.interstitial.isLoaded());

		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Into display true", ShadowLog.getLogsForTag("LARGE ADD").get(1).msg);
	}
}
