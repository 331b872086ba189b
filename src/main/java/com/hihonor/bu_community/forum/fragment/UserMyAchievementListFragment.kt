/*
 * Shows a user's achievement badges in a vertical RecyclerView and reports exposure of the tab it
 * belongs to. The host pushes data through updateBadgesList and updateTabName. Each stores the
 * value in a field and forwards it to the adapter when one exists. initView replays those fields
 * into a new adapter, so calls made before the view exists are kept. The exposure report comes
 * from onVisible and from updateTabName.
 */
package com.hihonor.bu_community.forum.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.UserMyAchievementParentListAdapter
import com.hihonor.bu_community.databinding.FragmentUserMyAchievementListBinding
import com.hihonor.bu_community.forum.viewmodel.UserMyAchievementListViewModel
import com.hihonor.gamecenter.base_net.bean.UserBadgeBean
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseUIFragment
import com.hihonor.gamecenter.compat.HonorDeviceUtils

class UserMyAchievementListFragment :
    BaseUIFragment<UserMyAchievementListViewModel, FragmentUserMyAchievementListBinding>() {
    /**
     * Stays null until updateTabName is called, and while it is null no exposure report is sent.
     */
    var mTabName: String? = null
    /**
     * Passed whole to the parent adapter; updateBadgesList keeps it at exactly one inner list.
     */
    var mBadges = ArrayList<List<UserBadgeBean>>()

    var mAdapter: UserMyAchievementParentListAdapter? = null

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_user_my_achievement_list
    }

    override fun initView() {

        // Earlier update calls only changed the fields, so the next lines push the stored tab name
        // and badges into this new adapter.
        mAdapter = UserMyAchievementParentListAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = mAdapter
        mAdapter?.updateTabName(mTabName)
        mAdapter?.setList(mBadges)

        binding.recyclerView.enableOverScroll(false)
        binding.recyclerView.enablePhysicalFling(false)
    }

    override fun initData() {
    }

    override fun lazyLoad() {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Device info is re-read from the current context before every row is rebound, so rows
        // drawn for the old configuration are refreshed.
        context?.let { HonorDeviceUtils.initDevice(it) }
        mAdapter?.notifyDataSetChanged()
    }

    override fun onVisible() {
        super.onVisible()

        // Skipped while no tab name is known; updateTabName sends the missed report once the name
        // arrives while visible.
        mTabName?.let {
            val args = ReportArgsHelper
            reportFragmentExposure(
                args.first_page_code, args.current_page_code, args.from_page_code,
                args.first_page_id, args.current_page_id, args.from_page_id,
                args.from_ass_id, "F224", mTabName
            )
        }
    }

    // Reporting is woven in by the AOP plugin through the report point annotation
    @AopKeep
    @GCVarReportPoint(eventId = "8810092224002")
    fun reportFragmentExposure(
        first_page_code: String?, current_page_code: String?, from_page_code: String?,
        first_page_id: Int, current_page_id: Int, from_page_id: Int,
        from_ass_id: String?, ass_id: String?, tab_pos: String?
    ) {
    }

    // Reporting is woven in by the AOP plugin through the report point annotation
    @AopKeep
    @GCVarReportPoint(eventId = "8810092224003")
    fun reportFragmentBadgeClick(
        first_page_code: String?, current_page_code: String?, from_page_code: String?,
        first_page_id: Int, current_page_id: Int, from_page_id: Int,
        from_ass_id: String?, ass_id: String?, tab_pos: String?, item_pos: String?,
        badge_id: String?
    ) {
    }

    fun updateBadgesList(badges: ArrayList<UserBadgeBean>?) {
        mBadges.clear()
        // A null or empty input still gives one empty inner list, so null leaves mBadges as [[]]
        // and the adapter always gets one entry.
        val list = if (badges.isNullOrEmpty()) {
            ArrayList()
        } else {
            badges
        }
        mBadges.add(list)
        mAdapter?.setList(mBadges)
    }

    fun updateTabName(tabName: String?) {
        val oldTabName = mTabName
        mTabName = tabName
        mAdapter?.updateTabName(tabName)

        // Reports only on the first change from null to a name while visible. Renaming an already
        // named tab sends nothing. Setting the name while hidden is left to onVisible.
        if (isVisibleToUser() && oldTabName == null && tabName != null) {
            val args = ReportArgsHelper
            reportFragmentExposure(
                args.first_page_code, args.current_page_code, args.from_page_code,
                args.first_page_id, args.current_page_id, args.from_page_id,
                args.from_ass_id, "F224", mTabName
            )
        }
    }
}
