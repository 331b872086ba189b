/*
 * Binds a text paragraph of a post, view type 2, by handing its PostDetailContentBean to the
 * TextContentItemView that forms the root of the row.
 */
package com.hihonor.bu_community.adapter.postdetail

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.R
import com.hihonor.bu_community.widget.TextContentItemView
import com.hihonor.gamecenter.base_net.bean.PostDetailContentBean

/**
 * 帖子内容段落
 */
class PostContentTextProvider : BaseNodeProvider() {

    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.text_content_item_view

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        if (item is PostDetailContentBean) {
            // Binding is skipped if the root is not a TextContentItemView or the node is another
            // type.
            val model = helper.itemView as? TextContentItemView ?: return
            model.setData(item)
        }
    }
}
