/*
 * Turns an incoming intent into the caller-id screen's launch. It derives direction and zone from
 * where2go and starts CallerIdActivity in a new task.
 */
package core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calldorado.ui.CallerIdActivity;

/**
 * The banner loading path's next step: opens the caller-id screen, where the AdView loads the
 * call's zone.
 */
public class BannerRequest {

    public BannerRequest(Context context, Intent intent) {
        // The incoming intent must carry extras. Otherwise this is null and the next line throws.
        Bundle extras = intent.getExtras();
        // A where2go of 2 means incoming and selects the aftercall_incoming zone. Any other value,
        // or none, counts as outgoing.
        extras.putBoolean("isIncoming", extras.getInt("where2go") == 2);
        extras.putString("zone", getZone(intent));
        extras.putInt("screen_type", getScreenType(intent));
        extras.putBoolean("postLoading", false);

        Intent activity = new Intent(context, CallerIdActivity.class);
        // The context may not be an Activity, and starting an activity from a non-Activity context
        // requires NEW_TASK.
        activity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.putExtras(extras);
        context.startActivity(activity);
    }

    public static String getZone(Intent intent) {
        return intent.getIntExtra("where2go", 0) == 2 ? "aftercall_incoming" : "aftercall_outgoing";
    }

    public static int getScreenType(Intent intent) {
        return intent.getIntExtra("screen_type", 0);
    }
}
