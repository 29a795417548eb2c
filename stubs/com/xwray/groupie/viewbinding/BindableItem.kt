// Stand-in for Groupie's BindableItem, which no registry here serves.
package com.xwray.groupie.viewbinding

import android.view.View

abstract class BindableItem<T> {
    abstract fun initializeViewBinding(view: View): T
    abstract fun bind(viewBinding: T, position: Int)
    abstract fun getLayout(): Int
}
