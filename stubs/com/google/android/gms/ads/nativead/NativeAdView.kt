// Stand-in for the Google Mobile Ads SDK's NativeAdView: the frame that holds one native ad's views.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class NativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /** No clicks or impressions to track here. */
    fun setNativeAd(ad: NativeAd) {}
}
