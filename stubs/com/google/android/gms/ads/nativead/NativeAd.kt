// Stand-in for the Google Mobile Ads SDK's NativeAd: a loaded ad with its headline.
package com.google.android.gms.ads.nativead

class NativeAd(val headline: String?) {
    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}
