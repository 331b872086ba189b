package com.hihonor.gamecenter.bu_gamedetailpage

import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean
import com.hihonor.gamecenter.base_net.data.AppType
import com.hihonor.gamecenter.base_net.data.ImmersiveDetailBean
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_ui.view.AssListRecyclerView
import com.hihonor.gamecenter.bu_base.adapter.AppDetailRemovedProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.HwSubTabFragmentHwPagerAdapter
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseBuDownloadActivity
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.bu_base.uitls.DiffLanguageMatchNumUtils
import com.hihonor.gamecenter.bu_gamedetailpage.bean.AlternativeDownloadBean
import com.hihonor.gamecenter.bu_gamedetailpage.bean.AppDetailResult
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailActivityBinding
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.SPreferenceWrap
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.uikit.hnbubble.widget.HnBubbleStyle
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget
import com.hihonor.uikit.phone.hnbubble.widget.HnBubblePop
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class NewAppDetailActivity :
    BaseBuDownloadActivity<NewAppDetailsViewModel, ZyAppDetailActivityBinding>() {

    // 详情相关信息
    private var detailInfo: AppDetailInfoBean? = null

    var forum: Forum? = null

    private var immersiveDetail: ImmersiveDetailBean? = null

    //游戏圈tab跳转
    private var jumpCircleFragment: AppDetailJumpFragment? = null

    //策略指南
    private var jumpStrategyFragment: AppDetailJumpFragment? = null

    // 创建一个 Adapter 来管理 Fragments
    private var mAdapter: HwSubTabFragmentHwPagerAdapter? = null

    private var mAlternativeDownloadBean: AlternativeDownloadBean? = null

    private var mContentLimit = false

    private var mEmptyAppAdapter: AppDetailRemovedProviderMultiAdapter? = null

    private var mLaunchPackage: String? = null

    private var mRecyclerView: HwRecyclerView? = null

    // 对应当前详情页显示fragment
    private var recommendFragment: AppDetailPageFragment? = null

    private var subTabWidget: HwSubTabWidget? = null

    // 已添加的tab,按位记录
    private var tabAddState = 0

    private val pageCodeMap: MutableMap<Int, String> = mutableMapOf()

    private fun addCommentBubblePopView(downloadState: Int? = 0) {
        if (downloadState != DownloadStatus.UPDATE.status) {
            GCLog.i(TAG, "addCommentBubblePopView is not update")
            return
        }
        val realVerCode = viewModel.mAppDetailInfo?.verCode
        val packageName = viewModel.mAppDetailInfo?.pName
        if (realVerCode == null || packageName.isNullOrEmpty()) {
            GCLog.i(TAG, "addCommentBubblePopView verCode or packageName is null")
            return
        }

        // 比较是否已提醒弹泡,不是则弹
        if (viewModel.getBubbleRecordFromKey(packageName) == realVerCode) {
            GCLog.i(TAG, "addCommentBubblePopView update is remind")
            return
        }

        // No bubble when there is no score to comment on, the app type hides scores, content is
        // limited, or minors mode is on.
        if (TextUtils.isEmpty(viewModel.mAppDetailInfo?.scoreNum)
            || AppType.doNotShowScore(viewModel.mAppDetailInfo?.proType ?: 0)
            || mContentLimit
            || MinorsModeSetting.minorsMode
        ) {
            GCLog.i(TAG, "addCommentBubblePopView is not support comment")
            return
        }

        val bubbleContent = viewModel.mAppDetailInfo?.bubbleContent
        if (bubbleContent.isNullOrEmpty()) {
            GCLog.i(TAG, "addCommentBubblePopView is not support bubble")
            return
        }

        //保存弹泡后续不在弹出
        viewModel.saveBubbleRecordToSp(packageName, realVerCode)

        val pop: HnBubblePop = LayoutInflater.from(this).inflate(
            R.layout.dialog_bubble_pup, null
        ) as HnBubblePop
        val immersiveBtnColor = getImmersiveBtnColor()
        if (immersiveBtnColor != 0) {
            pop.setBubbleColor(immersiveBtnColor)
        }
        pop.findViewById<TextView>(R.id.content_view)?.text = bubbleContent

        pop.setWindowBlurEnable(true)
        //根据布局特征适当偏移
        pop.setBubbleOffsetY(
            AppContext.appContext.resources
                .getDimensionPixelOffset(R.dimen.download_bar_item_icon_size)
        )
        pop.setAnchorView(subTabWidget?.getSubTabViewAt(getTabInsertPosition(8)))
        pop.setArrowDirection(HnBubbleStyle.ArrowDirection.BOTTOM)
        pop.show()
        // Dismisses on its own after 1200 ms.
        pop.dismissDelay(1200)
    }

    private fun addForumTab() {
        GCLog.i(TAG, "addForumTab")
        //游戏圈点击跳转fragment增加
        val forum = forum
        if (isAddTab(1) || forum == null) {
            GCLog.i(TAG, "addForumTab,forum=" + forum)
            return
        }

        val isSocialCommunityOn = detailInfo?.isSocialCommunityOn == true

        if (BaseConfigMonitor.isNeedHideCommunityAtDetailPage(isSocialCommunityOn)) {
            GCLog.i(TAG, "addForumTab,forum=" + forum)
            return
        }

        var totalPost = 0L
        try {
            totalPost = StringUtil.parseLong(forum.totalPost)
        } catch (e: Throwable) {
            GCLog.e(TAG, "addForumTab fail, " + e.message)
        }
        val totalPostStr = DiffLanguageMatchNumUtils.formatNumberToWan(totalPost)
        val size = getTextSize(" $totalPostStr")
        val title = AppContext.getString(R.string.app_circle)
        val text = "$title $totalPostStr"
        val spannableString = SpannableString(text)
        // The count is drawn 3dp smaller than the measured size of " count".
        val textSize = size - SizeHelper.dp2px(this, 3f)
        // The span starts at title.length, so it covers the space and the count. With text "title
        // 123", the smaller size applies to " 123" and the title keeps the default size.
        spannableString.setSpan(
            AbsoluteSizeSpan(textSize.toInt(), false),
            title.length, text.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        val newCircleTab = subTabWidget?.newSubTab(spannableString)
        val subTabCount = subTabWidget?.subTabCount ?: 0
        // 最后一个tab已是论坛tab时不重复添加
        if (subTabCount > 0) {
            val subTabView = subTabWidget?.getSubTabViewAt(subTabCount - 1)
            // The text is compared as plain strings, so spans do not affect the match. On a match
            // the method returns without setting bit 1 or posting the preload event.
            if (subTabView?.text.toString() == spannableString.toString()) {
                GCLog.i(TAG, "addForumTab,isAddTab return")
                return
            }
        }
        if (newCircleTab != null) {
            val tabCirclePos = getTabInsertPosition(1)
            GCLog.i(TAG, "addForumTab,AppDetailJumpFragment:tabCirclePos=$tabCirclePos")
            jumpCircleFragment = AppDetailJumpFragment()
            mAdapter?.addSubTab(
                newCircleTab,
                jumpCircleFragment,
                Bundle().apply {
                    putInt("jump_target_key", 1)
                    putBoolean("STYLE_NEED_WHITE", needSetWhiteTab())
                },
                false
            )
            setTabColor(needSetWhiteTab())
        }
        // Bit 1 marks the forum tab as added. It is set even when newSubTab returned null, so
        // isAddTab(1) blocks later attempts either way.
        tabAddState = tabAddState or 1
        forum.forumId?.let {
            XEventBus.post("preloading_circle_detail", it)
        }
    }

    private fun alternativeDownloadBeanParam(uri: Uri?) {
        if (uri == null) {
            return
        }
        val downloadUrl = DeepLinkUtils.getUriValue(uri, "downloadurl")
        if (downloadUrl.isNullOrEmpty()) {
            return
        }
        //只有检测到穿透数据，且mLaunchPackage不为空。才会启用这个方案
        if (mLaunchPackage.isNullOrEmpty()) {
            return
        }
        val tempBean = AlternativeDownloadBean()
        // The query value is URL-decoded before it is stored.
        tempBean.alternativeDownUrl = Uri.decode(downloadUrl)
        tempBean.launchPackage = mLaunchPackage
        mAlternativeDownloadBean = tempBean
    }

    private fun addRecommendTab() {
        val immersiveInfo = BaseConfigMonitor.getFixedPageInfoAtDetailPage(detailInfo?.fixedList)
        // No recommend tab unless a fixed page is configured for this detail page.
        if (immersiveInfo == null) {
            return
        }
        val subTabWidget = subTabWidget ?: return
        if (isAddTab(4)) {
            return
        }
        recommendFragment = AppDetailPageFragment()
        val bundle = Bundle()
        bundle.putSerializable("app_detail_info", viewModel.mAppDetailInfo)
        bundle.putString("lastAssId", viewModel.mLastAssId)
        bundle.putString("lastPageCode", viewModel.mLastPageCode)
        bundle.putInt("lastPageId", viewModel.mLastPageId)
        bundle.putBoolean("KEY_IS_IMMERSIVE", isSupportImmersive())
        bundle.putString("request_id", viewModel.mDetailRequestId)
        bundle.putString(
            "KEY_TAB_TYPE",
            ReportPageCode.PAGE_APP_DETAIL_RECOMMEND.code
        )
        val buttonColor = getImmersiveBtnColor()
        bundle.putInt(
            "KEY_IMMERSIVE_BUTTON_COLOR",
            buttonColor
        )
        bundle.putInt(
            "KEY_IMMERSIVE_BACKGROUND_COLOR",
            ColorUtils.getColorFormStringColor(
                immersiveDetail?.hImgConfig?.bgColor
            )
        )

        val recommendTitleCode: String = ReportPageCode.PAGE_APP_DETAIL_RECOMMEND.code
        // The adapter count before adding equals the index the new tab will occupy, so the page
        // code is keyed by that tab position.
        pageCodeMap.put(mAdapter?.count ?: 0, recommendTitleCode)
        mAdapter?.addSubTab(
            subTabWidget.newSubTab(AppContext.getString(R.string.gc_recommend)),
            recommendFragment, bundle, false
        )
        setTabColor(needSetWhiteTab())

        tabAddState = tabAddState or 4
    }

    private fun addStrategyTab() {
        val isSupport = viewModel.mAppDetailInfo?.hasStrategyGuide
        GCLog.i(TAG, "addStrategyTab,hasStrategyGuide=$isSupport")
        if (isSupport != true) {
            return
        }
        val subTabWidget = subTabWidget ?: return

        if (isAddTab(2)) {
            return
        }
        jumpStrategyFragment = AppDetailJumpFragment()
        GCLog.i(
            TAG,
            "addStrategyTab,AppDetailJumpFragment:tabStrategyPos=" + getTabInsertPosition(2)
        )
        mAdapter?.let {
            val newSubTab = subTabWidget.newSubTab(
                AppContext.getString(R.string.community_strategy_guide_tab_name)
            )
            it.addSubTab(
                newSubTab, jumpStrategyFragment,
                Bundle().apply {
                    putInt("jump_target_key", 2)
                    putBoolean("STYLE_NEED_WHITE", needSetWhiteTab())
                },
                false
            )
        }
        // The preload event is only posted when a forum with an id is already known.
        forum?.let { mForum ->
            mForum.forumId?.let {
                XEventBus.post("preloading_strategy_guide_detail", it)
            }
        }
        // 策略指南tab未打开过时显示红点
        val pName = viewModel.mAppDetailInfo?.pName ?: ""
        val isStrategyGuideOpened by SPreferenceWrap("sp_strategy_guide_open_record", pName, false)
        // The badge shows 1 until the preference for this package records that the guide was
        // opened.
        this.subTabWidget?.getTargetEventBadgeDrawable(getTabInsertPosition(2))
            ?.setBadgeCount(if (!isStrategyGuideOpened) 1 else 0)

        setTabColor(needSetWhiteTab())

        tabAddState = tabAddState or 2
    }

    private fun appEmptyCallBack() {
        viewModel.appEmptyLiveData.observe(this) { result: AppDetailResult ->
            GCLog.i(TAG, "appEmptyCallBack")

            // The retry view is only shown while the activity is alive, but the skeleton is hidden
            // in every case.
            if (result.needShowRetry) {
                // 页面未销毁时展示重试
                if (!isFinishing && !isDestroyed) {
                    showRetryView()
                }
                hideSkeletonDiagram()
            } else if (result.result == null) { //如果列表资源为空，显示空界面
                setEmptyPageData()
                showEmptyWithRecommendView()
                hideSkeletonDiagram()
            } else {
                setEmptyPageData()
                // 配置了应用已下架页面时展示该页面
                if (BaseConfigMonitor.appDetailRemovePage != null) {
                    // The removed-app page replaces the content, so the download bar is hidden.
                    binding.zyAppDetailDownloadBtnContainer.visibility = View.GONE
                    val fragment = AppDetailRemovedFragment.newInstance()
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.layout_content, fragment, "AppDetailRemovedFragment")
                        .show(fragment)
                        .commitNowAllowingStateLoss()
                } else {
                    // The list is only filled while the adapter is empty, so repeated emissions do
                    // not reload it or register the draw callback again.
                    if (mEmptyAppAdapter != null && mEmptyAppAdapter?.itemCount == 0) {
                        mEmptyAppAdapter?.setList(result.result)
                        // The draw callback is only registered when the list is an
                        // AssListRecyclerView.
                        if (mRecyclerView is AssListRecyclerView) {
                            registerMainContentDrawCallback(
                                mRecyclerView as AssListRecyclerView,
                                "app_detail", 6, "0",
                                System.currentTimeMillis()
                            )
                        }
                    }
                    showEmptyWithRecommendView()
                    hideSkeletonDiagram()
                }
            }
        }
    }

    companion object {
        private const val TAG = "NewAppDetailActivity"
    }
}
