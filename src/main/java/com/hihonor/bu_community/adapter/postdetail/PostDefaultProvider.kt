/*
 * Fallback row with view type -1. It inflates item_post_detail_default and binds nothing, so
 * convert leaves the holder untouched.
 */
package com.hihonor.bu_community.adapter.postdetail

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.R

class PostDefaultProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = -1

    override val layoutId: Int
        get() = R.layout.item_post_detail_default

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
    }
}
