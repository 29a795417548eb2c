// Stand-in for the Google Mobile Ads SDK and its ad service: each load answers at once
// with one plain ad whose headline names its ad unit.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

class AdLoader private constructor(private val adUnitId: String, private val listener: NativeAd.OnNativeAdLoadedListener?) {
    /**
     * Ignores the request and calls back before returning, while the SDK loads asynchronously.
     */
    fun loadAd(request: AdRequest) {
        listener?.onNativeAdLoaded(NativeAd("Test ad for $adUnitId"))
    }

    class Builder(context: Context, private val adUnitId: String) {
        private var listener: NativeAd.OnNativeAdLoadedListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { this.listener = listener }
        fun build() = AdLoader(adUnitId, listener)
    }
}
