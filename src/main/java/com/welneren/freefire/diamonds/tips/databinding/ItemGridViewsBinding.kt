/*
 * bind finds the imageView and txtTitle children by id in the given cell view once and holds them
 * as fields for later filling.
 */
package com.welneren.freefire.diamonds.tips.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welneren.freefire.diamonds.tips.R

/** Hand-written view binding of layout/item_grid_views. */
class ItemGridViewsBinding(val imageView: ImageView, val txtTitle: TextView) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ItemGridViewsBinding(view.findViewById(R.id.imageView), view.findViewById(R.id.txtTitle))
    }
}
