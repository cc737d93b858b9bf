/*
 * Gives access to the SDK's shared Config through AppComponents, keyed by the application context.
 */
package core;

import android.content.Context;

/**
 * Gives ad adapters the SDK's Config.
 */
public class AdContextHelper {

    private final Context context;

    private AdContextHelper(Context context) {
        this.context = context;
    }

    public static AdContextHelper getInstance(Context context) {
        return new AdContextHelper(context.getApplicationContext());
    }

    public Config getConfig() {
        // Looks up AppComponents on each call, so it uses whichever instance is current.
        return AppComponents.getInstance(context).getConfig();
    }
}
