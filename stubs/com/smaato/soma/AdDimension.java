/*
 * Stand-in for the Smaato SDK (an ad service, not rebuilt here): nothing is fetched.
 */
package com.smaato.soma;

/**
 * Banner sizes in dp: the standard IAB sizes.
 */
public enum AdDimension {
    DEFAULT(320, 50),
    MEDIUMRECTANGLE(300, 250),
    LEADERBOARD(728, 90),
    SKYSCRAPER(120, 600),
    WIDESKYSCRAPER(160, 600),
    NOT_SET(0, 0),
    INTERSTITIAL_PORTRAIT(320, 480),
    INTERSTITIAL_LANDSCAPE(480, 320);

    final int width;
    final int height;

    AdDimension(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
