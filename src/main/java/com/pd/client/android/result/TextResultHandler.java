/*
 * Passes the activity, parsed result and raw scan result to ResultHandler, which keeps all three
 * for subclass use.
 */
package com.pd.client.android.result;

import android.app.Activity;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

public final class TextResultHandler extends ResultHandler {

	public TextResultHandler(Activity activity, ParsedResult result, Result rawResult) {
		super(activity, result, rawResult);
	}
}
