/*
 * bind casts the layout root itself to FrameLayout, so a root of any other view type throws
 * ClassCastException.
 */
package com.welneren.freefire.diamonds.tips.databinding

import android.view.View
import android.widget.FrameLayout

/** Hand-written view binding of layout/item_ads_view. */
class ItemAdsViewBinding(val lyNativeAds: FrameLayout) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ItemAdsViewBinding(view as FrameLayout)
    }
}
