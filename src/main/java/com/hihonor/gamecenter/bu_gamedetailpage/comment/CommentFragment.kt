/*
 * Shows an app's comment page: a score header, a filter row, the signed-in user's own comment,
 * other users' comments, and a closing empty or footer row, all held in one adapter list. Loading
 * runs through the view model. loadCommentList starts a first-page or next-page request, and four
 * LiveData observers set up in initViews rebuild or extend the adapter rows when the responses
 * arrive. Like, edit, delete, report and reply clicks record the tapped row in currentItemPosition
 * or deleteCommentId, so the later response can find that row. Event-bus messages trigger reloads
 * or in-place updates, and scrolling or becoming visible reports which comment rows have been
 * exposed.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.comment

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.CommentBean
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.response.GameCommentListResp
import com.hihonor.gamecenter.base_net.response.LikeOrDislikeCommentResp
import com.hihonor.gamecenter.base_report.constant.GCReportPageCode
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.base_ui.view.GcListPopupWindow
import com.hihonor.gamecenter.base_ui.view.TextPopupWindowAdapter
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent
import com.hihonor.gamecenter.boot.export.event.BootStartupResultEvent
import com.hihonor.gamecenter.bu_base.listener.BaseObserver
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.widget.SearchLoadingLayout
import com.hihonor.gamecenter.bu_gamedetailpage.BaseLazyFragment
import com.hihonor.gamecenter.bu_gamedetailpage.NewAppDetailActivity
import com.hihonor.gamecenter.bu_gamedetailpage.NewAppDetailsViewModel
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.bean.AppBriefInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.bean.ReportCommentBean
import com.hihonor.gamecenter.bu_gamedetailpage.comment.adapter.CommentAdapter
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentBaseData
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentContentData
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentEmptyData
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentFilterData
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentFooterData
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentOverallScoreData
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewUtils
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.compat.MagicSystemBlurManager
import com.hihonor.gamecenter.bu_base.core.MainShareViewModel
import com.hihonor.uikit.hwprogressbar.widget.HwProgressBar
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

import java.util.function.Consumer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@NBSInstrumented
class CommentFragment : BaseLazyFragment(), OnCommentClickListener {

    /**
     * View references are filled in initViews and stay null until then, so every use goes through
     * a safe call.
     */
    private var recyclerView: RecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var loadingLayout: SearchLoadingLayout? = null
    private var noSameModelTipsView: TextView? = null
    private var loadFailedView: View? = null
    /**
     * Holds the fragment's context, assigned in onViewCreated. loadCommentList does nothing while
     * it is null, and the adapter is only created when it is set.
     */
    private var context: Context? = null

    private var packageName: String? = null
    /**
     * Stays 0 when the arguments bundle lacks "appId", because Bundle.getInt falls back to 0.
     */
    private var appId = 0
    private var appIcon: String? = null
    private var appName: String? = null
    private var appInfo: String? = null
    private var versionCode = 0
    private var versionName: String? = null

    /**
     * Sort filter selection. The first-page observer treats 1 as the hottest ordering
     * (filterData.hottest = position == 1), and the value is sent with every list request and
     * click report.
     */
    private var hotSelectedPosition = 1
    /**
     * Star filter selection. 0 means all stars (filterData.all), and 6 is the one value for which
     * the no-same-model tip is shown when no comment of the user's own exists.
     */
    private var starSelectedPosition = 0
    /**
     * Comments from the latest first-page response; reportFirstPageExposure reads it together with
     * myComment.
     */
    private var commentList: List<CommentBean>? = null
    private var myComment: CommentBean? = null
    private var adapter: CommentAdapter? = null
    /**
     * The single filter row object that is re-added to every rebuilt list. Its num and isHasMyData
     * survive reloads and are updated in place by the delete observer.
     */
    private val filterData: CommentFilterData = CommentFilterData()
    private var appBriefInfo: AppBriefInfoBean? = null

    /**
     * Score row from the latest first-page response; hasMoreData reads its allCommenterNum as the
     * total to compare against.
     */
    private var overallScoreData: CommentOverallScoreData? = null
    /**
     * Replaced by a new list on each first-page response or error, then passed whole to the
     * adapter.
     */
    private var items = ArrayList<CommentBaseData>()
    /**
     * Paging offset sent to getMoreUserComment. It is reset to 0 on refresh, set from the first
     * page (own comment included), and grown by each further page.
     */
    private var loadedCommentCount = 0
    /**
     * Written by hasMoreData and read by loadCommentList to decide whether a loading footer is
     * appended before a next-page request.
     */
    private var noMoreData = false
    private var viewModel: NewAppDetailsViewModel? = null
    /**
     * Makes onLazyLoad start the initial load only once per fragment instance.
     */
    private var loaded = false
    /**
     * Read from the arguments; switches the loading and tip views to transparent and inverse
     * colours, and is forwarded to the reply screen.
     */
    private var immersive = false
    /**
     * Colour handed to the post-comment and reply screens. It starts as the game accent colour and
     * is replaced from the arguments bundle in onViewCreated.
     */
    private var accentColor: Int = ContextCompat.getColor(AppContext.context, R.color.game_accent)
    /**
     * Adapter index of the row last acted on by onLikeClick or onMoreClick; the like and delete
     * observers use it to find the row to update or remove.
     */
    private var currentItemPosition = -1
    /**
     * Comment id chosen in onMoreClick, read later by the delete dialog's positive button.
     */
    private var deleteCommentId = 0
    /**
     * Last report popup opened by onMoreReportClick.
     */
    private var popupWindow: GcListPopupWindow? = null
    /**
     * Bundle captured in onViewCreated and passed to the adapter's constructor.
     */
    private var arguments: Bundle? = null
    /**
     * Adapter positions already reported as exposed during the current visible period. Cleared in
     * onInvisible so that rows are reported again after the page returns.
     */
    private val exposedPositions = ArrayList<Int>()

    override fun getLayoutId(): Int {
        return R.layout.zy_app_comment_page_fragment
    }

    /**
     * Depends on context, viewModel, immersive and appBriefInfo, which onViewCreated assigns. If
     * they are still null here, the adapter and the LiveData observers are not created.
     */
    override fun initViews() {
        recyclerView = findView(R.id.zy_app_comment_list_view) as RecyclerView?
        refreshLayout = findView(R.id.zy_app_comment_list_view_container) as SmartRefreshLayout?
        refreshLayout?.s(true)
        loadingLayout = findView(R.id.zy_app_comment_loading) as SearchLoadingLayout?
        loadFailedView = findView(R.id.zy_app_load_failed)
        noSameModelTipsView = findView(R.id.noSameModelTips) as TextView?
        refreshLayout?.r()
        refreshLayout?.t()
        refreshLayout?.q()

        // Immersive mode recolours the loading layout, its tip text, its progress bar and the
        // no-same-model tip for a dark, transparent background.
        if (immersive) {
            loadingLayout?.setBackgroundResource(R.color.transparent)
            loadingLayout?.getLoadingTipTextView()?.setTextColor(ContextCompat.getColor(AppContext.context, R.color.color_white_p_40))
            noSameModelTipsView?.setTextColor(ContextCompat.getColor(AppContext.context, R.color.magic_color_tertiary_dark))

            val hwPrimary = AppContext.context.getColor(R.color.magic_primary_inverse)
            val hwText = AppContext.context.getColor(R.color.magic_text_secondary_inverse)
            loadingLayout?.findViewById<TextView>(R.id.loading_tips_text)?.setTextColor(hwText)
            loadingLayout?.findViewById<HwProgressBar>(R.id.loading_progress_bar_text)?.setIndeterminateColor(hwPrimary)
        }

        // Without a layout manager the RecyclerView would lay out no rows.
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        // The adapter is only built when context is non-null; otherwise the RecyclerView gets a
        // null adapter and every adapter call below is skipped.
        context?.let {
            adapter = CommentAdapter(it, this, arguments)
        }
        // Setting the change animation duration to zero makes notifyItemChanged updates, such as
        // like counts and the filter row, redraw at once instead of cross-fading.
        if (recyclerView?.itemAnimator != null) {
            recyclerView?.itemAnimator?.changeDuration = 0
        }
        recyclerView?.adapter = adapter
        // The retry view shows the loader again and requests the first page from scratch.
        loadFailedView?.setOnClickListener {
            loadingLayout?.visibility = View.VISIBLE
            loadFailedView?.visibility = View.GONE
            loadCommentList(true)
        }
        loadingLayout?.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        // A pull on the refresh layout requests a fresh first page while nothing has been loaded
        // (loadedCommentCount == 0); otherwise it requests the next page at the current offset.
        refreshLayout?.v { refreshLayout: RefreshLayout ->
            refreshLayout.a(1000)
            loadCommentList(loadedCommentCount == 0)
        }
        // Every scroll event tries an exposure report; duplicates are filtered out by
        // exposedPositions inside reportCommentExposure.
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                reportCommentExposure()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val activity = activity
                // Scroll animation state is only forwarded when the host is NewAppDetailActivity.
                // Idle ends the animation, dragging starts it, and settling is ignored.
                if (activity !is NewAppDetailActivity) return
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // 滚动停止时触发的方法
                        activity.setAnimaModel(MainShareViewModel.AnimaModel.END)
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // 拖动时且滚动时触发的方法
                        activity.setAnimaModel(MainShareViewModel.AnimaModel.START)
                    }
                }
            }
        })

        // Four event-bus subscriptions keyed by string. onDestroy removes them with the same keys
        // and observer instances, so the keys must be kept identical in both places.
        XEventBus.observe(this, "AccountInfoFinishEvent", false, accountObserver)
        XEventBus.observe(this, "BootHotStartup", false, bootObserver)
        XEventBus.observe(this, "REFRESH_COMMENT_LIST", false, refreshListObserver)
        XEventBus.observe(this, "REFRESH_COMMENT", false, refreshObserver)

        // The first-page observer is bound to the activity's lifecycle. Each response rebuilds the
        // whole adapter list as score row, filter row, optional own comment, other comments, then
        // an empty row.
        activity?.let { activity ->
            viewModel?.getFirstCommentLiveData()?.observe(
                activity,
                BaseObserver.create(
                    { },
                    { exception: RequestErrorException ->
                        GCLog.e(
                            TAG,
                            "getFirstUserComment api error, errorCode = " + exception.errCode +
                                " errorMsg = " + exception.errMsg
                        )
                        // On a request error the list is cleared to zero rows, the offset reset
                        // and the tip hidden; the retry view is not shown on this path.
                        loadingLayout?.visibility = View.GONE
                        items = ArrayList<CommentBaseData>()
                        adapter?.updateComments(items, false)
                        loadedCommentCount = 0
                        noSameModelTipsView?.visibility = View.GONE
                    },
                    { exception: Exception ->
                        GCLog.e(TAG, "getFirstUserComment error, errorMsg = " + exception.message)
                        loadingLayout?.visibility = View.GONE
                        items = ArrayList<CommentBaseData>()
                        adapter?.updateComments(items, false)
                        loadedCommentCount = 0
                        noSameModelTipsView?.visibility = View.GONE
                    },
                    { resp: GameCommentListResp? ->
                        loadingLayout?.visibility = View.GONE
                        // A missing or failed response leaves the current adapter rows untouched
                        // and shows the retry view instead.
                        if (resp == null || resp.errorCode != 0) {
                            GCLog.e(
                                TAG,
                                "getFirstUserComment error," +
                                    " resp == null || resp.getErrorCode() != 0"
                            )
                            loadFailedView?.visibility = View.VISIBLE
                            noSameModelTipsView?.visibility = View.GONE
                            return@create
                        }

                        // A new list is built for every response, so rows from an earlier filter
                        // never mix with the new ones.
                        items = ArrayList<CommentBaseData>()
                        commentList = resp.commentList
                        // This local name points to the same shared filter object, so the changes
                        // below persist into later loads and into the delete observer.
                        val filterData: CommentFilterData = filterData
                        // Empty branch: the server sent no other comments, so the list holds only
                        // the header rows, the user's own comment if rated, and an empty row.
                        if (commentList.isNullOrEmpty()) {
                            GCLog.e(
                                TAG,
                                "getFirstUserComment data is empty, " +
                                    "resp.commentList == null || resp.commentList.isEmpty()"
                            )
                            // The filter count is only zeroed for the "all stars" filter; under a
                            // star filter the previous count is kept.
                            if (starSelectedPosition == 0) {
                                filterData.num = 0
                            }
                            val scoreData = CommentOverallScoreData().apply {
                                averageScore = resp.stars
                                allCommenterNum = resp.totalPeople
                                starsList = resp.scoreList
                                developerTips = resp.developerAnnounce
                                appBriefInfoBean = appBriefInfo
                            }
                            items.add(scoreData)
                            overallScoreData = scoreData
                            // Filter flags are refreshed from the current selections on this path
                            // only; the non-empty branch does not set them.
                            filterData.hottest = hotSelectedPosition == 1
                            filterData.all = starSelectedPosition == 0
                            items.add(filterData)

                            var hasMyData = false
                            var isVisible = false
                            val userComment = resp.myComment
                            // The user's own comment counts only when it has a star rating above
                            // 0; its avatar is replaced with the signed-in account's avatar URL.
                            if (userComment != null && userComment.star > 0) {
                                userComment.avatar = GcAccountManager.getUserAvatarUrl()
                                val commentData = CommentContentData().apply {
                                    comment = userComment
                                    nowTime = resp.now
                                    isMine = true
                                }
                                items.add(commentData)
                                hasMyData = true
                                filterData.isHasMyData = true
                                isVisible = true
                            }
                            // The empty row receives whether the user's own comment is shown above
                            // it.
                            items.add(CommentEmptyData(isVisible))
                            if (hasMyData) {
                                noSameModelTipsView?.visibility = View.GONE
                            } else {
                                // With no own comment, the tip is visible only for star position 6
                                // and hidden for every other filter.
                                if (starSelectedPosition == 6) {
                                    noSameModelTipsView?.visibility = View.VISIBLE
                                } else {
                                    noSameModelTipsView?.visibility = View.GONE
                                }
                            }

                            adapter?.updateComments(items, false)
                            // The offset stays 0 here even when the user's own comment row was
                            // added.
                            loadedCommentCount = 0
                        } else {
                            noSameModelTipsView?.visibility = View.GONE
                            // The offset starts at the server list size; the user's own comment
                            // adds one more. For example, 20 comments plus an own comment give 21.
                            loadedCommentCount = commentList!!.size
                            val scoreData = CommentOverallScoreData()
                            scoreData.averageScore = resp.stars
                            scoreData.allCommenterNum = resp.totalPeople
                            scoreData.starsList = resp.scoreList
                            scoreData.developerTips = resp.developerAnnounce
                            scoreData.appBriefInfoBean = appBriefInfo
                            items.add(scoreData)
                            overallScoreData = scoreData

                            // In the non-empty case the filter row shows the server's total people
                            // count.
                            filterData.num = resp.totalPeople
                            items.add(filterData)

                            var hasMyData = false
                            val userComment = resp.myComment
                            if (userComment != null && userComment.star > 0) {
                                userComment.avatar = GcAccountManager.getUserAvatarUrl()
                                loadedCommentCount += 1
                                val commentData = CommentContentData()
                                commentData.comment = userComment
                                commentData.nowTime = resp.now
                                commentData.isMine = true
                                items.add(commentData)
                                filterData.isHasMyData = true
                                hasMyData = true
                            }

                            // Every server comment becomes a content row stamped with the
                            // response's time, placed after the user's own comment.
                            resp.commentList?.let { list ->
                                if (list.isNotEmpty()) {
                                    for (comment in list) {
                                        val commentData = CommentContentData()
                                        commentData.comment = comment
                                        commentData.nowTime = resp.now
                                        items.add(commentData)
                                    }
                                }
                            }
                            // Evaluated before the empty row is added; it also updates noMoreData,
                            // which loadCommentList reads next.
                            val hasMoreData = hasMoreData()
                            items.add(CommentEmptyData(hasMyData))

                            // The rebuilt list is passed with false, and a single footer row is
                            // then passed with true when hasMoreData returned true.
                            adapter?.updateComments(items, false)
                            if (hasMoreData && items.isNotEmpty()) {
                                val newItems = ArrayList<CommentBaseData>()
                                newItems.add(CommentFooterData(true))
                                adapter?.updateComments(newItems, true)
                            }
                        }
                        // Kept for reportFirstPageExposure, which is called next and checks it
                        // together with commentList.
                        this.myComment = resp.myComment
                        reportFirstPageExposure()
                    }
                )
            )
        }

        // Like/dislike results update the counts of the row recorded by onLikeClick.
        activity?.let { activity ->
            viewModel?.getLikeCommentLiveData()?.observe(
                activity,
                BaseObserver.create(
                    { },
                    { },
                    { },
                    { resp: LikeOrDislikeCommentResp? ->
                        if (resp == null || resp.errorCode != 0) {
                            GCLog.e(
                                TAG,
                                "likeOrDislikeComment error," +
                                    "null == resp || resp.getErrorCode() != 0"
                            )
                            // A null response is only logged; a non-null failed response also
                            // shows the server's error message.
                            if (resp == null) {
                                return@create
                            }
                            XToast.showShortToast(resp.errorMessage)
                            return@create
                        }
                        // Row 0 is the score header, so only indexes from 1 up to the adapter list
                        // size minus one are accepted; anything else drops the response.
                        if (currentItemPosition > 0 && currentItemPosition < (adapter?.getComments()?.size ?: 0)) {
                            val contentData =
                                adapter?.getComments()?.getOrNull(currentItemPosition)
                                    ?: return@create
                            if (contentData !is CommentContentData) return@create
                            contentData.comment?.let { comment ->
                                comment.like = resp.like
                                comment.poorCount = resp.badNum
                                comment.niceCount = resp.goodNum
                                adapter?.notifyItemChanged(currentItemPosition)
                            }
                        }
                    }
                )
            )
        }

        // Next-page results append content rows to the adapter list.
        activity?.let { activity ->
            viewModel?.getMoreCommentLiveData()?.observe(
                activity,
                BaseObserver.create(
                    { },
                    { },
                    { },
                    { resp: GameCommentListResp? ->
                        if (resp == null || resp.errorCode != 0) {
                            GCLog.e(
                                TAG,
                                "getMoreUserComment error, resp == null || resp.getErrorCode() != 0"
                            )
                            // A failed page is only logged; the offset and rows stay unchanged.
                            return@create
                        }
                        val commentData = ArrayList<CommentBaseData>()
                        val now = resp.now
                        val comments = resp.commentList
                        // An empty page appends one footer row and refreshes the footer; the
                        // offset does not change.
                        if (comments == null || comments.isEmpty()) {
                            refreshLayout?.u(true)
                            val footer = ArrayList<CommentBaseData>()
                            footer.add(CommentFooterData(true))
                            adapter?.updateComments(footer, true)
                            adapter?.refreshFooter()
                            return@create
                        }
                        // Each comment becomes a content row stamped with the response's time,
                        // then the batch is passed to the adapter with true.
                        for (comment in comments) {
                            val data = CommentContentData()
                            data.comment = comment
                            data.nowTime = now
                            commentData.add(data)
                        }
                        adapter?.updateComments(commentData, true)
                        // The offset grows by the page size. For example, 21 plus a 20-row page
                        // gives 41 for the next request.
                        loadedCommentCount += commentData.size
                        val hasMoreData = hasMoreData()
                        if (hasMoreData) {
                            refreshLayout?.s(false)
                        }
                        // A footer row is appended after the page only when hasMoreData returned
                        // true and the page was non-empty.
                        if (hasMoreData && commentData.isNotEmpty()) {
                            val footer = ArrayList<CommentBaseData>()
                            footer.add(CommentFooterData(true))
                            adapter?.updateComments(footer, true)
                            adapter?.refreshFooter()
                        }
                    }
                )
            )
        }

        // Delete results remove the row recorded by onMoreClick and update the filter row's count,
        // the trailing empty row and the tip.
        activity?.let { activity ->
            viewModel?.deleteCommentLiveData?.observe(
                activity,
                BaseObserver.create(
                    { },
                    { },
                    { },
                    { info: BaseResponseInfo? ->
                        if (info == null || info.errorCode != 0) {
                            GCLog.e(TAG, "deleteComment error,null == resp || resp.getErrorCode() != 0")
                            if (info != null) {
                                XToast.showShortToast(info.errorMessage)
                            }
                            return@create
                        }
                        // The success toast shows before the bounds check, so it also appears when
                        // the recorded row is out of range.
                        XToast.showToastById(R.string.comment_delete_success)
                        val size = adapter?.getComments()?.size ?: 0
                        // Indexes below 1 (the score header) or past the list end skip all local
                        // updates.
                        if (1 <= currentItemPosition && currentItemPosition < size) {
                            val deletedData = adapter?.getComments()?.getOrNull(currentItemPosition)
                            if (deletedData is CommentContentData) {
                                // Deleting the user's own comment clears the own-data flag and
                                // leaves the count unchanged; deleting any other comment lowers
                                // num by one.
                                if (deletedData.isMine) {
                                    filterData.isHasMyData = false
                                    GCLog.i(TAG, "delete my data  num = " + filterData.num)
                                } else {
                                    filterData.num = filterData.num - 1
                                    GCLog.i(TAG, "delete user data  num = " + filterData.num)
                                }
                                // Row 1 is the filter row, so it is redrawn to show the new count.
                                adapter?.notifyItemChanged(1)
                            }
                            @Suppress("UNCHECKED_CAST")
                            (adapter?.getComments() as MutableList<CommentBaseData?>?)?.remove(deletedData)
                            adapter?.notifyDataSetChanged()
                            // If the last row is the empty row, its own-comment flag is cleared,
                            // even when some other comment was deleted.
                            val lastIndex = (adapter?.getComments()?.size ?: 0) - 1
                            val lastData = adapter?.getComments()?.getOrNull(lastIndex)
                            if (lastData is CommentEmptyData) {
                                lastData.hasMyComment = false
                                adapter?.notifyItemChanged(lastIndex)
                            }
                            // While any content row remains, the tip stays hidden.
                            if (adapter?.getComments()?.any { it is CommentContentData } == true) {
                                noSameModelTipsView?.visibility = View.GONE
                                return@create
                            }
                            // With no content rows left, the tip is shown if the count is still
                            // positive or the own-data flag is still set, and hidden otherwise.
                            if (filterData.num <= 0 && !filterData.isHasMyData) {
                                noSameModelTipsView?.visibility = View.GONE
                            } else {
                                noSameModelTipsView?.visibility = View.VISIBLE
                            }
                        }
                    }
                )
            )
        }
    }

    /**
     * Reads the launch arguments and creates the fragment-scoped view model, which initViews and
     * loadCommentList rely on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments = getArguments()
        if (arguments != null) {
            GCLog.e(TAG, " onCreate bundle == null")
            // Missing string keys fall back to empty strings rather than null.
            appIcon = arguments?.getString("appIcon", "")
            appName = arguments?.getString("appName", "")
            packageName = arguments?.getString("packageName", "")
            appId = arguments?.getInt("appId") ?: 0
            // A missing "versionCode" key yields -1; the elvis fallback to 0 is reached only if
            // arguments is null.
            versionCode = arguments?.getInt("versionCode", -1) ?: 0
            versionName = arguments?.getString("versionName", "")
            appInfo = arguments?.getString("appInfo", "")
            immersive = arguments?.getBoolean("KEY_IS_IMMERSIVE", false) ?: false
            // Bundle.getInt yields 0 for a missing key, so the accent-colour fallback applies only
            // when arguments is null, never when the key is absent.
            accentColor = arguments?.getInt("KEY_IMMERSIVE_BUTTON_COLOR")
                ?: ContextCompat.getColor(AppContext.context, R.color.game_accent)
        }
        context = getContext()
        // ViewModelProvider(this) scopes the view model to this fragment, so its LiveData objects
        // live as long as the fragment does.
        viewModel = ViewModelProvider(this).get(NewAppDetailsViewModel::class.java)
        // Brief app info is derived from the view model and its detail info; it is passed to the
        // first-page request and to the score row.
        appBriefInfo =
            AppBriefInfoBean.getAppBriefInfoBean(viewModel, viewModel?.getAppDetailInfo())
    }

    /**
     * When account info arrives, the list reloads from the first page so that the user's own
     * comment and login-dependent data are fetched.
     */
    private val accountObserver = Observer { _: AccountInfoFinishEvent ->
        GCLog.i(TAG, "getUserInfoSuccess")
        loadingLayout?.visibility = View.GONE
        loadCommentList(true)
    }
    /**
     * After a hot boot the list reloads only when no user is logged in; for a logged-in user, the
     * account event above handles the reload.
     */
    private val bootObserver = Observer { _: BootStartupResultEvent ->
        if (!GcAccountManager.isLogin()) {
            GCLog.i(TAG, "accountLogout")
            loadingLayout?.visibility = View.GONE
            loadCommentList(true)
        }
    }
    /**
     * Any message on this key reloads the first page with the current filters; the payload is
     * ignored.
     */
    private val refreshListObserver = Observer { _: String ->
        loadCommentList(true)
    }
    /**
     * Replaces a matching comment in place, but only among currently visible rows, and needs at
     * least two visible positions. Comments that are off-screen are left stale.
     */
    private val refreshObserver = Observer { message: CommentBean ->
        val items: ArrayList<CommentBaseData>? = adapter?.getComments()
        val visibleItemPositions = recyclerView?.let { RecyclerViewUtils.getVisibleItemPositions(it, false) }
        if (visibleItemPositions == null || visibleItemPositions.size < 2) {
            return@Observer
        }
        for (position in visibleItemPositions) {
            // Positions beyond the adapter list are skipped.
            val commentBaseData = items?.getOrNull(position) ?: continue
            if (commentBaseData is CommentContentData) {
                // A content row without a comment ends the search without updating anything.
                val comment: CommentBean = commentBaseData.comment ?: return@Observer
                if (comment.commentId == message.commentId) {
                    commentBaseData.comment = message
                    adapter?.notifyItemChanged(position)
                    return@Observer
                }
            }
        }
    }

    /**
     * Selecting the same sort again does nothing. Otherwise the adapter's filter state and the
     * field are updated, click type 11 is reported, and the first page reloads.
     */
    override fun onHotFilterChanged(position: Int) {
        if (hotSelectedPosition == position) return
        adapter?.filterData?.currentHotSelectedPosition = position
        hotSelectedPosition = position
        GCReportManager.reportAppCommentPostCommentClick(packageName, appId, versionCode, hotSelectedPosition, starSelectedPosition, 11, null, null)
        loadCommentList(true)
    }

    /**
     * Same flow as the sort filter, reported with click type 10.
     */
    override fun onStarFilterChanged(position: Int) {
        if (starSelectedPosition == position) return
        adapter?.filterData?.currentStarSelectedPosition = position
        starSelectedPosition = position
        GCReportManager.reportAppCommentPostCommentClick(packageName, appId, versionCode, hotSelectedPosition, starSelectedPosition, 10, null, null)
        loadCommentList(true)
    }

    /**
     * Starts either a first-page request (isRefresh) or a next-page request; the results arrive
     * through the LiveData observers set up in initViews.
     */
    private fun loadCommentList(isRefresh: Boolean) {
        if (null == context) {
            GCLog.e(TAG, "loadCommentList mContext = null")
            return
        }
        // Without an available network the call returns silently. Only the later network type of
        // -1 shows the no-network toast.
        if (!NetworkHelper.isNetworkAvailable()) {
            GCLog.e(TAG, "loadCommentList NetworkUtils.isNetAvailable = false")
            return
        }
        val gcNetWorkType = NetworkHelper.getNetworkType()
        if (gcNetWorkType == -1) {
            GCLog.e(TAG, "loadCommentList MarketUtils.getAPNType(mContext) == -1")
            XToast.showShortToast(
                context?.getString(R.string.zy_no_network_error) ?: ""
            )
        } else {
            // A refresh zeroes the offset before requesting, so a later next-page request counts
            // from the new first page.
            if (isRefresh) {
                loadedCommentCount = 0
                viewModel?.getFirstUserComment(packageName, hotSelectedPosition, starSelectedPosition, appBriefInfo)
            } else {
                // A loading footer is appended only while noMoreData is false, then the next page
                // is requested from the current offset.
                if (!noMoreData) {
                    val newItems = ArrayList<CommentBaseData>()
                    newItems.add(CommentFooterData(false))
                    adapter?.updateComments(newItems, true)
                }
                viewModel?.getMoreUserComment(hotSelectedPosition, starSelectedPosition, loadedCommentCount, packageName)
                // The footer is refreshed one second later whether or not the page response has
                // arrived.
                Handler().postDelayed({ adapter?.refreshFooter() }, 1000)
            }
        }
    }

    /**
     * The first time the page becomes due for lazy loading, it shows the loader and requests the
     * first page; later calls return at once.
     */
    override fun onLazyLoad() {
        if (loaded) return
        loaded = true
        loadingLayout?.visibility = View.VISIBLE
        loadCommentList(true)
    }

    /**
     * Becoming visible reports exposures again for rows on screen, since onInvisible cleared the
     * record.
     */
    override fun onVisible() {
        super.onVisible()
        reportFirstPageExposure()
        reportCommentExposure()
    }

    /**
     * 没有评论且没有本人评分时不处理
     */
    private fun reportFirstPageExposure() {
        // Returns early when there are no other comments and no rated own comment.
        if (commentList.isNullOrEmpty() &&
            (myComment == null || myComment!!.star <= 0)
        ) return
    }

    /**
     * 上报当前列表可见区域的评论曝光
     */
    private fun reportCommentExposure() {
        // Needs both the view and the adapter, plus a non-empty list and a set of visible
        // positions.
        val recyclerView = this.recyclerView ?: return
        val adapter = this.adapter ?: return
        val items: MutableList<CommentBaseData>? = adapter.getComments()
        if (items.isNullOrEmpty()) return
        val visibleItemPositions = RecyclerViewUtils.getVisibleItemPositions(recyclerView, false) ?: return
        val reportCommentList = ArrayList<ReportCommentBean>()
        for (position in visibleItemPositions) {
            // Rows past the list end, rows that are not comments, and already-reported positions
            // are skipped.
            if (items.size <= position) continue
            val comment = (items[position] as? CommentContentData)?.comment ?: continue
            if (exposedPositions.contains(position)) continue
            // Reported index is the adapter position minus one; for example, a comment at row 2 is
            // reported as 1.
            val reportBean = ReportCommentBean(
                position - 1,
                comment.commentId,
                comment.star
            )
            // The position is marked as reported as soon as its bean is built, so later scroll
            // events skip it.
            reportCommentList.add(reportBean)
            exposedPositions.add(position)
        }

        if (reportCommentList.isEmpty()) return

        // The report runs on a new Default-dispatcher coroutine scope that is not tied to the
        // fragment's lifecycle.
        CoroutineScope(Dispatchers.Default).launch {
            GCReportManager.reportAppCommentPostCommentExposure(
                packageName,
                appId,
                versionCode,
                GsonUtil.toJson(reportCommentList),
                hotSelectedPosition,
                starSelectedPosition
            )
        }
    }

    /**
     * Clearing the record means every row visible on the next onVisible or scroll is reported
     * again.
     */
    override fun onInvisible() {
        GCLog.i(TAG, "onInvisible")
        exposedPositions.clear()
    }

    /**
     * Brief info changes are ignored here; appBriefInfo keeps the value read in onViewCreated.
     */
    override fun onAppBriefInfoChanged(appBriefInfoBean: AppBriefInfoBean?) {
    }

    /**
     * Click type 8 is reported first, even when the activity is finishing, the user is logged out,
     * the app is not installed, or there is no network.
     */
    override fun onWriteCommentClick(position: Int, appBriefInfoBean: AppBriefInfoBean?) {
        GCReportManager.reportAppCommentPostCommentClick(packageName, appId, versionCode,
            hotSelectedPosition, starSelectedPosition, 8, null, null)
        val activity = activity
        if (activity == null || activity.isFinishing) return
        if (!GcAccountManager.isLogin()) {
            GcAccountManager.login()
            return
        }
        val mContext = context ?: return

        // The write screen opens only when the app being commented on is installed on the device.
        if (!PackageHelper.isInstalled(packageName)) {
            XToast.showShortToast(mContext.getString(R.string.install_the_app_first))
            return
        }
        val gcNetWorkType = NetworkHelper.getNetworkType()
        if (gcNetWorkType == -1) {
            XToast.showShortToast(
                mContext.getString(R.string.zy_no_network_error)
            )
        } else {
            // A null comment bean opens the screen for writing a new comment; position is
            // forwarded unchanged.
            PostCommentBottomSheetActivity.startActivity(
                mContext,
                null,
                appIcon,
                appName,
                packageName,
                appId,
                versionCode,
                versionName,
                position,
                GCReportPageCode.AppDetails.getCode(),
                GCReportPageCode.PAGE_APP_DETAIL_COMMENT.getCode(),
                viewModel?.getFromPageId(),
                viewModel?.getFromPosition().toString(),
                viewModel?.getFromAssemblyId(),
                accentColor
            )
        }
    }

    /**
     * On a configuration change, every row's long-version corner flag is cleared and the whole
     * list is redrawn.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adapter?.getComments()?.forEach(Consumer { t: CommentBaseData? -> t!!.setLongVersionCorner(false) })
        adapter?.notifyDataSetChanged()
    }

    override fun onReplyClick(position: Int,
                              view: View?,
                              comment: CommentBean?,
                              nowTime: Long,
                              isCherished: Boolean) {
        // Treated as a comment on the user's own app only when the tapped view is the reply-count
        // text. That choice sets both the report type (3 or 4) and the install check.
        val tvCommentReplyCount = if (view?.id == R.id.tvCommentReplyCount) view else null
        val isMyAppComment = tvCommentReplyCount != null
        // A logged-out tap still reports the click, then starts login and stops.
        if (!GcAccountManager.isLogin()) {
            GCReportManager.reportAppCommentPostCommentClick(packageName, appId, versionCode,
                hotSelectedPosition, starSelectedPosition,
                if (isMyAppComment) 3 else 4,
                position, comment?.commentId.toString())
            GcAccountManager.login()
            return
        }
        if (comment == null) return
        // Replies to the user's own app comment require the app to be installed; otherwise type 3
        // is reported with a toast.
        if (isMyAppComment && !PackageHelper.isInstalled(packageName)) {
            XToast.showShortToast(AppContext.context.getString(R.string.install_the_app_first))
            GCReportManager.reportAppCommentPostCommentClick(packageName, appId, versionCode,
                hotSelectedPosition, starSelectedPosition, 3, position, comment.commentId.toString())
            return
        }
        // The click is reported before the network check, so it is counted even when no-network
        // blocks the reply screen.
        GCReportManager.reportAppCommentPostCommentClick(packageName, appId, versionCode,
            hotSelectedPosition,
            starSelectedPosition, if (isMyAppComment) 3 else 4, position, comment.commentId.toString())
        context?.let {
            if (NetworkHelper.getNetworkType() == -1) {
                XToast.showShortToast(it.getString(R.string.zy_no_network_error))
            } else ReplyCommentActivity.startActivity(
                it,
                comment,
                nowTime,
                isCherished,
                appIcon,
                appName,
                appInfo,
                packageName,
                appId,
                versionCode,
                versionName,
                isMyAppComment,
                GCReportPageCode.AppDetails.getCode(),
                GCReportPageCode.PAGE_APP_DETAIL_COMMENT.getCode(),
                viewModel?.getFromPageId(),
                viewModel?.getFromPosition().toString(),
                viewModel?.getFromAssemblyId(),
                immersive,
                accentColor
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        XEventBus.removeObserver("AccountInfoFinishEvent", accountObserver)
        XEventBus.removeObserver("BootHotStartup", bootObserver)
        XEventBus.removeObserver("REFRESH_COMMENT_LIST", refreshListObserver)
        XEventBus.removeObserver("REFRESH_COMMENT", refreshObserver)
    }

    /**
     * A likeOrDislike of 0 is reported as click type 2, and anything else as type 1.
     */
    override fun onLikeClick(commentPosition: Int, commentBeanId: Int, likeOrDislike: Int) {
        val likeOrDislikeClickType = if (likeOrDislike == 0) 2 else 1
        GCReportManager.reportAppCommentPostCommentClick(packageName, appId, versionCode, hotSelectedPosition, starSelectedPosition, likeOrDislikeClickType,
            commentPosition, commentBeanId.toString())
        // The row is recorded before the login check, so the like observer can find it when the
        // response arrives.
        currentItemPosition = commentPosition
        if (!GcAccountManager.isLogin()) {
            GcAccountManager.login()
            return
        }
        val gcNetWorkType = NetworkHelper.getNetworkType()
        if (gcNetWorkType == -1) {
            XToast.showShortToast(
                context?.getString(R.string.zy_no_network_error)
                    ?: ""
            )
        } else {
            // The result arrives in the like observer, which updates the row at
            // currentItemPosition.
            viewModel?.likeOrDislikeComment(commentBeanId, likeOrDislike, packageName)
        }
    }

    /**
     * 点击更多
     *
     * @param anchorView 更多按钮引用
     */
    override fun onMoreClick(anchorView: ImageView, commentBeanId: Int, position: Int) {
        // Both values are stored in fields because the popup and dialog callbacks run later and
        // read them from there.
        deleteCommentId = commentBeanId
        currentItemPosition = position
        val activity = activity ?: return
        val adapterMoreTop = TextPopupWindowAdapter(
            activity,
            listOf(
                getString(R.string.comment_edit),
                getString(R.string.zy_download_item_delete)
            )
        )
        val listPopupWindow = GcListPopupWindow(activity)
        listPopupWindow.setPopupAdapter(adapterMoreTop)
        listPopupWindow.isModal = true
        listPopupWindow.setOnItemClickListener(
            AdapterView.OnItemClickListener { parent: AdapterView<*>?,
                                              view: View?, index: Int, id: Long ->
                when (index) {
                    // Index 0 (edit) reports type 5 and opens the post screen pre-filled with the
                    // stored row's comment, but only for a valid row past the header.
                    0 -> {
                        GCReportManager.reportAppCommentPostCommentClick(packageName, appId, versionCode,
                            hotSelectedPosition, starSelectedPosition, 5, position, commentBeanId.toString())
                        // 判断是否登录
                        if (!GcAccountManager.isLogin()) {
                            GcAccountManager.login()
                        } else if (1 <= currentItemPosition && currentItemPosition < (adapter?.getComments()?.size ?: 0)) {
                            val contentData = adapter?.getComments()?.getOrNull(currentItemPosition)
                            val commentBean: CommentBean? =
                                (contentData as? CommentContentData)?.comment
                            val hostActivity = getActivity()
                            if (commentBean != null && hostActivity != null) {
                                PostCommentBottomSheetActivity.startActivity(
                                    hostActivity,
                                    commentBean,
                                    appIcon,
                                    appName,
                                    packageName,
                                    appId,
                                    versionCode,
                                    versionName,
                                    0,
                                    GCReportPageCode.AppDetails.getCode(),
                                    GCReportPageCode.PAGE_APP_DETAIL_COMMENT.getCode(),
                                    viewModel?.getFromPageId(),
                                    viewModel?.getFromPosition().toString(),
                                    viewModel?.getFromAssemblyId(),
                                    accentColor
                                )
                            }
                        }
                    }
                    // Index 1 (delete) reports type 6, checks login again, and asks for
                    // confirmation in a dialog before deleting.
                    1 -> {
                        GCReportManager.reportAppCommentPostCommentClick(packageName, appId, versionCode,
                            hotSelectedPosition, starSelectedPosition, 6, position, commentBeanId.toString())
                        // 判断是否登录
                        if (!GcAccountManager.isLogin()) {
                            GcAccountManager.login()
                        } else {
                            // 要进行判空操作，防止快速点击删除被点击
                            val hostActivity = getActivity()
                            if (hostActivity != null && !hostActivity.isFinishing) {
                                if (!GcAccountManager.isLogin()) {
                                    GcAccountManager.login()
                                } else {
                                    val builder = DialogCustomFragment.Builder()
                                    builder.hideTitle()
                                    builder.setContent(R.string.comment_delete_dialog_tip)
                                    builder.setNegativeText(LanguageHelper.getString(R.string.zy_cancel))
                                    builder.setPositiveText(LanguageHelper.getString(R.string.zy_download_item_delete))
                                    builder.setNegativeListener { dialog: DialogCustomFragment? ->
                                        if (dialog != null) {
                                            dialog.dismiss()
                                        }
                                    }
                                    // The confirm button sends the delete request for
                                    // deleteCommentId, unless the network type is -1, and
                                    // dismisses the dialog in either case.
                                    builder.setPositiveListener { dialog: DialogCustomFragment ->
                                        if (NetworkHelper.getNetworkType() == -1) {
                                            XToast.showShortToast(
                                                context?.getString(R.string.zy_no_network_error) ?: ""
                                            )
                                        } else {
                                            viewModel?.deleteComment(deleteCommentId, packageName)
                                        }
                                        dialog.dismiss()
                                    }
                                    val deleteCommentDialog = DialogCustomFragment(builder)

                                    // The dialog is shown with this fragment as its host.
                                    deleteCommentDialog.showDialog(this)
                                }
                            }
                        }
                    }
                }
                // The popup closes after any item tap, including taps that only start login.
                listPopupWindow.dismiss()
            }
        )
        listPopupWindow.setAnchorView(anchorView)
        // Blur is enabled on the anchor before the popup is shown.
        MagicSystemBlurManager.setBlurEnabled(anchorView, true)
        listPopupWindow.show()
    }

    /**
     * A null comment bean means no popup opens. The single report item reports click type 7, then
     * opens the report screen for a logged-in user or starts login otherwise.
     */
    override fun onMoreReportClick(anchorView: ImageView, commentBean: CommentBean?, position: Int) {
        if (commentBean == null) return
        val activity = activity ?: return
        val adapterMoreTop = TextPopupWindowAdapter(activity, listOf(getString(R.string.title_report)))
        val listPopupWindow = GcListPopupWindow(activity)
        listPopupWindow.setPopupAdapter(adapterMoreTop)
        listPopupWindow.isModal = true
        listPopupWindow.setOnItemClickListener(
            AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, index: Int, id: Long ->
                val userCommentId = commentBean.commentId
                GCReportManager.reportAppCommentPostCommentClick(packageName, appId, versionCode,
                    hotSelectedPosition, starSelectedPosition, 7, position, userCommentId.toString())
                popupWindow?.dismiss()
                if (!GcAccountManager.isLogin()) {
                    GcAccountManager.login()
                } else {
                    val hostActivity = getActivity()
                    if (hostActivity != null) {
                        CommentReportActivity.startActivity(hostActivity, commentBean, packageName)
                    }
                }
                listPopupWindow.dismiss()
            }
        )
        listPopupWindow.setAnchorView(anchorView)
        MagicSystemBlurManager.setBlurEnabled(anchorView, true)
        listPopupWindow.show()
        // The newly shown popup is kept so that a later item click can dismiss it.
        popupWindow = listPopupWindow
    }

    /**
     * Returns false until a first-page response has set overallScoreData.
     */
    private fun hasMoreData(): Boolean {
        val overData = overallScoreData ?: return false
        noMoreData = loadedCommentCount >= overData.allCommenterNum!!
        return noMoreData
    }

    companion object {
        const val DEFAULT_LIST_TYPE = 0
        /**
         * Prefix used for every log line from this fragment.
         */
        private const val TAG = "CommentFragment : "
    }
}
