/*
 * Runs sample decoded contents through ResultHandlerFactory.makeResultHandler with a
 * CaptureActivity as host. For each case it checks the handler class, the activity stored in the
 * handler and whether the raw Result is kept.
 */
package com.pd.client.android.result;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.pd.client.android.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultHandlerFactoryTest {

	@Test
	public void eachParsedTypeGetsItsHandler() {
		CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
		Object[][] cases = {
				{"http://example.com/page", BarcodeFormat.QR_CODE, URIResultHandler.class},
				{"WIFI:S:home;T:WPA;P:secret;;", BarcodeFormat.QR_CODE, WifiResultHandler.class},
				{"tel:+15551234567", BarcodeFormat.QR_CODE, TelResultHandler.class},
				{"mailto:someone@example.com", BarcodeFormat.QR_CODE, EmailAddressResultHandler.class},
				{"geo:40.7,-74.0", BarcodeFormat.QR_CODE, GeoResultHandler.class},
				{"sms:+15551234567", BarcodeFormat.QR_CODE, SMSResultHandler.class},
				{"MECARD:N:Doe,John;TEL:5551234;;", BarcodeFormat.QR_CODE, AddressBookResultHandler.class},
				{"BEGIN:VEVENT\r\nSUMMARY:Meeting\r\nDTSTART:20260101T100000Z\r\nEND:VEVENT\r\n", BarcodeFormat.QR_CODE, CalendarResultHandler.class},
				{"5901234123457", BarcodeFormat.EAN_13, ProductResultHandler.class},
				{"9780201379624", BarcodeFormat.EAN_13, ISBNResultHandler.class},
				{"just some words", BarcodeFormat.QR_CODE, TextResultHandler.class},
		};
		for (Object[] c : cases) {
			// The raw bytes and result points are null, so the cases differ only in text and
			// barcode format.
			Result raw = new Result((String) c[0], null, null, (BarcodeFormat) c[1]);
			// Both EAN_13 cases go through the same call. In ZXing's parsing, the 978 prefix is
			// what makes one an ISBN rather than a product code.
			ResultHandler handler = ResultHandlerFactory.makeResultHandler(activity, raw);
			assertEquals((String) c[0], c[2], handler.getClass());
			assertEquals(activity, handler.activity);
			// Only the product, ISBN and plain text handlers are expected to keep the raw Result;
			// every other handler must leave rawResult null.
			boolean keepsRaw = c[2] == ProductResultHandler.class || c[2] == ISBNResultHandler.class || c[2] == TextResultHandler.class;
			assertEquals(keepsRaw ? raw : null, handler.rawResult);
		}
	}
}
