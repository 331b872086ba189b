/*
 * Shows the community "me" panel with post, following and follower counts, a new-followers badge,
 * and buttons that open the user's posts, followings and followers. User info from the view model
 * goes through onUserInfoLoaded into updateCounts, which sets the counters and their accessibility
 * descriptions, or zeros when logged out or when no info came. A follows count that arrives before
 * the binding exists is stored in pendingFollowsCount until applyPendingFollowsCount replays it. A
 * shared flag on MineFragmentReportManager lets the exposure report fire only once until
 * resetExposureReport clears it. Becoming visible reloads user info, and becoming hidden resets
 * the counts to zero.
 */
package com.hihonor.bu_community.forum.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.bu_community.R
import com.hihonor.bu_community.annotation.NeedLogin
import com.hihonor.bu_community.base.BaseCommunityFragment
import com.hihonor.bu_community.databinding.FragmentCommunityMeBinding
import com.hihonor.bu_community.forum.activity.FollowersActivity
import com.hihonor.bu_community.forum.activity.UserFollowingActivity
import com.hihonor.bu_community.forum.activity.UserPostContainerActivity
import com.hihonor.bu_community.forum.viewmodel.CommunityMeDataViewModel
import com.hihonor.bu_community.net.login.CommunityLoginHelper
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.response.CommunityUserInfoResp
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.report.MineFragmentReportManager
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import unnamed.KoinHelper

/**
 * 社区-我 fragment
 */
class CommunityMeFragment : BaseCommunityFragment<CommunityMeDataViewModel, FragmentCommunityMeBinding>() {

    /**
     * Holds a follows count that arrived before the binding was ready; DEFAULT_COUNT means nothing
     * is waiting.
     */
    private var pendingFollowsCount = DEFAULT_COUNT

    companion object {
        internal const val DEFAULT_COUNT = 0

        @JvmStatic
        fun CommunityMeFragment.onUserInfoLoaded(resp: CommunityUserInfoResp?) {
            // When logged out, any resp that arrived is ignored and the zero state is shown
            // instead.
            if (CommunityLoginHelper.isLogin) updateCounts(resp) else updateCounts(null)

            val manager = MineFragmentReportManager
            // The report reads counts back from the text views, so it must run after updateCounts
            // has filled them.
            if (!manager.mAlreadyCommunityExposureReport) {
                manager.mAlreadyCommunityExposureReport = true
                manager.reportCommunityExposure(
                    postsCount = getBinding().tvPosts.text.toString(),
                    followingsCount = getBinding().tvFollowings.text.toString(),
                    likesCount = getBinding().tvLikes.text.toString(),
                    loginStatus = if (CommunityLoginHelper.isLogin) 1 else 0
                )
            }
        }

        // 公用的 UI 赋值逻辑
        private fun CommunityMeFragment.updateCounts(resp: CommunityUserInfoResp?) {
            val postsStr: String
            val followingsStr: String
            val followsStr: String

            if (resp != null) {
                // The following total adds followed users and followed forums, so "3" and "2" show
                // as 5, and 5 is also the plural quantity below.
                val followingsTotal = StringUtil.parseIntOrZero(StringUtil, resp.totalFollowing) + StringUtil.parseInt(0, resp.totalFollowForums)

                getBinding().tvLikes.text = (LanguageHelper.formatNumber(resp.totalFollower))
                getBinding().tvFollowings.text = (LanguageHelper.formatNumber(followingsTotal))
                getBinding().tvPosts.text = (LanguageHelper.formatNumber(resp.topics))

                // Each description is a plural string filled with the "me" label and the matching
                // count.
                val me = getString(R.string.me)
                postsStr = resources.getQuantityString(R.plurals.see_user_posts, (resp.topics ?: "0").toInt(), me, resp.topics ?: "0")
                followingsStr = resources.getQuantityString(R.plurals.see_user_followings, followingsTotal, me, followingsTotal.toString())
                followsStr = resources.getQuantityString(R.plurals.see_user_follows, (resp.totalFollower ?: "0").toInt(), me, resp.totalFollower ?: "0")
            } else {
                // With no data, the badge is reset and hidden and every counter shows a formatted
                // zero.
                getBinding().followsCount.setCount(DEFAULT_COUNT)
                getBinding().followsCount.setVisibility(View.INVISIBLE)
                getBinding().tvLikes.text = LanguageHelper.formatNumber("0")
                getBinding().tvFollowings.text = LanguageHelper.formatNumber("0")
                getBinding().tvPosts.text = LanguageHelper.formatNumber("0")

                // With no data, the descriptions reuse the text of the hint labels instead of
                // plural strings.
                postsStr = getBinding().hintPosts.text.toString()
                followingsStr = getBinding().hintFollowings.text.toString()
                followsStr = getBinding().hintLikes.text.toString()
            }

            // The descriptions are written on the whole layouts, so each block is read out as one
            // unit.
            getBinding().postsLayout.contentDescription = postsStr
            getBinding().followingsLayout.contentDescription = followingsStr
            getBinding().followsLayout.contentDescription = followsStr
        }
    }

    override fun getLayoutResId() = R.layout.fragment_community_me

    override fun shouldUseLazyLoad() = false

    fun setFollowsCount(count: Int) {
        // Before the binding exists the view can't be touched, so the count is stored for
        // applyPendingFollowsCount.
        if (isBindingInitialized) {
            getBinding().followsCount.setCount(count)
            // The badge shows only for counts above zero; INVISIBLE still keeps its space in the
            // layout.
            getBinding().followsCount.setVisibility(if (count > DEFAULT_COUNT) View.VISIBLE else View.INVISIBLE)
        } else {
            pendingFollowsCount = count
        }
    }

    override fun applyPendingFollowsCount() {
        // A stored value equal to DEFAULT_COUNT is not replayed, so a pending zero counts as
        // nothing pending. Resetting afterward stops the same count from being applied twice.
        if (pendingFollowsCount != DEFAULT_COUNT) {
            setFollowsCount(pendingFollowsCount)
            pendingFollowsCount = DEFAULT_COUNT
        }
    }

    override fun observeData() {
        super.observeData()
        // Each observer is bound to this fragment's lifecycle; user info goes through the
        // login-aware path in onUserInfoLoaded.
        getViewModel().userInfoLiveData.observe(this) { onUserInfoLoaded(it) }
        BaseConfigMonitor.configLiveData.observe(this) { showHomeSpace() }
        getViewModel().followsCountLiveData.observe(this) { setFollowsCount(it) }
    }

    override fun showDefaultCounts() {
        updateCounts(null)
    }

    override fun bindFragment() {
        getBinding().fragment = this
    }

    @AopKeep
    @NeedLogin
    fun jumpFollowings() {
        // Returns early on a fast repeated tap, so a double tap doesn't open the screen twice or
        // report twice.
        if (ViewClickUtil.isFastClick) {
            return
        }
        UserFollowingActivity.start(
            requireActivity(),
            KoinHelper.getUserId(CommunityUserInfoManager.userInfo),
            ReportPageCode.Mine.code
        )
        MineFragmentReportManager.reportCommunityClick(
            click_type = ReportClickType.MINE_COMMUNITY_FOLLOWING_CLICK.code
        )
    }

    @AopKeep
    @NeedLogin
    fun jumpFollows() {
        if (ViewClickUtil.isFastClick) {
            return
        }
        FollowersActivity.start(
            requireActivity(),
            KoinHelper.getUserId(CommunityUserInfoManager.userInfo),
            ReportPageCode.Mine.code
        )
        MineFragmentReportManager.reportCommunityClick(
            click_type = ReportClickType.MINE_COMMUNITY_FOLLOWER_CLICK.code
        )
        // Once the followers page is opened, asks the view model to clear its follows count.
        getViewModel().clearFollowsCount()
    }

    @AopKeep
    @NeedLogin
    fun jumpPosts() {
        if (ViewClickUtil.isFastClick) {
            return
        }
        val ctx: Context = requireActivity()
        val userId = KoinHelper.getUserId(CommunityUserInfoManager.userInfo)
        val pageCode = ReportPageCode.Mine.code
        val intent = Intent(ctx, UserPostContainerActivity::class.java)
        val bundle = Bundle()
        // These extras are handed to UserPostContainerActivity; the previous ass code and id are
        // passed as empty strings.
        bundle.putString("userId", userId)
        bundle.putString("key_previous_page_code", pageCode)
        bundle.putString("key_previous_ass_code", "")
        bundle.putString("key_previous_ass_id", "")
        intent.putExtras(bundle)
        ctx.startActivity(intent)
        MineFragmentReportManager.reportCommunityClick(
            click_type = ReportClickType.MINE_COMMUNITY_TOPIC_CLICK.code
        )
    }

    override fun resetExposureReport() {
        super.resetExposureReport()
        // Clearing the shared flag lets the next onUserInfoLoaded send the community exposure
        // report again.
        MineFragmentReportManager.mAlreadyCommunityExposureReport = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // configLiveData is shared, so the observers this fragment added are removed when it is
        // destroyed.
        BaseConfigMonitor.configLiveData.removeObservers(this)
    }

    override fun isNeedRefreshOnResume() = false

    /**
     * 可见时显示根布局
     */
    override fun onVisible() {
        super.onVisible()
        view?.visibility = View.VISIBLE
    }

    /**
     * On becoming visible the info is loaded again; on hiding, the counts return to zero, so old
     * numbers aren't seen before the next load finishes.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            getViewModel().loadUserInfo()
        } else {
            updateCounts(null)
        }
    }
}
