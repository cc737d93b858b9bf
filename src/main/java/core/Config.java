/*
 * Wraps the private SharedPreferences file named calldorado. Banners and Targeting open the same
 * file through the static preferences method.
 */
package core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's settings, kept in its SharedPreferences.
 */
public class Config {

    private final SharedPreferences preferences;

    Config(Context context) {
        preferences = preferences(context);
    }

    public static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("calldorado", Context.MODE_PRIVATE);
    }

    public UserInfo getUserInfo() {
        // Gender is null when none was stored.
        return new UserInfo(preferences.getString("gender", null));
    }

    public boolean isBannerLoadingEnabled() {
        // Banner loading is on unless the flag was stored as false, while postUi defaults to off.
        return preferences.getBoolean("bannerLoadingEnabled", true);
    }

    public boolean isPostUi() {
        return preferences.getBoolean("postUi", false);
    }

    public void setAdLoadFailed(boolean adLoadFailed) {
        // apply writes in the background. The new value reads back at once in this process but may
        // not yet be on disk.
        preferences.edit().putBoolean("adLoadFailed", adLoadFailed).apply();
    }

    public static class UserInfo {

        private final String gender;

        UserInfo(String gender) {
            this.gender = gender;
        }

        public String getGender() {
            return gender;
        }
    }
}
