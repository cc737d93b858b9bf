package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pd.apps.universel.barcode.scanner.free.R;

/**
 * The SDK's icons by number, each a new Bitmap; a number with no icon gives null.
 */
public class IconBitmaps {

    /**
     * Decodes a fresh Bitmap on every call. Only 25 and 39 map to icons; every other number gives
     * null.
     */
    public static Bitmap getIcon(Context context, int icon) {
        int drawable;
        switch (icon) {
            case 25:
                drawable = R.drawable.cdo_icon_star;
                break;
            case 39:
                drawable = R.drawable.cdo_icon_call;
                break;
            default:
                return null;
        }
        return BitmapFactory.decodeResource(context.getResources(), drawable);
    }
}
