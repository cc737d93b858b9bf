/*
 * Reads the phone's current call state through the system TelephonyManager, fetched once at
 * construction.
 */
package core;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The phone's call state.
 */
public class CallStateModule {

    private final TelephonyManager telephonyManager;

    CallStateModule(Context context) {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public int getMode() {
        // Returns one of TelephonyManager's CALL_STATE_IDLE, CALL_STATE_RINGING or
        // CALL_STATE_OFFHOOK values.
        return telephonyManager.getCallState();
    }
}
