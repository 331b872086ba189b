/*
 * Multi-type list adapter for the mine page: it registers one item provider per section and picks
 * each row's provider from that item's viewType. It also forwards configuration, destroy and
 * honor-points events to the common-service provider (view type 3) and the vip-and-enjoy provider
 * (view type 1). Each forward looks the provider up by type and does nothing if the lookup does
 * not yield the expected class.
 */
package com.hihonor.gamecenter.module.mine

import android.content.res.Configuration

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_net.response.HonorCoinAccountDetail
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssemblyProviderMultiAdapter
import com.hihonor.gamecenter.module.mine.bean.MinePageItemBase
import com.hihonor.gamecenter.module.mine.provider.CommonServiceItemProvider
import com.hihonor.gamecenter.module.mine.provider.GameCareerAndMyAchievementItemProvider
import com.hihonor.gamecenter.module.mine.provider.GameSpaceEmptyItemProvider
import com.hihonor.gamecenter.module.mine.provider.GameSpaceItemProvider
import com.hihonor.gamecenter.module.mine.provider.GameSpacePlaceHolderItemProvider
import com.hihonor.gamecenter.module.mine.provider.GameSpaceTitleItemProvider
import com.hihonor.gamecenter.module.mine.provider.VipAndEnjoyItemProvider

class MinePageAdapter : BaseAssemblyProviderMultiAdapter<MinePageItemBase>() {
    companion object {
        const val TAG = "MinePageAdapter"
    }

    /**
     * Views with the ids listed below are registered for child-click handling, covering cards,
     * services, game space and community entries.
     */
    init {
        addItemProvider(VipAndEnjoyItemProvider())
        addItemProvider(GameCareerAndMyAchievementItemProvider())
        addItemProvider(CommonServiceItemProvider())
        addItemProvider(GameSpaceTitleItemProvider())
        addItemProvider(GameSpacePlaceHolderItemProvider())
        addItemProvider(GameSpaceItemProvider())
        addItemProvider(GameSpaceEmptyItemProvider())
        addChildClickViewIds(
            R.id.vip_card_view, R.id.enjoy_card_view, R.id.honor_coin_card_view,
            R.id.gcv_career, R.id.mav_mine_achievements, R.id.services_click_point,
            R.id.mine_game_space_title_more_layout, R.id.group_community,
            R.id.group_welfare, R.id.group_activity, R.id.game_space_item_app_open,
            R.id.btn_download, R.id.game_space_item_add_game,
        )
    }

    /**
     * Returns -1 for a position outside the list instead of throwing; e.g. position 5 in a 3-item
     * list gives -1.
     */
    override fun getItemType(data: List<MinePageItemBase>, position: Int): Int {
        return data.getOrNull(position)?.viewType ?: -1
    }

    fun onConfigurationChanged(newConfig: Configuration) {
        GCLog.d(TAG, "onConfigurationChanged")
        // view type 3: common service item, view type 1: vip and enjoy item
        val commonServiceProvider =
            getItemProvider(3) as? CommonServiceItemProvider
        // as? yields null if view type 3 is not a CommonServiceItemProvider, and the safe call
        // then skips the update.
        commonServiceProvider?.onConfigurationChanged(newConfig)
        val vipAndEnjoyItemProvider = getItemProvider(1) as? VipAndEnjoyItemProvider
        // The vip provider does not receive newConfig; it only re-initialises its scroll view.
        vipAndEnjoyItemProvider?.initScrollView()
    }

    fun onDestroy() {
        val commonServiceProvider =
            getItemProvider(3) as? CommonServiceItemProvider
        // Only the common-service provider is told about destruction; no other provider gets a
        // call here.
        commonServiceProvider?.onDestroy()
    }

    fun onHonorPointsChanged(honorCoinAccountDetail: HonorCoinAccountDetail?) {
        GCLog.d(TAG, "onHonorPointsChanged")
        val vipAndEnjoyItemProvider = getItemProvider(1) as? VipAndEnjoyItemProvider
        // A null detail is passed through unchanged, so the provider decides how to handle it.
        vipAndEnjoyItemProvider?.onHonorPointsChanged(honorCoinAccountDetail)
    }

    fun onHonorPointsDefault() {
        GCLog.d(TAG, "onHonorPointsDefault")
        val vipAndEnjoyItemProvider = getItemProvider(1) as? VipAndEnjoyItemProvider
        // Takes no data; the provider alone decides what default it shows.
        vipAndEnjoyItemProvider?.onHonorPointsDefault()
    }

    fun onVipAndEnjoyItemProviderChanged(welfareAppUpdateVipBean: MinePageItemBase) {
        GCLog.d(TAG, "onVipAndEnjoyItemProviderChanged")
        val vipAndEnjoyItemProvider = getItemProvider(1) as? VipAndEnjoyItemProvider
        // The item is handed straight to the provider; the adapter's data list is not modified
        // here.
        vipAndEnjoyItemProvider?.onVipAndEnjoyItemProviderChanged(welfareAppUpdateVipBean)
    }
}
