package com.hihonor.gamecenter.bu_gamedetailpage

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AppType
import com.hihonor.gamecenter.base_net.data.ImmersiveDetailBean
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.event.AgreementSignDialogEvent
import com.hihonor.gamecenter.boot.export.event.BootEventDispatcher
import com.hihonor.gamecenter.bu_base.adapter.HwSubTabFragmentHwPagerAdapter
import com.hihonor.gamecenter.bu_base.listener.IHwSubTabListener
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseBuDownloadActivity
import com.hihonor.gamecenter.bu_gamedetailpage.comment.CommentPageFragment
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailActivityBinding
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.AppExecutors
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.uikit.hwsubtab.widget.HwSubTab
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget
import com.hihonor.uikit.hwviewpager.widget.HwViewPager
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.dalrarix.router.GoRouter

@NBSInstrumented
class NewAppDetailActivity : BaseBuDownloadActivity<NewAppDetailsViewModel, ZyAppDetailActivityBinding>() {
    private var mAppInfoBean: AppInfoBean? = null

    private var immersiveDetail: ImmersiveDetailBean? = null

    //是否被动跳转tab
    var isAutoJumpPage = false
    /**
     * When true, the next tab report uses type 2 instead of 1. It stays true after the delayed
     * branches run and is reset to false after any other tab.
     */
    private var isPassiveEnterTab = false

    //执行被动跳转tab模块任务
    private var jumpPageRunnable: Runnable? = null

    //已经添加的tab状态
    //1入参
    //1<<2 推荐
    //1<<3 评论
    //1<<4 简介
    //1<<5 h5
    /**标识已经添加的tab状态，默认为入参标识符 */
    private var tabAddState = 0 or 1

    /**默认选中的tab索引，默认为0 */
    private var mDefaultSubTabIndex = 0

    /**是否需要默认定位评论tab**/
    private var isNeedSelectCommentTab = false

    private var isFromSmallCard = false

    private var commentFragment: CommentPageFragment? = null

    private var mAdapter: HwSubTabFragmentHwPagerAdapter? = null

    private var mExpandedType: String? = null

    private var subTabWidget: HwSubTabWidget? = null

    /**内容受限时不展示评分tab */
    private var mContentLimit = false

    /**
     * The last tab position recorded outside the delayed-report branches. It is used for the visit
     * report.
     */
    private var lastFragmentPosition = 0

    private var appDetailFragment: AppDetailPageFragment? = null
    /**
     * Maps a pager index to the report page code of the tab at that index.
     */
    private val pageCodeMap = mutableMapOf<Int, String>()

    /**
     * 详情与评分tab处理
     */
    private fun setupDetailAndScorePage() {
        // Tabs are built only once. The flag is set only after subTabWidget is known, so a call
        // made while the widget is null can run again later.
        if (viewModel.isLoadDetail) return
        val tabWidget = subTabWidget ?: return
        viewModel.isLoadDetail = true
        // The comments tab is shown only when scoreNum is non-empty, the product type shows
        // scores, content is not limited and minors mode is off. A null proType counts as 0.
        val canClickComment = !TextUtils.isEmpty(viewModel.mAppDetailInfo?.scoreNum)
                && !AppType.doNotShowScore(viewModel.mAppDetailInfo?.proType
            ?: 0) && !mContentLimit && !MinorsModeSetting.getMinorsMode()
        //详情为空时mRefId置为-1，apkId为0时不覆盖
        if (viewModel.mAppDetailInfo == null || (viewModel.mAppDetailInfo != null && viewModel.mAppDetailInfo!!.apkId != 0)) {
            // mRefId becomes -1 when there is no detail. A detail with apkId 0 leaves the previous
            // value as it is.
            viewModel.setMRefId(viewModel.mAppDetailInfo?.apkId ?: -1)
        }
        if (mAdapter == null) {
            mAdapter = HwSubTabFragmentHwPagerAdapter(this@NewAppDetailActivity, binding.zyAppDetailViewpager, tabWidget)
            mAdapter?.setHwSubTabListener(object : IHwSubTabListener {
                // Returning true consumes the selection. In basic service mode any tab other than
                // the default posts the agreement dialog event and snaps both the pager and the
                // tab widget back to mDefaultSubTabIndex.
                override fun onSubTabSelected(subTab: HwSubTab): Boolean {
                    //基础服务模式下禁止切换到其他tab
                    if (subTab.position != mDefaultSubTabIndex && BootController.isBasicServiceWork()) {
                        //需要弹窗弹出
                        BootEventDispatcher.postEvent(AgreementSignDialogEvent(true))
                        binding.zyAppDetailViewpager.currentItem = mDefaultSubTabIndex
                        subTabWidget?.setSubTabSelected(mDefaultSubTabIndex)
                        return true
                    }
                    return false
                }
            })
        }
        //基础服务模式下禁止滑动切换tab
        (binding.zyAppDetailViewpager).canScroll = !BootController.isBasicServiceWork()
        //=======增加沉浸式h5 tab部分=======
        var hasH5Tab = false
        immersiveDetail?.h5Config?.let {
            val h5Url = it.h5Url
            if (h5Url != null) {
                val tabTitle = it.titleTxt
                    ?: AppContext.getString(R.string.detail_exciting_content)
                // The route result is cast to Fragment. A non-Fragment result throws
                // ClassCastException.
                val fragmentH5 = GoRouter.getInstance().build("/bu_h5/TabWebViewFragment").go() as Fragment
                val bundle = Bundle()
                bundle.putString("key_web_url", h5Url)
                bundle.putBoolean("KEY_IS_IMMERSIVE", isSupportImmersive())
                bundle.putBoolean("fromPage", true)
                //添加上报位置
                pageCodeMap[mAdapter?.count ?: 0] = ReportPageCode.PAGE_APP_DETAIL_H5.code
                // The H5 tab is added as selected, so when it exists it comes first and is the
                // initial tab. Details is then added unselected.
                mAdapter?.addSubTab(tabWidget.newSubTab(tabTitle), fragmentH5, bundle, true)
                //更新tab绑定fragment状态
                tabAddState = tabAddState or (1 shl 5)
                setTabColor(needSetWhiteTab())
                initImmersiveToolbar(0)
                // The initially shown tab is reported with type 2, the same value used for a
                // passive entry in onPageSelected.
                viewModel.reportAppTabClick(6, 2)
                hasH5Tab = true
            }

        }
        val bundle = Bundle()
        bundle.putSerializable("app_detail_info", viewModel.mAppDetailInfo)
        bundle.putString("source_flag", viewModel.mSourceFlag)
        bundle.putString("report_flag", viewModel.mSourceFlag)
        bundle.putString("page_path", viewModel.mPagePath)
        bundle.putString("parent_path", viewModel.mParentPath)
        bundle.putInt("topic_id", viewModel.mTopicId)
        bundle.putString("brief", viewModel.mAppDetailInfo?.brief)
        bundle.putString("lastAssId", viewModel.mLastAssId)
        bundle.putString("lastPageCode", viewModel.mLastPageCode)
        bundle.putInt("lastPageId", viewModel.mLastPageId)
        bundle.putString("lastFirstPage", ReportArgsHelper.first_page_code)
        bundle.putString("expanded_type", mExpandedType)
        bundle.putBoolean("KEY_IS_IMMERSIVE", isSupportImmersive())
        bundle.putString("request_id", viewModel.mDetailRequestId)
        bundle.putString("KEY_TAB_TYPE", ReportPageCode.PAGE_APP_DETAIL_INTRODUCE.code)
        bundle.putInt(
            "KEY_IMMERSIVE_BUTTON_COLOR",
            getImmersiveBtnColor()
        )
        bundle.putInt(
            "KEY_IMMERSIVE_BACKGROUND_COLOR",
            ColorUtils.getColorFormStringColor(immersiveDetail?.hImgConfig?.bgColor)
        )
        bundle.putBoolean(
            "KEY_SEARCH_IS_SMALL_CARD_ITEM",
            isFromSmallCard
        )
        //添加上报位置
        pageCodeMap[mAdapter?.count ?: 0] =
            ReportPageCode.PAGE_APP_DETAIL_INTRODUCE.code
        appDetailFragment = AppDetailPageFragment()
        //简介tab必加，没有h5 tab时默认选中
        mAdapter?.addSubTab(
            tabWidget.newSubTab(AppContext.getString(R.string.Details)),
            appDetailFragment,
            bundle,
            !hasH5Tab
        )
        if (!hasH5Tab) {
            viewModel.reportAppTabClick(5, 2)
        }
        //更新tab绑定fragment状态
        tabAddState = tabAddState or (1 shl 4)
        setTabColor(needSetWhiteTab())
        if (canClickComment) {
            val bundle1 = Bundle()
            bundle1.putString("appIcon", viewModel.mAppDetailInfo?.iconUrl)
            bundle1.putString("appName", viewModel.mAppDetailInfo?.apkName)
            bundle1.putString("packageName", viewModel.mAppDetailInfo?.pName)
            bundle1.putInt("appId", viewModel.mAppDetailInfo?.apkId ?: 0)
            bundle1.putInt("versionCode", viewModel.mAppDetailInfo?.verCode ?: 0)
            bundle1.putString("versionName", viewModel.mAppDetailInfo?.verName)
            // The plural form is chosen from the whole part of stars, while the raw stars value is
            // the format argument. For example, 4.5 uses the form for 4 and prints 4.5. Null stars
            // picks the form for 0.
            bundle1.putString(
                "appInfo",
                "${viewModel.mAppDetailInfo?.company} " + resources.getQuantityString(
                    R.plurals.app_score,
                    viewModel.mAppDetailInfo?.stars?.toInt() ?: 0,
                    viewModel.mAppDetailInfo?.stars
                )
            )
            bundle1.putString("lastAssId", viewModel.mLastAssId)
            bundle1.putString("lastPageCode", viewModel.mLastPageCode)
            bundle1.putInt("lastPageId", viewModel.mLastPageId)
            bundle1.putBoolean("KEY_IS_IMMERSIVE", isSupportImmersive())
            bundle1.putInt(
                "KEY_IMMERSIVE_BACKGROUND_COLOR",
                ColorUtils.getColorFormStringColor(immersiveDetail?.hImgConfig?.bgColor)
            )
            bundle1.putInt(
                "KEY_IMMERSIVE_BUTTON_COLOR",
                getImmersiveBtnColor()
            )

            //添加上报位置
            pageCodeMap[mAdapter?.count ?: 0] =
                ReportPageCode.PAGE_APP_DETAIL_COMMENT.code
            //更新tab绑定fragment状态
            commentFragment = CommentPageFragment()
            mAdapter?.addSubTab(
                tabWidget.newSubTab(AppContext.getString(R.string.zy_detail_comments)),
                commentFragment,
                bundle1,
                false
            )
            // Bits kept in tabAddState: 1 is the initial flag, 1<<2 = 4 recommend, 1<<3 = 8
            // comment, 1<<4 = 16 details, 1<<5 = 32 H5. With H5, Details and comments added the
            // value is 1|32|16|8 = 57. onPageSelected matches on these same values through
            // isAddTab.
            tabAddState = tabAddState or (1 shl 3)
            setTabColor(needSetWhiteTab())
        }

        addRecommendTab()
        addStrategyTab()
        addForumTab()
        // The adapter is refreshed once, after all optional tabs have been added.
        mAdapter?.notifyDataSetChanged()
        // This is 1 only when the comments tab was added and selecting it was requested. Otherwise
        // it is 0.
        mDefaultSubTabIndex =
            if (canClickComment && isNeedSelectCommentTab) 1 else 0
        // Posted so the index is applied on a later main-thread pass, after notifyDataSetChanged.
        binding.zyAppDetailViewpager.post {
            binding.zyAppDetailViewpager.currentItem = mDefaultSubTabIndex
        }
        binding.zyAppDetailViewpager.addOnPageChangeListener(object :
            HwViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Any pending delayed tab report is dropped as soon as the user moves to another
                // tab.
                cancelJumpTask()
                //自动跳转tab时不处理
                if (isAutoJumpPage) return
                // Positions not found in pageCodeMap report an empty page type.
                val currentPageCode = pageCodeMap.getOrDefault(position, "")
                XReportParams.PagesParams.current_page_type = currentPageCode
                reportActivityParams()?.run {
                    this.current_page_type = currentPageCode
                }
                val pageCode = when {
                    position == getTabInsertPosition(4) && isAddTab(
                        4
                    ) -> {
                        ReportPageCode.PAGE_APP_DETAIL_RECOMMEND.code
                    }

                    position == getTabInsertPosition(16) && isAddTab(
                        16
                    ) -> {
                        ReportPageCode.PAGE_APP_DETAIL_INTRODUCE.code
                    }

                    position == getTabInsertPosition(8) && isAddTab(
                        8
                    ) -> {
                        ReportPageCode.PAGE_APP_DETAIL_COMMENT.code
                    }

                    position == getTabInsertPosition(32) && isAddTab(
                        32
                    ) -> {
                        ReportPageCode.PAGE_APP_DETAIL_H5.code
                    }

                    else -> {
                        ReportPageCode.AppDetails.code
                    }
                }
                ReportArgsHelper.current_page_code = pageCode
                reportActivityParams()?.run {
                    this.current_page_code = pageCode
                }
                if (position == getTabInsertPosition(1)) {
                    //延迟执行跳转任务，切换tab时取消
                    val passiveEnter = isPassiveEnterTab
                    // passiveEnter holds the flag's value at selection time, because
                    // isPassiveEnterTab is set to true right after. The report sent 800 ms later
                    // uses 2 for a passive entry and 1 otherwise.
                    val executeRunnable = Runnable {
                        viewModel.reportAppTabClick(
                            getReportClickType(getTabInsertPosition(1)),
                            if (passiveEnter) 2 else 1
                        )
                    }
                    // This report runs after 800 ms and is cancelled by cancelJumpTask if another
                    // tab is selected first. lastFragmentPosition is not updated in this branch,
                    // so the visit report below uses the page code of the previously recorded tab.
                    AppExecutors.mainThread().execute(executeRunnable, 800L)
                    jumpPageRunnable = executeRunnable
                    //重置被动跳转属性
                    isPassiveEnterTab = true
                } else if (position == getTabInsertPosition(2)) {
                    //延迟执行跳转任务，切换tab时取消
                    val passiveEnter = isPassiveEnterTab
                    val executeRunnable = Runnable {
                        viewModel.reportAppTabClick(
                            getReportClickType(getTabInsertPosition(2)),
                            if (passiveEnter) 2 else 1
                        )
                    }
                    AppExecutors.mainThread().execute(executeRunnable, 800L)
                    jumpPageRunnable = executeRunnable
                    //重置被动跳转属性
                    isPassiveEnterTab = true
                } else {
                    //记录当前tab位置
                    lastFragmentPosition = position
                    //上报tab点击
                    viewModel.reportAppTabClick(
                        getReportClickType(position),
                        if (isPassiveEnterTab) {
                            2
                        } else {
                            1
                        }
                    )
                    //重置被动跳转属性
                    isPassiveEnterTab = false
                }
                //切换tab时刷新发帖图标
                showPostCommentIcon()
                initImmersiveToolbar(position)
                extReportParamHashMap("8810080001")
                // The visit flag is cleared before reporting the visit for the tab stored in
                // lastFragmentPosition.
                viewModel.setMIsReportVisit(false)
                viewModel.reportAppDetailsVisit(pageCodeMap[lastFragmentPosition], if (isSupportImmersive()) 1 else 0, mAppInfoBean, mExtActivityReportParamMap)
            }
        })
        //首次进入上报
        if (pageCodeMap.isNotEmpty()) {
            // On first entry the page type comes from the tab at index 0.
            XReportParams.PagesParams.current_page_type = pageCodeMap.getOrDefault(0, "")
        }
        showPostCommentIcon()
        //跳转评论弹窗
        binding.ivSendPost.setOnClickListener {
            //跨模块全局变量comment赋值
            AppDetailController.replyList?.clear()
            DetailReportUtils.reportPostersClick(viewModel.mAppDetailInfo)
            DetailReportUtils.extReportParam.run {
                // The filter name is written into the map that is replaced on the next line.
                this[ReportArgs.filterName] = DetailReportUtils.getTopFilterName(viewModel.mAppDetailInfo?.rankdesc ?: "")
            }
            DetailReportUtils.extReportParam = DetailReportUtils.getTotalBaseParams(viewModel.mAppDetailInfo)
            DetailReportUtils.extReportParam[ReportArgs.btnName] = ReportArgs.CLICKING_REVIEW
            DetailReportUtils.extReportParam[ReportArgs.lastPageCode] =
                ReportArgsHelper.current_page_code
            DetailReportUtils.extReportParam[ReportArgs.downrate] =
                AgdHelper.getAssDownloadRate(mAppInfoBean)
            DetailReportUtils.extReportParam[ReportArgs.vpvExpEventId] =
                ReportArgs.EVENT_POSTERS_EXP
            DetailReportUtils.extReportParam[ReportArgs.vpvExpAssId] =
                ReportArgs.CGP_ASS_ID_89130037

            DetailReportUtils.getAppInfoBean(mAppInfoBean, viewModel.mAppDetailInfo)
            DetailReportUtils.updateBaseInfo(DetailReportUtils.extReportParam)
            DetailReportUtils.updateAssoc(
                DetailReportUtils.extReportParam,
                ReportArgs.EVENT_POSTERS_CLICK
            )
            val bundleMap = Bundle()
            bundleMap.putSerializable(KEY_APP_DETAIL_DATA, viewModel.mAppDetailInfo)
            bundleMap.putSerializable(KEY_APP_INFO_BEAN, mAppInfoBean)
            GoRouterExt.jumpUrl(AppRouter.XActivity, bundleMap)
        }
        // This is the same position-to-code mapping as in onPageSelected, applied once to the
        // initially recorded position.
        val pageCode = when {
            lastFragmentPosition == getTabInsertPosition(4) && isAddTab(4) -> {
                ReportPageCode.PAGE_APP_DETAIL_RECOMMEND.code
            }

            lastFragmentPosition == getTabInsertPosition(16) && isAddTab(16) -> {
                ReportPageCode.PAGE_APP_DETAIL_INTRODUCE.code
            }

            lastFragmentPosition == getTabInsertPosition(8) && isAddTab(8) -> {
                ReportPageCode.PAGE_APP_DETAIL_COMMENT.code
            }

            lastFragmentPosition == getTabInsertPosition(32) && isAddTab(32) -> {
                ReportPageCode.PAGE_APP_DETAIL_H5.code
            }

            else -> {
                ReportPageCode.AppDetails.code
            }
        }
        ReportArgsHelper.current_page_code = pageCode
        reportActivityParams()?.run {
            this.current_page_code = pageCode
        }
        // Entries from a small card start with the app bar collapsed.
        if (isFromSmallCard) {
            binding.zyAppDetailAppBar.setExpanded(false)
        }
    }
}
