/*
 * An Activity subclass with no members, so it behaves as a plain Activity.
 */
package com.pd.client.android;

import android.app.Activity;

public class Pd_HelpActivity extends Activity {
}
