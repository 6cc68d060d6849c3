// Stand-in for Google Mobile Ads, which no registry here serves: a type only, as NewActivity uses it.
package com.google.android.gms.ads;

/**
 * This class has no members here, unlike the library's, which loads and shows ads.
 */
public class InterstitialAd {
}
