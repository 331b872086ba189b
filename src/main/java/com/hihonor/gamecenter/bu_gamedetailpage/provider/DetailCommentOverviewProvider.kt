/*
 * Binds the comment score summary card of the app detail list and handles the actions that card
 * sends back. convert accepts only CommentOverViewPageAssemblyInfoBean items and hands them to
 * initCommentView, which sets the card's margin and visibility. Only when the card is shown does
 * initAppCommentScore fill AppCommentScoreItem, passing this provider as its
 * OnCommentClickListener. Taps arrive at postComment or jumpMore, and each reports the click
 * through NewAppDetailsViewModel before acting; the other listener callbacks have empty bodies.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.provider

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AppType
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CommentBean
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.adapter.base.BuBaseItemProvider
import com.hihonor.gamecenter.bu_gamedetailpage.NewAppDetailActivity
import com.hihonor.gamecenter.bu_gamedetailpage.NewAppDetailsViewModel
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.bean.AppBriefInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.bean.CommentOverViewPageAssemblyInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.comment.OnCommentClickListener
import com.hihonor.gamecenter.bu_gamedetailpage.comment.PostCommentBottomSheetActivity
import com.hihonor.gamecenter.bu_gamedetailpage.widgets.AppCommentScoreItem
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.XToast

/**
 * App详情页评论概览
 */
class DetailCommentOverviewProvider(private val isFromDetailPage: Boolean) :
    BuBaseItemProvider<AssemblyInfoBean>(), OnCommentClickListener {
    override val itemViewType: Int get() {
        return 10004
    }

    override val layoutId: Int get() {
        return R.layout.item_detail_comment_overview
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        // Other AssemblyInfoBean subtypes stop here after the base binding, so the score card is
        // left as it was.
        if (item !is CommentOverViewPageAssemblyInfoBean) {
            return
        }

        val layoutCommentScore = viewHolder.getViewOrNull<AppCommentScoreItem>(R.id.layoutCommentScore)
        initCommentView(item, layoutCommentScore)
    }

    /**
     * Fills the card. The title is the player-comments string on the detail page and the
     * synthesis-score string elsewhere. A non-zero itemStyle is passed as a boolean, along with
     * immersiveBtnColor and this listener.
     */
    private fun initAppCommentScore(
        item: CommentOverViewPageAssemblyInfoBean,
        layoutCommentScore: AppCommentScoreItem?
    ) {
        val title = if (isFromDetailPage) {
            AppContext.appContext.getString(R.string.zy_game_player_comments)
        } else {
            AppContext.appContext.getString(R.string.zy_synthesis_score)
        }
        layoutCommentScore?.setData(
            title,
            itemStyle != 0,
            item.commentOverview,
            this,
            immersiveBtnColor,
            isFromDetailPage
        )
    }

    private fun initCommentView(
        item: CommentOverViewPageAssemblyInfoBean,
        layoutCommentScore: AppCommentScoreItem?
    ) {
        // Top margin is 18dp on the detail page and 0 elsewhere. The params are assigned back to
        // the view on the next line so the new margin is applied.
        val layoutParams = layoutCommentScore?.layoutParams as ViewGroup.MarginLayoutParams
        if (isFromDetailPage) {
            layoutParams.topMargin = SizeHelper.dp2px(18f)
        } else {
            layoutParams.topMargin = 0
        }

        layoutCommentScore?.layoutParams = layoutParams

        // appHasScore becomes true only when scoreNum is non-empty, the proType (null read as 0)
        // is not excluded by AppType.doNotShowScore, mContentLimit is false, minors mode is off
        // and averageScore is above 0. For example, scoreNum "12" with averageScore 0.0 still
        // gives false.
        var appHasScore = false
        if (!TextUtils.isEmpty(item.scoreNum)) {
            // 当前版本有人给分,才会显示综合评分
            val proType = item.proType ?: 0
            if (!AppType.doNotShowScore(proType) && !item.mContentLimit && !MinorsModeSetting.getMinorsMode()) {
                appHasScore = (item.commentOverview?.averageScore ?: 0.0f) > 0
            }
        }
        // Only the detail page hides the card when there is no score; on other pages the card is
        // shown and filled even without one.
        if (isFromDetailPage && !appHasScore) {
            layoutCommentScore?.visibility = View.GONE
        } else {
            layoutCommentScore?.visibility = View.VISIBLE
            initAppCommentScore(item, layoutCommentScore)
        }
    }

    /**
     * Checks run in this order before the post-comment sheet opens: the context must resolve to a
     * NewAppDetailActivity that is not finishing; a logged-out user is sent to login and nothing
     * else happens; the app must be installed, or a toast is shown; and a network must be
     * available, or a no-network toast is shown.
     */
    private fun startEditNewComment(defaultScore: Int, appBriefInfoBean: AppBriefInfoBean?) {
        val activity = ContextUtils.scanForActivity(context)
        val newAppDetailActivity = activity as? NewAppDetailActivity
        if (newAppDetailActivity == null || newAppDetailActivity.isFinishing) {
            return
        } else {
            if (!GcAccountManager.isUserLogin()) {
                GcAccountManager.startLogin()
            } else {
                if (!PackageHelper.checkApkIsInstalledWithPkg(appBriefInfoBean?.packageName)) {
                    val message = newAppDetailActivity.getString(R.string.install_the_app_first)
                    XToast.showShortToast(message)
                    return
                }
                // -1 means no network is available
                if (NetworkHelper.getAPNType() != -1) {
                    // The page codes are fixed to the app-details and introduce pages. A null
                    // mLastPageId is sent as "0", and defaultScore passes through from the card.
                    PostCommentBottomSheetActivity.start(
                        newAppDetailActivity, null,
                        appBriefInfoBean?.iconUrl, appBriefInfoBean?.apkName,
                        appBriefInfoBean?.packageName, appBriefInfoBean?.apkId,
                        appBriefInfoBean?.versionCode, appBriefInfoBean?.versionName,
                        defaultScore, ReportPageCode.AppDetails.code,
                        ReportPageCode.PAGE_APP_DETAIL_INTRODUCE.code,
                        appBriefInfoBean?.mLastPageCode,
                        (appBriefInfoBean?.mLastPageId ?: 0).toString(),
                        appBriefInfoBean?.mLastAssId,
                        immersiveBtnColor
                    )
                } else {
                    val noNetworkText = newAppDetailActivity.getString(R.string.zy_no_network_error)
                    XToast.showShortToast(noNetworkText)
                }

            }
        }
    }

    override fun isNeedPressing(): Boolean {
        return false
    }

    /**
     * Reports click type 8 before any of the checks in startEditNewComment run, so the report is
     * sent even when login, install or network stops the flow. A missing apkId or versionCode is
     * reported as -1.
     */
    override fun postComment(defaultScore: Int, appBriefInfoBean: AppBriefInfoBean?) {
        NewAppDetailsViewModel.reportDetailCommentClick(
            appPackage = appBriefInfoBean?.packageName, // 当前游戏包名
            appId = appBriefInfoBean?.apkId ?: -1, // 当前游戏id
            appVersion = appBriefInfoBean?.versionCode ?: -1, //当前游戏版本号
            clickType = 8,
            null,
            null,
            reportPageParamBean = reportPageParamBean
        )
        startEditNewComment(defaultScore, appBriefInfoBean)
    }

    /**
     * Reports click type 9, with 0 as the fifth argument. It then navigates only if the context
     * resolves to a NewAppDetailActivity; otherwise the report is the only effect.
     */
    override fun jumpMore(appBriefInfoBean: AppBriefInfoBean?) {
        NewAppDetailsViewModel.reportDetailCommentClick(
            appPackage = appBriefInfoBean?.packageName, // 当前游戏包名
            appId = appBriefInfoBean?.apkId ?: -1, // 当前游戏id
            appVersion = appBriefInfoBean?.versionCode ?: -1, //当前游戏版本号
            clickType = 9,
            0,
            null,
            reportPageParamBean = reportPageParamBean
        )

        val activity = ContextUtils.scanForActivity(context)
        val newAppDetailActivity = activity as? NewAppDetailActivity ?: return
        newAppDetailActivity.jumpToCommentPage()
    }

    /**
     * This summary card shows no individual comments, so the per-comment callbacks below are left
     * without any action.
     */
    override fun accusationComment(position: Int, commentId: Int, comment: CommentBean?) {
    }

    override fun likeOrDislikeComment(position: Int, commentId: Int, likeStatus: Int) {
    }

    override fun deleteComment(position: Int, commentId: Int) {
    }

    override fun updateComment(position: Int, commentId: Int) {
    }

    override fun more(
        view: View,
        horizontalOffset: Int,
        verticalOffset: Int,
        verticalUpOffset: Int,
        commentId: Int,
        position: Int
    ) {
    }

    override fun otherMore(
        view: View,
        horizontalOffset: Int,
        verticalOffset: Int,
        verticalUpOffset: Int,
        comment: CommentBean?,
        position: Int
    ) {
    }

    override fun replyComment(
        position: Int,
        view: View?,
        comment: CommentBean?,
        nowTime: Long,
        isMine: Boolean
    ) {
    }

    /**
     * The hot and star filter changes likewise do nothing for this card.
     */
    override fun changeHotFilter(position: Int) {
    }

    override fun changeStarFilter(position: Int) {
    }

}
