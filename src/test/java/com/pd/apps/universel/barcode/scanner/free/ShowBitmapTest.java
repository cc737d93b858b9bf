/*
 * Tests the ShowBitmap screen, which is opened with a Bitmap extra under "BitmapImage". The tests
 * cover how the image is shown, saving it as a JPEG under a fixed folder of external storage,
 * sharing it through a chooser, closing the screen, and a write that fails. The saved path is read
 * back from the toast text.
 */
package com.pd.apps.universel.barcode.scanner.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShowBitmapTest {

	private ShowBitmap open(Bitmap bitmap) {
		return Robolectric.buildActivity(ShowBitmap.class, new Intent().putExtra("BitmapImage", bitmap)).setup().get();
	}

	@Test
	public void showsTheBitmapAndSavesItAsJpeg() throws Exception {
		// A blank 40 by 40 bitmap is enough; its pixel content is never checked.
		Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		ShowBitmap screen = open(bitmap);
		LinearLayout layout = (LinearLayout) screen.findViewById(R.id.linearlayout);
		assertEquals(bitmap, ((android.graphics.drawable.BitmapDrawable) ((ImageView) layout.getChildAt(0)).getDrawable()).getBitmap());

		screen.findViewById(R.id.save).performClick();
		// The toast reads "Image Saved to:" followed directly by the path, so dropping the prefix
		// length leaves the file path.
		File saved = new File(ShadowToast.getTextOfLatestToast().toString().substring("Image Saved to:".length()));
		assertEquals(new File(Environment.getExternalStorageDirectory(), "Universal Barcode And QR Reader"), saved.getParentFile());
		assertTrue(saved.getName().endsWith(".jpg"));
		assertTrue(isJpeg(saved));
	}

	@Test
	public void shareSendsTheWrittenFileWithoutToastAndBackFinishes() throws Exception {
		ShowBitmap screen = open(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
		((ViewGroup) screen.findViewById(R.id.save).getParent()).getChildAt(1).performClick();

		// The share control is the save button's next sibling. The chooser wraps an inner intent
		// whose EXTRA_STREAM must point at a readable JPEG, and sharing must show no toast.
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
		assertTrue(isJpeg(new File(stream.getPath())));
		assertNull(ShadowToast.getTextOfLatestToast());

		// button1 is expected to finish the activity.
		screen.findViewById(R.id.button1).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aFailedWriteIsReportedAndNotShared() throws Exception {
		// The storage directory is set to a plain file, so nothing can be written below it. The
		// save must report "Image not saved", and share must then start no activity.
		ShadowEnvironment.setExternalStorageDirectory(File.createTempFile("storage", null).toPath());
		ShowBitmap screen = open(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
		screen.findViewById(R.id.save).performClick();
		assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());

		((ViewGroup) screen.findViewById(R.id.save).getParent()).getChildAt(1).performClick();
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	/**
	 * Checks for the JPEG start-of-image marker FF D8. Arrays.copyOf pads a shorter file with
	 * zeros, so an empty file gives false instead of throwing.
	 */
	private static boolean isJpeg(File file) throws Exception {
		byte[] head = Arrays.copyOf(Files.readAllBytes(file.toPath()), 2);
		return head[0] == (byte) 0xFF && head[1] == (byte) 0xD8;
	}
}
