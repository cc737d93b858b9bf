package com.pd.client.android.result;

import android.app.Activity;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

/**
 * Base of the handlers that ResultHandlerFactory picks, one per parsed result type.
 */
public abstract class ResultHandler {

	protected final Activity activity;
	protected final ParsedResult result;
	protected final Result rawResult;

	/**
	 * For handlers that need only the parsed result; rawResult is null. Both constructors are
	 * package-private, so only classes in this package can extend this class.
	 */
	ResultHandler(Activity activity, ParsedResult result) {
		this(activity, result, null);
	}

	ResultHandler(Activity activity, ParsedResult result, Result rawResult) {
		this.activity = activity;
		this.result = result;
		this.rawResult = rawResult;
	}
}
