/*
 * Binds a topic vote card through data binding. onViewHolderCreated attaches a binding to each new
 * item view, so convert can fetch it later. convert hands the item's theme and vote data to
 * VoteHelper.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.VoteHelper
import com.hihonor.gamecenter.bu_base.databinding.ItemProviderTopicVoteBinding
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils

class GcTopicVoteItemProvider : BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {
    override val layoutId: Int
        get() = R.layout.item_provider_topic_vote

    override val itemViewType: Int get() {
        return 9946
    }

    override fun isNeedPressing(): Boolean = true

    override fun convert(helper: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(helper, item)
        // Without a binding the method returns here, skipping theming, vote data and region
        // padding alike.
        val binding = helper.getBinding<ItemProviderTopicVoteBinding>() ?: return
        // The theme is applied first, so it still takes effect when voteBean is null and no vote
        // data is set.
        VoteHelper.initItemTheme(item.itemTheme, binding)
        item.voteBean?.let {
            VoteHelper.setData(item.itemTheme, it, binding)
        }
        DeviceCompatUtils.regionCompatWithPadding(helper.itemView, 0, 0)
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // Creates the binding that getBinding in convert reads back; binding once per holder
        // avoids re-binding on every scroll.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }
}
