/*
 * Binds rows of forums (sections) the viewed user follows: circular avatar, name, fan count with a
 * localized label, and follow-button state. The follow button is hidden whenever the logged-in
 * user id differs from the userId given to the constructor. The split line and the card background
 * depend on the row's position within `data`, so both are recomputed on every bind. The follow
 * button's width is set once per view holder, at creation, from the system locale. Paging comes
 * from LoadMoreModule through a default BaseLoadMoreModule.
 */
package com.hihonor.bu_community.adapter

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.R
import com.hihonor.bu_community.databinding.ItemviewFollowListBinding
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.bu_community.util.DataBindingAdapter
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.bu_base.adapter.BaseDataBindingAdapter
import com.hihonor.gamecenter.bu_base.uitls.CardStyleHelper
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper

/**
 * 我的版块和用户关注的版块统一用同一个布局，非本人则一开始关注按钮隐藏即可
 */
class MySectionsAdapter(var userId: String) :
    BaseDataBindingAdapter<Forum, ItemviewFollowListBinding>(R.layout.itemview_follow_list),
    LoadMoreModule {

    init {
        // Registering follow_btn sends its taps to the adapter's child-click listener instead of
        // the item-click listener.
        addChildClickViewIds(R.id.follow_btn)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: Forum,
    ) {
        getBinding(holder)?.run {
            GlideHelper.loadCircleImage(
                context,
                headImage,
                item.imageUrl,
                R.drawable.header_default,
            )
            nameText.text = item.forumName
            // The label and the count are joined by two spaces, e.g. the gc_follow text, then "  "
            // and 120.
            followText.text = "${context.resources.getString(R.string.gc_follow)}  ${item.forumFansNum}"
            DataBindingAdapter.setForumFollowStatus(followBtn, item.followStatus)
            // 如果不是当前用户，则关注按钮则隐藏
            if (CommunityUserInfoManager.instance.getUserId() != userId) {
                // Only the GONE case is set here; showing the button for the owner is left to
                // setForumFollowStatus and the inflated layout.
                followBtn.visibility = View.GONE
            }

            val position = holder.layoutPosition
            // Uses layoutPosition against the current data size. With 5 items only position 4 is
            // the end. INVISIBLE still keeps the line's space, so row heights stay equal.
            val isEnd = position == data.size - 1
            // 在最后一个item中，隐藏分割线
            splitLineView.visibility = if (isEnd) View.INVISIBLE else View.VISIBLE

            // 设置item的卡片背景
            CardStyleHelper.setListCardBackground(holder.itemView, position, data.size)
        }
    }

    /**
     * LoadMoreModule requires this factory. It returns a default module bound to this adapter.
     */
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(baseQuickAdapter)
    }

    override fun onItemViewHolderCreated(
        viewHolder: BaseViewHolder,
        viewType: Int,
    ) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        getBinding(viewHolder)?.run {
            // The width is decided once per holder, not per bind: 72dp when the system preferred
            // locale's language is "zh", otherwise 118dp.
            val isZh = TextUtils.equals(LanguageHelper.getSysPreferredLocale().language, "zh")
            followBtn.setWidth(SizeHelper.dp2px(if (isZh) 72.0f else 118.0f))
        }
    }
}
