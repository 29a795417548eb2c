/*
 * Groupie grid cell for one PostModel. getLayout supplies item_grid_views and
 * initializeViewBinding binds it. bind then fills the title from HTML and the image from a file in
 * the app's assets.
 */
package com.welneren.freefire.diamonds.tips.holder

import android.app.Activity
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import com.welneren.freefire.diamonds.tips.R
import com.welneren.freefire.diamonds.tips.databinding.ItemGridViewsBinding
import com.welneren.freefire.diamonds.tips.helper.toHtmlSpanned
import com.welneren.freefire.diamonds.tips.model.PostModel
import com.xwray.groupie.viewbinding.BindableItem
import java.io.IOException

class GridViewHolder(var activity: Activity, var postModel: PostModel) : BindableItem<ItemGridViewsBinding>() {

    override fun initializeViewBinding(view: View): ItemGridViewsBinding {
        return ItemGridViewsBinding.bind(view)
    }

    override fun bind(viewBinding: ItemGridViewsBinding, position: Int) {
        // The title is parsed as HTML; a null title clears the text.
        viewBinding.txtTitle.text = postModel.post_title?.toHtmlSpanned()
        try {
            // post_image is a path inside assets. A missing file raises IOException, which is only
            // logged, so a recycled view keeps its previous drawable.
            val istr = activity.assets.open(postModel.post_image!!)
            val d = Drawable.createFromStream(istr, null)
            viewBinding.imageView.setImageDrawable(d)
            istr.close()
        } catch (ex: IOException) {
            Log.d("LOG", "Error Opo " + ex.message)
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_grid_views
    }
}
