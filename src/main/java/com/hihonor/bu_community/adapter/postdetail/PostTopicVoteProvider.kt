/*
 * Binds the vote card row (view type 11) in the post detail list. onViewHolderCreated attaches
 * data binding to each new item view, which convert later reads back through getBinding. convert
 * skips rows without a binding or without a PostVoteBean, shows the title, clears the bottom
 * margin and passes the item theme and vote data to VoteHelper.
 */
package com.hihonor.bu_community.adapter.postdetail

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.bean.detail.PostVoteBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.VoteHelper
import com.hihonor.gamecenter.bu_base.databinding.ItemProviderTopicVoteBinding

class PostTopicVoteProvider : BaseNodeProvider() {
    override val itemViewType: Int get() {
        return 11
    }

    override val layoutId: Int get() {
        return R.layout.item_provider_topic_vote
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // Without this bind, getBinding in convert finds no binding and the row is never filled.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val binding: ItemProviderTopicVoteBinding =
            helper.getBinding<ItemProviderTopicVoteBinding>() ?: return

        if (item !is PostVoteBean) {
            return
        }
        val voteBean = item.voteBean
        binding.tvAssTitle.visibility = View.VISIBLE
        (binding.root.layoutParams as? RecyclerView.LayoutParams)?.bottomMargin =
            0

        // Theme setup runs before setData, using the same item theme.
        VoteHelper.initItemTheme(item.itemTheme, binding)
        VoteHelper.setData(
            item.itemTheme,
            voteBean,
            binding,
        )
    }
}
