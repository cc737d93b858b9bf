/*
 * Static bitmap slot, null until set; ShowBitmap fills it before each save.
 */
package com.pd.apps.universel.barcode.scanner.free;

import android.graphics.Bitmap;

public class Constant {
	
	public static Bitmap final_bitmap = null;
	
}
