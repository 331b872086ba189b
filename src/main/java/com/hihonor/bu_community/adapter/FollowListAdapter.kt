/*
 * Binds each row of a paged list of users, showing either followed users or followers depending on
 * the mode string given at construction. The mode picks which user object and which follow flag of
 * the row bean are shown. The row's own fields set the button's enabled state and the follower
 * count. The card background and the divider depend on the row's place in the whole list. The
 * follow button's width is fixed once per view holder from the system language.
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
import com.hihonor.gamecenter.base_net.bean.CommunityUserInfoBean
import com.hihonor.gamecenter.base_net.bean.FollowingBean
import com.hihonor.gamecenter.bu_base.adapter.BaseDataBindingAdapter
import com.hihonor.gamecenter.bu_base.uitls.CardStyleHelper
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil

class FollowListAdapter : BaseDataBindingAdapter<FollowingBean, ItemviewFollowListBinding>
    , LoadMoreModule {
        /**
         * Only the exact value "following" selects the followed-users mode; any other string,
         * including the empty default, selects the followers mode.
         */
        private var isFollowing : String=""
    constructor( isFollowing:String) : super(R.layout.itemview_follow_list) {
        // Taps on the follow button are reported through the adapter's child click callback rather
        // than handled here.
        addChildClickViewIds(R.id.follow_btn)
        this.isFollowing = isFollowing
    }

    override fun convert(holder: BaseViewHolder, item: FollowingBean) {
        getBinding(holder)?.let {
            val itemInfo:CommunityUserInfoBean?
            if (isFollowing.equals("following")) {
                DataBindingAdapter.setUserFollowStatus(it.followBtn, item.followStatus)
                itemInfo=item.attentionUsers
            } else {
                DataBindingAdapter.setUserFollowStatus(it.followBtn, item.isFollow)
                itemInfo= item.fansUsers
            }
            val isFollowBtnEnable = item.followBtnEnabled
            it.followBtn.isEnabled = isFollowBtnEnable
            // When the shown user's id matches the signed-in user's id (case-sensitive), the
            // button is hidden with INVISIBLE rather than GONE, so it keeps its space in the row.
            it.followBtn.visibility = if (itemInfo?.userId.equals(CommunityUserInfoManager.instance.getUserId(), false)) View.INVISIBLE else View.VISIBLE
            GlideHelper.loadCircleImage(context, it.headImage, itemInfo?.headImg, R.drawable.header_default)
            if (LayoutHelper.isRtl(AppContext.appContext)) {
                // In right-to-left layouts, a name that is all digits once special characters are
                // stripped is laid out left to right; other names follow the parent's direction.
                if (StringUtil.isNumeric(StringUtil.replaceSpacialChar(itemInfo?.userName,""))) {
                    it.nameText.textDirection = View.TEXT_DIRECTION_LTR
                } else {
                    it.nameText.textDirection = View.TEXT_DIRECTION_INHERIT
                }
            }
            it.nameText.text = itemInfo?.userName
            it.followText.text = context.getResources().getString(R.string.followers)+ "  " + item?.followers
            val position=holder.layoutPosition
            // Only the last row hides its divider: with 3 rows, position 2 hides it and positions
            // 0 and 1 show it.
            it.splitLineView.visibility = if (position==data.size-1) View.INVISIBLE else View.VISIBLE
            CardStyleHelper.setListCardBackground(holder.itemView,position,data.size)
        }
    }

    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(baseQuickAdapter)
    }
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        getBinding(viewHolder)?.let {
            val isZh = TextUtils.equals(
                LanguageHelper.getSysPreferredLocale().getLanguage(), "zh"
            )
            // Width is set once when the holder is created: 72dp when the preferred language is
            // Chinese, 118dp otherwise. A later language change reaches only holders created
            // afterwards.
            it.followBtn.setWidth(
                SizeHelper.dp2px(if (isZh) 72f else 118f)
            )
        }
    }

}
