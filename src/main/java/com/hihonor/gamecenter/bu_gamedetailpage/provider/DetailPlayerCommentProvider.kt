/*
 * Binds the player-comment card in the game detail list and handles every action a user can take
 * on it. convert accepts only PlayerCommentPageAssemblyInfoBean items and hands their comment to
 * the CommentItem widget, along with an anonymous OnCommentClickListener that captures the bound
 * item and view holder. The handlers that do work report the click with an action id through
 * GCReportManager, require login, and then open an activity, show a popup or start a request.
 * Requests run as flows collected on Dispatchers.IO in the host adapter's viewModelScope, and
 * changes to the adapter go through a second launch on that scope. The edit/delete popup routes
 * into updateComment and deleteComment, and the report popup routes into accusationComment.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.provider

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CommentBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.base_ui.view.GcListPopupWindow
import com.hihonor.gamecenter.base_ui.view.TextPopupWindowAdapter
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.adapter.base.BuBaseItemProvider
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.bean.AppBriefInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.bean.PlayerCommentPageAssemblyInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.comment.CommentReportActivity
import com.hihonor.gamecenter.bu_gamedetailpage.comment.NewReplyCommentActivity
import com.hihonor.gamecenter.bu_gamedetailpage.comment.OnCommentClickListener
import com.hihonor.gamecenter.bu_gamedetailpage.comment.PostCommentBottomSheetActivity
import com.hihonor.gamecenter.bu_gamedetailpage.model.AppCommentPageModel
import com.hihonor.gamecenter.bu_gamedetailpage.viewmodel.AppCommentViewModel
import com.hihonor.gamecenter.bu_gamedetailpage.viewmodel.ReplyOperationManager
import com.hihonor.gamecenter.bu_gamedetailpage.widgets.CommentItem
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.compat.MagicSystemBlurManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import unnamed.MiscHelpers

/**
 *@Description 游戏详情的玩家点评卡片
 */
class DetailPlayerCommentProvider : BuBaseItemProvider<AssemblyInfoBean>() {
    /**
     * Log tag shared by every GCLog call in the listener callbacks.
     */
    private val TAG: String = "DetailPlayerCommentProvider"
    /**
     * Fixed view type that the multi-item adapter uses to route items to this provider, so it must
     * differ from the values of the other providers in the same adapter.
     */
    override val itemViewType: Int get() {
        return 10005
    }

    /**
     * Layout inflated for each card. It must contain layoutCommentItem, or convert binds nothing.
     */
    override val layoutId: Int get() {
        return R.layout.item_detail_player_commet
    }

    /**
     * The base binding runs first. The listener built here captures this exact item and
     * viewHolder, so every callback acts on the data bound at this moment and reads
     * viewHolder.layoutPosition only when it fires.
     */
    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        // Items of any other AssemblyInfoBean type keep only the base binding. After this check,
        // item is smart-cast, so its comment, hot, star and appBriefInfoBean can be read directly.
        if (item !is PlayerCommentPageAssemblyInfoBean) {
            return
        }
        // If the layout has no such view, the card is left unbound instead of failing.
        val commentItem = viewHolder.getViewOrNull(R.id.layoutCommentItem) as CommentItem?
        if (commentItem == null) return
        // Passes the comment summary, the position at bind time, the immersive flag, the listener,
        // the immersive button colour and a false flag. Rebinding creates a new listener each
        // time.
        commentItem.setData(
            item.comment,
            viewHolder.layoutPosition,
            isImmersive(),
            object : OnCommentClickListener {
                // This card only logs the hot and star filter callbacks and postComment. None of
                // them starts a filter change or a new-comment flow from here.
                override fun changeHotFilter(position: Int) {
                    GCLog.i(TAG, "changeHotFilter")
                }

                override fun changeStarFilter(position: Int) {
                    GCLog.i(TAG, "changeStarFilter")
                }

                override fun postComment(
                    defaultScore: Int,
                    appBriefInfoBean: AppBriefInfoBean?) {
                    GCLog.i(TAG, "postComment")
                }

                // The popup's edit entry reaches this handler. The click is reported with action 5
                // before the login check, so it is counted even for users who are not logged in.
                override fun updateComment(position: Int, commentId: Int) {
                    GCLog.i(TAG, "updateComment")
                    val appBriefInfo = item.appBriefInfoBean
                    val packageName = appBriefInfo?.packageName
                    val apkId = appBriefInfo?.apkId

                    // hot and star are the item's current filter values and are sent with every
                    // report from this card. The commentId is sent as text.
                    GCReportManager.reportAppCommentPostCommentClick(
                        packageName,
                        apkId,
                        appBriefInfo?.versionCode,
                        item.hot,
                        item.star,
                        5,
                        position,
                        commentId.toString(),
                        reportPageParamBean = reportPageParamBean
                    )
                    // A user who is not logged in is sent to login and the action is dropped; they
                    // must tap again afterwards.
                    if (!GcAccountManager.isUserLogin()) {
                        GcAccountManager.startLogin()
                        return
                    }
                    val commentPageAssemblyInfoBean = item as? PlayerCommentPageAssemblyInfoBean
                    commentPageAssemblyInfoBean ?: return
                    // Without a comment summary there is nothing to open, so the sheet is skipped
                    // after the report has already been sent.
                    val commentSummaryBean = commentPageAssemblyInfoBean.comment
                    commentSummaryBean ?: return
                    // Opens the comment sheet with the current CommentBean and the app's icon,
                    // name, package, ids and version. The detail and comment page codes plus the
                    // last-page fields from the brief info carry the report chain, and the
                    // immersive colour keeps the sheet's buttons matching the card.
                    PostCommentBottomSheetActivity.start(
                        context,
                        commentSummaryBean.comment,
                        commentPageAssemblyInfoBean.appBriefInfoBean?.iconUrl,
                        commentPageAssemblyInfoBean.appBriefInfoBean?.apkName,
                        commentPageAssemblyInfoBean.appBriefInfoBean?.packageName,
                        commentPageAssemblyInfoBean!!.appBriefInfoBean?.apkId,
                        commentPageAssemblyInfoBean.appBriefInfoBean?.versionCode,
                        commentPageAssemblyInfoBean.appBriefInfoBean?.versionName,
                        0,
                        ReportPageCode.AppDetails.code, ReportPageCode.PAGE_APP_DETAIL_COMMENT.code,
                        commentPageAssemblyInfoBean.appBriefInfoBean?.mLastPageCode,
                        commentPageAssemblyInfoBean.appBriefInfoBean?.mLastPageId?.toString(),
                        commentPageAssemblyInfoBean.appBriefInfoBean?.mLastAssId,
                        immersiveBtnColor
                    )
                }

                // The reported action depends on which view was tapped, not on isMine. isMine is
                // only forwarded to the reply screen.
                override fun replyComment(position: Int, view: View?, comment: CommentBean?, nowTime: Long, isMine: Boolean) {
                    val commentPageAssemblyInfoBean = item as? PlayerCommentPageAssemblyInfoBean ?: return
                    val briefInfoBean = commentPageAssemblyInfoBean.appBriefInfoBean
                    val packageName = briefInfoBean?.packageName
                    val apkId = briefInfoBean?.apkId
                    val versionCode = briefInfoBean?.versionCode
                    // Example: tapping tvCommentReplyCount gives isMyComment true and action 3,
                    // while a tap on any other view, or a null view, gives false and action 4.
                    val isMyComment = view != null && view.id == R.id.tvCommentReplyCount
                    // For users who are not logged in, the report runs before the null check on
                    // comment. With a null comment, comment?.commentId.toString() sends the string
                    // "null" as the id.
                    if (!GcAccountManager.isUserLogin()) {
                        GCReportManager.reportAppCommentPostCommentClick(
                            packageName,
                            apkId,
                            briefInfoBean?.versionCode,
                            commentPageAssemblyInfoBean.hot,
                            commentPageAssemblyInfoBean.star,
                            if (isMyComment) 3 else 4,
                            position,
                            comment?.commentId.toString(),
                            reportPageParamBean = reportPageParamBean
                        )
                        GcAccountManager.startLogin()
                        return
                    }
                    // After login, a null comment ends the handler without any report.
                    comment ?: return
                    // The reply-count path needs the app installed, checked by package name.
                    // Otherwise a toast appears, action 3 is reported and the reply screen is not
                    // opened.
                    if (isMyComment &&
                        !PackageHelper.checkApkIsInstalledWithPkg(
                            briefInfoBean?.packageName
                        )
                    ) {
                        val toastStr =
                            AppContext.appContext.getString(R.string.install_the_app_first)

                        XToast.showShortToast(toastStr)
                        GCReportManager.reportAppCommentPostCommentClick(
                            packageName,
                            apkId,
                            versionCode,
                            commentPageAssemblyInfoBean.hot,
                            commentPageAssemblyInfoBean.star,
                            3,
                            position,
                            comment.commentId.toString(),
                            reportPageParamBean = reportPageParamBean
                        )
                        return
                    }

                    // In the normal path, the report happens once before the network check, so it
                    // is sent even when the device is offline.
                    GCReportManager.reportAppCommentPostCommentClick(
                        packageName,
                        apkId,
                        versionCode,
                        commentPageAssemblyInfoBean.hot,
                        commentPageAssemblyInfoBean.star,
                        if (isMyComment) 3 else 4,
                        position,
                        comment.commentId.toString(),
                        reportPageParamBean = reportPageParamBean
                    )
                    // An APN type of -1 is treated as no connection. In that case only a toast is
                    // shown and the reply screen stays closed.
                    if (NetworkHelper.getAPNType() != -1) {
                        // Unlike the edit path, apkId and versionCode fall back to 0 here when the
                        // brief info is missing. isMyComment tells the reply screen which entry
                        // point was used.
                        NewReplyCommentActivity.start(
                            context,
                            comment,
                            nowTime,
                            isMine,
                            briefInfoBean?.iconUrl,
                            briefInfoBean?.apkName,
                            briefInfoBean?.appInfo,
                            briefInfoBean?.packageName,
                            briefInfoBean?.apkId ?: 0,
                            briefInfoBean?.versionCode ?: 0,
                            briefInfoBean?.versionName,
                            isMyComment,
                            ReportPageCode.AppDetails.code,
                            ReportPageCode.PAGE_APP_DETAIL_COMMENT.code,
                            briefInfoBean?.mLastPageCode,
                            briefInfoBean?.mLastPageId?.toString(),
                            briefInfoBean?.mLastAssId,
                            this@DetailPlayerCommentProvider.isImmersive(),
                            immersiveBtnColor
                        )
                    } else {
                        // Offline message for the reply path.
                        val tip: String = AppContext.appContext.getString(com.hihonor.gamecenter.bu_gamedetailpage.R.string.zy_no_network_error)
                        XToast.showShortToast(tip)
                    }
                }

                // Shows a two-entry popup. Index 0 calls updateComment and index 1 calls
                // deleteComment on this same listener, so their reports and login checks apply as
                // well.
                override fun more(
                    view: View,
                    horizontalOffset: Int,
                    verticalOffset: Int,
                    verticalUpOffset: Int,
                    commentId: Int,
                    position: Int
                ) {
                    // Rapid repeat taps are dropped, so a burst of clicks opens only one popup.
                    if (ViewClickUtil.isFastDoubleClick()) return
                    GCLog.i(TAG, "more")
                    val adapter =
                        TextPopupWindowAdapter(
                            context,
                            arrayListOf(
                                AppContext.appContext
                                    .getString(R.string.comment_edit),
                                AppContext.appContext
                                    .getString(R.string.zy_download_item_delete)
                            )
                        )
                    val popupWindow = GcListPopupWindow(context)
                    popupWindow.setDataAdapter(adapter)
                    // The popup is modal, so a touch outside closes it instead of reaching the
                    // list.
                    popupWindow.isModal = true
                    // Any index other than 0 or 1 does nothing, and the popup is dismissed after
                    // every selection.
                    popupWindow.setOnItemClickListener { _, _, index, _ ->
                        when (index) {
                            0 -> updateComment(position, commentId)
                            1 -> deleteComment(position, commentId)
                        }
                        popupWindow.dismiss()
                    }
                    popupWindow.setAnchorView(view)
                    // Menu blur is enabled on the anchor view before the popup is shown.
                    MagicSystemBlurManager.setMenuBlurEnabled(view, true)
                    popupWindow.show()
                }

                // Shows a popup with a single report entry. The item listener ignores the index
                // and always calls accusationComment with this comment's own id.
                override fun otherMore(
                    view: View,
                    horizontalOffset: Int,
                    verticalOffset: Int,
                    verticalUpOffset: Int,
                    comment: CommentBean?,
                    position: Int
                ) {
                    if (ViewClickUtil.isFastDoubleClick()) return
                    GCLog.i(TAG, "otherMore")
                    // With a null comment, no popup appears.
                    comment ?: return
                    val adapter =
                        TextPopupWindowAdapter(
                            context,
                            arrayListOf(
                                AppContext.appContext
                                    .getString(R.string.title_report)
                            )
                        )
                    val popupWindow = GcListPopupWindow(context)
                    popupWindow.setDataAdapter(adapter)
                    popupWindow.isModal = true
                    popupWindow.setOnItemClickListener { _, _, _, _ ->
                        accusationComment(position, comment.commentId, comment)
                        popupWindow.dismiss()
                    }
                    popupWindow.setAnchorView(view)
                    MagicSystemBlurManager.setMenuBlurEnabled(view, true)
                    popupWindow.show()
                }

                // Reports action 7, requires login, and then opens the report screen with the
                // comment and the app's package name.
                override fun accusationComment(position: Int, commentId: Int, comment: CommentBean?) {
                    GCLog.i(TAG, "accusationComment")
                    val briefInfoBean = item.appBriefInfoBean
                    val packageName = briefInfoBean?.packageName
                    val apkId = briefInfoBean?.apkId
                    GCReportManager.reportAppCommentPostCommentClick(
                        packageName,
                        apkId,
                        briefInfoBean?.versionCode,
                        item.hot,
                        item.star,
                        7,
                        position,
                        commentId.toString(),
                        reportPageParamBean = reportPageParamBean
                    )
                    if (!GcAccountManager.isUserLogin()) {
                        GcAccountManager.startLogin()
                        return
                    }
                    CommentReportActivity.startAct(context, comment, item.appBriefInfoBean?.packageName)
                }

                // Sends the like state change for one comment and copies the server's counts back
                // into the bound item.
                override fun likeOrDislikeComment(position: Int, commentId: Int, likeStatus: Int) {
                    val briefInfoBean =
                        item.appBriefInfoBean
                    val packageName = briefInfoBean?.packageName
                    val apkId = briefInfoBean?.apkId
                    // Example: likeStatus 0 reports action 2, while 1, or any other non-zero
                    // value, reports action 1.
                    val actionId = if (likeStatus == 0) 2 else 1
                    GCReportManager.reportAppCommentPostCommentClick(
                        packageName,
                        apkId,
                        briefInfoBean?.versionCode,
                        item.hot,
                        item.star,
                        actionId,
                        position,
                        commentId.toString(),
                        reportPageParamBean = reportPageParamBean
                    )
                    if (!GcAccountManager.isUserLogin()) {
                        GcAccountManager.startLogin()
                        return
                    }
                    // The request is only attempted with a connection; otherwise a toast appears
                    // at the else branch.
                    if (NetworkHelper.getAPNType() != -1) {
                        (adapter as? BaseAssembliesProviderMultiAdapter<*>)?.viewModelScope?.launch(Dispatchers.IO) {
                            // Each value the flow emits is handled separately. The comment id and
                            // package name identify the comment on the server.
                            AppCommentViewModel.likeOrDislikeComment(
                                commentId,
                                packageName,
                                likeStatus
                            ).collect {
                                // An errorCode of 0 means success. The like flag and both counts
                                // from the response overwrite the fields on the bound item's
                                // CommentBean, so the next bind shows the server's numbers.
                                if (it.errorCode == 0) {
                                    GCLog.i(TAG, "likeOrDislikeComment suc")
                                    item.comment?.comment?.let { commentBean ->
                                        commentBean.like = it.like
                                        commentBean.poorCount = it.badNum
                                        commentBean.niceCount = it.goodNum
                                        (adapter as? BaseAssembliesProviderMultiAdapter<*>)?.viewModelScope?.launch {
                                            // Redraws the card at its current layoutPosition
                                            // through a second launch on the same scope. This runs
                                            // convert again, which rebinds the updated data.
                                            adapter?.notifyItemChanged(viewHolder.layoutPosition)
                                        }
                                    }
                                } else {
                                    // Any non-zero code is logged with its message, and the toast
                                    // text is mapped from the code by ReplyOperationManager.
                                    MiscHelpers.logErrorWithInt("likeOrDislikeComment error,null == resp || resp.getErrorCode() == ", it.errorCode, "   ", it.errorMessage, TAG)
                                    XToast.showShortToast(
                                        ReplyOperationManager.getCommentErrorTips(
                                            it.errorCode
                                        )
                                    )
                                }
                            }
                        }
                    } else {
                        // If appContext is null, the toast gets an empty string instead of
                        // failing.
                        val tip: String = AppContext.appContext?.getString(com.hihonor.gamecenter.bu_gamedetailpage.R.string.zy_no_network_error) ?: ""
                        XToast.showShortToast(tip)
                    }
                }

                /**
                 * 删除评论
                 */
                override fun deleteComment(position: Int, commentId: Int) {
                    // Reports action 6 and requires login before the confirmation dialog is shown;
                    // the comment itself is deleted only from the dialog's positive button.
                    GCLog.i(TAG, "deleteComment")
                    val briefInfoBean = item.appBriefInfoBean
                    val packageName = briefInfoBean?.packageName
                    val apkId = briefInfoBean?.apkId
                    GCReportManager.reportAppCommentPostCommentClick(
                        packageName,
                        apkId,
                        briefInfoBean?.versionCode,
                        item.hot,
                        item.star,
                        6,
                        position,
                        commentId.toString(),
                        reportPageParamBean = reportPageParamBean
                    )
                    if (!GcAccountManager.isUserLogin()) {
                        GcAccountManager.startLogin()
                        return
                    }
                    // The dialog method checks login again, along with the state of the host
                    // activity.
                    showCommentDeleteOrNotDialog()
                }

                /**
                 * 展示删除评论弹窗
                 */
                private fun showCommentDeleteOrNotDialog() {
                    // The activity is resolved from the provider's context. If it is missing or
                    // finishing, no dialog is shown and login is not started.
                    val activity: Activity? =
                        ActivityManagerHelper.findActivity(context)
                    if (activity == null || activity.isFinishing) {
                        return
                    }

                    // The dialog needs a logged-in user and a FragmentActivity host. If either is
                    // missing, control falls through to startLogin at the end, even for a
                    // logged-in user.
                    if (GcAccountManager.isUserLogin() && activity is FragmentActivity) {
                        DialogCustomFragment.Builder().setRedPositiveBtn(true)
                            .setContent(
                                R.string
                                    .comment_delete_dialog_tip
                            )
                            .setNegative(
                                LanguageHelper.lowercaseWithFirstCaps(
                                    R.string
                                        .zy_cancel
                                )
                            )
                            .setPositive(
                                LanguageHelper.lowercaseWithFirstCaps(
                                    R.string
                                        .zy_download_item_delete
                                )
                            )
                            .setOnClickNegativeListener { dialog ->
                                dialog.dismiss()
                            }
                            .setOnClickPositiveListener { dialog ->
                                if (NetworkHelper.getAPNType() != -1) {
                                    (adapter as? BaseAssembliesProviderMultiAdapter<*>)?.viewModelScope?.launch(Dispatchers.IO) {
                                        // The id comes from the bound item's comment, not from the
                                        // commentId passed to deleteComment, and defaults to 0
                                        // when the comment is missing.
                                        AppCommentViewModel.deleteComment(
                                            item.comment?.comment?.commentId
                                                ?: 0,
                                            item.appBriefInfoBean?.packageName
                                        )
                                            .collect {
                                                (adapter as? BaseAssembliesProviderMultiAdapter<*>)?.viewModelScope?.launch {
                                                    // On success, the item is removed from the adapter
                                                    // data before notifyItemRemoved is called, both at
                                                    // the holder's current position, so the list and its
                                                    // data stay in step.
                                                    if (it.errorCode == 0) {
                                                        XToast.showShortToast(R.string.comment_delete_success)
                                                        adapter?.data?.removeAt(
                                                            viewHolder.layoutPosition
                                                        )
                                                        adapter?.notifyItemRemoved(
                                                            viewHolder.layoutPosition
                                                        )
                                                        // For star value 6, an empty-state item is appended
                                                        // when no comment card is left at the end of the
                                                        // list. Example: [header, comment] becomes [header],
                                                        // the last item is not a comment, so the empty item
                                                        // is added; an empty list gives lastPosition -1,
                                                        // getOrNull returns null, and the item is added too.
                                                        if (item.star == 6) {
                                                            val lastPosition =
                                                                (adapter?.data?.size ?: 1) - 1
                                                            if (adapter?.data?.getOrNull(
                                                                    lastPosition
                                                                ) !is PlayerCommentPageAssemblyInfoBean
                                                            ) {
                                                                val sameModelEmptyData = AppCommentPageModel.getSameModelEmptyData()
                                                                adapter?.addData(sameModelEmptyData)
                                                            }
                                                        }
                                                    } else {
                                                        GCLog.e(
                                                            TAG,
                                                            "deleteComment error,null == resp || resp.getErrorCode() != 0"
                                                        )
                                                        // The server's error message is shown unchanged.
                                                        XToast.showShortToast(it.errorMessage)
                                                    }
                                                }
                                            }
                                    }
                                } else {
                                    // Offline message for the delete path. A null appContext gives
                                    // an empty string.
                                    val tips: String = AppContext.appContext?.getString(com.hihonor.gamecenter.bu_gamedetailpage.R.string.zy_no_network_error) ?: ""
                                    XToast.showShortToast(tips)
                                }
                                // The dialog closes right after the request starts, or after the
                                // offline toast, without waiting for the result.
                                dialog.dismiss()
                            }
                            .build().showInActivity(activity)
                        return
                    }
                    // Reached when the user is not logged in or the host is not a
                    // FragmentActivity.
                    GcAccountManager.startLogin()
                }
            },
            immersiveBtnColor,
            false
        )
    }

    /**
     * Always true, so the base provider's pressing option is on for this card.
     */
    override fun isNeedPressing(): Boolean {
        return true
    }
}
