/*
 * Reports whether the device has a connected network, using ConnectivityManager.
 */
package core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Device state that the SDK's flow checks.
 */
public class ViewHelper {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        // No active network gives false, and so does one that exists but is not connected yet.
        return network != null && network.isConnected();
    }
}
