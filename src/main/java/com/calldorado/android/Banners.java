/*
 * Reads the ad waterfall config, a JSON object whose zones map gives each zone an ordered array of
 * profile ids and whose profiles map gives each id its fields. getProfileIds gives a zone's ids,
 * and getBannerProfiles turns ids into BannerProfile objects. Both parse the config again on each
 * call, so a newly stored config takes effect on the next lookup.
 */
package com.calldorado.android;

import android.content.Context;

import com.calldorado.data.BannerProfile;

import core.Config;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The ad waterfalls: each zone's banner profile ids in order, and the profiles. A config kept under
 * "banners" in the SDK's preferences takes the place of the shipped assets/banners.json.
 */
public class Banners {

    private final Context context;

    public Banners(Context context) {
        this.context = context;
    }

    public ArrayList<String> getProfileIds(String zone) {
        ArrayList<String> ids = new ArrayList<>();
        // The config must hold a zones object. A zone missing from it yields an empty list.
        JSONArray zoneIds = config().optJSONObject("zones").optJSONArray(zone);
        for (int i = 0; zoneIds != null && i < zoneIds.length(); i++) {
            ids.add(zoneIds.optString(i));
        }
        return ids;
    }

    public ArrayList<BannerProfile> getBannerProfiles(List<String> ids) {
        ArrayList<BannerProfile> profiles = new ArrayList<>();
        JSONObject all = config().optJSONObject("profiles");
        for (String id : ids) {
            // Ids with no matching profile are skipped, so the result can be shorter than ids. It
            // keeps their order, and a repeated id gives a repeated profile.
            JSONObject profile = all.optJSONObject(id);
            if (profile != null) {
                // Missing fields become null rather than empty strings, and isValid treats a null
                // provider as invalid.
                profiles.add(new BannerProfile(profile.optString("provider", null), profile.optString("adUnitId", null),
                        profile.optString("publisherId", null), profile.optString("adSize", null)));
            }
        }
        return profiles;
    }

    private JSONObject config() {
        try {
            // A stored config wins over the asset even if it is empty or malformed. The asset is
            // read only when the key is absent.
            String stored = Config.preferences(context).getString("banners", null);
            if (stored == null) {
                try (InputStream in = context.getAssets().open("banners.json")) {
                    stored = new String(in.readAllBytes(), "UTF-8");
                }
            }
            return new JSONObject(stored);
        } catch (IOException | JSONException e) {
            // Read and parse failures both become an unchecked exception, so callers get no
            // fallback config.
            throw new IllegalStateException("Unreadable banner config", e);
        }
    }
}
