/*
 * Lets subclasses fill list rows through a data-binding object for each item view.
 * onViewHolderCreated binds every new item view, and the deprecated convert overrides look that
 * binding up again and forward to the typed convert methods, skipping the call when no binding is
 * found. Subclasses must implement the three-argument convert, while the payload variant defaults
 * to doing nothing.
 */
package com.hihonor.gamecenter.bu_base.adapter.base

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseDataBindingItemProvider<T, BD : ViewDataBinding> : BaseItemProvider<T>() {

    abstract fun convert(holder: BaseViewHolder, binding: BD, item: T)

    open fun convert(holder: BaseViewHolder, binding: BD, item: T, payloads: List<Any>) {

    }

    fun getBinding(viewHolder: BaseViewHolder): BD? {
        return DataBindingUtil.getBinding(viewHolder.itemView)
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // The binding is not stored; getBinding later looks it up from the item view, and without
        // this call it would return null and convert would be skipped.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    @Deprecated("", ReplaceWith("convert(holder: BaseViewHolder, binding: BD, item: T)"))
    override fun convert(helper: BaseViewHolder, item: T) {
        val binding = getBinding(helper)
        if (binding != null) {
            convert(helper, binding, item)
        }
    }

    @Deprecated("", ReplaceWith("convert(holder: BaseViewHolder, binding: BD, item: T, payloads: List<Any>)"))
    override fun convert(helper: BaseViewHolder, item: T, payloads: List<Any>) {
        // The base payload handling runs first, then the typed payload convert.
        super.convert(helper, item, payloads)
        val binding = getBinding(helper)
        if (binding != null) {
            convert(helper, binding, item, payloads)
        }
    }
}
