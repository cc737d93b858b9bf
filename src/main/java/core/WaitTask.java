/*
 * Polls connectivity on a new thread and hands the final answer to the callback on the main
 * looper. Each execute starts its own thread.
 */
package core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Waits in the background, a few seconds at most, for the network to come up, then tells the
 * callback on the main thread whether it did.
 */
public class WaitTask {

    /**
     * 12 checks 250 ms apart cap the wait at about 3 seconds after the first check.
     */
    private static final int CHECKS = 12;
    private static final long CHECK_INTERVAL_MS = 250;

    private final Context context;
    private final ResultCallback callback;

    public WaitTask(Context context, ResultCallback callback) {
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    public void execute() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean connected = ViewHelper.isNetworkConnected(context);
                // If the network is already connected, the loop is skipped. Otherwise it sleeps,
                // rechecks and stops at the first connected result.
                for (int i = 0; !connected && i < CHECKS; i++) {
                    try {
                        Thread.sleep(CHECK_INTERVAL_MS);
                    } catch (InterruptedException e) {
                        // An interrupt ends the wait early and reports the last state seen.
                        break;
                    }
                    connected = ViewHelper.isNetworkConnected(context);
                }
                final boolean result = connected;
                // Posting to the main looper lets the callback touch views. The callback runs
                // whether the result is true or false.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result);
                    }
                });
            }
        }, "WaitTask").start();
    }
}
