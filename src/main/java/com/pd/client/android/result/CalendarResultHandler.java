/*
 * Hands the activity and parsed result to ResultHandler, leaving the raw result null.
 */
package com.pd.client.android.result;

import android.app.Activity;

import com.google.zxing.client.result.ParsedResult;

public final class CalendarResultHandler extends ResultHandler {

	public CalendarResultHandler(Activity activity, ParsedResult result) {
		super(activity, result);
	}
}
