/*
 * Shows the comment tab of an app detail page as an assembly list: a score overview header, sort
 * and filter controls, the user's own comment, and pages of other players' comments. The fragment
 * reads the app's details from its arguments and asks AppCommentViewModel for the first page. It
 * then turns each response from commentListLiveData into adapter items, replacing the list for a
 * first page and appending for later pages. The sort value `hot` and filter value `star` go with
 * every request, so a filter click, a login, an account check on hot startup or a refresh event
 * reloads page one with the current choice. Scroll and visibility changes report the exposure of
 * visible comments, each comment once per visible period.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.comment

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CommentBean
import com.hihonor.gamecenter.base_net.response.GameCommentListResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent
import com.hihonor.gamecenter.boot.export.event.BootStartupResultEvent
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.core.MainShareViewModel
import com.hihonor.gamecenter.bu_base.ext.disableOverScroll
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseCommonAssemblyFragment
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.bu_base.widget.LoadingMoreView
import com.hihonor.gamecenter.bu_gamedetailpage.NewAppDetailActivity
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.XAppDetailPageReportManager
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.CommentPageAdapter
import com.hihonor.gamecenter.bu_gamedetailpage.bean.AppBriefInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.bean.PlayerCommentPageAssemblyInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.bean.ReportCommentBean
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.FragmentAppCommentPageBinding
import com.hihonor.gamecenter.bu_gamedetailpage.model.AppCommentPageModel
import com.hihonor.gamecenter.bu_gamedetailpage.viewmodel.AppCommentViewModel
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.gamecenter.com_utils.utils.SafeIdHelper
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.hwprogressbar.widget.HwProgressBar
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 点评tab页面
 */
class CommentPageFragment : BaseCommonAssemblyFragment<AppCommentViewModel, FragmentAppCommentPageBinding, AssemblyInfoBean>() {

    override val TAG: String = "_CommentPageFragment_"

    /**
     * Holds the bottom padding passed in before the binding exists, so initView can apply it to
     * the loading, retry and empty views once they are created.
     */
    private var mPaddingBottom: Int = 0
    private var mAppBriefInfoBean: AppBriefInfoBean? = null

    /**
     * The base class hands these three views over through the on*ViewCreated callbacks below;
     * setBottomPadding pads only the ones that have arrived.
     */
    private var mEmptyView: View? = null
    private var mLoadingView: View? = null
    private var mRetryView: View? = null

    //  是否已上报评论组件曝光
    private var isReportCommentAss: Boolean = false

    //  沉浸式背景
    private var isImmersive: Boolean = false

    //  沉浸式按钮颜色
    private var immersiveBtnColor = 0
    /**
     * The safe id, browse task and deep-link Uri are only used by extReportParamHashMap when it
     * builds the extra report parameters on becoming invisible.
     */
    private var mSafeUdId: String? = null
    private var mBrowseTask: String? = null
    private var mUri: Uri? = null

    /**
     * 第一页请求返回的数据
     */
    private var firstPageRespData: GameCommentListResp? = null

    //  用户评论适配器
    private val commentPageAdapter by lazy {
        // Lazy, so initParam configures the same instance that getAssembliesAdapter later gives
        // the base class.
        CommentPageAdapter()
    }

    //  排序：1最热 0最新
    private var hot: Int = typeFilterHottest

    //  筛选：6同机型，0全部
    private var star: Int = typeFilterAllOf

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_app_comment_page
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    override fun setBottomPadding(paddingBottom: Int) {
        // The value is stored even when the binding is not ready, so the initView call can apply
        // it later; the null-safe calls skip views that have not been created yet.
        mPaddingBottom = paddingBottom
        if (bindingIsInitialized()) {
            mEmptyView?.setPadding(0, 0, 0, paddingBottom)
            mRetryView?.setPadding(0, 0, 0, paddingBottom)
            mLoadingView?.setPadding(0, 0, 0, paddingBottom)
        }
    }

    override val enableOverScroll = false

    /**
     * 数据初始化
     */
    override fun initData() {
        initScrollView()
    }

    override fun initLiveDataObserve() {
        // The list observer feeds dealData; the four bus observers all end in a new first-page
        // request, except REFRESH_COMMENT, which patches one visible item in place.
        super.initLiveDataObserve()
        viewModel.commentListLiveData.observe(
            this
        ) { detailPageResource ->
            dealData(detailPageResource)
        }
        //  登录
        XEventBus.observe(this, "AccountInfoFinishEvent", false, getInfoSuccess)
        //  热启动后账号检测
        XEventBus.observe(this, "BootHotStartup", false, accountLogout)
        //  刷新评论列表
        XEventBus.observe(this, "REFRESH_COMMENT_LIST", false, refreshListObserver)
        //  刷新评论
        XEventBus.observe(this, "REFRESH_COMMENT", false, refreshCommentObserver)
    }

    override fun initParam() {
        // Without arguments the app details stay null, so every request and report below is sent
        // with a null package name and ids.
        arguments?.let {
            mAppBriefInfoBean = AppBriefInfoBean().apply {
                iconUrl = it.getString("appIcon", "")
                apkName = it.getString("appName", "")
                versionName = it.getString("versionName", "")
                packageName = it.getString("packageName", "")
                // versionCode falls back to -1 when missing, while appId uses Bundle.getInt, which
                // returns 0 for a missing key.
                versionCode = it.getInt("versionCode", -1)
                apkId = it.getInt("appId")
                appInfo = it.getString("appInfo", "")
                mLastAssId = it.getString("lastAssId", "")
                mLastPageCode = it.getString("lastPageCode", "")
                mLastPageId = it.getInt("lastPageId", 0)
            }
            //  沉浸式样式
            isImmersive = it.getBoolean("KEY_IS_IMMERSIVE", false)
            val immersiveBackgroundColor = it.getInt("KEY_IMMERSIVE_BACKGROUND_COLOR", 0)
            immersiveBtnColor = it.getInt("KEY_IMMERSIVE_BUTTON_COLOR", 0)
            // In immersive mode the adapter switches to item style 2 and gets both colors;
            // otherwise it gets only the button color, which notifyPageImmersiveBtnColorChange may
            // later replace.
            if (isImmersive) {
                commentPageAdapter.itemStyle = 2
                commentPageAdapter.immersiveColor = immersiveBackgroundColor
                commentPageAdapter.immersiveBtnColor = immersiveBtnColor
            } else {
                commentPageAdapter.immersiveBtnColor = immersiveBtnColor
            }
            commentPageAdapter.viewModelScope = viewModel.viewModelScope
            commentPageAdapter.bindReportPageParamBean(reportFragmentParamBean)
        }
        // Read whether or not arguments exist; it is only used for the browse report parameters.
        mSafeUdId = SafeIdHelper.getSafeUdId()
    }

    override fun initReportFragmentParams(reportActivityParamBean: ReportPageParamBean?): ReportPageParamBean? {
        // The activity's parameters are ignored; this page reports with only its own comment page
        // code.
        return ReportPageParamBean().apply {
            current_page_code = ReportPageCode.PAGE_APP_DETAIL_COMMENT.code
        }
    }

    override fun initView() {
        // Must be assigned before super.initView(), which works with assRecyclerView as the list
        // view.
        assRecyclerView = binding.rvAssembly
        super.initView()
        // Reapplies any padding that setBottomPadding stored before the binding existed.
        setBottomPadding(mPaddingBottom)

        // Immersive pages use inverse colors for the loading text, progress bar and load-more
        // footer; otherwise the footer uses the secondary text color.
        if (isImmersive) {
            val textColor = AppContext.appContext.getColor(R.color.magic_primary_inverse)
            val textSecondary = AppContext.appContext.getColor(R.color.magic_text_secondary_inverse)
            mLoadingView?.findViewById<TextView>(R.id.loading_tips_text)?.setTextColor(textSecondary)
            mLoadingView?.findViewById<HwProgressBar>(R.id.loading_progress_bar_text)?.setIndeterminateColor(textColor)
            commentPageAdapter.loadMoreModule.loadMoreView = LoadingMoreView(AppContext.getColor(R.color.magic_primary_inverse))
        } else {
            commentPageAdapter.loadMoreModule.loadMoreView = LoadingMoreView(AppContext.getColor(R.color.textColorSecondary))
        }
    }

    /**
     * 首次进入页面进行数据请求
     */
    override fun lazyLoad() {
        getData()
    }

    override fun notifyPageImmersiveBtnColorChange(immersiveBtnColor: Int) {
        // Only non-immersive pages follow button color changes, and an unchanged color skips the
        // full-list rebind that notifyDataSetChanged causes.
        if (this.immersiveBtnColor != immersiveBtnColor && !isImmersive) {
            this.immersiveBtnColor = immersiveBtnColor
            commentPageAdapter.immersiveBtnColor = this.immersiveBtnColor
            commentPageAdapter.notifyDataSetChanged()
        }
    }

    override fun dispatchItemChildClick(
        item: AssemblyInfoBean?,
        view: View,
        position: Int,
        childPos: Int
    ): Boolean {
        // Each filter branch returns early when its value is already selected, so a repeated click
        // sends no report and no request. A change updates hot or star, reports the click (sort
        // clicks pass 11, filter clicks pass 10) and reloads page one with both current values.
        when (view.id) {
            R.id.view_point_comment_show_filter_hot -> {
                if (hot == typeFilterHottest) {
                    return super.dispatchItemChildClick(item, view, position, childPos)
                }
                hot = typeFilterHottest
                //  点击热门
                GCReportManager.reportAppCommentPostCommentClick(
                    mAppBriefInfoBean?.packageName,
                    mAppBriefInfoBean?.apkId, mAppBriefInfoBean?.versionCode,
                    hot, star, 11, null, null,
                    reportPageParamBean = reportFragmentParams()
                )
                viewModel.getCommentListFirstPage(mAppBriefInfoBean?.packageName, hot, star)
            }

            R.id.view_point_comment_show_filter_new -> {
                if (hot == typeFilterNewest) {
                    return super.dispatchItemChildClick(item, view, position, childPos)
                }
                hot = typeFilterNewest
                //  点击最新
                GCReportManager.reportAppCommentPostCommentClick(
                    mAppBriefInfoBean?.packageName,
                    mAppBriefInfoBean?.apkId, mAppBriefInfoBean?.versionCode,
                    hot, star, 11, null, null,
                    reportPageParamBean = reportFragmentParams()
                )
                viewModel.getCommentListFirstPage(mAppBriefInfoBean?.packageName, hot, star)
            }

            R.id.view_point_comment_show_filter_all -> {
                if (star == typeFilterAllOf) {
                    return super.dispatchItemChildClick(item, view, position, childPos)
                }
                star = typeFilterAllOf
                //  点击全部
                GCReportManager.reportAppCommentPostCommentClick(
                    mAppBriefInfoBean?.packageName,
                    mAppBriefInfoBean?.apkId, mAppBriefInfoBean?.versionCode,
                    hot, star, 10, null, null,
                    reportPageParamBean = reportFragmentParams()
                )
                viewModel.getCommentListFirstPage(mAppBriefInfoBean?.packageName, hot, star)
            }

            R.id.view_point_comment_show_filter_same_device -> {
                if (star == typeFilterSameDevice) {
                    return super.dispatchItemChildClick(item, view, position, childPos)
                }
                star = typeFilterSameDevice
                //  点击同机型
                GCReportManager.reportAppCommentPostCommentClick(
                    mAppBriefInfoBean?.packageName,
                    mAppBriefInfoBean?.apkId, mAppBriefInfoBean?.versionCode,
                    hot, star, 10, null, null,
                    reportPageParamBean = reportFragmentParams()
                )
                viewModel.getCommentListFirstPage(mAppBriefInfoBean?.packageName, hot, star)
            }
        }
        return super.dispatchItemChildClick(item, view, position, childPos)
    }

    /**
     * 数据处理
     * @param respData [GameCommentListResp?] 入参
     */
    private fun dealData(respData: GameCommentListResp?) {
        // A null response, whether for the first or a later page, ends paging: showEmptyPage puts
        // up the header-only list if nothing is shown yet, and load-more is turned off either way.
        if (respData == null) {
            GCLog.e(TAG, "dealData: respData is null,return")
            showEmptyPage()
            loadMoreEnd()
            commentPageAdapter.loadMoreModule.isEnableLoadMore = false
            commentPageAdapter.loadMoreModule.loadMoreComplete()
            return
        }
        // For a first-page or pull-refresh response, the whole list is rebuilt and load-more is
        // turned on only when that page has comments. Example: a first page with an empty
        // commentList shows only the header items and never calls onLoadMore.
        if (viewModel.isPullOrPageRefresh(respData.getListDataType)) {
            // 第一页数据处理
            firstPageRespData = respData
            dealWithFirstPageData(respData)
            val hasData = !respData.commentList.isNullOrEmpty()
            // 开始上拉加载第二页
            commentPageAdapter.loadMoreModule.isEnableLoadMore = hasData
            //  上报用户评论列表曝光
            reportCommentExposure()
        } else {
            // 其他页处理
            if (respData.commentList.isNullOrEmpty()) {
                commentPageAdapter.loadMoreModule.isEnableLoadMore = false
            } else {
                dealWithOtherPageData(respData)
            }
        }
        // Called on every non-null path, so the load-more footer always leaves its loading state
        // after a response.
        commentPageAdapter.loadMoreModule.loadMoreComplete()
    }

    /**
     * 第一页数据处理
     * @param respData [GameCommentListResp] 入参
     */
    private fun dealWithFirstPageData(respData: GameCommentListResp) {
        // The overview header is always item 0, even for a failed response, so a failure shows the
        // header alone.
        val assModelList: ArrayList<AssemblyInfoBean> = arrayListOf()
        val commentOverViewData = AppCommentPageModel.getCommentOverViewData(respData, mAppBriefInfoBean)
        assModelList.add(commentOverViewData)
        //  返回状态码为成功时才添加列表数据
        if (respData.isSuccess()) {
            //  是否有自己带评分的评论
            val hasMyCommentStar: Boolean = respData.myComment.let {
                // A rated own comment means star > 0; a missing myComment counts as not rated.
                it != null && it.star > 0
            }
            //  用户评论列表数据
            val hasCommentList = !respData.commentList.isNullOrEmpty()
            //  添加评论筛选数据
            AppCommentPageModel.getCommentFilterData(
                true, respData, hot, star,
                hasMyCommentStar, hasCommentList
            )?.let { assModelList.add(it) }
            // The same-device empty item appears only when a non-"all" filter such as same device
            // (6) is active and there is neither a rated own comment nor any listed comment.
            if (!hasMyCommentStar && !hasCommentList && star != typeFilterAllOf) {
                assModelList.add(AppCommentPageModel.getSameModelEmptyData())
            }
            //  添加用户自己的评论
            AppCommentPageModel.getMyCommentProvider(
                true, respData, mAppBriefInfoBean, hot, star
            )?.let {
                assModelList.add(it)
            }
            //  添加用户列表
            val now: Long = respData.now
            val respDataList: List<CommentBean>? = respData.commentList
            respDataList?.let { commentList ->
                commentList.forEach { comment ->
                    AppCommentPageModel.getPlayerCommentProvider(comment, now, mAppBriefInfoBean, hot, star)?.let {
                        assModelList.add(it)
                    }
                }
            }
        }
        // setList replaces everything, so sort or filter changes and refresh events discard
        // earlier pages.
        commentPageAdapter.setList(assModelList)
        showContentView()
    }

    /**
     * 其他页数据处理
     * @param respData [GameCommentListResp] 入参
     */
    private fun dealWithOtherPageData(respData: GameCommentListResp) {
        // A failed or all-null later page adds nothing and leaves load-more on; only an empty
        // commentList in dealData turns it off.
        if (respData.isSuccess()) {
            val now: Long = respData.now
            val respDataList: List<CommentBean>? = respData.commentList
            //  添加用户列表
            val assModelList: ArrayList<AssemblyInfoBean> = arrayListOf()
            respDataList?.let { commentList ->
                commentList.forEach { comment ->
                    AppCommentPageModel.getPlayerCommentProvider(comment, now, mAppBriefInfoBean, hot, star)?.let {
                        assModelList.add(it)
                    }
                }
            }
            if (assModelList.isNotEmpty()) {
                commentPageAdapter.addData(assModelList)
            }
        }
    }

    fun activityScroll() {
    }

    private fun getData() {
        // Shows the loading view first; the response in dealData later switches to content or, for
        // null, to the header-only page.
        showLoadingView()
        viewModel.getCommentListFirstPage(mAppBriefInfoBean?.packageName, hot, star)
    }

    private fun initScrollView() {
        binding.rvAssembly.disableOverScroll()
        // Every scroll callback reports newly visible comments; commentExposureList keeps repeats
        // out of the report.
        binding.rvAssembly.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //  上报当前可见位置评论数据的曝光
                reportCommentList()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                (activity as? NewAppDetailActivity)?.apply {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            setPostIconAnimal(MainShareViewModel.AnimaModel.END)
                        }

                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            setPostIconAnimal(MainShareViewModel.AnimaModel.START)
                        }

                        else -> {}
                    }
                } ?: return
            }
        })
    }

    /**
     * Updates a single visible comment in place instead of reloading the list; a comment that is
     * not among the visible positions is left unchanged.
     */
    private fun refreshComment(message: CommentBean?) {
        message ?: return
        val dataList = commentPageAdapter.data
        val firstVisibleItem: IntArray =
            RecyclerViewHelper.getVisibleItem(this@CommentPageFragment.binding.rvAssembly, false)
                ?: return
        // Stops unless getVisibleItem returns at least two entries; each entry is then used as an
        // adapter position.
        if (firstVisibleItem.size < 2) {
            return
        }
        for (i in firstVisibleItem.indices) {
            val position = firstVisibleItem[i]
            val provider = dataList.getOrNull(position)
            if (provider is PlayerCommentPageAssemblyInfoBean) {
                // A visible player item with no comment ends the whole search, not just that
                // entry.
                val comment = provider.comment?.comment ?: return
                //  找到对应的位置
                if (comment.component1() != message.commentId) {
                    continue
                }
                provider.comment?.comment = message
                commentPageAdapter.notifyItemChanged(position)
                return
            }
        }
    }

    private fun reportCommentExposure() {
        if (isReportCommentAss) {
            return
        }
        isReportCommentAss = true
        // Both checks read the cached first page, so they are false when no first page has arrived
        // yet.
        val hasMyCommentStar = firstPageRespData?.let {
            (it.myComment?.star ?: 0) > 0
        } ?: false
        val hasRespData = firstPageRespData?.let {
            !it.commentList.isNullOrEmpty()
        } ?: false
        // The "F31" assembly exposure is sent only when there is a rated own comment or at least
        // one listed comment.
        if (hasRespData || hasMyCommentStar) {
            XAppDetailPageReportManager.reportAssExposure(
                mAppBriefInfoBean?.packageName,
                mAppBriefInfoBean?.apkId ?: 0,
                mAppBriefInfoBean?.versionCode ?: 0, "F31"
            )
        }
    }

    //  已上报曝光的评论id
    private var commentExposureList: ArrayList<Int> = arrayListOf()
    /**
     * Reports, once per visible period, every player comment that has come into view and was not
     * reported yet. Example: visible positions 2 and 3 with unreported ids 17 and 20 produce
     * entries at indexes 1 and 2 and add 17 and 20 to commentExposureList.
     */
    private fun reportCommentList() {
        val recyclerView: RecyclerView = binding.rvAssembly
        commentPageAdapter ?: return
        val dataList = commentPageAdapter.data
        if (dataList.isNullOrEmpty()) {
            return
        }
        val firstVisibleItem: IntArray =
            RecyclerViewHelper.getVisibleItem(recyclerView, false) ?: return
        val exposureList: ArrayList<ReportCommentBean> = arrayListOf()
        firstVisibleItem.forEach { position ->
            if (dataList.size > position) {
                val data = dataList[position]
                if (data is PlayerCommentPageAssemblyInfoBean) {
                    val comment = data.comment?.comment
                    if (comment != null && !commentExposureList.contains(comment.commentId)) {
                        // The reported index is the adapter position minus one.
                        exposureList.add(ReportCommentBean(position - 1, comment.commentId, comment.star))
                        commentExposureList.add(comment.commentId)
                    }
                }
            }
        }
        if (exposureList.isNullOrEmpty()) {
            return
        }
        // The report goes out on an IO coroutine; the list is turned into JSON first, on the
        // calling thread.
        CoroutineScope(Dispatchers.IO).launch {
            //  上报
            GCReportManager.reportAppCommentPostCommentExposure(
                mAppBriefInfoBean?.packageName,
                mAppBriefInfoBean?.apkId, mAppBriefInfoBean?.versionCode,
                GsonUtil.toJson(exposureList), hot, star, reportPageParamBean = reportFragmentParams()
            )
        }
    }

    /**
     * 设置空页面
     */
    private fun showEmptyPage() {
        // An empty adapter gets the header built from app details alone; if content is already
        // shown, it stays and only paging stops.
        if (commentPageAdapter.itemCount == 0) {
            //  第一页就没有数据
            val assModelList: ArrayList<AssemblyInfoBean> = arrayListOf()
            //  添加head view数据
            val commentOverViewData = AppCommentPageModel.getCommentOverViewData(null, mAppBriefInfoBean)
            assModelList.add(commentOverViewData)
            commentPageAdapter.setList(assModelList)
            showContentView()
        } else {
            commentPageAdapter.loadMoreModule.isEnableLoadMore = false
        }
    }

    override fun getAssembliesAdapter(): BaseAssembliesProviderMultiAdapter<AssemblyInfoBean>? {
        return commentPageAdapter
    }

    override fun onVisible() {
        super.onVisible()
        // Both exposure reports run here because onInvisible reset their state, so returning to
        // the tab reports again what is visible.
        reportCommentExposure()
        reportCommentList()
        // The Uri is read from the host activity's intent on each visibility; if there is no
        // activity or intent, the earlier Uri is kept and browse_task is read from it again.
        activity?.intent?.let {
            val safeGetStringExtra = IntentUtils.safeGetStringExtra(it, "deep_link_uri")
            mUri = DeepLinkUtils.uriStrToUri(safeGetStringExtra)
        }
        mBrowseTask = DeepLinkUtils.getUriValue(mUri, "browse_task")
    }

    override fun onInvisible() {
        // The extra report map is filled before super.onInvisible() runs.
        this.extReportParamHashMap("8810000000045")
        super.onInvisible()
        GCLog.i(TAG, "onInvisible")
        //  清空已上报的评论列表
        commentExposureList.clear()
        isReportCommentAss = false
    }


    override fun onLoadMore() {
        // Uses the same hot and star as the first page, so later pages follow the current sort and
        // filter.
        viewModel.getCommentListOtherPage(mAppBriefInfoBean?.packageName, hot, star)
    }

    private fun extReportParamHashMap(eventId: String) {
        // The map is created only once and cleared on each call, so it holds only this call's
        // values.
        if (mExtFragmentReportParamMap == null) {
            mExtFragmentReportParamMap = ConcurrentHashMap()
        }
        mExtFragmentReportParamMap?.clear()
        mExtFragmentReportParamMap?.put("main_app_package", ReportArgsHelper.main_app_package)
        // The browse parameters are added only when both the browse task and the deep-link Uri are
        // non-empty; otherwise the map holds only main_app_package.
        if (!TextUtils.isEmpty(mBrowseTask) && !TextUtils.isEmpty(mUri?.toString())) {
            fragmentBrowseExtReportParamMap(mBrowseTask, mUri?.toString(), mSafeUdId, mExtFragmentReportParamMap, eventId)
        }
    }

    override fun onLoadingViewCreated(loadingView: View) {
        super.onLoadingViewCreated(loadingView)
        mLoadingView = loadingView
    }

    override fun onRetryViewCreated(retryView: View) {
        super.onRetryViewCreated(retryView)
        mRetryView = retryView
    }

    override fun onEmptyViewCreated(emptyView: View) {
        super.onEmptyViewCreated(emptyView)
        mEmptyView = emptyView
    }

    /**
     * Both the retry and the other case go through getData, which shows the loading view and
     * reloads page one with the current sort and filter.
     */
    override fun onRetryRequestData(isRetryView: Boolean) {
        getData()
    }

    //  登录刷新数据
    private val getInfoSuccess = Observer<AccountInfoFinishEvent> { _ ->
        GCLog.i(TAG, "getUserInfoSuccess")
        viewModel.getCommentListFirstPage(mAppBriefInfoBean?.packageName, hot, star)
    }

    //  账号状态 判断登录或者登出。无登录信息进行登出操作
    private val accountLogout = Observer<BootStartupResultEvent> { _ ->
        if (!GcAccountManager.isUserLogin()) {
            GCLog.i(TAG, "accountLogout")
            viewModel.getCommentListFirstPage(mAppBriefInfoBean?.packageName, hot, star)
        }
    }

    //  刷新评论列表
    private val refreshListObserver = Observer<String> { _ ->
        viewModel.getCommentListFirstPage(mAppBriefInfoBean?.packageName, hot, star)
    }

    //  刷新评论
    private val refreshCommentObserver = Observer<CommentBean> { message ->
        refreshComment(message)
    }

    /**
     * The sort values (0, 1) and the filter values (0, 6) are passed as separate parameters, so
     * newest and all both being 0 do not collide.
     */
    companion object {
        const val typeFilterNewest = 0 //  最新
        const val typeFilterHottest = 1 //  热门

        const val typeFilterAllOf = 0 //  全部
        const val typeFilterSameDevice = 6 //  同机型

        /**
         * Click-type codes; dispatchItemChildClick passes the literal values 11 and 10, which
         * equal typeRankIdClick and typeTagIdClick.
         */
        const val typeLikeClick = 1 //  评论点赞
        const val typeCancelLikeClick = 2 //  取消点赞
        const val typeReplyClick = 3 //  回复评论
        const val typeCommentContentClick = 4 //  评论内容
        const val typeEditMyCommentClick = 5 //  编辑自己的评论
        const val typeDeleteMyCommentClick = 6 //  删除自己的评论
        const val typeReportClick = 7 //  举报评论
        const val typeQuickScoreClick = 8 //  快速评分
        const val typeMoreClick = 9 //  更多
        const val typeTagIdClick = 10 //  标签点击
        const val typeRankIdClick = 11//  排名点击

        private const val DELAY_TIME = 1000L
    }
}
