/*
 * Shows one sub-page fragment for a page type and page id passed in the intent. Topic and
 * community-circle pages are drawn immersively under a transparent overlay top bar. onCreate reads
 * the page type first. initData then reads the other extras, writes them into the shared report
 * state and places the fragment chosen by MainSubPageFilterHelper into layout_content. The report
 * values are written again on every resume and partly cleared on destroy. A "deeplink_to_main"
 * event closes the page and opens the main activity, and a new intent re-injects the topic share
 * bean.
 */
package com.hihonor.gamecenter.module.newmain

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_net.data.SubMenuBean
import com.hihonor.gamecenter.base_net.data.TopicShareBean
import com.hihonor.gamecenter.base_report.constant.ReportHomePageType
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_report.utils.XReportUtils
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportHelper
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.XMainAssReportHelper
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.router.nav.SearchNavHelper
import com.hihonor.gamecenter.bu_topic.GcTopicFragment
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarUtils
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.gamecenter.databinding.ActivityCommAssemblyBinding
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.secure.android.common.intent.IntentUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.dalrarix.router.annotation.Param
import com.dalrarix.router.model.Card
import kotlin.jvm.JvmField

@NBSInstrumented
class CommAssemblyListActivity :
    BaseUIActivity<CommAssemblyListViewModel, ActivityCommAssemblyBinding>() {
    private var mPageId: String? = null
    private var mPageName: String? = null
    /**
     * Set in onCreate before the base class runs. It is null only when there is no intent, and
     * then neither the immersive checks nor the topic checks match.
     */
    private var mPageType: Int? = null
    private var mExternalRes: Int = 0
    private var mExternalData: String = ""
    private var mFromPageCode: String? = null
    private var toolbarStyle: TOPBAR_STYLE = TOPBAR_STYLE.TOP
    private var isDeepLink: Boolean = false
    /**
     * Zero means no colour was chosen, and setImmerseColor then uses the card background colour
     * for the navigation bar and the window.
     */
    private var immerseColor: Int = 0
    private var mIsDarkColor: Boolean? = null
    private var showShareAnimation: Boolean = false
    /**
     * Set in onCreate: false on immersive pages and true otherwise. isDarkMode returns it because
     * supportBlurTopAndBottomBar is always false here.
     */
    private var isFavourDark: Boolean = true

    /**
     * Copied from ReportArgsHelper.ass_id in initData before updatePageParam runs, then passed on
     * as XReportParams.AssParams.from_ass_id.
     */
    private var from_ass_id: String = ""
    /**
     * Holds the hosted sub-page and stays null until showCommSubFragment runs.
     * getBackgroundColorForImmersivePage reads it.
     */
    var fragment: Fragment? = null

    /**
     * Filled by CommAssemblyListActivity$$Param from the extra with the same key, then copied into
     * the fragment's arguments in showCommSubFragment.
     */
    @Param(name = "key_topic_share_data")
    @JvmField
    var mTopicShareBean: TopicShareBean? = null

    companion object {

        /**
         * topicId is stored under both key_external_data and key_topic_id, so on topic pages it
         * becomes mExternalData and is reported as topic_id. key_external_res and
         * key_from_page_code are not set here, so initData falls back to 0 and an empty string.
         */
        fun schemeStart(
            context: Context,
            pageId: String,
            pageType: Int,
            topicId: String,
            title: String,
            dpChannelInfo: String?,
            externalJson: String?,
            isDeepLink: Boolean = false,
        ) {
            val intent = Intent(context, CommAssemblyListActivity::class.java)
            intent.putExtra("key_page_id", pageId)
            intent.putExtra("key_page_type", pageType)
            intent.putExtra("key_external_data", topicId)
            intent.putExtra("key_page_name", title)
            intent.putExtra("key_channel_info", dpChannelInfo)
            intent.putExtra("key_ext_channel_info", externalJson)
            intent.putExtra("key_topic_id", topicId)
            // 是否为DeepLink
            intent.putExtra("key_is_from_deeplink", isDeepLink)
            IntentUtils.safeStartActivity(context, intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_comm_assembly

    override fun initView() {
        // Immersive pages get a transparent top bar sized to the status bar. Other pages show a
        // search icon that onIconMenuClick handles.
        if (isImmersivePage()) {
            setTopBarTransparent(true)
            setTopBarWithColor(Color.TRANSPARENT)
            setTopBarStatusBarHeight()
            setToolBarImmersive()
        } else {
            showIconMenu(R.drawable.title_icsvg_public_toolbar_search)
        }
    }

    override fun isDarkMode(): Boolean {
        // supportBlurTopAndBottomBar is always false here, so this returns false for topic and
        // community-circle pages and true for all others.
        return supportBlurTopAndBottomBar() || isFavourDark
    }

    override fun initData() {
        from_ass_id = ReportArgsHelper.ass_id
        mPageId = intent?.getStringExtra("key_page_id")
        mPageName = intent?.getStringExtra("key_page_name")
        mExternalRes = intent.getIntExtra("key_external_res", 0)
        mExternalData = intent?.getStringExtra("key_external_data") ?: ""
        mFromPageCode = intent?.getStringExtra("key_from_page_code") ?: ""
        isDeepLink = intent.getBooleanExtra("key_is_from_deeplink", false)
        // 话题页不设置标题栏文字
        if (mPageType != ReportHomePageType.PAGE_TYPE_GC_TOPIC.code) {
            // A missing page name gives an empty title instead of null.
            setActivityTitle(mPageName ?: "")
        }
        // 更新参数
        updatePageParam()
        // 展示子页面
        showCommSubFragment()
    }

    @SuppressLint("CommitTransaction")
    private fun showCommSubFragment() {
        val beginTransaction = supportFragmentManager.beginTransaction()
        val subMenuBean = SubMenuBean()
        // Both preview extras default to off and 0 when missing, and also when there is no intent.
        val isImitatePreview = intent?.getBooleanExtra("key_is_imitate_preview", false) ?: false
        val imitatePreviewScene = intent?.getIntExtra("key_imitate_preview_scene", 0) ?: 0
        subMenuBean.pageId = StringUtil.parseInt(mPageId)
        subMenuBean.pageName = mPageName
        subMenuBean.pageType = mPageType ?: 0
        subMenuBean.externalRes = mExternalRes
        subMenuBean.extraData = mExternalData
        // The fragment is chosen from the values packed into subMenuBean, with the preview and
        // deep-link flags passed alongside. If the result is null, nothing is placed in
        // layout_content.
        fragment = MainSubPageFilterHelper.getSubMenuFragmentByPageType(
            subMenuBean,
            0,
            false,
            isImitatePreview,
            imitatePreviewScene,
            isDeepLink = isDeepLink,
            needParseSubMenuBean = true,
        )
        // Because of the safe calls, a fragment created without an arguments bundle gets neither
        // the share bean nor the parse flag.
        fragment?.arguments?.putSerializable("key_topic_share_data", mTopicShareBean)
        fragment?.arguments?.putBoolean("key_need_parse_sub_menu_bean", true)
        // replace removes any fragment already in layout_content. commit schedules the change
        // instead of running it immediately.
        fragment?.let { beginTransaction.replace(R.id.layout_content, it).commit() }
    }

    /**
     * Marks this page as both the first and the current page in the shared report fields, and
     * derives both XReport page types from the same first_page_code. It runs from initData and
     * again on every onResume, so values another screen changed while this one was covered are
     * restored when it comes back to the front.
     */
    private fun updatePageParam() {
        ReportArgsHelper.first_page_id = StringUtil.parseInt(mPageId)
        ReportArgsHelper.first_page_code = ReportHelper.getPageCode(mPageType)
        ReportArgsHelper.current_page_code = ReportArgsHelper.first_page_code
        ReportArgsHelper.current_page_id = ReportArgsHelper.first_page_id
        // initData turns a missing key_from_page_code into an empty string, so this writes an
        // empty code in that case.
        ReportArgsHelper.from_page_code = mFromPageCode.toString()
        // from_ass_id 透传
        XReportParams.AssParams.from_ass_id = from_ass_id
        XReportParams.PagesParams.current_page_type =
            XReportUtils.toXReportType(
                ReportArgsHelper.first_page_code,
            )
        XReportParams.PagesParams.first_page_type =
            XReportUtils.toXReportType(
                ReportArgsHelper.first_page_code,
            )
    }

    /**
     * For topic pages, topic_id carries mExternalData, which schemeStart fills with the topic id.
     * All other page types add no fields.
     */
    override fun addSpecialReportVisitParam(): LinkedHashMap<String, String> {
        val specialParamMap = LinkedHashMap<String, String>()
        // 话题特有字段
        if (mPageType == ReportHomePageType.PAGE_TYPE_GC_TOPIC.code) {
            specialParamMap["topic_id"] = mExternalData
        }

        return specialParamMap
    }

    override fun onNewIntentParams(bundle: Bundle?) {
        super.onNewIntentParams(bundle)
        // Only the share bean is refreshed here. A bundle without key_topic_share_data keeps the
        // current bean, and the fragment already shown is not rebuilt.
        `CommAssemblyListActivity$$Param`.inject(this, bundle)
    }

    /**
     * 设置沉浸色
     *
     * @param color 系统栏颜色
     * @param isDarkColor color颜色是否为深色，null表示由Activity控制为深色还是浅色
     */
    override fun setImmerseColor(
        @ColorInt color: Int,
        isDarkColor: Boolean?,
    ) {
        mIsDarkColor = isDarkColor
        this.immerseColor = color
        // A null isDarkColor falls back to what ImmersionBarHelper.isDarkMode reports for this
        // activity. A dark colour then gets light status-bar text and navigation icons through the
        // negations below. For example, color 0 with isDarkColor null paints both the navigation
        // bar and the window with magic_color_bg_cardview.
        val isDark = isDarkColor ?: ImmersionBarHelper.isDarkMode(this)
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .statusBarDarkFont(!isDark)
            .navigationBarDarkIcon(!isDark)
            .navigationBarColorInt(if (immerseColor == 0) AppContext.getColor(R.color.magic_color_bg_cardview) else immerseColor)
            // 解决软键盘与底部输入框冲突问题
            .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            .init()
        // 设置窗口背景色
        window?.decorView?.setBackgroundColor(
            if (immerseColor == 0) {
                AppContext.getColor(R.color.magic_color_bg_cardview)
            } else {
                immerseColor
            },
        )
    }

    /**
     * 获取页面中心列表的背景颜色
     */
    override fun getBackgroundColorForImmersivePage(): Int {
        // Only a GcTopicFragment supplies a colour, its tabBackgroundColor. Any other fragment, or
        // no fragment yet, gives transparent.
        return if (null != fragment && fragment is GcTopicFragment) {
            (fragment as GcTopicFragment).tabBackgroundColor
        } else {
            Color.TRANSPARENT
        }
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // 收到跳转主页事件时关闭当前页并打开主页
        XEventBus.observe(
            this,
            "deeplink_to_main",
            false,
        ) { _: Boolean ->
            finish()
            // finish only marks the activity to close, so the main activity is still started from
            // this context afterwards.
            startMainActivity()
        }
    }

    override fun setStatusBar() {
        if (isImmersivePage()) {
            ImmersionBarUtils.setStatusBar(this, false, true)
        } else {
            super.setStatusBar()
        }
    }

    override fun getTopbarStyle(): TOPBAR_STYLE = toolbarStyle

    override fun onRestart() {
        // Each lifecycle override places begin and end instrumentation calls around the super
        // call, so the measured span covers the base class work.
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    /**
     * 跳转MainActivity
     */
    private fun startMainActivity() {
        // Routes to the main activity with key_agt_page_agree set and interceptors skipped. safeGo
        // comes into scope from GoRouterHelper through with.
        val card: Card = GoRouterHelper.build("/gameCenter/XMainActivity")
        card.putBoolean("key_agt_page_agree", true)
        card.skipInterceptor()
        with(GoRouterHelper) { card.safeGo() }
    }

    override fun onBackPressed() {
        // The back press is reported and the page finishes without calling the base onBackPressed.
        reportBackPress()
        finish()
    }

    /**
     * 搜索图标点击，跳转搜索页
     */
    override fun onIconMenuClick(view: View) {
        super.onIconMenuClick(view)
        SearchNavHelper.toSearchAppActivity()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also clears both topic exposure records and removes the deeplink_to_main observer
        // registered in initLiveDataObserve.
        ReportArgsHelper.third_page_code = ""
        // 此处清楚相关点位
        MainAssReportHelper.topicExposureClear()
        XMainAssReportHelper.topicExposureClear()
        XEventBus.removeObserve("deeplink_to_main", this)
    }

    protected override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        // 更新参数
        updatePageParam()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    fun isImmersivePage(): Boolean {
        // True only for the topic and community-circle page types. Before onCreate sets mPageType,
        // it always returns false.
        return mPageType == ReportHomePageType.PAGE_TYPE_GC_TOPIC.code || mPageType == ReportHomePageType.PAGE_TYPE_COMMUNITY_CIRCLE.code
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        // 基本信息
        mPageType = intent?.getIntExtra("key_page_type", 0)
        // 沉浸式页面透明标题栏
        if (isImmersivePage()) {
            // Overlay lets content draw under the transparent top bar, while other pages keep the
            // TOP default.
            toolbarStyle = TOPBAR_STYLE.OVERLAY
            isFavourDark = false
        } else {
            isFavourDark = true
        }
        // The page type, toolbarStyle and isFavourDark are all set before the base onCreate. So if
        // the base class calls getTopbarStyle, isDarkMode or isImmersivePage during creation, they
        // already return this page's values.
        super.onCreate(savedInstanceState)

        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun supportBlurTopAndBottomBar(): Boolean = false

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        // Stop is recorded with a single call before super, unlike the begin and end pairs in the
        // other lifecycle methods.
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    /**
     * 处理横竖屏切换事件
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Device info is refreshed first. Immersive pages then recompute the top bar's status-bar
        // height, which can differ after the screen turns.
        HonorDeviceUtils.initDevice(this)
        // 沉浸式页面透明标题栏
        if (isImmersivePage()) {
            setTopBarStatusBarHeight()
        }
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?,
    ): Boolean {
        // Key and touch events are passed to instrumentation and then handled by the base class
        // unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }
}
