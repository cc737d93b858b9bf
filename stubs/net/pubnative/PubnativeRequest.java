/*
 * Stand-in for the Pubnative native ad request (an ad service, not rebuilt here). Nothing is
 * fetched: a request is answered on the main looper, filled when an app token is given.
 */
package net.pubnative;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PubnativeRequest {

    public interface Listener {
        void onPubnativeRequestSuccess(PubnativeRequest request);

        void onPubnativeRequestFailed(PubnativeRequest request, String error);
    }

    private final String appToken;
    private Listener listener;

    public PubnativeRequest(Context context, String appToken, Listener listener) {
        this.appToken = appToken;
        this.listener = listener;
    }

    public void start() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (appToken != null && !appToken.isEmpty()) {
                listener.onPubnativeRequestSuccess(this);
            } else {
                listener.onPubnativeRequestFailed(this, "No app token");
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
