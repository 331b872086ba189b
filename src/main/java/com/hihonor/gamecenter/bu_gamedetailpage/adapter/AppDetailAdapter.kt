/*
 * Builds the game detail page list. At construction it registers item providers for big events,
 * preview, introduction, comment overview, player comments, welfare, community, about,
 * recommendations and permissions, plus the child view ids whose taps are reported as child
 * clicks. Two helpers look up the welfare provider by item type 10006: one reads the current VIP
 * grade and the other pushes new gift info into it. updateAppNode writes a new big-event node into
 * matching list items and refreshes only those rows.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.adapter

import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_net.response.AppNode
import com.hihonor.gamecenter.bu_base.adapter.base.MainPageAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.bean.BigEventPageAssemblyInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.provider.DetailAboutApplicationProvider
import com.hihonor.gamecenter.bu_gamedetailpage.provider.DetailAppRecommendProvider
import com.hihonor.gamecenter.bu_gamedetailpage.provider.DetailCommentOverviewProvider
import com.hihonor.gamecenter.bu_gamedetailpage.provider.DetailCommunityProvider
import com.hihonor.gamecenter.bu_gamedetailpage.provider.DetailIntroduceProvider
import com.hihonor.gamecenter.bu_gamedetailpage.provider.DetailPermissionProvider
import com.hihonor.gamecenter.bu_gamedetailpage.provider.DetailPlayerCommentProvider
import com.hihonor.gamecenter.bu_gamedetailpage.provider.DetailPreviewProvider
import com.hihonor.gamecenter.bu_gamedetailpage.provider.DetailWelfareProvider
import com.hihonor.gamecenter.bu_gamedetailpage.provider.GameBigEventChildItemProvider

/**
 * 应用详情 分发的 adapter
 */
class AppDetailAdapter : MainPageAssembliesProviderMultiAdapter() {
    /**
     * getWelfareVipGrade and updateWelfareInfo later find the welfare provider among these by item
     * type 10006.
     */
    init {
        addItemProvider(GameBigEventChildItemProvider())
        addItemProvider(DetailPreviewProvider())
        addItemProvider(DetailIntroduceProvider())
        addItemProvider(DetailCommentOverviewProvider(true))
        addItemProvider(DetailPlayerCommentProvider())
        addItemProvider(DetailWelfareProvider())
        addItemProvider(DetailCommunityProvider())
        addItemProvider(DetailAboutApplicationProvider())
        addItemProvider(DetailAppRecommendProvider())
        addItemProvider(DetailPermissionProvider())
        // Registers these ids so taps on these inner views are delivered as child clicks. They
        // cover big-event buttons, permission and privacy links, about items, welfare and gift
        // actions, and recommendation items.
        addChildClickViewIds(
            R.id.view_point_event_node_more_click,
            R.id.view_point_event_node_item_click,
            R.id.view_point_event_node_banner_click,
            R.id.view_point_event_node_view_button_click,
            R.id.view_point_event_node_reserve_button_click,
            R.id.view_point_event_node_cancel_reserve_button_click,
            R.id.view_point_permission_details,
            R.id.view_point_privacy_statement,
            R.id.view_point_about_more,
            R.id.view_point_about_label_item,
            R.id.view_point_btn_welfare_participate_activities,
            R.id.view_point_image_welfare_participate_activities,
            R.id.view_point_welfare_more,
            R.id.view_point_recommend_item,
            R.id.view_point_recommend_download,
            R.id.view_point_welfare_gift_item,
            R.id.view_point_welfare_gift_reserve_item,
            R.id.view_point_welfare_gift_item_receive,
            R.id.view_point_welfare_gift_reserve_item_receive,
            R.id.view_point_welfare_gift_reserve_show_dialog,
            R.id.view_point_welfare_gift_use_show_dialog,
            R.id.view_point_welfare_gift_special_receive,
            R.id.view_point_welfare_gift_item_go_use
        )

    }

    /**
     * 获取当前会员等级信息
     */
    fun getWelfareVipGrade(): Int {
        // 10006：福利板块的 item 类型
        val vipProvider = getItemProvider(10006)
        // Any lookup result other than a DetailWelfareProvider, including null, falls back to
        // grade 0.
        return if (vipProvider is DetailWelfareProvider) {
            vipProvider.getWelfareVipGrade()
        } else {
            0
        }
    }

    /**
     * 更新福利板块的礼包信息
     */
    fun updateWelfareInfo(
        giftInfoBean: GiftInfoBean?,
        showReceivedDialog: ((giftInfo: GiftInfoBean) -> Unit)?
    ) {
        val vipProvider = getItemProvider(10006)
        // Without a welfare provider the update is dropped. Both the nullable gift bean and the
        // dialog callback are passed through unchanged.
        if (vipProvider is DetailWelfareProvider) {
            vipProvider.updateWelfareGift(giftInfoBean, showReceivedDialog)
        }
    }

    /**
     * 刷新大事件节点
     */
    fun updateAppNode(node: AppNode) {
        // Every BigEventPageAssemblyInfoBean receives the same node, and each is refreshed at its
        // own position. For example, beans at indices 2 and 5 lead to notifyItemChanged(2) and
        // notifyItemChanged(5). Other items are untouched.
        data.forEachIndexed { index, bean ->
            if (bean is BigEventPageAssemblyInfoBean) {
                // The bean is changed in place, so the row only shows the new node after the
                // notify call below.
                bean.bigEventData = node
                notifyItemChanged(index)
            }
        }
    }
}
