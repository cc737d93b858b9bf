/*
 * Declares an Activity that adds nothing to the platform's default behaviour.
 */
package com.pd.client.android;

import android.app.Activity;

public class CaptureActivity extends Activity {
}
