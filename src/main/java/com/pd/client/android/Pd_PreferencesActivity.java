/*
 * An Activity with no overrides, so the platform's default lifecycle applies unchanged.
 */
package com.pd.client.android;

import android.app.Activity;

public class Pd_PreferencesActivity extends Activity {
}
