/*
 * An Activity with no code of its own, keeping platform default behaviour.
 */
package com.pd.apps.universel.barcode.scanner.free;

import android.app.Activity;

public class CreateActivity extends Activity {
}
