/*
 * Four enum constants, one of them NONE, with no behavior of their own.
 */
package com.pd.client.android;

enum IntentSource {
  NATIVE_APP_INTENT, PRODUCT_SEARCH_LINK, ZXING_LINK, NONE
}
