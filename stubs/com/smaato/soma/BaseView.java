/*
 * Stand-in for the Smaato SDK (an ad service, not rebuilt here): nothing is fetched.
 */
package com.smaato.soma;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseView extends FrameLayout {

    protected BaseView(Context context) {
        super(context);
    }
}
