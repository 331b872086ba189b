/*
 * ViewHolder that creates a DataBinding binding for its item view when constructed, so any layout
 * can get a typed binding without its own holder class.
 */
package com.hihonor.android.support.adapter.base.viewholder

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * 接入DataBinding的ViewHolder
 * 不需要根据Model生成生成特定的ViewHolder
 *
 */
open class BaseDataBindingHolder<BD : ViewDataBinding>(view: View) : BaseViewHolder(view) {
    val dataBinding: BD? = DataBindingUtil.bind(view)
}
