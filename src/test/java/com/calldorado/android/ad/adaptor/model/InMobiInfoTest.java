/*
 * A plain JUnit check of InMobiInfo.toString. The fields print in a fixed order. Unset text fields
 * print as 'null', while a missing icon prints as empty quotes. Setting an icon prints its url
 * instead.
 */
package com.calldorado.android.ad.adaptor.model;

import static org.junit.Assert.assertEquals;

import core.ImageInfo;

import org.junit.Test;

public class InMobiInfoTest {

    @Test
    public void printsItsFieldsWithAndWithoutAnIcon() {
        InMobiInfo info = new InMobiInfo();
        info.setTitle("Game");
        info.setDescription("Play now");
        // The int rating prints inside quotes like the text fields, as '4'.
        info.setRating(4);
        assertEquals("InMobiInfo { title = 'Game', desc = 'Play now', rating = '4', install = 'null', landingUrl = 'null',"
                + " iconUrl = '', InMobi Native Ad = 'null'}", info.toString());

        info.setIcon(new ImageInfo("http://example.com/icon.png"));
        info.setInstall("Install");
        assertEquals("InMobiInfo { title = 'Game', desc = 'Play now', rating = '4', install = 'Install', landingUrl = 'null',"
                + " iconUrl = 'http://example.com/icon.png', InMobi Native Ad = 'null'}", info.toString());
    }
}
