/*
 * Stand-in for the Smaato SDK (an ad service, not rebuilt here): nothing is fetched.
 */
package com.smaato.soma;

/**
 * Keeps ids and size unchecked; both ids above zero make the stub's load succeed.
 */
public class AdSettings {

    private long adspaceId;
    private long publisherId;
    private AdDimension adDimension = AdDimension.DEFAULT;

    public void setAdspaceId(long adspaceId) {
        this.adspaceId = adspaceId;
    }

    public void setPublisherId(long publisherId) {
        this.publisherId = publisherId;
    }

    public void setAdDimension(AdDimension adDimension) {
        this.adDimension = adDimension;
    }

    public int getBannerWidth() {
        return adDimension.width;
    }

    public int getBannerHeight() {
        return adDimension.height;
    }

    boolean hasIds() {
        return adspaceId > 0 && publisherId > 0;
    }
}
