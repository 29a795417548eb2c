/*
 * Groupie list row for a native ad. Groupie inflates item_ads_view from getLayout and
 * initializeViewBinding wraps it. Each bind then hands the activity and the lyNativeAds container
 * to initNative.
 */
package com.welneren.freefire.diamonds.tips.holder

import android.app.Activity
import android.view.View
import com.welneren.freefire.diamonds.tips.R
import com.welneren.freefire.diamonds.tips.ads.initNative
import com.welneren.freefire.diamonds.tips.databinding.ItemAdsViewBinding
import com.xwray.groupie.viewbinding.BindableItem

class AdmobHolder(var activity: Activity) : BindableItem<ItemAdsViewBinding>() {

    override fun initializeViewBinding(view: View): ItemAdsViewBinding {
        return ItemAdsViewBinding.bind(view)
    }

    override fun bind(viewBinding: ItemAdsViewBinding, position: Int) {
        // Runs on every bind, including when a recycled row is rebound.
        initNative(activity, viewBinding.lyNativeAds)
    }

    override fun getLayout(): Int {
        return R.layout.item_ads_view
    }
}
