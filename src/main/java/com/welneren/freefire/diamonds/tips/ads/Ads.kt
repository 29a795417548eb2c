/*
 * Configures the loader with the ad unit id from resources and one native-ad callback. The
 * callback fills the ad_native headline and hands the ad to the view, then clears the frame before
 * adding it, so later loads replace rather than stack.
 */
package com.welneren.freefire.diamonds.tips.ads

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdView
import com.welneren.freefire.diamonds.tips.R

/** Loads one native ad and puts it into lyNativeAds, in place of what was there. */
fun initNative(activity: Activity, lyNativeAds: FrameLayout) {
    AdLoader.Builder(activity, activity.getString(R.string.native_ad_unit_id))
        .forNativeAd { nativeAd ->
            val adView = activity.layoutInflater.inflate(R.layout.ad_native, lyNativeAds, false) as NativeAdView
            adView.findViewById<TextView>(R.id.ad_headline).text = nativeAd.headline
            adView.setNativeAd(nativeAd)
            lyNativeAds.removeAllViews()
            lyNativeAds.addView(adView)
        }
        .build()
        .loadAd(AdRequest.Builder().build())
}
