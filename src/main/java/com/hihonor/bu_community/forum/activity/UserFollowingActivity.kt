/*
 * Shows a two-tab pager of what a community user follows: a users tab and a forum-sections tab.
 * Both tabs are built for the user id that initParam takes from the launch intent or, failing
 * that, from the logged-in account. The base view-pager activity supplies the pager, indicator,
 * title and lifecycle hooks, and this class fills them with fragments and matching titles. On
 * resume it sets the shared page-report parameters and saves where the visit came from; on pause
 * it reports the visible time with those saved values.
 */
package com.hihonor.bu_community.forum.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.hihonor.bu_community.R
import com.hihonor.bu_community.base.BaseCommunityViewPageActivity
import com.hihonor.bu_community.forum.fragment.FollowingSectionsFragment
import com.hihonor.bu_community.forum.fragment.FollowingUserFragment
import com.hihonor.bu_community.forum.viewmodel.UserFollowingDataViewModel
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.databinding.ComPageLayoutBinding
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget
import com.hihonor.uikit.hwviewpager.widget.HwViewPager

class UserFollowingActivity :
    BaseCommunityViewPageActivity<UserFollowingDataViewModel, ComPageLayoutBinding>() {

    companion object {

        /**
         * 启动页
         *
         * @param context Context
         * @param userId String?
         * @param previousPageCode String?
         * @param previousAssCode String?
         * @param previousAssId String?
         */
        fun start(
            context: Context,
            userId: String?,
            previousPageCode: String?,
            previousAssCode: String?,
            previousAssId: String?
        ) {
            // Only userId is read back in this file (in initParam); the three key_previous_*
            // entries are not read here.
            val intent = Intent(context, UserFollowingActivity::class.java)
            val bundle = Bundle()
            bundle.putString("userId", userId)
            bundle.putString("key_previous_page_code", previousPageCode)
            bundle.putString("key_previous_ass_code", previousAssCode)
            bundle.putString("key_previous_ass_id", previousAssId)
            intent.putExtras(bundle)
            IntentUtils.safeStartActivity(context, intent)
        }
    }

    /**
     * These are parallel lists: the title at index i labels the fragment at index i, so both must
     * be appended in the same order.
     */
    private val mFragments: MutableList<Fragment> = ArrayList()
    private val mTitleList: MutableList<String> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.com_page_layout
    }

    override fun getViewPage(): HwViewPager {
        return binding.viewPager
    }

    override fun getIndicator(): HwSubTabWidget {
        return binding.indicatorContainer
    }

    override fun getFragmentList(): List<Fragment> {
        // Tab 0 lists followed users and tab 1 lists followed forum sections; getTitleList has
        // titles only after this method has filled mTitleList.
        val fragment = FollowingUserFragment.getInstance(viewModel.userId)
        mFragments.add(fragment)
        mTitleList.add(resources.getString(R.string.gc_user))
        val fragment2 = FollowingSectionsFragment.getInstance(viewModel.userId)
        mFragments.add(fragment2)
        mTitleList.add(resources.getString(R.string.gc_forum))
        return mFragments

    }

    override fun getTitleList(): List<String> {
        return mTitleList
    }

    override fun getActivityTitle(): String {
        return getString(R.string.gc_follow)
    }

    override fun initParam(): Boolean {
        if (intent != null) {
            // An empty userId extra is treated like a missing one, so both fall back to the
            // logged-in user's id; if that is also null, the id becomes empty and initParam
            // returns false.
            viewModel.userId =
                intent.getStringExtra("userId")?.takeIf { it.isNotEmpty() }
                    ?: CommunityUserInfoManager.instance.getUserId().orEmpty()
        }
        return viewModel.userId.isNotEmpty()
    }

    override fun initData() {
        super.initData()
        viewModel.previousAssCode = previousAssCode
        viewModel.previousPageCode = previousPageCode
    }

    /**
     * These are captured in onResume and read by onPause, so the time report carries the source
     * page recorded when this page became visible.
     */
    private var mFromPageType = ""
    private var mFromPageId = ""

    override fun onPause() {
        super.onPause()
        viewModel.reportTime(visibleTime, "F33", "", "F33", "", mFromPageType, mFromPageId)
    }

    override fun onResume() {
        super.onResume()
        val params = XReportParams.PagesParams
        // XReportParams.PagesParams is shared, so this page rewrites its page type and page codes
        // on every resume, replacing whatever the last visible page left there.
        params.current_page_type = "F33"
        params.first_page_type = "F33"
        ReportArgsHelper.first_page_code = ReportPageCode.PersonalFollow.code
        ReportArgsHelper.current_page_code = ReportPageCode.PersonalFollow.code
        mFromPageType = params.from_page_type
        mFromPageId = params.from_page_id
        viewModel.reportVisit()
    }
}
