/*
 * Declares an Activity subclass that defines nothing beyond the platform base.
 */
package com.pd.client.android;

import android.app.Activity;

public class Pd_ShareActivity extends Activity {
}
