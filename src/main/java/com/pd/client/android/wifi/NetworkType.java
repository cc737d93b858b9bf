/*
 * Maps a network type string to one of three security kinds.
 */
package com.pd.client.android.wifi;

enum NetworkType {

  WEP, 
  WPA, 
  NO_PASSWORD, 
  ;
  
  /**
   * Matching is exact and case-sensitive. null and "nopass" both give NO_PASSWORD, and any other
   * text, for example "wpa", throws IllegalArgumentException naming the value.
   */
  static NetworkType forIntentValue(String networkTypeString) {
    NetworkType type;
    if (networkTypeString == null) {
      type = NO_PASSWORD;
    } else if ("WPA".equals(networkTypeString)) {
      type = WPA;
    } else if ("WEP".equals(networkTypeString)) {
      type = WEP;
    } else if ("nopass".equals(networkTypeString)) {
      type = NO_PASSWORD;
    } else {
      throw new IllegalArgumentException(networkTypeString);
    }
    return type;
  }

}
