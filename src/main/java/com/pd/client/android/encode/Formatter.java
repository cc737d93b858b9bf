/*
 * A single-method contract that turns a data string into a formatted string.
 */
package com.pd.client.android.encode;

interface Formatter {
  String format(String data);
}
