/*
 * bind finds the imageView and txtTitle children by id in a list row view, using the same ids as
 * the grid binding.
 */
package com.welneren.freefire.diamonds.tips.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welneren.freefire.diamonds.tips.R

/** Hand-written view binding of layout/item_list_views. */
class ItemListViewsBinding(val imageView: ImageView, val txtTitle: TextView) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ItemListViewsBinding(view.findViewById(R.id.imageView), view.findViewById(R.id.txtTitle))
    }
}
