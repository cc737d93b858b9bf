package com.calldorado.android.ad.adaptor.model;

import core.ImageInfo;
import core.MediaInfo;

import com.inmobi.ads.InMobiNative;

/**
 * This class will hold the data needed in order show an ad from inmobi in our views.
 * It contains the title, description and various data for images and MediaView. As well
 * as the inmobi ad object itself.
 *
 */

public class InMobiInfo {

    //Title of the ad
    private String title;

    //Description of the ad
    private String description;

    //More info on app
    private String landingUrl;

    //Various other info needed for inmobi. See fields
    private MediaInfo screenshot;
    /**
     * Has a setter but no getter. It is read only in toString, through its URL.
     */
    private ImageInfo icon;

    private InMobiNative nativeAd;

    //rating of the ad
    private int rating;

    //text for calling to action button
    private String install;

    /**
     * All fields start as null or 0 and are filled only through the setters.
     */
    public InMobiInfo() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getInstall() {
        return install;
    }

    public void setInstall(String install) {
        this.install = install;
    }

    public void setIcon(ImageInfo icon) {
        this.icon = icon;
    }

    public MediaInfo getScreenshot() {
        return screenshot;
    }

    public void setScreenshot(MediaInfo screenshot) {
        this.screenshot = screenshot;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public InMobiNative getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(InMobiNative nativeAd) {
        this.nativeAd = nativeAd;
    }

    /**
     * Null fields print as "null", except a missing icon, which prints as an empty string. The
     * native ad prints through its own toString.
     */
    @Override
    public String toString() {
        return "InMobiInfo { " +
                "title" + " = " + "'" + title + "'" +
                ", " +
                "desc" + " = " + "'" + description + "'" +
                ", " +
                "rating" + " = " + "'" + rating + "'" +
                ", " +
                "install" + " = " + "'" + install + "'" +
                ", " +
                "landingUrl" + " = " + "'" + landingUrl + "'" +
                ", " +
                "iconUrl" + " = " + "'" + (icon != null ? icon.getUrl() : "") + "'" +
                ", " +
                "InMobi Native Ad" + " = " + "'" + nativeAd + "'" +
                "}";
    }
}
