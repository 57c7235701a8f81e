/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: an ad service is not rebuilt.
 * It holds just the members this app calls, and no ad service answers it.
 */
package com.google.android.gms.ads;

public class AdError {
}
