/*
 * Holds one Config, Banners, Targeting and CallStateModule, all built together on the application
 * context. getInstance creates them lazily under a lock and hands the same set to every caller.
 */
package core;

import android.content.Context;

import com.calldorado.android.Banners;
import com.calldorado.android.Targeting;

/**
 * The SDK's parts, one set per application.
 */
public class AppComponents {

    /**
     * Guarded by the synchronized getInstance. It is read and replaced only there.
     */
    private static AppComponents instance;

    private final Context context;
    private final Config config;
    private final Banners banners;
    private final Targeting targeting;
    private final CallStateModule callStateModule;

    private AppComponents(Context context) {
        // Each part gets the application context, so none of them keeps an Activity alive.
        this.context = context;
        config = new Config(context);
        banners = new Banners(context);
        targeting = new Targeting(context);
        callStateModule = new CallStateModule(context);
    }

    public static synchronized AppComponents getInstance(Context context) {
        Context application = context.getApplicationContext();
        // The stored set is rebuilt when the application context differs from the stored one,
        // compared by reference. Otherwise every caller gets the same parts, including the same
        // Config.
        if (instance == null || instance.context != application) {
            instance = new AppComponents(application);
        }
        return instance;
    }

    public Banners getBanners() {
        return banners;
    }

    public Targeting getTargeting() {
        return targeting;
    }

    public Config getConfig() {
        return config;
    }

    public CallStateModule getCallStateModule() {
        return callStateModule;
    }
}
