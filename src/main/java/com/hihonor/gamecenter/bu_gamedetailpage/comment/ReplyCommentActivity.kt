/*
 * Shows one comment with its replies and lets the user reply, like or dislike entries, edit or
 * delete them, and report them. The main comment and app details are written as intent extras by
 * start and read back in parseIntentExtras. initView then builds a ReplyAdapter over a list whose
 * rows, once a first page arrives, are app info, the main comment, a filter row and one row per
 * reply. Requests go through the view model, and five LiveData streams route each response into
 * the matching handler, which rebuilds or patches the adapter items. Paging state lives in
 * loadedCount and totalCount. targetCommentId and targetPosition hold the entry chosen in a click
 * or popup until its response returns.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.comment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.CommentBean
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.response.GameCommentListResp
import com.hihonor.gamecenter.base_net.response.LikeOrDislikeCommentResp
import com.hihonor.gamecenter.base_report.constant.GCReportPageCode
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.base_ui.view.GcListPopupWindow
import com.hihonor.gamecenter.base_ui.view.TextPopupWindowAdapter
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.listener.BaseObserver
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.comment.adapter.ReplyAdapter
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.reply.ReplyAppInfoData
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.reply.ReplyBaseData
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.reply.ReplyCommentData
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.reply.ReplyContentData
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.reply.ReplyFilterData
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ActivityReplyCommentBinding
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.KeyboardHelper
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.gamecenter.com_utils.utils.TypeFaceUtil
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.compat.MagicSystemBlurManager
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.secure.android.common.intent.IntentUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Acts both as the screen and as a listener passed to ReplyAdapter. The interface overrides below
 * are called from adapter rows. The plain public handlers are called from popups, dialogs and the
 * LiveData observers set up in initView.
 */
@NBSInstrumented
class ReplyCommentActivity :
    BaseUIActivity<ReplyCommentViewModel, ActivityReplyCommentBinding>(),
    OnReplyCommentClickListener {

    /**
     * Reply total from the latest server page. It is compared with loadedCount to set the
     * load-more state, and it is pinned to loadedCount when a page comes back empty or fails.
     */
    private var totalCount = 0

    /**
     * Report popup for a reply row, kept so onReportOption and onConfigurationChanged can dismiss
     * it.
     */
    private var replyReportPopup: GcListPopupWindow? = null

    private var nowTime: Long = 0 // 当前时间戳

    /**
     * Like firstPageCode, fromPageCode, fromPageId and fromAssId, this is read from the intent and
     * only forwarded to PostCommentBottomSheetActivity when editing.
     */
    private var currentPageCode: String? = null

    /**
     * Main comment from the intent. It is lateinit, so it is assigned only when parseIntentExtras
     * obtains a non-null bean, and any member that reads it before then throws. Its replyNum,
     * replyContent and replyNickname are changed in place as replies load, are posted or are
     * deleted.
     */
    private lateinit var comment: CommentBean

    /**
     * When true, initView opens the input 500 ms after start-up instead of only setting the hint.
     */
    private var isFromReply = false

    private var fromAssId: String? = null

    /**
     * Rows last handed to the adapter as a full replacement. Each full reload assigns a new list
     * instead of clearing the old one.
     */
    private var dataList = ArrayList<ReplyBaseData>()

    /**
     * Number of replies fetched so far, also sent as the offset of the next page request. It is
     * reset to 0 on a full reload and lowered by one when a reply is deleted in place.
     */
    private var loadedCount = 0

    /**
     * Id of the main comment, copied from comment in initView. New replies are posted against it,
     * and analytics send it as comment_id.
     */
    private var commentId = 0

    /**
     * Id of the entry that the next delete request applies to. It is set by reply clicks,
     * setReplyHint and the option popups.
     */
    private var targetCommentId: Int = 0

    /**
     * Adapter position of the row last liked or opened for deletion, -1 until then. It is checked
     * against the item count before that row is patched or removed.
     */
    private var targetPosition = -1

    /**
     * Selected time filter position, sent with every list request.
     */
    private var timeFilter = 0

    /**
     * Lets onResume send the visit event only on the first resume of this instance.
     */
    private var isFirstVisible = true

    private var fromPageCode: String? = null

    private var appId = 0

    private var adapter: ReplyAdapter? = null

    /**
     * Package of the app the comment belongs to. Replying requires this app to be installed, and
     * requests send an empty string when the value is null.
     */
    private var appPackageName: String? = null

    /**
     * Accent colour passed to the adapter and the edit screen. It defaults to game_accent and is
     * replaced by the KEY_IMMERSIVE_BUTTON_COLOR extra.
     */
    private var accentColor = ContextCompat.getColor(AppContext.context, R.color.game_accent)

    private var deletePopup: GcListPopupWindow? = null

    // 缓存已曝光item的position,防止重复上报
    private val mExposedList = ArrayList<Int>()

    /**
     * Chooses the path onDeleteResult takes. True, set by onDeleteOption, removes the row at
     * targetPosition and keeps the screen open. False, set from the edit popup, finishes the
     * screen.
     */
    private var deleteMain = false

    /**
     * A single filter row instance reused across reloads; only its num is rewritten with the
     * server total.
     */
    private val filterData = ReplyFilterData()

    /**
     * Entry chosen in the latest report popup; it is passed to CommentReportActivity and reported
     * as the target id.
     */
    private var reportComment: CommentBean? = null

    private var firstPageCode: String? = null

    private val TAG = "ReplyCommentActivity : "

    /**
     * Edit/delete popup, kept only so a configuration change can dismiss it.
     */
    private var optionPopup: GcListPopupWindow? = null

    private var fromPageId: String? = null

    /**
     * Report popup for the main comment, dismissed in onReportMenuClick and on configuration
     * change.
     */
    private var commentPopup: GcListPopupWindow? = null

    /**
     * Sent as main_app_version in every analytics call and forwarded to the edit screen.
     */
    private var versionCode = 0

    private var versionName: String? = null

    private var appName: String? = null

    private var appIcon: String? = null

    private var appInfo: String? = null

    /**
     * Passes the result of comparing fetched and total replies to u on the refresh layout. It
     * passes true once loadedCount is at or above totalCount, and false while replies remain. For
     * example, 20 loaded of 25 passes false, and after a further page of 5 it passes true.
     */
    private fun updateLoadMoreState() {
        if (loadedCount >= totalCount) {
            getBinding().replyCommentSmartRefreshLayout.u(true)
        } else {
            getBinding().replyCommentSmartRefreshLayout.u(false)
        }
    }

    /**
     * Builds a fresh header row on each call from the app name, icon and info read from the
     * intent.
     */
    private fun createAppInfoData(): ReplyAppInfoData {
        val replyAppInfoData = ReplyAppInfoData()
        replyAppInfoData.appName = appName.toString()
        replyAppInfoData.appIconUrl = appIcon.toString()
        replyAppInfoData.appInfo = appInfo.toString()
        return replyAppInfoData
    }

    /**
     * Hides the soft keyboard with the window token of focusView, or of the reply input when
     * focusView is null. It then drops the input's focus and resets the list's bottom margin to
     * the reply bar's current height.
     */
    private fun hideKeyboard(focusView: View?) {
        val imm = AppContext.context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        imm.hideSoftInputFromWindow((focusView ?: getBinding().replyCommentEtReplyContent).windowToken, 0)
        getBinding().replyCommentEtReplyContent.clearFocus()
        adjustListBottomMargin(getBinding().replyCommentRlBottom.height)
    }

    /**
     * Requests a page of replies. With reset, the offset becomes 0 and the result replaces the
     * list through onReplyListLoaded. Otherwise the current loadedCount is sent and
     * onMoreRepliesLoaded appends the result. With no network it only calls j on the refresh
     * layout and returns, without a toast.
     */
    private fun loadReplies(reset: Boolean) {
        if (!NetworkHelper.isNetworkAvailable()) {
            getBinding().replyCommentSmartRefreshLayout.j()
            return
        }
        // Second gate: when getAPNType returns -1, no request is made and a no-network toast is
        // shown instead.
        if (NetworkHelper.getAPNType() != -1) {
            if (reset) {
                // Zeroing before the call makes the request start from the first reply.
                loadedCount = 0
                getViewModel().getReplyList(
                    comment.commentId,
                    timeFilter,
                    loadedCount,
                    appPackageName ?: ""
                )
            } else {
                getViewModel().getMoreReplyList(comment.commentId, timeFilter, loadedCount, appPackageName ?: "")
            }
        } else {
            XToast.showShortToast(R.string.zy_no_network_error)
        }
    }

    /**
     * Records the target id and sets the input's hint to the reply_hint text followed by a name,
     * then empties the input. The name always comes from the main comment: its nickname, or the
     * anonymous label when the nickname is empty, even when commentId belongs to another entry.
     */
    private fun setReplyHint(commentSource: Int, commentId: Int) {
        targetCommentId = commentId
        val nickname = if (TextUtils.isEmpty(comment.nickname)) {
            resources.getString(R.string.zy_anonymous_user)
        } else {
            comment.nickname ?: ""
        }
        // In right-to-left layouts, a nickname whose filtered form is numeric is reversed before
        // use, so "123" appears as "321". The developer label is never used on this branch.
        if (LayoutHelper.isRtl(AppContext.context)) {
            val stripped = StringUtil.filterText(nickname)
            GCLog.d("BaseUIActivity", "click reply check is numeric ${StringUtil.isNumeric(stripped)}")
            if (StringUtil.isNumeric(stripped)) {
                val builder = StringBuffer(nickname)
                builder.reverse()
                getBinding().replyCommentEtReplyContent.hint =
                    "${getString(R.string.reply_hint)} $builder"
            } else {
                getBinding().replyCommentEtReplyContent.hint =
                    "${getString(R.string.reply_hint)} $nickname"
            }
        } else {
            // Left-to-right only: a commentSource of 2 puts the developer label in place of the
            // nickname.
            if (commentSource == 2) {
                getBinding().replyCommentEtReplyContent.hint = "${
                    getString(R.string.reply_hint)
                } ${getString(R.string.comment_text_developer)}"
            } else {
                getBinding().replyCommentEtReplyContent.hint = "${getString(R.string.reply_hint)} $nickname"
            }
        }
        // Clearing the text also disables the post button, through the text watcher set in
        // initView.
        getBinding().replyCommentEtReplyContent.setText("")
    }

    /**
     * Fallback for an empty first page and for list errors. It shows the header row and the main
     * comment only, with no filter row, and replaces the adapter items. loadedCount returns to 0,
     * but totalCount keeps its old value.
     */
    private fun showNoReplies() {
        getBinding().replyCommentLoading.visibility = View.GONE
        dataList = ArrayList()
        dataList.add(createAppInfoData())
        dataList.add(
            ReplyCommentData().apply {
                this.comment = this@ReplyCommentActivity.comment
                this.nowTime = this@ReplyCommentActivity.nowTime
            }
        )
        adapter?.updateItems(dataList, true)
        loadedCount = 0
    }

    /**
     * Sends signed-out users to login. Otherwise it opens a confirmation dialog whose positive
     * button runs onDeleteConfirmed, which deletes targetCommentId.
     */
    private fun showDeleteDialog() {
        if (!GcAccountManager.isUserLogin()) {
            GcAccountManager.startLogin()
            return
        }
        val builder = DialogCustomFragment.Builder()
        builder.hideTitle()
        builder.setContent(R.string.comment_delete_dialog_tip)
        builder.setNegativeText(LanguageHelper.getString(R.string.zy_cancel))
        builder.setPositiveText(LanguageHelper.getString(R.string.zy_download_item_delete))
        builder.setPositiveListener { customDialog -> onDeleteConfirmed(customDialog) }
        val dialog = DialogCustomFragment(builder)
        dialog.show(this)
    }

    /**
     * Opens the reply bar and keyboard only when isShow is true and the app in pkName is
     * installed. With isShow false, the call does nothing.
     */
    private fun showSoftInput(pkName: String?, isShow: Boolean) {
        if (isShow) {
            if (!PackageHelper.isInstalled(pkName)) {
                XToast.showShortToast(getString(R.string.install_the_app_first))
                return
            }
        }
        if (isShow) {
            // The listener is added before the bar is made visible, so it runs on the next layout
            // pass, when the bar's height is known. It removes itself, so the margin is adjusted
            // once per call.
            getBinding().replyCommentRlBottom.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        getBinding().replyCommentRlBottom.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val replyBarHeight = getBinding().replyCommentRlBottom.height
                        adjustListBottomMargin(replyBarHeight)
                    }
                }
            )
            getBinding().replyCommentRlBottom.visibility = View.VISIBLE
            // Focus must be allowed and requested before showKeyboard, so the keyboard attaches to
            // the reply input.
            getBinding().replyCommentEtReplyContent.isFocusable = true
            getBinding().replyCommentEtReplyContent.isFocusableInTouchMode = true
            getBinding().replyCommentEtReplyContent.requestFocus()
            KeyboardHelper.showKeyboard(getBinding().replyCommentEtReplyContent)
        }
    }

    /**
     * Passes each touch to the NBS gesture instrumentation before normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)

        return super.dispatchTouchEvent(ev)
    }

    /**
     * Handles the single option of the main comment's report popup. It closes the keyboard and the
     * stored popup, then sends signed-out users to login. Otherwise it reports a REPLY_REPORT
     * click with reportComment's id and opens CommentReportActivity. The popup passed in is
     * dismissed in both cases.
     */
    fun onReportMenuClick(popupWindow: GcListPopupWindow) {
        // 隐藏键盘
        hideKeyboard(getBinding().replyCommentEtReplyContent)
        commentPopup?.dismiss()

        if (!GcAccountManager.isUserLogin()) {
            // 未登陆，跳转到登录界面
            GcAccountManager.startLogin()
        } else {
            // 埋点
            val eventId = ReportClickType.REPLY_REPORT.code
            getViewModel().replyCommentClick(
                appPackageName,
                appId.toString(),
                versionCode.toString(),
                eventId.toString(),
                commentId.toString(),
                comment.star.toString(),
                reportComment?.commentId?.toString()
            )

            CommentReportActivity.start(this, reportComment, appPackageName)
        }
        popupWindow.dismiss()
    }

    /**
     * Success path for like and dislike. On a null body or a non-zero errorCode, it logs and
     * toasts the server message. Otherwise it copies like, badNum and goodNum into the row at
     * targetPosition and redraws only that row.
     */
    fun onLikeResult(response: LikeOrDislikeCommentResp?) {
        if (response == null || response.errorCode != 0) {
            GCLog.e(
                TAG, "likeOrDislikeCommentLiveData error, resp == null"
            )
            XToast.showShortToast(response?.errorMessage.toString())

            return
        }

        // Position 0 is the header row, so only positions from 1 to the last item are patched. A
        // targetPosition still at -1 also stops here.
        if (targetPosition <= 0 || targetPosition >= adapter!!.items.size) {
            return
        }

        when (val data = adapter!!.items[targetPosition]) {
            is ReplyContentData -> {
                data.comment?.let { item ->
                    item.like = response.like
                    item.poorCount = response.badNum
                    item.niceCount = response.goodNum
                    adapter?.notifyItemChanged(targetPosition)
                }
            }

            is ReplyCommentData -> {
                data.comment?.let { item ->
                    item.like = response.like
                    item.poorCount = response.badNum
                    item.niceCount = response.goodNum
                    adapter?.notifyItemChanged(targetPosition)
                }

                // For the main comment, the updated bean is also posted under REFRESH_COMMENT for
                // other subscribers.
                XEventBus.post(data.comment, "REFRESH_COMMENT")
            }
        }
    }

    fun onLikeError(error: Exception?) {
        GCLog.e(
            TAG, "likeOrDislikeCommentLiveData error,   errorMsg = ${error?.message}"
        )
        XToast.showShortToast(error?.message.toString())
    }

    /**
     * An errCode of 3 shows the account-disabled text; every other code shows the server's errMsg.
     */
    fun onLikeApiError(error: RequestErrorException) {
        GCLog.e(
            TAG,
            ("likeOrDislikeCommentLiveData api error, ") + "errorCode = ${error.errCode}" +
                "  errorMsg = ${error.errMsg}"
        )
        if (error.errCode == 3) {
            XToast.showShortToast(R.string.account_disabled)
        } else {
            XToast.showShortToast(error.errMsg)
        }
    }

    /**
     * Choosing the active position does nothing. Otherwise the filter row's selection is updated
     * and the list reloads from offset 0 with the new filter.
     */
    override fun onTimeFilterSelected(position: Int) {
        if (timeFilter == position) return
        adapter?.filterData?.setCurrentTimeSelectedPosition(position)
        timeFilter = position
        loadReplies(true)
    }

    /**
     * Saves the row position before the login check, so onLikeResult knows which row to patch. It
     * then reports a click event and sends the request for replyId.
     */
    override fun onLikeOrDislikeClick(position: Int, replyId: Int, likeType: Int, likeState: Int) {
        targetPosition = position
        if (!GcAccountManager.isUserLogin()) {
            GcAccountManager.startLogin()
            return
        }
        if (NetworkHelper.getAPNType() != -1) {
            // 埋点
            val eventId = when (likeType) {
                0 -> if (likeState == 1) {
                    ReportClickType.REPLY_CANCEL_ZAN.code
                } else {
                    ReportClickType.REPLY_CANCEL_CAI.code
                }
                1 -> ReportClickType.REPLY_ZAN.code
                2 -> ReportClickType.REPLY_CAI.code
                else -> ReportClickType.REPLY_CANCEL_ZAN.code
            }
            getViewModel().replyCommentClick(
                appPackageName,
                appId.toString(),
                versionCode.toString(),
                eventId.toString(),
                commentId.toString(),
                comment.star.toString(),
                replyId.toString()
            )
            // The result arrives in onLikeResult, onLikeError or onLikeApiError through the
            // observer set in initView.
            getViewModel().likeOrDislikeComment(replyId, likeType, appPackageName ?: "")
        } else {
            XToast.showShortToast(R.string.zy_no_network_error)
        }
    }

    /**
     * The keyboard is hidden before finishing, so it does not stay open over the previous screen.
     */
    override fun onCloseRequested() {
        hideKeyboard(getBinding().replyCommentEtReplyContent)
        finish()
    }

    /**
     * Load-more callback of the refresh layout; it always appends from the current offset.
     */
    fun onRefreshLoad(refreshLayout: RefreshLayout) {
        loadReplies(false)
    }

    /**
     * Appends a page. loadedCount grows by the page size, and totalCount and the main comment's
     * replyNum take the server total. Each reply becomes a content row added without replacing the
     * list. An empty page or a failed response pins totalCount to loadedCount, so
     * updateLoadMoreState passes true. Example: 20 loaded of 25, plus a page of 5, gives 25 of 25.
     */
    fun onMoreRepliesLoaded(info: GameCommentListResp?) {
        // j is called on the refresh layout first, whatever the response.
        getBinding().replyCommentSmartRefreshLayout.j()
        getBinding().replyCommentLoading.visibility = View.GONE
        if (info != null && info.errorCode == 0) {
            val list = info.commentList
            if (list != null && list.isNotEmpty()) {
                loadedCount += list.size
                totalCount = info.total
                comment.replyNum = totalCount

                val newItems = ArrayList<ReplyBaseData>()
                info.commentList?.let { list ->
                    if (list.isNotEmpty()) {
                        list.forEach {
                            newItems.add(
                                ReplyContentData().apply {
                                    comment = it
                                    nowTime = info.now
                                    // isMine falls back to false when the entry is null.
                                    isMine = it?.isSelf ?: false
                                }
                            )
                        }
                    }
                }
                adapter?.updateItems(newItems, false)
            } else {
                totalCount = loadedCount
            }
            updateLoadMoreState()
        } else {
            GCLog.e(
                TAG, "moreReplyListLiveData error, resp == null || resp.errorCode != 0"
            )
            totalCount = loadedCount
            updateLoadMoreState()
        }
    }

    /**
     * Exception path for load-more: it calls j and shows the no-network text, leaving both counts
     * unchanged.
     */
    fun onMoreRepliesError(e: Exception) {
        GCLog.e(
            TAG,
            "moreReplyListLiveData error, errorMsg = ${e.message}"
        )
        getBinding().replyCommentSmartRefreshLayout.j()
        XToast.showShortToast(R.string.zy_no_network_error)
    }

    /**
     * API error path for load-more: it calls j and toasts errMsg, and the counts stay as they
     * were.
     */
    fun onMoreRepliesApiError(error: RequestErrorException) {
        GCLog.e(
            TAG,
            ("moreReplyListLiveData api error, ") + "errorCode = ${error.errCode}" +
                "  errorMsg = ${error.errMsg}"
        )
        getBinding().replyCommentSmartRefreshLayout.j()
        XToast.showShortToast(error.errMsg)
    }

    /**
     * Handles a full reload. A non-empty page rebuilds dataList as header, main comment, filter
     * row and one content row per reply, then replaces the adapter items. An empty page falls back
     * to showNoReplies. A null or failed response shows the loading-fail view, whose retry button
     * reloads.
     */
    fun onReplyListLoaded(info: GameCommentListResp?) {
        getBinding().replyCommentSmartRefreshLayout.j()
        getBinding().replyCommentLoading.visibility = View.GONE
        if (info != null && info.errorCode == 0) {
            dataList = ArrayList()
            val commentList = info.commentList
            if (commentList != null && commentList.isNotEmpty()) {
                // A full reload sets the count instead of adding to it, because the page starts at
                // offset 0.
                loadedCount = commentList.size
                totalCount = info.total
                // apply changes the shared filterData, so newFilterData is the same object as the
                // field.
                val newFilterData = filterData.apply {
                    num = info.total
                }
                comment.replyNum = totalCount
                dataList.add(createAppInfoData())
                dataList.add(
                    ReplyCommentData().apply {
                        this.comment = this@ReplyCommentActivity.comment
                        this.nowTime = this@ReplyCommentActivity.nowTime
                    }
                )
                dataList.add(newFilterData)
                commentList.forEach {
                    dataList.add(
                        ReplyContentData().apply {
                            comment = it
                            nowTime = info.now
                            isMine = it.isSelf
                        }
                    )
                }
                // The load-more state is set before the adapter swap. For a total of 8 with 8
                // replies returned, u receives true.
                updateLoadMoreState()
                adapter?.updateItems(dataList, true)
                // The cast holds because the non-empty commentList added at least one content row.
                // The first reply's content and nickname are then copied into the main comment's
                // replyContent and replyNickname.
                val contentData = dataList.firstOrNull {
                    it is ReplyContentData
                } as ReplyContentData
                val commentTemp = contentData.comment
                if (commentTemp != null) {
                    comment.replyContent = commentTemp.content
                    comment.replyNickname = commentTemp.nickname
                }
            } else {
                showNoReplies()
            }
        } else {
            GCLog.e(
                TAG, "replyListLiveData error,resp == null || resp.errorCode != 0"
            )
            getBinding().replyCommentViewLoadingFail.root.visibility = View.VISIBLE
        }
    }

    /**
     * An exception on a full load shows the header-and-comment view, not the fail view.
     */
    fun onReplyListError(e: Exception) {
        GCLog.e(
            TAG,
            "replyListLiveData error, errorMsg = ${e.message}"
        )
        showNoReplies()
    }

    /**
     * An API error on a full load toasts errMsg and also falls back to showNoReplies.
     */
    fun onReplyListApiError(error: RequestErrorException) {
        GCLog.e(
            TAG,
            ("replyListLiveData api error, ") + "errorCode = ${error.errCode}" +
                "  errorMsg = ${error.errMsg}"
        )
        XToast.showShortToast(error.errMsg)
        showNoReplies()
    }

    /**
     * Sets the list's bottom margin to a fixed 4dp-based dimension plus height, so the last row is
     * not hidden behind the reply bar. With a dimension of 12 px and a 150 px bar, the margin
     * becomes 162 px. layoutParams are reassigned only when the value changes, which avoids an
     * extra layout request.
     */
    fun adjustListBottomMargin(height: Int) {
        if (getBinding().replyCommentRvReplyList.layoutParams is ViewGroup.MarginLayoutParams) {
            val params =
                getBinding().replyCommentRvReplyList.layoutParams as ViewGroup.MarginLayoutParams
            val margin =
                resources.getDimensionPixelSize(
                    R.dimen.compat_width_height_4dp
                ) + height
            if (margin != params.bottomMargin) {
                params.bottomMargin = margin
                getBinding().replyCommentRvReplyList.layoutParams = params
            }
        }
    }

    /**
     * Runs on every touch on the list; it hides the keyboard for whichever view has focus.
     */
    fun hideKeyboardDelayed() {
        hideKeyboard(currentFocus)
    }

    /**
     * Applies a delete response. With deleteMain true and a valid targetPosition, it lowers the
     * filter num, the main comment's replyNum, loadedCount and totalCount by one each, redraws the
     * filter and main comment rows, and removes the row. With deleteMain false it finishes the
     * screen. Both paths post REFRESH_COMMENT_LIST.
     */
    fun onDeleteResult(resp: BaseResponseInfo?) {
        if (resp != null && resp.errorCode == 0) {
            XToast.showShortToast(R.string.comment_delete_success)
            if (deleteMain) {
                // Same bounds as onLikeResult: the header at 0 and out-of-range positions are
                // skipped, but the refresh event is still posted.
                if (targetPosition > 0 && targetPosition < adapter!!.items.size) {
                    // 删除二级评论，更新回复总数
                    adapter!!.filterData!!.num = adapter!!.filterData!!.num - 1
                    adapter?.notifyItemChanged(adapter!!.findFilterIndex())

                    comment.replyNum = comment.replyNum - 1
                    val mainCommentIndex = adapter!!.findCommentIndex()
                    if (mainCommentIndex >= 0 && mainCommentIndex < adapter!!.itemCount) {
                        // 更新comment评论数量
                        adapter?.notifyItemChanged(mainCommentIndex)
                    }

                    loadedCount -= 1
                    totalCount -= 1
                    // The item is looked up before removal so notifyItemRemoved can report its old
                    // position.
                    val data = adapter!!.items[targetPosition]
                    adapter!!.items.remove(data)
                    adapter?.notifyItemRemoved(targetPosition)
                }
                XEventBus.post(
                    "", "REFRESH_COMMENT_LIST"
                )
            } else {
                // 删除一级评论，返回上一页
                XEventBus.post("", "REFRESH_COMMENT_LIST")
                finish()
            }
        } else {
            GCLog.e(
                TAG, "deleteCommentLiveData error, resp == null"
            )
            XToast.showShortToast(resp?.errorMessage.toString())
        }
    }

    /**
     * Exception path for delete: logs and toasts the message, and the list is left as it is.
     */
    fun onDeleteError(e: Exception?) {
        GCLog.e(
            TAG, "deleteCommentLiveData error, errorMsg = ${e?.message}"
        )
        XToast.showShortToast(e?.message.toString())
    }

    /**
     * API error path for delete: toasts errMsg and makes no local change.
     */
    fun onDeleteApiError(error: RequestErrorException) {
        GCLog.e(
            TAG, ("deleteCommentLiveData api error, ") +
                "errorCode = ${error.errCode}" +
                "  errorMsg = ${error.errMsg}"
        )
        XToast.showShortToast(error.errMsg)
    }

    /**
     * This requests through getMoreReplyList at the current loadedCount, so its result goes to
     * onMoreRepliesLoaded, which appends to the list.
     */
    override fun loadMoreReplies() {
        // Unlike loadReplies, there is no isNetworkAvailable check and no call to j; only the
        // getAPNType test gates the request.
        if (NetworkHelper.getAPNType() != -1) {
            getViewModel().getMoreReplyList(
                comment.commentId,
                timeFilter,
                loadedCount,
                appPackageName ?: ""
            )
        } else {
            XToast.showShortToast(R.string.zy_no_network_error)
        }
    }

    /**
     * On success, it reports the reply with from_ass_id F31, clears the input, reloads from offset
     * 0 and raises the main comment's replyNum by one before posting REFRESH_COMMENT_LIST. On
     * failure, it reports the server errorCode, which becomes the text "null" for a missing body,
     * and toasts the message.
     */
    fun onPostReplyResult(resp: BaseResponseInfo?) {
        if (resp != null && resp.errorCode == 0) {
            getViewModel().reportReplyCommentSuccess(
                first_page_code = ReportArgsHelper.first_page_code,
                current_page_code = ReportArgsHelper.current_page_code,
                from_page_code = ReportArgsHelper.from_page_code,
                from_page_id = ReportArgsHelper.from_page_id.toString(),
                from_ass_id = "F31",
                main_app_package = appPackageName,
                main_app_id = appId.toString(),
                main_app_version = versionCode.toString(),
                comment_id = commentId.toString()
            )
            XToast.showShortToast(R.string.zy_app_publish_success)
            getBinding().replyCommentEtReplyContent.setText("")
            // 通知列表刷新
            loadReplies(reset = true)
            comment.replyNum = comment.replyNum + 1
            XEventBus.post(
                "", "REFRESH_COMMENT_LIST"
            )
        } else {
            getViewModel().reportReplyCommentFail(
                first_page_code = ReportArgsHelper.first_page_code,
                current_page_code = ReportArgsHelper.current_page_code,
                from_page_code = ReportArgsHelper.from_page_code,
                from_page_id = ReportArgsHelper.from_page_id.toString(),
                from_ass_id = "F31",
                main_app_package = appPackageName,
                main_app_id = appId.toString(),
                main_app_version = versionCode.toString(),
                comment_id = commentId.toString(),
                error_code = resp?.errorCode.toString()
            )
            GCLog.e(
                TAG, "postReplyLiveData error, resp == null || resp.errorCode != 0"
            )
            XToast.showShortToast(resp?.errorMessage.toString())
        }
    }

    /**
     * Exception path for posting: logs and toasts the message, with no failure event reported.
     */
    fun onPostReplyError(e: Exception?) {
        GCLog.e(
            TAG, "postReplyLiveData error, errorMsg = ${e?.message}"
        )
        XToast.showShortToast(e?.message.toString())
    }

    /**
     * Reports the failure with errCode, then applies the same errCode 3 rule as onLikeApiError to
     * pick the toast.
     */
    fun onPostReplyApiError(error: RequestErrorException) {
        GCLog.e(
            TAG, ("postReplyLiveData api error, ") +
                "errorCode = ${error.errCode}" +
                "  errorMsg = ${error.errMsg}"
        )
        getViewModel().reportReplyCommentFail(
            first_page_code = ReportArgsHelper.first_page_code,
            current_page_code = ReportArgsHelper.current_page_code,
            from_page_code = ReportArgsHelper.from_page_code,
            from_page_id = ReportArgsHelper.from_page_id.toString(),
            from_ass_id = "F31",
            main_app_package = appPackageName,
            main_app_id = appId.toString(),
            main_app_version = versionCode.toString(),
            comment_id = commentId.toString(),
            error_code = error.errCode.toString()
        )
        if (error.errCode == 3) {
            XToast.showShortToast(R.string.account_disabled)
        } else {
            XToast.showShortToast(error.errMsg)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_reply_comment

    /**
     * Status and navigation bars take the card background colour, with dark icons outside dark
     * mode. keyboardEnable with ADJUST_PAN lets the window pan when the keyboard opens.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.magic_color_bg_cardview)
            .statusBarColor(R.color.magic_color_bg_cardview)
            .statusBarDarkFont(!ImmersionBarHelper.isDarkMode(this))
            .navigationBarDarkIcon(!ImmersionBarHelper.isDarkMode(this))
            .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            .init()
    }

    override fun shouldAdjustStatusBar(): Boolean = false

    /**
     * Reads the extras that start writes, under the same keys. It returns false when the intent is
     * null, or when the call to IntentUtils.e throws or returns null; in those cases comment stays
     * unassigned.
     */
    override fun parseIntentExtras(): Boolean {
        intent?.let { safeIntent ->
            nowTime = safeIntent.getLongExtra("nowTime", 0)
            safeIntent.getBooleanExtra("isMine", false)
            appIcon = safeIntent.getStringExtra("appIcon")
            appName = safeIntent.getStringExtra("appName")
            appInfo = safeIntent.getStringExtra("appInfo")
            appPackageName = safeIntent.getStringExtra("appPackageName")
            versionCode = safeIntent.getIntExtra("versionCode", 0)
            appId = safeIntent.getIntExtra("appId", 0)
            versionName = safeIntent.getStringExtra("versionName")
            isFromReply = safeIntent.getBooleanExtra("isFromReply", false)
            firstPageCode = safeIntent.getStringExtra("firstPageCode")
            currentPageCode = safeIntent.getStringExtra("currentPageCode")
            fromPageCode = safeIntent.getStringExtra("fromPageCode")
            fromPageId = safeIntent.getStringExtra("fromPageId")
            fromAssId = safeIntent.getStringExtra("fromAssId")
            safeIntent.getBooleanExtra("KEY_IS_IMMERSIVE", false)
            // A missing colour extra falls back to game_accent, the same default as the field.
            accentColor = safeIntent.getIntExtra(
                "KEY_IMMERSIVE_BUTTON_COLOR",
                ContextCompat.getColor(
                    AppContext.context,
                    R.color.game_accent
                )
            )
        } ?: return false
        // Any Throwable from this call ends parsing with false.
        val bean = try {
            IntentUtils.e(intent, "comment", CommentBean::class.java)
        } catch (ignore: Throwable) {
            return false
        }
        if (bean != null) {
            comment = bean
        }

        return bean != null
    }

    /**
     * Target of the delayed task in initView; the input opens only if the app is installed.
     */
    fun showInputForPost() {
        showSoftInput(appPackageName, true)
    }

    /**
     * Wires up the list, adapter, retry button, load-more, post button, text watcher, five
     * observers and exposure reporting, then sets the reply hint for the main comment. Every
     * member here that reads comment assumes parseIntentExtras returned true.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // The post button starts disabled; the text watcher below enables it once the input has
        // text.
        getBinding().replyCommentIvPostReply.setEnabled(false)
        getBinding().replyCommentViewLoadingFail.root.visibility = View.GONE
        getBinding().replyCommentRvReplyList.layoutManager = LinearLayoutManager(this)
        // The activity is passed twice, and appName and appIcon fall back to empty strings.
        adapter = ReplyAdapter(
            this,
            this,
            appName ?: "",
            appIcon ?: "",
            accentColor
        )
        // A zero change duration makes notifyItemChanged after a like redraw the row without
        // RecyclerView's default cross-fade.
        if (getBinding().replyCommentRvReplyList.itemAnimator != null) {
            getBinding().replyCommentRvReplyList.itemAnimator?.changeDuration = 0
        }
        getBinding().replyCommentRvReplyList.animation = null
        getBinding().replyCommentRvReplyList.adapter = adapter
        // Retry from the fail view shows the loader again and reloads from offset 0.
        getBinding().replyCommentViewLoadingFail.commonRefreshBtn.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            getBinding().replyCommentLoading.visibility = View.VISIBLE
            getBinding().replyCommentViewLoadingFail.root.visibility = View.GONE
            loadReplies(reset = true)
            NBSActionInstrumentation.onClickEventExit()
        }
        // commentId is set here, before any post or analytics call reads it.
        commentId = comment.commentId
        getBinding().replyCommentLoading.setGravity(49)
        getBinding().replyCommentSmartRefreshLayout.setRefreshFooter(getBinding().replyCommentRefreshFooter)
        getBinding().replyCommentSmartRefreshLayout.setOnLoadMoreListener { onRefreshLoad(it) }
        getBinding().replyCommentEtReplyContent.typeface = TypeFaceUtil.getDefaultTypeface()
        // Posting needs non-empty text, an installed app and a network; each failed check shows a
        // toast and returns after closing the NBS click scope. The reply is sent for commentId,
        // the main comment, not for targetCommentId.
        getBinding().replyCommentIvPostReply.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            if (TextUtils.isEmpty(getBinding().replyCommentEtReplyContent.text.toString())) {
                XToast.showShortToast(R.string.zy_content_input_cannot_be_empty)
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            hideKeyboard(getBinding().replyCommentEtReplyContent)
            val content = getBinding().replyCommentEtReplyContent.text.toString()
            val pkName = appPackageName ?: ""
            if (!PackageHelper.isInstalled(appPackageName)) {
                XToast.showShortToast(getString(R.string.install_the_app_first))
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            if (NetworkHelper.getAPNType() != -1) {
                // 发表回复
                getViewModel().postReply(
                    commentId,
                    content,
                    pkName
                )
            } else {
                XToast.showShortToast(R.string.zy_no_network_error)
            }

            NBSActionInstrumentation.onClickEventExit()
        }
        // Returning false leaves the touch to the list, so scrolling still works while the
        // keyboard is hidden.
        getBinding().replyCommentRvReplyList.setOnTouchListener { _, _ ->
            hideKeyboardDelayed()
            false
        }
        // 输入内容变化，更新发送按钮状态
        getBinding().replyCommentEtReplyContent.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // The post button's image and enabled state follow whether the input is empty, on
                // every change.
                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                    if (TextUtils.isEmpty(charSequence)) {
                        getBinding().replyCommentIvPostReply.setImageResource(R.drawable.ic_post_comment_enabled_false)
                        getBinding().replyCommentIvPostReply.setEnabled(false)
                    } else {
                        getBinding().replyCommentIvPostReply.setImageResource(R.drawable.ic_post_comment_enabled_true)
                        getBinding().replyCommentIvPostReply.setEnabled(true)
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            }
        )
        // In each observer, the second, third and fourth lambdas go to the success, exception and
        // API error handlers of one request; the first lambda is empty.
        getViewModel().getReplyListLiveData().observe(
            this,
            BaseObserver.create(
                {},
                { onReplyListLoaded(it) },
                { onReplyListError(it) },
                { onReplyListApiError(it) }
            )
        )
        getViewModel().getMoreReplyListLiveData().observe(
            this,
            BaseObserver.create(
                {},
                { onMoreRepliesLoaded(it) },
                { onMoreRepliesError(it) },
                { onMoreRepliesApiError(it) }
            )
        )
        getViewModel().getLikeOrDislikeLiveData().observe(
            this,
            BaseObserver.create(
                {},
                { onLikeResult(it) },
                { onLikeError(it) },
                { onLikeApiError(it) }
            )
        )
        getViewModel().getDeleteCommentLiveData().observe(
            this,
            BaseObserver.create(
                {},
                { onDeleteResult(it) },
                { onDeleteError(it) },
                { onDeleteApiError(it) }
            )
        )
        getViewModel().getPostReplyLiveData().observe(
            this,
            BaseObserver.create(
                {},
                { onPostReplyResult(it) },
                { onPostReplyError(it) },
                { onPostReplyApiError(it) }
            )
        )
        // Positions already reported are kept in mExposedList; clearing it here makes each
        // initView start with none.
        mExposedList.clear()
        // 上报曝光埋点
        val recyclerView = getBinding().replyCommentRvReplyList
        recyclerView.addOnScrollListener(
            object : RecyclerViewReportUtils.RecyclerScrollListener(true) {
                // Reports each newly visible row once, keyed by adapter position. Rows of dataType
                // 2 are sent as the main comment, and rows of dataType 4 as replies with
                // reply_comment_id set. When needFirstReport is set, reporting runs only while
                // position 0 is visible.
                override fun reportRv(rv: RecyclerView, needFirstReport: Boolean) {
                    val adapter = recyclerView.adapter
                    val layoutManager = recyclerView.layoutManager
                    var firstVisibleItem = (layoutManager as LinearLayoutManager)
                        .findFirstVisibleItemPosition()
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                    // When the first report is requested but position 0 is not visible, nothing is
                    // reported yet.
                    if (needFirstReport && firstVisibleItem != 0) {
                        return
                    }
                    val replyAdt = adapter as ReplyAdapter
                    if (replyAdt.items.isEmpty() || firstVisibleItem > lastVisibleItem) {
                        return
                    }

                    // For a visible range 0..3 on a fresh list, positions 0 to 3 are all recorded,
                    // but only rows whose dataType is 2 or 4 send an event.
                    for (i in firstVisibleItem..lastVisibleItem) {
                        val item = replyAdt.items.getOrNull(i)
                        if (item != null && !mExposedList.contains(i)) {
                            mExposedList.add(i)
                            val data = replyAdt.items.getOrNull(i)
                            when (item.dataType) {
                                2 -> {
                                    data as ReplyCommentData
                                    getViewModel().reportReplyCommentExposure(
                                        first_page_code = ReportArgsHelper.first_page_code,
                                        current_page_code = ReportArgsHelper.current_page_code,
                                        from_page_code = ReportArgsHelper.from_page_code,
                                        from_page_id = ReportArgsHelper.from_page_id.toString(),
                                        from_ass_id = "F31",
                                        main_app_package = appPackageName,
                                        main_app_id = appId.toString(),
                                        main_app_version = versionCode.toString(),
                                        comment_id = data.comment?.commentId.toString(),
                                        star_score = comment.star.toString(),
                                        reply_comment_id = ""
                                    )
                                }

                                4 -> {
                                    data as ReplyContentData
                                    getViewModel().reportReplyCommentExposure(
                                        first_page_code = ReportArgsHelper.first_page_code,
                                        current_page_code = ReportArgsHelper.current_page_code,
                                        from_page_code = ReportArgsHelper.from_page_code,
                                        from_page_id = ReportArgsHelper.from_page_id.toString(),
                                        from_ass_id = "F31",
                                        main_app_package = appPackageName,
                                        main_app_id = appId.toString(),
                                        main_app_version = versionCode.toString(),
                                        comment_id = commentId.toString(),
                                        star_score = comment.star.toString(),
                                        reply_comment_id = data.comment?.commentId.toString()
                                    )
                                }

                                else -> {
                                }
                            }
                        }
                    }
                }
            }
        )
        // The main comment's nickname, or the anonymous label when it is empty; passed as userName
        // below.
        val content = if (TextUtils.isEmpty(
                comment.nickname
            )
        ) {
            resources.getString(R.string.zy_anonymous_user)
        } else {
            comment.nickname ?: ""
        }
        // When opened from a reply action, this sets the hint and opens the keyboard after 500 ms.
        // Otherwise onReplyClick runs with isFocus false, which sets the hint and sends the reply
        // click events without showing the input.
        if (isFromReply) {
            val source = comment.commentSource
            this.setReplyHint(source, comment.commentId)
            getBinding().replyCommentEtReplyContent.postDelayed(
                { showInputForPost() },
                500
            )
        } else {
            val c = content
            val id = comment.commentId
            val source = comment.commentSource
            this.onReplyClick(c, id, source, false)
        }
    }

    override fun getPageTitle(): String = getString(R.string.reply_comment)

    /**
     * Sends the delete for targetCommentId unless getAPNType returns -1. The dialog is dismissed
     * either way, and the result arrives in onDeleteResult.
     */
    fun onDeleteConfirmed(customDialog: DialogCustomFragment) {
        if (NetworkHelper.getAPNType() != -1) {
            getViewModel().deleteComment(
                targetCommentId,
                appPackageName ?: ""
            )
        } else {
            XToast.showShortToast(R.string.zy_no_network_error)
        }
        customDialog.dismiss()
    }

    /**
     * Adapter callback for a reply icon. It stores the target, reports REPLY_ICON and the
     * reply-click event, resets the hint, and opens the input only when isFocus is true.
     */
    override fun onReplyClick(userName: String, targetCommentId: Int, commentSource: Int, isFocus: Boolean) {
        targetCommentId.let {
            this.targetCommentId = targetCommentId
            // 埋点
            val eventId = ReportClickType.REPLY_ICON.code
            getViewModel().replyCommentClick(
                appPackageName,
                appId.toString(),
                versionCode.toString(),
                eventId.toString(),
                commentId.toString(),
                comment.star.toString(),
                targetCommentId.toString()
            )
            setReplyHint(commentSource, targetCommentId)

            getViewModel().reportReplyCommentReplyClick(
                first_page_code = ReportArgsHelper.first_page_code,
                current_page_code = ReportArgsHelper.current_page_code,
                from_page_code = ReportArgsHelper.from_page_code,
                from_page_id = ReportArgsHelper.from_page_id.toString(),
                from_ass_id = "F31",
                main_app_package = appPackageName,
                main_app_id = appId.toString(),
                main_app_version = versionCode.toString(),
                comment_id = targetCommentId.toString()
            )
            showSoftInput(appPackageName, isFocus)
        }
    }

    /**
     * Shows edit and delete options anchored to view. targetCommentId and targetPosition are
     * stored first, so the chosen action applies to that row, and the popup is kept for dismissal
     * on configuration change.
     */
    override fun showEditDeletePopup(view: ImageView, targetCommentId: Int, itemPosition: Int) {
        hideKeyboard(getBinding().replyCommentEtReplyContent)
        this.targetCommentId = targetCommentId
        this.targetPosition = itemPosition
        val optionList = listOf(
            getString(R.string.comment_edit),
            getString(R.string.zy_download_item_delete)
        )
        val adapter = TextPopupWindowAdapter(this, optionList)
        val popup = GcListPopupWindow(this)
        popup.setPopupAdapter(adapter)
        popup.setModal(true)
        popup.setOnItemClickListener { _, _, position, _ -> onEditOptionSelected(popup, position) }
        popup.setAnchorView(view)
        MagicSystemBlurManager.setBlurEnable(view, true)
        popup.show()
        optionPopup = popup
    }

    /**
     * Position 0 opens the edit sheet for the main comment with all page codes and the accent
     * colour. Position 1 clears deleteMain, so a confirmed delete finishes this screen. The popup
     * is dismissed for any position.
     */
    fun onEditOptionSelected(popupWindow: GcListPopupWindow, position: Int) {
        when (position) {
            0 -> {
                hideKeyboard(getBinding().replyCommentEtReplyContent)
                PostCommentBottomSheetActivity.start(
                    this,
                    comment,
                    appIcon ?: "",
                    appName ?: "",
                    appPackageName ?: "",
                    appId,
                    versionCode,
                    versionName ?: "",
                    0,
                    firstPageCode,
                    currentPageCode,
                    fromPageCode,
                    fromPageId,
                    fromAssId,
                    accentColor
                )
            }

            1 -> {
                hideKeyboard(getBinding().replyCommentEtReplyContent)
                deleteMain = false
                showDeleteDialog()
            }
        }
        popupWindow.dismiss()
    }

    /**
     * Delete-only popup: its single item runs onDeleteOption, so a confirmed delete removes the
     * row at itemPosition and the screen stays open.
     */
    override fun showDeletePopup(view: ImageView, targetCommentId: Int, itemPosition: Int) {
        hideKeyboard(getBinding().replyCommentEtReplyContent)
        this.targetCommentId = targetCommentId
        this.targetPosition = itemPosition
        val optionList = listOf(getString(R.string.zy_download_item_delete))
        val adapter = TextPopupWindowAdapter(this, optionList)
        val popup = GcListPopupWindow(this)
        popup.setPopupAdapter(adapter)
        popup.setModal(true)
        popup.setOnItemClickListener { _, _, _, _ -> onDeleteOption(popup) }
        popup.setAnchorView(view)
        MagicSystemBlurManager.setBlurEnable(view, true)
        popup.show()
        deletePopup = popup
    }

    /**
     * Report popup for the main comment. It stores item as reportComment and sends its only option
     * to onReportMenuClick.
     */
    override fun showCommentReportPopup(view: ImageView, item: CommentBean) {
        hideKeyboard(getBinding().replyCommentEtReplyContent)
        reportComment = item
        val optionList = listOf(getString(R.string.title_report))
        val adapter = TextPopupWindowAdapter(this, optionList)
        val popup = GcListPopupWindow(this)
        popup.setPopupAdapter(adapter)
        popup.setModal(true)
        popup.setOnItemClickListener { _, _, _, _ -> onReportMenuClick(popup) }
        popup.setAnchorView(view)
        MagicSystemBlurManager.setBlurEnable(view, true)
        popup.show()
        commentPopup = popup
    }

    /**
     * Same as showCommentReportPopup, except its option runs onReportOption, which dismisses
     * replyReportPopup.
     */
    override fun showReplyReportPopup(view: ImageView, item: CommentBean) {
        hideKeyboard(getBinding().replyCommentEtReplyContent)
        reportComment = item
        val reportOptions = listOf(
            getString(R.string.title_report)
        )
        val adapter = TextPopupWindowAdapter(this, reportOptions)
        val popup = GcListPopupWindow(this)
        popup.setPopupAdapter(adapter)
        popup.setModal(true)
        popup.setOnItemClickListener { _, _, _, _ -> onReportOption(popup) }
        popup.setAnchorView(view)
        MagicSystemBlurManager.setBlurEnable(view, true)
        popup.show()
        replyReportPopup = popup
    }

    /**
     * Mirrors onReportMenuClick for reply rows: a login prompt when signed out, otherwise a
     * REPLY_REPORT click event and CommentReportActivity for reportComment.
     */
    fun onReportOption(popupWindow: GcListPopupWindow) {
        replyReportPopup?.dismiss()
        hideKeyboard(getBinding().replyCommentEtReplyContent)
        if (!GcAccountManager.isUserLogin()) {
            GcAccountManager.startLogin()
        } else {
            // 埋点
            val eventId = ReportClickType.REPLY_REPORT.code
            getViewModel().replyCommentClick(
                appPackageName,
                appId.toString(),
                versionCode.toString(),
                eventId.toString(),
                commentId.toString(),
                comment.star.toString(),
                reportComment?.commentId?.toString()
            )

            CommentReportActivity.start(
                this,
                reportComment,
                appPackageName
            )
        }
        popupWindow.dismiss()
    }

    /**
     * deleteMain is set to true before the dialog opens, so a confirmed delete removes the row at
     * targetPosition.
     */
    fun onDeleteOption(popupWindow: GcListPopupWindow) {
        hideKeyboard(getBinding().replyCommentEtReplyContent)
        deleteMain = true
        showDeleteDialog()
        popupWindow.dismiss()
    }

    /**
     * Dismisses any of the four popups that is showing, since each is anchored to a view from the
     * previous layout.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        optionPopup?.let { if (it.isShowing) it.dismiss() }
        deletePopup?.let { if (it.isShowing) it.dismiss() }
        commentPopup?.let { if (it.isShowing) it.dismiss() }
        replyReportPopup?.let { if (it.isShowing) it.dismiss() }
    }

    /**
     * Wraps creation in NBS begin and end markers around the base onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Sets the shared page ids and report page codes on every resume. The visit event, with
     * from_ass_id F31, is sent only on the first resume.
     */
    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        XReportParams.PagesParams.setPageId("F90")
        XReportParams.PagesParams.setCurrentPageId("F90")
        XReportParams.PagesParams.setFromPageId("F08")
        XReportParams.AssParams.ass_id = ""

        val pageCode = GCReportPageCode.DETAIL_REPLY_COMMENT.getCode()
        ReportArgsHelper.setPageCode(pageCode)
        ReportArgsHelper.setParentPageCode(GCReportPageCode.AppDetails.getCode())
        ReportArgsHelper.setSourcePageCode(GCReportPageCode.DETAIL_REPLY_COMMENT.getCode())

        if (isFirstVisible) {
            getViewModel().reportReplyCommentVisit(
                first_page_code = ReportArgsHelper.first_page_code,
                current_page_code = ReportArgsHelper.current_page_code,
                from_page_code = ReportArgsHelper.from_page_code,
                from_page_id = ReportArgsHelper.from_page_id.toString(),
                from_ass_id = "F31",
                main_app_package = appPackageName,
                main_app_id = appId.toString(),
                main_app_version = versionCode.toString()
            )
            isFirstVisible = false
        }
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    companion object {

        /**
         * Puts every argument into extras under the keys parseIntentExtras reads, then starts the
         * activity from context. The comment bean goes in under "comment", which parseIntentExtras
         * requires to be present.
         */
        fun start(
            context: Context,
            comment: CommentBean,
            nowTime: Long,
            isMine: Boolean,
            appIcon: String?,
            appName: String?,
            appInfo: String?,
            appPackageName: String?,
            appId: Int,
            versionCode: Int,
            versionName: String?,
            isFromReply: Boolean,
            firstPageCode: String?,
            currentPageCode: String?,
            fromPageCode: String?,
            fromPageId: String?,
            fromAssId: String?,
            isImmersive: Boolean,
            buttonColor: Int
        ) {
            val intent = Intent(context, ReplyCommentActivity::class.java)
            intent.putExtra("comment", comment)
            intent.putExtra("nowTime", nowTime)
            intent.putExtra("isMine", isMine)
            intent.putExtra("appIcon", appIcon)
            intent.putExtra("appName", appName)
            intent.putExtra("appInfo", appInfo)
            intent.putExtra("appPackageName", appPackageName)
            intent.putExtra("appId", appId)
            intent.putExtra("versionCode", versionCode)
            intent.putExtra("versionName", versionName)
            intent.putExtra("isFromReply", isFromReply)
            intent.putExtra("firstPageCode", firstPageCode)
            intent.putExtra("currentPageCode", currentPageCode)
            intent.putExtra("fromPageCode", fromPageCode)
            intent.putExtra("fromPageId", fromPageId)
            intent.putExtra("fromAssId", fromAssId)
            intent.putExtra("KEY_IS_IMMERSIVE", isImmersive)
            intent.putExtra("KEY_IMMERSIVE_BUTTON_COLOR", buttonColor)
            context.startActivity(intent)
        }
    }
}
