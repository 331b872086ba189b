/*
 * Shows a user's posts in a tabbed pager built on the base view-pager activity, and adds a replies
 * tab only when the user is the logged-in one. initParam picks the user id from the launch intent
 * or from the current account. getFragmentList uses that id to decide whether the replies tab
 * exists, and onPageSelected tracks which tab is shown. Visit reports are sent from here with the
 * tab type and the owner's id attached. onResume and onPause handle the shared page parameters and
 * the visible-time report for page type F26.
 */
package com.hihonor.bu_community.forum.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.hihonor.bu_community.R
import com.hihonor.bu_community.base.BaseCommunityViewPageActivity
import com.hihonor.bu_community.forum.fragment.UserCommentFragment
import com.hihonor.bu_community.forum.fragment.UserPostFragment
import com.hihonor.bu_community.forum.viewmodel.UserPostContainerDataViewModel
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.databinding.ComPageLayoutBinding
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget
import com.hihonor.uikit.hwviewpager.widget.HwViewPager

class UserPostContainerActivity :
    BaseCommunityViewPageActivity<UserPostContainerDataViewModel, ComPageLayoutBinding>() {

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
            // Only userId is read back in this file, in initParam.
            val intent = Intent(context, UserPostContainerActivity::class.java)
            val bundle = Bundle()
            bundle.putString("userId", userId)
            bundle.putString("key_previous_page_code", previousPageCode)
            bundle.putString("key_previous_ass_code", previousAssCode)
            bundle.putString("key_previous_ass_id", previousAssId)
            intent.putExtras(bundle)
            IntentUtils.safeStartActivity(context, intent)
        }
    }

    private val mFragments: MutableList<Fragment> = arrayListOf()
    private val mTitleList: MutableList<String> = arrayListOf()
    /**
     * This holds the tab that was last reported. It starts as POST because tab 0 is shown first,
     * and it feeds the tab entry of addSpecialReportVisitParam.
     */
    private var mUserPostVisit = CommReportBean.UserPostVisit.POST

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
        val fragment = UserPostFragment.getInstance(viewModel.userId, previousPageCode, previousAssCode)
        mFragments.add(fragment)
        mTitleList.add(resources.getString(R.string.posts))
        val selfUserId: String? = CommunityUserInfoManager.instance.getUserId()
        // The posts-tab visit is reported here because that tab is open first; later tab switches
        // are reported by onPageSelected.
        viewModel.reportVisit(CommReportBean.UserPostVisit.POST)
        // A null self id (no logged-in account) also differs, so viewing user A while signed in as
        // B, or while signed out, gives a single posts tab with the indicator hidden.
        if (viewModel.userId != selfUserId) {
            //非本人不显示回复页签
            binding.indicatorContainer.visibility = View.GONE
            return mFragments
        }
        val fragment1 = UserCommentFragment.getInstance(viewModel.userId, previousPageCode, previousAssCode, previousAssId)
        mFragments.add(fragment1)
        mTitleList.add(resources.getString(R.string.replies))
        return mFragments
    }

    override fun getTitleList(): List<String> {
        return mTitleList
    }

    override fun getActivityTitle(): String {
        return getString(R.string.post)
    }

    override fun initParam(): Boolean {
        if (intent != null) {
            viewModel.userId =
                intent.getStringExtra("userId")
                    ?: CommunityUserInfoManager.instance.getUserId().orEmpty()
        }
        viewModel.previousAssCode = previousAssCode
        viewModel.previousPageCode = previousPageCode
        return viewModel.userId.isNotEmpty()
    }

    private var mFromPageType = ""
    private var mFromPageId = ""

    override fun onPause() {
        super.onPause()
        viewModel.reportTime(visibleTime, "F26", "", "F26", "", mFromPageType, mFromPageId)
    }

    override fun onResume() {
        super.onResume()
        val params = XReportParams.PagesParams
        params.current_page_type = "F26"
        params.first_page_type = "F26"
        // These are saved here for onPause, which reports the time against the source page known
        // when this page became visible.
        mFromPageType = params.from_page_type
        mFromPageId = params.from_page_id
    }

    override fun onPageSelected(position: Int) {
        // Position 0 is the posts tab; any other position can only be the replies tab, which
        // exists only for the logged-in user.
        mUserPostVisit = if(position == 0) CommReportBean.UserPostVisit.POST else CommReportBean.UserPostVisit.COMMENT
        viewModel.reportVisit(mUserPostVisit)
    }

    override fun isNeedReportPageVisit(): Boolean {
        // This returns false; visits for this page are sent through viewModel.reportVisit with the
        // current tab instead.
        return false
    }

    override fun addSpecialReportVisitParam(): LinkedHashMap<String, String> {
        return LinkedHashMap<String, String>().apply {
            // The tab entry is the type of mUserPostVisit as a string, so it follows the last
            // selected page.
            this["tab"] = mUserPostVisit.type.toString()
            this["post_owner_id"] = viewModel.userId
        }
    }
}
