/*
 * Wraps a view binding as a RecyclerView holder whose item view is the binding's root.
 */
package com.hihonor.mh.arch.core.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

public class BindingHolder<V: ViewBinding>(public val view: V) : RecyclerView.ViewHolder(view.root) {
    public val viewBinding: V
        get() = view
}
