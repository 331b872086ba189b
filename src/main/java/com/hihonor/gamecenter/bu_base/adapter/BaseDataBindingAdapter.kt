package com.hihonor.gamecenter.bu_base.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseDataBindingAdapter<T, BD : ViewDataBinding>(layoutResId: Int) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId) {
    fun getBinding(viewHolder: BaseViewHolder): BD? {
        return DataBindingUtil.getBinding(viewHolder.itemView)
    }

    /**
     * Items whose view has no binding are skipped without any error.
     */
    override fun convert(holder: BaseViewHolder, item: T) {
        val binding = getBinding(holder)
        if (binding != null) convert(holder, binding, item)
    }

    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param item     A fetch item.
     * @param binding A view binding of the item view.
     */
    open fun convert(holder: BaseViewHolder, binding: BD, item: T) {}

    fun getBinding(position: Int): BD? {
        // Returns null when the position is not currently laid out.
        val holder = recyclerView.findViewHolderForLayoutPosition(position) as BaseViewHolder?
        return if (holder == null) null else DataBindingUtil.getBinding(holder.itemView)
    }

    fun getDataPosition(viewHolder: BaseViewHolder): Int {
        // Removes header rows. With 1 header, layout position 3 maps to data index 2.
        return viewHolder.layoutPosition - headerLayoutCount
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // The binding is created once per holder here, so getBinding in convert can find it.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }
}
