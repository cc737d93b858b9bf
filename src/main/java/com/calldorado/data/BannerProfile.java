package com.calldorado.data;

/**
 * One step of a zone's ad waterfall: the ad network and the ids to request with.
 */
public class BannerProfile {

    /**
     * Static, so it is shared by every profile. setCurrent changes it no matter which instance it
     * is called on.
     */
    private static BannerProfile current;

    private final String provider;
    private final String adUnitId;
    private final String publisherId;
    private final String adSize;

    public BannerProfile(String provider, String adUnitId, String publisherId, String adSize) {
        this.provider = provider;
        this.adUnitId = adUnitId;
        this.publisherId = publisherId;
        this.adSize = adSize;
    }

    public String getProvider() {
        return provider;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public String getAdSize() {
        return adSize;
    }

    /**
     * Valid only when the provider is non-null and non-empty. The ids may still be null.
     */
    public boolean isValid() {
        return provider != null && !provider.isEmpty();
    }

    /**
     * Marks the profile that the waterfall is requesting now.
     */
    public void setCurrent(BannerProfile profile) {
        current = profile;
    }
}
