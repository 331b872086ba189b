/*
 * Drives the user actions on the reply-comment screen: it loads pages of replies into the list
 * adapter, posts replies, sends likes and dislikes, deletes or edits comments and opens the report
 * screen from popup menus. Each action reads its data from the held activity and does nothing when
 * that reference is null. Network work runs in the view model's scope on the IO dispatcher. Each
 * collected flow result is switched to the Main dispatcher before it touches views, toasts or
 * adapters. Popups are kept in fields so a configuration change can dismiss them, and clear()
 * drops those references.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.viewmodel

import android.content.res.Configuration
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CommentBean
import com.hihonor.gamecenter.base_net.response.GameCommentListResp
import com.hihonor.gamecenter.base_net.response.LikeOrDislikeCommentResp
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.base_ui.view.GcListPopupWindow
import com.hihonor.gamecenter.base_ui.view.TextPopupWindowAdapter
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.bean.ReplyAppInfoAssemblyInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.bean.ReplyMainCommentAssemblyInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.bean.ReplyPlayerCommentAssemblyInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.comment.CommentReportActivity
import com.hihonor.gamecenter.bu_gamedetailpage.comment.NewReplyCommentActivity
import com.hihonor.gamecenter.bu_gamedetailpage.comment.PostCommentBottomSheetActivity
import com.hihonor.gamecenter.bu_gamedetailpage.comment.ReplyCommentViewModel
import com.hihonor.gamecenter.bu_gamedetailpage.comment.adapter.ReplyCommentAdapter
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.compat.MagicSystemBlurManager
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import unnamed.MiscHelpers

/**
 * The activity is a nullable var, so callers can set it to null, after which most methods become
 * no-ops. The view model is held weakly, so every call through wkViewModel.get() is skipped once
 * the view model has been collected.
 */
class ReplyOperationManager(
    var activity: NewReplyCommentActivity?,
    private val wkViewModel: WeakReference<ReplyCommentViewModel>
) {
    /**
     * The latest popup of each kind, kept only so onConfigurationChanged can dismiss a showing
     * one; opening a menu again overwrites the field.
     */
    private var commentMorePopupWindow: GcListPopupWindow? = null
    private var commentOtherMorePopupWindow: GcListPopupWindow? = null
    private var replyMorePopupWindow: GcListPopupWindow? = null
    private var replyOtherMorePopupWindow: GcListPopupWindow? = null
    internal val TAG: String = ReplyOperationManager::class.java.simpleName

    /**
     * Opens the report screen for a comment, but first sends the REPLY_REPORT click report. Both
     * are skipped, and login starts instead, when no user is signed in.
     */
    private fun accusationComment(currentComment: CommentBean?) {
        activity?.let {
            it.hideSoft(null)
            if (!GcAccountManager.isUserLogin()) {
                GcAccountManager.startLogin()
                return
            }
            val reportClickType = ReportClickType.REPLY_REPORT.code
            // The main comment's id and star come from the activity, and the reported comment's id
            // goes last; a null id becomes the text "null" through toString().
            wkViewModel.get()?.replyCommentClick(
                it.appPackageName,
                it.appId.toString(),
                it.versionCode.toString(),
                reportClickType.toString(),
                it.comment?.commentId.toString(),
                it.comment?.star.toString(),
                currentComment?.commentId?.toString()
            )
            CommentReportActivity.startAct(it, currentComment, it.appPackageName)
        }
    }

    /**
     * Handles the postReply response on the main thread. On failure it logs, reports and shows a
     * toast chosen by getCommentErrorTips. On success it reports, clears the input, bumps the
     * local reply count and reloads.
     */
    internal fun dealPostReply(result: BaseResponseInfo, edReply: AppCompatEditText) {
        activity?.let {
            if (!result.isSuccess()) {
                MiscHelpers.logErrorWithInt(
                    "dealPostReply api error, errorCode = ",
                    result.errorCode,
                    "  errorMsg = ",
                    result.errorMessage,
                    TAG
                )

                // A missing main comment is reported with id 0 rather than null.
                wkViewModel.get()?.replyCommentFail(
                    it.appPackageName,
                    it.appId.toString(),
                    it.versionCode.toString(),
                    (it.comment?.commentId ?: 0).toString(),
                    result.errorCode.toString()
                )

                XToast.showShortToast(getCommentErrorTips(result.errorCode))
                return
            }
            wkViewModel.get()?.replyCommentSuccess(
                it.appPackageName,
                it.appId.toString(),
                it.versionCode.toString(),
                (it.comment?.commentId ?: 0).toString()
            )

            XToast.showShortToast(R.string.zy_app_publish_success)
            // The input is cleared only on success, so after a failed post the typed text stays
            // for another try.
            edReply.setText("")
            // Updates the count on the activity's comment bean in place so the main-comment row
            // shows the new total without waiting for a server reply.
            it.comment?.let {
                it.replyNum += 1
            }
            // Reloads the reply list from the activity with true. The event lets other screens
            // listening for REFRESH_COMMENT_LIST refresh their comment lists.
            it.getData(true)
            XEventBus.post("REFRESH_COMMENT_LIST", "")
        }
    }

    /**
     * Builds the full list for a first or refreshed page and replaces the adapter's data. It
     * always puts the app-info row at index 0 and the main-comment row at index 1. The filter row
     * at index 2 and the reply rows follow only when the response succeeded with replies.
     */
    private fun dealWithFirstPageData(
        respData: GameCommentListResp,
        replyListAdapter: ReplyCommentAdapter?
    ) {
        val dataList = mutableListOf<AssemblyInfoBean>()
        dataList.add(getReplyAppInfoData())
        dataList.add(getReplyCommentData())
        val replyList = respData.commentList
        activity?.let {
            // startIndex becomes the count on this page, e.g. 20 replies sets it to 20, and later
            // pages add to it. It and the filter total are set even when the response failed.
            it.startIndex = replyList?.size ?: 0
            it.replyFilterData.num = respData.total
            if (respData.isSuccess()) {
                // With no replies, the list keeps only the two header rows, so the filter row at
                // index 2 never appears.
                if (!replyList.isNullOrEmpty()) {
                    it.replyFilterData.subCommentCount = respData.total
                    dataList.add(it.replyFilterData)
                    replyList.forEach { bean ->
                        dataList.add(ReplyPlayerCommentAssemblyInfoBean().apply {
                            comment = bean
                            nowTime = respData.now
                            isMine = bean.isSelf ?: false
                            itemViewType = 10016
                        })
                    }
                }
            }
            // setList replaces everything, which is why the header rows are rebuilt on every
            // first-page load.
            replyListAdapter?.setList(dataList)
            it.showContentView()
        }
    }

    /**
     * Appends one later page of replies. A failed response leaves the list and startIndex
     * unchanged.
     */
    private fun dealWithOtherPageData(
        respData: GameCommentListResp,
        replyListAdapter: ReplyCommentAdapter?
    ) {
        if (!respData.isSuccess()) {
            return
        }
        val newDataList = mutableListOf<AssemblyInfoBean>()
        activity?.let {
            // Advances the paging offset by this page's size, e.g. 20 then 15 more gives 35, so
            // the next request starts after what is shown.
            it.startIndex += (respData.commentList?.size ?: 0)
            respData.commentList?.forEach {
                newDataList.add(ReplyPlayerCommentAssemblyInfoBean().apply {
                    comment = it
                    nowTime = respData.now
                    isMine = it.isSelf ?: false
                    itemViewType = 10016
                })
            }
            // Empty pages are not appended; getReplyListResult turns off load-more for them.
            if (newDataList.isNotEmpty()) {
                replyListAdapter?.addData(newDataList)
            }
        }
    }

    /**
     * Hides the keyboard, then opens the confirm dialog. isDeleteReply tells it whether a reply
     * row is removed in place or the whole screen closes.
     */
    private fun deleteComment(
        commentId: Int?,
        isDeleteReply: Boolean = false,
        replyListAdapter: BaseProviderMultiAdapter<*>? = null,
        position: Int = 0,
        item: AssemblyInfoBean? = null
    ) {
        activity?.let {
            it.hideSoft(null)
            showCommentDeleteOrNotDialog(commentId, isDeleteReply, replyListAdapter, position, item)
        }
    }

    /**
     * Falls back to an empty bean when the activity is gone so the header row can still be built.
     */
    private fun getReplyAppInfoData(): ReplyAppInfoAssemblyInfoBean {
        return activity?.let {
            ReplyAppInfoAssemblyInfoBean().apply {
                appName = it.appName
                appIconUrl = it.appIcon
                appDescription = it.appInfo
                itemViewType = 10013
            }
        } ?: ReplyAppInfoAssemblyInfoBean()
    }

    private fun getReplyCommentData(): ReplyMainCommentAssemblyInfoBean {
        return activity?.let {
            ReplyMainCommentAssemblyInfoBean().apply {
                comment = it.comment
                nowTime = it.nowTime
                isMine = it.isMine
                itemViewType = 10014
            }
        } ?: ReplyMainCommentAssemblyInfoBean()
    }

    /**
     * Routes a reply-list response, collected on the main thread, to the first-page or later-page
     * handler. Either way it marks the load-more attempt complete and hides the loading view.
     */
    internal fun getReplyListResult(
        respData: GameCommentListResp?,
        replyListAdapter: ReplyCommentAdapter?,
        rvContent: HwRecyclerView
    ) {
        activity?.let { activity ->
            if (respData == null) {
                GCLog.e("BaseUIActivity", "dealData: respData is null,return")
                showEmptyPage(replyListAdapter)
                loadMoreEnd(replyListAdapter, rvContent)
                replyListAdapter?.loadMoreModule?.isEnableLoadMore = false
                replyListAdapter?.loadMoreModule?.loadMoreComplete()
                return
            }

            // The view model decides from the response's list type whether this was a pull or page
            // refresh; any other type is treated as a later page.
            if (wkViewModel.get()?.isPullOrPageRefresh(respData.getListDataType) == true) {
                dealWithFirstPageData(respData, replyListAdapter)
                // Load-more stays on only if the first page had replies; an empty first page
                // leaves nothing to page after.
                replyListAdapter?.loadMoreModule?.isEnableLoadMore = !respData.commentList.isNullOrEmpty()
            } else {
                if (!respData.commentList.isNullOrEmpty()) {
                    dealWithOtherPageData(respData, replyListAdapter)
                } else {
                    // An empty later page means the end was reached, so load-more is turned off.
                    replyListAdapter?.loadMoreModule?.isEnableLoadMore = false
                }
            }
            replyListAdapter?.loadMoreModule?.loadMoreComplete()
            activity.hideLoadingView()
        }
    }

    /**
     * Applies the server's like state and good/bad counts to the same bean shown at the position,
     * redraws that row and posts the bean so other screens can sync. Success here is errorCode 0.
     */
    internal fun likeOrDislikeCommentResult(
        replyListAdapter: BaseProviderMultiAdapter<*>?,
        comment: CommentBean,
        position: Int,
        likeOrDislikeRespData: LikeOrDislikeCommentResp
    ) {
        if (likeOrDislikeRespData.errorCode == 0) {
            comment.like = likeOrDislikeRespData.like
            comment.poorCount = likeOrDislikeRespData.badNum
            comment.niceCount = likeOrDislikeRespData.goodNum
            replyListAdapter?.notifyItemChanged(position)
            XEventBus.post("REFRESH_COMMENT", comment)
        } else {
            GCLog.e(TAG, "likeOrDislikeCommentResult error, resp == null")
            XToast.showShortToast(likeOrDislikeRespData.errorMessage)
        }
    }

    /**
     * Marks paging as finished and redraws the last row's items. For example, 20 items with 2 in
     * the last row notify starting from index 18, before the grid decoration is told loading
     * ended.
     */
    private fun loadMoreEnd(
        replyListAdapter: ReplyCommentAdapter?,
        rvContent: HwRecyclerView
    ) {
        activity?.let {
            replyListAdapter?.loadMoreModule?.loadMoreEnd(true)
            val totalSize = replyListAdapter?.data?.size ?: 0
            val realItemPosition = it.gridDecoration.getLastRowItemCount(rvContent)
            // A negative last-row count or one not smaller than the list skips the redraw.
            if (realItemPosition > -1 && totalSize > realItemPosition) {
                replyListAdapter?.notifyItemRangeChanged(totalSize - realItemPosition, totalSize)
            }
            it.gridDecoration.setLoadMoreEnd()
        }
    }

    /**
     * Only dismisses a showing popup; it is not reshown after the configuration change.
     */
    private fun refreshPopupWindow(dateFilterPopupWindow: GcListPopupWindow?) {
        if (dateFilterPopupWindow != null && dateFilterPopupWindow.isShowing) {
            dateFilterPopupWindow.dismiss()
        }
    }

    /**
     * Asks for confirmation before deleting, with a red positive button. Login is checked first,
     * so a signed-out user is sent to login without a dialog.
     */
    private fun showCommentDeleteOrNotDialog(
        commentId: Int?,
        isDeleteReply: Boolean = false,
        replyListAdapter: BaseProviderMultiAdapter<*>? = null,
        position: Int,
        item: AssemblyInfoBean? = null
    ) {
        if (!GcAccountManager.isUserLogin()) {
            GcAccountManager.startLogin()
            return
        }
        activity?.let { act ->
            DialogCustomFragment.Builder().setRedPositiveBtn(true)
                .setContent(R.string.comment_delete_dialog_tip).setNegative(
                    LanguageHelper.lowercaseWithFirstCaps(
                        R.string.zy_cancel
                    )
                )
                .setPositive(
                    LanguageHelper.lowercaseWithFirstCaps(R.string.zy_download_item_delete)
                )
                .setOnClickPositiveListener { dialog ->
                    if (NetworkHelper.getAPNType() != -1) {
                        // The view model is read when the positive button is tapped; if it is gone
                        // by then, nothing is sent but the dialog still closes.
                        wkViewModel.get()?.let { model ->
                            model.viewModelScope.launch(Dispatchers.IO) {
                                model.deleteComment(
                                    commentId ?: 0,
                                    act.appPackageName ?: ""
                                ).collect { result ->
                                    withContext(Dispatchers.Main) {
                                        // A failed delete leaves the list untouched and shows the
                                        // server's message.
                                        if (!result.isSuccess()) {
                                            GCLog.i(
                                                TAG,
                                                "deleteComment error code =  " +
                                                    "${result.errorCode}    msg = ${result.errorMessage}"
                                            )
                                            XToast.showShortToast(result.errorMessage)
                                        } else {
                                            // Deleting a reply keeps the screen open and patches
                                            // the list: it lowers the counts shown in the header
                                            // rows and removes the reply row.
                                            if (isDeleteReply) {
                                                act.comment?.let {
                                                    it.replyNum -= 1
                                                    // Index 1 is the main-comment row, which shows
                                                    // replyNum, placed by dealWithFirstPageData.
                                                    replyListAdapter?.notifyItemChanged(1)
                                                }
                                                act.replyFilterData.apply {
                                                    subCommentCount -= 1
                                                }
                                                // Index 2 is the filter row holding subCommentCount.
                                                replyListAdapter?.notifyItemChanged(2)
                                                // The removed index is the position captured when
                                                // the menu opened, so it assumes the list has not
                                                // shifted since then.
                                                replyListAdapter?.data?.removeAt(
                                                    position
                                                )
                                                replyListAdapter?.notifyItemRemoved(position)
                                                XEventBus.post("REFRESH_COMMENT_LIST", "")
                                            } else {
                                                // Deleting the main comment itself leaves nothing to
                                                // show, so the screen closes after asking listeners
                                                // to refresh.
                                                XEventBus.post("REFRESH_COMMENT_LIST", "")
                                                act.finish()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        XToast.showShortToast(R.string.zy_no_network_error)
                    }
                    // The dialog closes right away, before the delete finishes, and also when
                    // there is no network.
                    dialog.dismiss()
                }.build()
                .showInActivity(act)
        }
    }

    /**
     * Used when no response arrived. An empty adapter gets the two header rows so the page isn't
     * blank, while a list that already has rows only loses load-more.
     */
    private fun showEmptyPage(replyListAdapter: ReplyCommentAdapter?) {
        activity?.let {
            it.hideLoadingView()
            if (replyListAdapter != null && replyListAdapter.itemCount == 0) {
                val dataList = mutableListOf<AssemblyInfoBean>()
                dataList.add(getReplyAppInfoData())
                dataList.add(getReplyCommentData())
                replyListAdapter.setList(dataList)
                it.showContentView()
            } else {
                replyListAdapter?.loadMoreModule?.isEnableLoadMore = false
            }
        }
    }

    /**
     * Opens the post-comment sheet with the comment to edit and the app and page fields from the
     * activity, using empty strings for null names, icon and version name.
     */
    private fun updateComment(comment: CommentBean?) {
        activity?.let {
            it.hideSoft(null)
            PostCommentBottomSheetActivity.start(
                it,
                comment, it.appIcon ?: "",
                it.appName ?: "",
                it.appPackageName ?: "",
                it.appId,
                it.versionCode,
                it.versionName ?: "",
                0,
                it.mFirstPageCode,
                it.mCurrentPageCode,
                it.mFromPageCode,
                it.mFromPageId,
                it.mFromAssId,
                it.immersiveBtnColor
            )
        }
    }

    fun changeTimeFilter(position: Int) {
        activity?.changeTimeFilter(position)
    }

    /**
     * Drops the popup references only; a popup that is showing is not dismissed here.
     */
    fun clear() {
        commentMorePopupWindow = null
        commentOtherMorePopupWindow = null
        replyMorePopupWindow = null
        replyOtherMorePopupWindow = null
    }

    /**
     * Checks login and network, sends a click report, then sends the like or dislike request. The
     * response is applied through likeOrDislikeCommentResult on the main thread.
     */
    fun clickCommentLikeOrDislike(
        adapter: BaseProviderMultiAdapter<*>?,
        position: Int,
        comment: CommentBean,
        likeStatus: Int,
        clickType: Int
    ) {
        if (!GcAccountManager.isUserLogin()) {
            GcAccountManager.startLogin()
            return
        }
        // A -1 network type takes the branch that shows the no-network toast instead of sending
        // anything.
        if (NetworkHelper.getAPNType() != -1) {
            activity?.let {
                // The clicked comment's id is passed both as the main comment id and as the target
                // comment id.
                wkViewModel.get()?.replyCommentClick(
                    it.appPackageName,
                    it.appId.toString(),
                    it.versionCode.toString(),
                    clickType.toString(),
                    comment.commentId.toString(),
                    comment.star.toString(),
                    comment.commentId.toString()
                )
                wkViewModel.get()?.let { model ->
                    model.viewModelScope.launch(Dispatchers.IO) {
                        model.likeOrDislikeComment(
                            comment.commentId,
                            it.appPackageName ?: "",
                            likeStatus
                        ).collect { resp ->
                            withContext(Dispatchers.Main) {
                                if (!resp.isSuccess()) {
                                    MiscHelpers.logErrorWithInt(
                                        "likeOrDislikeComment error, errorCode = ",
                                        resp.errorCode,
                                        "  errorMsg = ",
                                        resp.errorMessage,
                                        TAG
                                    )
                                    // The toast text depends on the error code; see
                                    // getCommentErrorTips.
                                    XToast.showShortToast(getCommentErrorTips(resp.errorCode))
                                } else {
                                    likeOrDislikeCommentResult(adapter, comment, position, resp)
                                }
                            }
                        }
                    }
                }
            }
        } else {
            XToast.showShortToast(R.string.zy_no_network_error)
        }
    }

    /**
     * Going back to the detail screen is done by closing this activity.
     */
    fun clickJumpDetail() {
        activity?.let {
            it.hideSoft(null)
            it.finish()
        }
    }

    /**
     * Menu for the user's own main comment: index 0 edits it and index 1 deletes it, which then
     * closes the screen. Any other index only dismisses.
     */
    fun clickMyCommentMore(view: View, comment: CommentBean?) {
        activity?.let { act ->
            act.hideSoft(null)
            commentMorePopupWindow = GcListPopupWindow(act).also {
                val dataAdapter = TextPopupWindowAdapter(
                    act,
                    arrayListOf(
                        AppContext.getString(R.string.comment_edit),
                        AppContext.getString(R.string.zy_download_item_delete)
                    )
                )
                it.setDataAdapter(dataAdapter)
                it.setModal(true)
                // The popup itself is used to dismiss after any choice.
                it.setOnItemClickListener { parent, itemView, position, id ->
                    when (position) {
                        0 -> {
                            updateComment(comment)
                        }

                        1 -> {
                            deleteComment(comment?.commentId)
                        }

                        else -> {
                        }
                    }
                    it.dismiss()
                }
                it.setAnchorView(view)
                MagicSystemBlurManager.setMenuBlurEnabled(view, true)
                it.show()
            }
        }
    }

    /**
     * Menu for the user's own reply with a single delete entry. Any tap deletes with isDeleteReply
     * true, using the adapter position passed in here.
     */
    fun clickMyReplyMore(
        replyListAdapter: BaseProviderMultiAdapter<*>?,
        view: View,
        commentId: Int,
        position: Int = 0,
        item: AssemblyInfoBean
    ) {
        activity?.let { act ->
            act.hideSoft(null)
            replyMorePopupWindow = GcListPopupWindow(act).also {
                val dataAdapter = TextPopupWindowAdapter(
                    act,
                    arrayListOf(act.getString(R.string.zy_download_item_delete))
                )
                it.setDataAdapter(dataAdapter)
                it.setModal(true)
                it.setOnItemClickListener { parent, itemView, index, id ->
                    deleteComment(commentId, true, replyListAdapter, position, item)
                    it.dismiss()
                }
                it.setAnchorView(view)
                MagicSystemBlurManager.setMenuBlurEnabled(view, true)
                it.show()
            }
        }
    }

    /**
     * Menu for someone else's main comment with a single report entry, so any tap reports.
     */
    fun clickOtherCommentMore(view: View, comment: CommentBean?) {
        activity?.let { act ->
            act.hideSoft(null)
            commentOtherMorePopupWindow = GcListPopupWindow(act).also {
                val dataAdapter = TextPopupWindowAdapter(
                    act,
                    arrayListOf(
                        act.getString(R.string.title_report)
                    )
                )
                it.setDataAdapter(dataAdapter)
                it.setModal(true)
                it.setOnItemClickListener { parent, itemView, position, id ->
                    accusationComment(comment)
                    it.dismiss()
                }
                it.setAnchorView(view)
                MagicSystemBlurManager.setMenuBlurEnabled(view, true)
                it.show()
            }
        }
    }

    /**
     * Same single report entry as for others' comments, applied to a reply.
     */
    fun clickOtherReplyMore(view: View, comment: CommentBean) {
        activity?.let { act ->
            act.hideSoft(null)
            replyOtherMorePopupWindow = GcListPopupWindow(act).also {
                val dataAdapter = TextPopupWindowAdapter(
                    act,
                    arrayListOf(
                        act.getString(R.string.title_report)
                    )
                )
                it.setDataAdapter(dataAdapter)
                it.setModal(true)
                it.setOnItemClickListener { parent, itemView, position, id ->
                    accusationComment(comment)
                    it.dismiss()
                }
                it.setAnchorView(view)
                MagicSystemBlurManager.setMenuBlurEnabled(view, true)
                it.show()
            }
        }
    }

    /**
     * Sends two click reports, resets the input for the chosen source and opens the keyboard. The
     * input is reset between the two reports so it is set before the keyboard shows.
     */
    fun clickReplyComment(
        commentId: Int,
        commentSource: Int,
        isFocusInput: Boolean
    ) {
        val reportClickType = ReportClickType.REPLY_ICON.code
        activity?.let {
            wkViewModel.get()?.replyCommentClick(
                it.appPackageName,
                it.appId.toString(),
                it.versionCode.toString(),
                reportClickType.toString(),
                it.comment?.commentId.toString(),
                it.comment?.star.toString(),
                commentId.toString()
            )
            it.resetEditText(commentSource)
            wkViewModel.get()?.replyCommentReplyClick(
                it.appPackageName,
                it.appId.toString(),
                it.versionCode.toString(),
                commentId.toString()
            )
            it.showSoftInputMethod(isFocusInput, it.appPackageName)
        }
    }

    /**
     * Requests one page of replies starting at start. The result, or a null response, is handled
     * on the main thread by getReplyListResult.
     */
    fun getReplyList(
        commentId: Int,
        sort: Int,
        start: Int,
        pName: String,
        adapter: ReplyCommentAdapter?,
        recyclerView: HwRecyclerView
    ) {
        wkViewModel.get()?.let { model ->
            model.viewModelScope.launch(Dispatchers.IO) {
                model.getReplyList(
                    commentId,
                    sort,
                    start,
                    pName
                ).collect { resp ->
                    withContext(Dispatchers.Main) {
                        getReplyListResult(resp, adapter, recyclerView)
                    }
                }
            }
        }
    }

    /**
     * Any open menu is dismissed because its anchor position may no longer hold after the change.
     */
    fun onConfigurationChanged(newConfig: Configuration) {
        refreshPopupWindow(commentMorePopupWindow)
        refreshPopupWindow(replyMorePopupWindow)
        refreshPopupWindow(commentOtherMorePopupWindow)
        refreshPopupWindow(replyOtherMorePopupWindow)
    }

    /**
     * Rejects blank content locally with a toast and never sends it. Otherwise it posts the reply
     * and hands the response to dealPostReply on the main thread.
     */
    fun postReply(
        commentId: Int,
        content: String,
        packageName: String?,
        editText: AppCompatEditText
    ) {
        // isBlank is also true for an empty string, so an empty input is rejected too.
        if (content.isEmpty() || content.isBlank()) {
            XToast.showShortToast(R.string.zy_content_input_cannot_be_empty)
            return
        }
        wkViewModel.get()?.let { model ->
            model.viewModelScope.launch(Dispatchers.IO) {
                model.postReply(
                    commentId,
                    content,
                    packageName
                ).collect { resp ->
                    withContext(Dispatchers.Main) {
                        dealPostReply(resp, editText)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Maps a server error code to a user message. Three codes have their own account messages,
         * and every other code, including 3 and 1013, gets the try-again-later text.
         */
        fun getCommentErrorTips(errorCode: Int): String {
            return when (errorCode) {
                1020 -> {
                    AppContext.getString(R.string.account_disabled)
                }

                200002 -> {
                    AppContext.getString(R.string.underage_account_forbidden_tips)
                }

                200003 -> {
                    AppContext.getString(R.string.no_birthday_account_forbidden_tips)
                }

                3, 1013 -> {
                    AppContext.getString(R.string.try_again_later)
                }

                else -> {
                    AppContext.getString(R.string.try_again_later)
                }
            }
        }
    }
}
