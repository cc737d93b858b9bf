/*
 * Declares an empty public class with no fields or methods.
 */
package com.pd.client.android;

public class Pd_EncodeActivity {
}
