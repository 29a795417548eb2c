// Stand-in for Groupie's adapter, on a framework ListView or GridView.
package com.xwray.groupie

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.xwray.groupie.viewbinding.BindableItem

class GroupieAdapter : BaseAdapter() {
    private val items = ArrayList<BindableItem<*>>()

    fun addAll(newItems: Collection<BindableItem<*>>) {
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getCount() = items.size
    override fun getItem(position: Int) = items[position]
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        @Suppress("UNCHECKED_CAST")
        val item = items[position] as BindableItem<Any?>
        // convertView is ignored, so every row is inflated and bound anew, while Groupie recycles
        // its view holders.
        val view = LayoutInflater.from(parent.context).inflate(item.getLayout(), parent, false)
        item.bind(item.initializeViewBinding(view), position)
        return view
    }
}
