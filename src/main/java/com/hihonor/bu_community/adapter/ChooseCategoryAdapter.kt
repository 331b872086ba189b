/*
 * Binds SubForums items through data binding. Each row shows the forum name, and its layout is
 * marked selected to match the item.
 */
package com.hihonor.bu_community.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.R
import com.hihonor.bu_community.databinding.ItemChooseCategoryBinding
import com.hihonor.gamecenter.base_net.bean.SubForums
import com.hihonor.gamecenter.bu_base.adapter.BaseDataBindingAdapter

/**
 * 选择版块的适配器。
 */
class ChooseCategoryAdapter :
    BaseDataBindingAdapter<SubForums, ItemChooseCategoryBinding>(R.layout.item_choose_category) {
    /**
     * Holds the callback passed to setChooseCategoryListener. It stays null until one is set, and
     * a later call replaces it.
     */
    private var mChooseCategoryListener: ChooseCategoryListener? = null

    override fun convert(
        holder: BaseViewHolder,
        binding: ItemChooseCategoryBinding,
        item: SubForums
    ) {
        binding.tvForumName.text = item.name
        // Each bind sets the selected state from the item, so recycled rows never keep an earlier
        // item's selection.
        binding.layoutSubForum.isSelected = item.isSelected
    }

    /**
     * 选择版块监听器。
     */
    fun interface ChooseCategoryListener {
        fun chooseCategoryListener(subForums: SubForums)
    }

    /**
     * 设置选择版块监听器。
     */
    fun setChooseCategoryListener(chooseCategoryListener: ChooseCategoryListener) {
        mChooseCategoryListener = chooseCategoryListener
    }
}
