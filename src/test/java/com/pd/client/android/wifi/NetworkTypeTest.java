/*
 * NetworkType.forIntentValue maps "WPA", "WEP", "nopass" and null to their constants. Matching is
 * case-sensitive, so "wpa" throws IllegalArgumentException.
 */
package com.pd.client.android.wifi;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NetworkTypeTest {

	@Test
	public void mapsTheWrittenValuesAndRejectsOthers() {
		assertEquals(NetworkType.WPA, NetworkType.forIntentValue("WPA"));
		assertEquals(NetworkType.WEP, NetworkType.forIntentValue("WEP"));
		assertEquals(NetworkType.NO_PASSWORD, NetworkType.forIntentValue("nopass"));
		assertEquals(NetworkType.NO_PASSWORD, NetworkType.forIntentValue(null));
	}

	@Test(expected = IllegalArgumentException.class)
	public void otherStringsThrow() {
		NetworkType.forIntentValue("wpa");
	}
}
