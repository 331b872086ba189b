/*
 * Shows one comment with its replies in a paged grid list, lets the user post a reply from a
 * bottom input bar, and sends exposure and visit reports. The companion start packs every argument
 * into Intent extras, and initParam reads them back. initView then builds a ReplyOperationManager
 * that holds a weak reference to the view model, and an adapter that holds a weak reference to
 * that manager. initData shows the loading view and asks the manager to fill the adapter. The
 * state shared across these steps is the sort filter, startIndex and the set of already-reported
 * positions, and the manager is cleared in onDestroy.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.comment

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
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CommentBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.layoutManager.WrapGridLayoutManager
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.widget.LoadingMoreView
import com.hihonor.gamecenter.bu_base.widget.decoration.GridMainAssemblyDecoration
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.bean.ReplyFilterAssemblyInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.bean.ReplyMainCommentAssemblyInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.bean.ReplyPlayerCommentAssemblyInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.comment.adapter.ReplyCommentAdapter
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ActivityNewReplyCommentBinding
import com.hihonor.gamecenter.bu_gamedetailpage.viewmodel.ReplyOperationManager
import com.hihonor.gamecenter.com_utils.ext.fastLazy
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.KeyboardHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.gamecenter.com_utils.utils.TypeFaceUtil
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.secure.android.common.intent.IntentUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import java.lang.ref.WeakReference
import java.util.ArrayList

/**
 * 回复评论的Activity
 *
 * @constructor 创建新的回复评论的[Activity]
 */
@NBSInstrumented
class NewReplyCommentActivity :
    BaseUIActivity<ReplyCommentViewModel, ActivityNewReplyCommentBinding>() {
    private val LOG_TAG = "ReplyCommentActivity_"

    /**
     * Created in initView and null before that; while it is null, the span lookup gives every
     * position the full width of 6.
     */
    private var adapter: ReplyCommentAdapter? = null

    /**
     * 回复对应的评论
     */
    var comment: CommentBean? = null

    /**
     * 回复评论的时候，是否是回复的传递过来的id
     */
    private var isFromReply = false //是否是回复
    var isMine = false //是不是自己登录账号的评论
    var appId = 0
    var appPackageName: String? = null
    var appIcon: String? = null
    var appName: String? = null
    var versionCode = 0
    var versionName: String? = null
    var appInfo: String? = null
    /**
     * Read from the "nowTime" extra, with 0 when the extra is missing.
     */
    var nowTime: Long = 0

    /**
     * 参数体
     */
    var mFirstPageCode: String? = null
    /**
     * Filled from extras in initParam; onResume writes the shared report parameters from fixed
     * page codes, not from these fields.
     */
    var mCurrentPageCode: String? = null
    var mFromPageCode: String? = null
    var mFromPageId: String? = null
    var mFromAssId: String? = null

    /**
     * Created in initView and given to the adapter; loads the reply list, posts replies, handles
     * reply clicks and is cleared in onDestroy.
     */
    private var replyOperationManager: ReplyOperationManager? = null

    /**
     * Current filter value; changeTimeFilter updates it, and getData passes it to getReplyList.
     */
    private var sort = 0
    /**
     * getData resets this to 0 on a refresh and otherwise sends the current value as it stands;
     * this class has no other code that writes it.
     */
    var startIndex = 0
    /**
     * Ensures reportVisit runs only on the first onResume of this instance.
     */
    private var isFirst = true

    /**
     * 沉浸单机底下button部分的主色
     */
    var immersiveBtnColor: Int = AppContext.getColor(R.color.game_accent)

    /**
     * Adapter positions that have already produced an exposure report, so each position is
     * reported once; only initExposure clears it.
     */
    @JvmField
    var replyCommentExposureList: ArrayList<Int> = ArrayList()
    /**
     * Filter bean whose sort field changeTimeFilter keeps equal to the sort field; its view type
     * is fixed when it is created.
     */
    val replyFilterData = ReplyFilterAssemblyInfoBean().apply {
        this.itemViewType = 10015
    }

    /**
     * Built on first use; initRecyclerView sets its spanCount from gridSpanSize.
     */
    val gridDecoration: GridMainAssemblyDecoration by fastLazy {
        GridMainAssemblyDecoration()
    }

    companion object {
        const val REPLY_CANCE = 0
        const val REPLY_ZAN = 1
        const val REPLY_CAI = 2
        const val COMMENT_SOURCE_DEVELOPER = 2 //这个是评论主的数据来源

        /**
         * 启动回复评论的[Activity]
         *
         * @param context 上下文
         * @param comment 评论内容
         * @param nowTime 当前时间
         * @param isMine 是否是我的评论
         * @param appIcon 应用图标
         * @param appName 应用名
         * @param appInfo 应用信息
         * @param appPackageName 应用包名
         * @param appId 应用id
         * @param versionCode 版本号
         * @param versionName 版本名
         * @param isFromReply 是否从评论界面进入
         * @param firstPageCode 第一页面码
         * @param currentPageCode 当前页面码
         * @param fromPageCode 来自页面码
         * @param fromPageId 来自页面id
         * @param fromAssId 来自组件id
         * @param isImmersive 是否单机游戏沉浸式
         * @param immersiveButtonColor 单机游戏沉浸式按钮主色调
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
            isFromReply: Boolean = false,
            firstPageCode: String?,
            currentPageCode: String?,
            fromPageCode: String?,
            fromPageId: String?,
            fromAssId: String?,
            isImmersive: Boolean = false,
            immersiveButtonColor: Int = AppContext.getColor(R.color.game_accent),
        ) {
            // The extra keys must match the keys that initParam reads; the comment goes in as a
            // serializable extra and is read back as CommentBean.
            val intent = Intent(context, NewReplyCommentActivity::class.java)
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
            intent.putExtra("KEY_IMMERSIVE_BUTTON_COLOR", immersiveButtonColor)
            // Started through IntentUtils.safeStartActivity instead of context.startActivity
            // directly.
            IntentUtils.safeStartActivity(context, intent)
        }
    }

    /**
     * The grid has 6 spans per row, and this lookup decides each item's width. For example, when
     * getCommCount() is 3, types 5/37/55/131 take 2 spans (three per row), type 128 takes 6/3 = 2
     * and type 132 takes 6 - 2 = 4, so a 128 item and a 132 item fill one row together.
     */
    private val mComSpanSizeLookup: GridLayoutManager.SpanSizeLookup =
        object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (adapter == null || adapter!!.data == null) {
                    return 6
                }
                // getOrNull returns null for a position outside the data, so such a position falls
                // through to the full width of 6.
                val tmpData = adapter!!.data.getOrNull(position)
                if (tmpData != null) {
                    when (tmpData.itemViewType) {
                        5, 37, 55, 131 -> return gridSpanSize
                        3018 -> return installManagerGridSpanSize
                        128 -> {
                            return 6 / UIColumnHelper.getCommCount()
                        }

                        132 -> {
                            return 6 - 6 / UIColumnHelper.getCommCount()
                        }
                    }
                }
                return 6
            }
        }
    /**
     * Uses 6 spans and vertical orientation, scrolls vertically only, and is attached to the list
     * in initRecyclerView.
     */
    private var mGridLayoutManager: WrapGridLayoutManager? = object : WrapGridLayoutManager(this,
        6,
        RecyclerView.VERTICAL, false) {
        override fun canScrollVertically(): Boolean {
            return true
        }

        override fun canScrollHorizontally(): Boolean {
            return false
        }
    }

    /**
     * Divides the 6 spans by the column count: 3 columns give 2 spans and 2 columns give 3. Any
     * other count gives 6, so each such item fills the whole row.
     */
    private val gridSpanSize: Int
        get() {
            return when (UIColumnHelper.getCommCount()) {
                3 -> {
                    2
                }

                2 -> {
                    3
                }

                else -> {
                    6
                }
            }
        }

    /**
     * With 3 columns two such items share a row (3 spans each); with any other count each item
     * takes the whole row.
     */
    private val installManagerGridSpanSize: Int
        get() {
            return if (UIColumnHelper.getCommCount() == 3) {
                3
            } else {
                6
            }
        }

    /**
     * Returns true only when an intent exists and the "comment" extra yields a CommentBean. A
     * missing bean returns false straight out of initParam through the inline runCatching, and an
     * exception thrown while reading gives false through getOrDefault.
     */
    override fun initParam(): Boolean {
        val intent = intent
        if (intent != null) {
            isFromReply = IntentUtils.safeGetBooleanExtra(intent, "isFromReply", false)
            isMine = IntentUtils.safeGetBooleanExtra(intent, "isMine", false)
            appId = IntentUtils.safeGetIntExtra(intent, "appId", 0)
            appPackageName = IntentUtils.safeGetStringExtra(intent, "appPackageName")
            appIcon = IntentUtils.safeGetStringExtra(intent, "appIcon")
            appName = IntentUtils.safeGetStringExtra(intent, "appName")
            versionCode = IntentUtils.safeGetIntExtra(intent, "versionCode", 0)
            versionName = IntentUtils.safeGetStringExtra(intent, "versionName")
            appInfo = IntentUtils.safeGetStringExtra(intent, "appInfo")
            nowTime = IntentUtils.safeGetLongExtra(intent, "nowTime", 0L)
            mFirstPageCode = IntentUtils.safeGetStringExtra(intent, "firstPageCode")
            mCurrentPageCode = IntentUtils.safeGetStringExtra(intent, "currentPageCode")
            mFromPageCode = IntentUtils.safeGetStringExtra(intent, "fromPageCode")
            mFromPageId = IntentUtils.safeGetStringExtra(intent, "fromPageId")
            mFromAssId = IntentUtils.safeGetStringExtra(intent, "fromAssId")
            // Uses the same default color as the default argument of start.
            immersiveBtnColor = IntentUtils.safeGetIntExtra(
                intent,
                "KEY_IMMERSIVE_BUTTON_COLOR",
                AppContext.getColor(R.color.game_accent)
            )
            return runCatching {
                val bean = IntentUtils.safeGetSerializableExtra(intent, "comment", CommentBean::class.java)
                    ?: return false
                comment = bean
                true
            }.getOrDefault(false)
        }
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_reply_comment
    }

    /**
     * Passes the new configuration on to the manager so it can adapt its own UI.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        replyOperationManager?.onConfigurationChanged(newConfig)
    }

    /**
     * Shows the loading view first and then makes a refresh request that starts from index 0.
     */
    override fun initData() {
        showLoadingView()
        getData(true)
    }

    /**
     * Sends each touch to the instrumentation hook before normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The manager must exist before the adapter, because the adapter is built around a weak
     * reference to it. initRecyclerView must run before initExposure, because the exposure
     * listener casts the list's adapter to ReplyCommentAdapter.
     */
    override fun initView() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        replyOperationManager =
            ReplyOperationManager(this, WeakReference(viewModel))
        adapter = ReplyCommentAdapter(WeakReference(replyOperationManager))
        initRecyclerView()
        initReplyEdit()
        initExposure() //模块曝光
    }

    /**
     * Sets the bars only when isDarkMode() is true; super is not called, so in light mode nothing
     * is configured here. Because supportBlurTopAndBottomBar returns false, fitsSystemWindows
     * receives true.
     */
    override fun setStatusBar() {
        if (isDarkMode()) {
            ImmersionBar.with(this)
                .fitsSystemWindows(!supportBlurTopAndBottomBar())
                .navigationBarColor(R.color.magic_color_bg_cardview)
                .statusBarColor(R.color.magic_color_bg_cardview)
                .statusBarDarkFont(!ImmersionBarHelper.isDarkMode(this))
                .navigationBarDarkIcon(!ImmersionBarHelper.isDarkMode(this))
                .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .init()
        }
    }

    override fun getActivityTitle(): String {
        return getString(R.string.reply_comment)
    }

    /**
     * Starts with an empty reported set before attaching the scroll reporter.
     */
    private fun initExposure() {
        replyCommentExposureList.clear()
        val recyclerView = binding.rvComment
        initReportExposure(recyclerView, true)
    }

    /**
     * Adds a scroll listener that walks the visible range and reports each item type it knows
     * once.
     */
    private fun initReportExposure(recyclerView: RecyclerView, pageVisible: Boolean) {
        recyclerView.addOnScrollListener(
            object : RecyclerViewReportUtils.RecyclerScrollListener(pageVisible) {
                override fun reportRv(rv: RecyclerView, isOnScrolled: Boolean) {
                    val childAdapter = recyclerView.adapter
                    // The cast requires the manager set in initRecyclerView to be a
                    // LinearLayoutManager or one of its subclasses.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    var findFirstVisibleItemPosition =
                        layoutManager.findFirstVisibleItemPosition()
                    val findLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    // Scroll callbacks report only while position 0 is the first visible one. For
                    // example, after scrolling so that position 3 is first, nothing is reported.
                    // Calls where isOnScrolled is false report the whole visible range.
                    if (isOnScrolled && findFirstVisibleItemPosition != 0) {
                        return
                    }
                    val replyAdapter = childAdapter as ReplyCommentAdapter
                    val haSize = replyAdapter.data.size
                    // When nothing is visible, the first position is -1
                    // (RecyclerView.NO_POSITION); getOrNull(-1) gives null, so that step sends no
                    // report.
                    if (haSize > 0 && findFirstVisibleItemPosition <= findLastVisibleItemPosition) {
                        do {
                            val model1 = replyAdapter.data.getOrNull(findFirstVisibleItemPosition)
                            if (model1 != null) {
                                // A position is added to the set whether or not its type produces
                                // a report below, so unknown types are marked as seen as well.
                                if (!replyCommentExposureList.contains(findFirstVisibleItemPosition)) {
                                    replyCommentExposureList.add(findFirstVisibleItemPosition)
                                    val bean = model1 as AssemblyInfoBean
                                    val model = replyAdapter.data.getOrNull(findFirstVisibleItemPosition)
                                    // The main entry sends its own commentId with an empty reply
                                    // id, while a player entry sends the parent comment's id plus
                                    // its own commentId. When a bean's comment is null, toString
                                    // on the null result gives the text "null".
                                    when (bean.itemViewType) {
                                        // 回复列表main条目
                                        10014 -> {
                                            val mainCommentAssBean =
                                                model as ReplyMainCommentAssemblyInfoBean
                                            viewModel.replyCommentExposure(
                                                appPackageName,
                                                appId.toString(),
                                                versionCode.toString(),
                                                mainCommentAssBean.comment?.commentId.toString(),
                                                (comment?.star ?: 0).toString(),
                                                "",
                                            )
                                        }
                                        // 回复玩家条目
                                        10016 -> {
                                            val playCommentAssBean =
                                                model as ReplyPlayerCommentAssemblyInfoBean
                                            viewModel.replyCommentExposure(
                                                appPackageName,
                                                appId.toString(),
                                                versionCode.toString(),
                                                (comment?.commentId ?: 0).toString(),
                                                (comment?.star ?: 0).toString(),
                                                playCommentAssBean.comment?.commentId.toString(),
                                            )
                                        }
                                    }
                                }
                                // Stops at the last data index even if the visible range reaches
                                // past it. The check runs only for positions that have data.
                                if (findFirstVisibleItemPosition == haSize - 1) {
                                    break
                                }
                            }
                            findFirstVisibleItemPosition++
                        } while (findFirstVisibleItemPosition <= findLastVisibleItemPosition)
                    }
                }
            },
        )
    }

    /**
     * Sets up the input box, the post button, the list touch handling, and the starting reply
     * target.
     */
    private fun initReplyEdit() {
        binding.replyCommentEtReplyContent.typeface = TypeFaceUtil.getType55ST()
        binding.replyCommentIvPostReply.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            val content: String = binding.replyCommentEtReplyContent.text.toString()
            // Blocks an empty post with a toast and still closes the click instrumentation before
            // returning.
            if (TextUtils.isEmpty(content)) {
                XToast.showShortToast(R.string.zy_content_input_cannot_be_empty)
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            // Closes the keyboard and resets the list padding before the reply is sent.
            hideSoft(binding.replyCommentEtReplyContent)
            // orEmpty turns a null package name into an empty string for the call. postReply
            // checks installation against the field, not against this argument.
            postReply(content, appPackageName.orEmpty(), binding.replyCommentEtReplyContent)
            NBSActionInstrumentation.onClickEventExit()
        }
        // Touching the list closes the keyboard; returning false leaves the touch to the list, so
        // it still scrolls.
        binding.rvComment.setOnTouchListener { _: View?, _: MotionEvent? ->
            hideSoft(currentFocus)
            false
        }
        binding.replyCommentEtReplyContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The post button is enabled and shows its enabled icon only while the box holds text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    binding.replyCommentIvPostReply
                        .setImageResource(R.drawable.ic_post_comment_enabled_false)
                    binding.replyCommentIvPostReply.isEnabled = false
                } else {
                    binding.replyCommentIvPostReply
                        .setImageResource(R.drawable.ic_post_comment_enabled_true)
                    binding.replyCommentIvPostReply.isEnabled = true
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // When the screen is opened from a reply, the hint names the comment's author and the
        // keyboard opens after 500 ms. Otherwise the manager handles the reply click for the
        // comment, with false as the last argument.
        if (isFromReply) { //说明是回复进来
            resetEditText(comment?.commentSource ?: 0)
            binding.replyCommentEtReplyContent.postDelayed({
                showSoftInputMethod(true, appPackageName)
            }, 500L)
        } else { //说明是楼主评论进来
            replyOperationManager?.clickReplyComment(
                comment?.commentId ?: 0, comment?.commentSource ?: 0, false)
        }
    }

    /**
     * Posting needs the app to be installed and a network type other than -1; each failed check
     * shows a toast and sends nothing.
     */
    private fun postReply(content: String, appPackageName: String, et: AppCompatEditText) {
        if (!PackageHelper.checkApkIsInstalledWithPkg(this.appPackageName)) {
            XToast.showShortToast(getString(R.string.install_the_app_first))
            return
        }
        if (NetworkHelper.getAPNType() != -1) {
            replyOperationManager?.postReply(comment?.commentId ?: 0, content, appPackageName, et)
        } else {
            XToast.showShortToast(R.string.zy_no_network_error)
        }
    }

    /**
     * Uses the given view's window token, or the input box's token when the view is null. It then
     * drops focus and sets the list padding to the bottom bar's current height.
     */
    fun hideSoft(view: View?) {
        val imm =
            AppContext.appContext.getSystemService(
                INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow((view ?: binding.replyCommentEtReplyContent).windowToken, 0)
        binding.replyCommentEtReplyContent.clearFocus()
        setReplyListMarginBottom(binding.replyCommentRlBottom.height)
    }

    /**
     * With false nothing happens. With true the app must be installed; then the bar is shown, the
     * box is focused and the keyboard opens.
     */
    fun showSoftInputMethod(isFocusInput: Boolean, packageName: String?) {
        if (isFocusInput) {
            if (!PackageHelper.checkApkIsInstalledWithPkg(packageName)) {
                XToast.showShortToast(getString(R.string.install_the_app_first))
                return
            }
        }
        if (isFocusInput) {
            // A one-shot layout listener that removes itself, so the padding is measured from the
            // bar's height after it becomes visible.
            binding.replyCommentRlBottom.viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.replyCommentRlBottom.viewTreeObserver
                            .removeOnGlobalLayoutListener(this)
                        val height: Int = binding.replyCommentRlBottom.height
                        setReplyListMarginBottom(height)
                    }
                })
            binding.replyCommentRlBottom.visibility = View.VISIBLE
            binding.replyCommentEtReplyContent.isFocusable = true
            binding.replyCommentEtReplyContent.isFocusableInTouchMode = true
            binding.replyCommentEtReplyContent.requestFocus()
            KeyboardHelper.showSoftInput(binding.replyCommentEtReplyContent)
        }
    }

    /**
     * The list's bottom padding is the bar height plus the 4dp dimen; for a 120 px bar and a dimen
     * that resolves to 12 px, the padding is 132 px.
     */
    fun setReplyListMarginBottom(replyCommentRlBottomHeight: Int) {
        val height = replyCommentRlBottomHeight + resources.
        getDimensionPixelSize(R.dimen.compat_width_height_4dp)
        binding.rvComment.setPadding(0, 0, 0, height)
    }

    /**
     * A refresh restarts from index 0; a load-more request keeps startIndex as it is. With no
     * network (type -1) a toast is shown and loading stops.
     */
    fun getData(isRefresh: Boolean) {
        if (!NetworkHelper.getAPNType().equals(-1)) {
            if (isRefresh) {
                startIndex = 0
            }
            replyOperationManager?.getReplyList(
                comment?.commentId ?: 0,
                sort, startIndex, appPackageName ?: "", adapter, binding.rvComment,
            )
        } else {
            // 没网络的时候，提示并停止加载更多
            XToast.showShortToast(R.string.zy_no_network_error)
            // Turns off load-more and ends the pending load so that auto load-more does not keep
            // firing while offline, then hides the loading view.
            adapter?.loadMoreModule?.isEnableLoadMore = false
            adapter?.loadMoreModule?.loadMoreComplete()
            hideLoadingView()
        }
    }

    private fun initRecyclerView() {
        // The span count is read once, when the list is set up.
        gridDecoration.spanCount =
            gridSpanSize
        binding.rvComment.apply {
            enableOverScroll(false)
            enablePhysicalFling(false)
            addItemDecoration(gridDecoration)
            itemAnimator = null
        }
        // The span lookup is set before the manager is attached to the list.
        mGridLayoutManager?.spanSizeLookup = mComSpanSizeLookup
        binding.rvComment.layoutManager = mGridLayoutManager
        binding.rvComment.background = null
        binding.rvComment.adapter = adapter
        adapter?.bindLifecycleOwner(this)
        // Auto load-more, enabled even when the first page does not fill the screen, calls
        // onLoadMore, which makes a non-refresh getData request.
        adapter?.loadMoreModule?.apply {
            isEnableLoadMoreIfNotFullPage = true
            loadMoreView = LoadingMoreView()
            isAutoLoadMore = true
            isEnableLoadMore = true
            setOnLoadMoreListener { onLoadMore() }
        }
    }

    private fun onLoadMore() {
        getData(false)
    }

    /**
     * Builds the input hint and empties the input box. An empty nickname is replaced by the
     * anonymous label. In RTL layouts a nickname that is numeric once special characters are
     * stripped is reversed, so "123" shows as "321". Only the LTR branch checks commentSource;
     * with source 2 the hint names the developer instead of the nickname.
     */
    fun resetEditText(commentSource: Int) {
        var nickName: String?
        if (TextUtils.isEmpty(comment?.nickname)) {
            nickName = resources.getString(R.string.zy_anonymous_user)
        } else {
            nickName = comment?.nickname
        }
        if (LayoutHelper.isRtl()) {
            val plainNickName = StringUtil.replaceSpacialChar(nickName, "")
            GCLog.d("BaseUIActivity", "click reply check is numeric " + StringUtil.isNumeric(plainNickName))
            nickName = if (StringUtil.isNumeric(plainNickName)) {
                nickName?.let { StringBuffer(it).reverse().toString() }
            } else {
                nickName
            }
            binding.replyCommentEtReplyContent.hint = getString(R.string.reply_hint) + " " + nickName
        } else {
            if (commentSource == COMMENT_SOURCE_DEVELOPER) {
                binding.replyCommentEtReplyContent.hint =
                    (getString(R.string.reply_hint) + " "
                            + getString(
                        R.string.comment_text_developer))
                // 玩家
            } else {
                binding.replyCommentEtReplyContent.hint = getString(R.string.reply_hint) + " " + nickName
            }
        }
        binding.replyCommentEtReplyContent.setText("")
    }

    /**
     * Selecting the current filter again does nothing. A new value updates the filter bean and the
     * sort field, then refreshes from index 0.
     */
    fun changeTimeFilter(position: Int) {
        if (sort == position) {
            return
        }
        replyFilterData.sort = position
        sort = position
        getData(true)
    }

    /**
     * Each lifecycle override wraps the super call in the begin and end instrumentation hooks.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    /**
     * Writes the shared report page parameters on every resume, so they match this page after
     * returning from another one. The visit is reported only once per instance.
     */
    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        XReportParams.PagesParams.current_page_type = "F90"
        ReportArgsHelper.first_page_code = ReportPageCode.DETAIL_REPLY_COMMENT.code
        XReportParams.PagesParams.first_page_type = "F90"
        ReportArgsHelper.from_page_code = ReportPageCode.AppDetails.code
        XReportParams.PagesParams.from_page_type = "F08"
        ReportArgsHelper.current_page_code = ReportPageCode.DETAIL_REPLY_COMMENT.code
        XReportParams.AssParams.ass_id = ""
        if (isFirst) {
            viewModel.reportVisit(appPackageName, appId.toString(),
                versionCode.toString()
            )
            isFirst = false
        }
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    /**
     * Clears the manager before the base class is torn down.
     */
    override fun onDestroy() {
        replyOperationManager?.clear()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Returning false makes setStatusBar pass true to fitsSystemWindows.
     */
    override fun supportBlurTopAndBottomBar(): Boolean {
        return false
    }
}
