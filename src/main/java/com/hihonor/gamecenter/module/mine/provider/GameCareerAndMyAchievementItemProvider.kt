/*
 * Binds the mine page row that shows weekly play time and achievement badges. convert feeds the
 * career chart from the course data of welfareAppUpdateVipBean and the achievements view from its
 * achievement data, turning each missing value into zero or an empty string. When a holder is
 * created and isNeedPressing is set, both child views get touch listeners tied to the row's
 * itemView.
 */
package com.hihonor.gamecenter.module.mine.provider

import android.annotation.SuppressLint
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.bu_base.adapter.base.AssemblyPressedTouchByViewListenerNoIntercept
import com.hihonor.gamecenter.bu_base.adapter.base.BaseDataBindingItemProvider
import com.hihonor.gamecenter.bu_mine.widget.GameCareerView
import com.hihonor.gamecenter.bu_mine.widget.MineAchievementsView
import com.hihonor.gamecenter.databinding.ItemProviderGameCarrerAndUserCommunityInfoBinding
import com.hihonor.gamecenter.module.mine.bean.MinePageItemBase
import com.hihonor.gamecenter.module.mine.constant.MinePageItemType

class GameCareerAndMyAchievementItemProvider :
    BaseDataBindingItemProvider<MinePageItemBase, ItemProviderGameCarrerAndUserCommunityInfoBinding>() {

    companion object {
        const val TAG = "GameCareerAndMyAchievementItemProvider"
        /**
         * Shared by every instance of this provider; it gates the touch setup in
         * onViewHolderCreated.
         */
        private var isNeedPressing = true
    }

    override val itemViewType: Int get() {
        return MinePageItemType.ITEM_TYPE_GAME_CAREER_AND_MY_ACHIEVEMENT
    }

    override val layoutId: Int get() {
        return R.layout.item_provider_game_carrer_and_user_community_info
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(
        holder: BaseViewHolder,
        binding: ItemProviderGameCarrerAndUserCommunityInfoBinding,
        item: MinePageItemBase
    ) {
        GCLog.d(TAG, "convert")

        setGameCareer(item, binding)

        with(binding.mavMineAchievements) {
            // A null bean or achievement gives 0 new, 0 owned and an empty icon URL, and setData
            // is still called.
            val newNum = item.welfareAppUpdateVipBean?.achievement?.newBadgeCount ?:0
            val achievementsNum = item.welfareAppUpdateVipBean?.achievement?.ownedBadgeCount ?:0
            val achievementsIconUrl = item.welfareAppUpdateVipBean?.achievement?.badgeIconUrl ?: ""
            setData(newNum, achievementsNum, achievementsIconUrl)
        }
    }

    private fun setGameCareer(
        item: MinePageItemBase,
        binding: ItemProviderGameCarrerAndUserCommunityInfoBinding
    ) {
        val weekCourse = item.welfareAppUpdateVipBean?.course
        GCLog.d(TAG, "weekTotalPlayTime = ${weekCourse?.weekTotalPlayTime}")
        // Total time falls back to 0f when the course or its total is missing.
        binding.gcvCareer.setTime(weekCourse?.weekTotalPlayTime ?: 0f)
        val list = mutableListOf<Float>()
        // One chart value per dayPlayTime entry, in order; a null entry or null totalTime becomes
        // 0f, so totals 1.5, null, 2.0 give [1.5, 0.0, 2.0], and a missing list gives an empty
        // chart.
        for (index in 0 until (weekCourse?.dayPlayTime?.size ?: 0)) {
            val data = weekCourse?.dayPlayTime?.getOrNull(index)?.totalTime ?: 0f
            list += data
        }
        GCLog.d(TAG, "list = $list")
        // The chart receives a new ArrayList holding the collected values.
        binding.gcvCareer.setChartList(ArrayList(list))
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        if (isNeedPressing) {
            val careerView = viewHolder.getViewOrNull<GameCareerView>(R.id.gcv_career)
            val achievementsView = viewHolder.getViewOrNull<MineAchievementsView>(R.id.mav_mine_achievements)
            // Each listener is built with the row's itemView, so a touch on either child is tied
            // to the whole row rather than to that child alone.
            careerView?.setOnTouchListener(AssemblyPressedTouchByViewListenerNoIntercept(viewHolder.itemView))
            achievementsView?.setOnTouchListener(AssemblyPressedTouchByViewListenerNoIntercept(viewHolder.itemView))
        }
    }
}
