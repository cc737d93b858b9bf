package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import com.pd.apps.universel.barcode.scanner.free.R;

/**
 * Helpers for the SDK's views built in code.
 */
public class ViewHelper {

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.625 gives 26.25, so 26 px.
     */
    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Gives the view an id of its own, so that layout rules can point at it.
     */
    public static void applyDefaults(View view) {
        // Ids from generateViewId never clash with build-time R.id values.
        view.setId(View.generateViewId());
    }

    /**
     * Gives a clickable view a background that shows its pressed state in a colour of its own.
     */
    public static void styleView(Context context, View view) {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable(context.getResources().getColor(R.color.cdo_pressed)));
        // The pressed entry must come first, because the list takes the first match and this empty
        // set matches every state.
        background.addState(new int[0], new ColorDrawable(Color.TRANSPARENT));
        view.setBackground(background);
    }

    /**
     * A new drawable on each call.
     */
    public static Drawable toDrawable(Context context, Bitmap bitmap) {
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
