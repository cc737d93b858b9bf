/*
 * Callback for a single boolean outcome, such as WaitTask's network result.
 */
package core;

public interface ResultCallback {
    void onResult(boolean result);
}
