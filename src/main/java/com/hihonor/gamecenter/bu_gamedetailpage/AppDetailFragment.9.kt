package com.hihonor.gamecenter.bu_gamedetailpage

import android.text.Html
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean
import com.hihonor.gamecenter.base_net.data.AppDetailShotInfoBean
import com.hihonor.gamecenter.base_net.data.AppType
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.PageInfoBean
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.constant.ReportHomePageType
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.base_ui.layoutManager.WrapLinearLayoutManager
import com.hihonor.gamecenter.base_ui.view.banner.BannerSnapHelper
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.ext.setupRecyclerView
import com.hihonor.gamecenter.bu_base.listener.BaseObserver
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseCommonAssemblyFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.uitls.SettingProvider
import com.hihonor.gamecenter.bu_base.widget.decoration.LinearCommonDecoration
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.AppDetailHorizontalScroll1Adapter
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.AppRecommendProviderMultiAdapter
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.NewDetailLabelListAdapter
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.PlayerCommentAdapter
import com.hihonor.gamecenter.bu_gamedetailpage.bean.AppBriefInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.comment.OnCommentClickListener
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentContentData
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentOverallScoreData
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailPageFragmentBinding
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_eventbus.flow.AppScopeViewModelProvider
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBusCore
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.HtmlUtil
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.secure.android.common.intent.IntentUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlinx.coroutines.Dispatchers
import unnamed.KoinHelper
import unnamed.LabelClickListener

/**
 * Shows the app detail page from the "app_detail_info" argument: screenshots, description, labels,
 * welfare, recommendations and comments.
 */
@NBSInstrumented
class AppDetailFragment : BaseCommonAssemblyFragment<NewAppDetailsViewModel, ZyAppDetailPageFragmentBinding, AssemblyInfoBean>(), OnCommentClickListener {
    private lateinit var accountInfoListener: AppDetailEventListener
    private lateinit var accountLogoutListener: AppDetailEventListener
    private var appBriefInfo: AppBriefInfoBean? = null
    private var appDetailInfo: AppDetailInfoBean? = null
    private var currentPackageName: String? = null
    private var dialogFragment: DialogCustomFragment? = null
    private var expandedType: String? = null
    private var immersiveButtonColor = 0
    private var isFirstLoad = false
    private var isImmersive = false
    private var isMinorsMode = false
    private var lastAssId: String? = null
    private var lastPageId: Int? = null
    private lateinit var refreshCommentListener: AppDetailEventListener
    private val logTag = "AppDetailFragment"
    private var playerCommentAdapter: PlayerCommentAdapter? = null
    private var recommendAdapter: AppRecommendProviderMultiAdapter? = null
    private var requestId = ""

    override fun initData() {
        // Without arguments nothing is initialized, including views and listeners.
        val arguments = arguments ?: return
        try {
            // A parse failure is swallowed and appDetailInfo stays null, so every later read of it
            // goes through safe calls and falls back to defaults or hidden views.
            this.appDetailInfo = IntentUtils.b<AppDetailInfoBean>(
                arguments,
                "app_detail_info",
                AppDetailInfoBean::class.java
            )
        } catch (e: Throwable) {
            // Ignored
        }
        arguments.getString("page_path", "")
        arguments.getString("parent_path", "")
        arguments.getInt("topic_id", 0)
        arguments.getString("brief", "")
        arguments.getString("report_flag", "")
        arguments.getString("source_flag", "")
        this.lastAssId = arguments.getString("lastAssId", "")
        // currentPackageName holds the "lastPageCode" argument and is passed on as the last page
        // code.
        this.currentPackageName = arguments.getString("lastPageCode", "")
        this.lastPageId = Integer.valueOf(arguments.getInt("lastPageId", 0))
        // Missing arguments reach the view model as 0 and empty strings, never null.
        getViewModel().setLastPageId(this.lastPageId ?: 0)
        getViewModel().setLastPageCode(this.currentPackageName ?: "")
        getViewModel().setLastAssId(this.lastAssId ?: "")
        arguments.getString("lastFirstPage", "")
        this.expandedType = arguments.getString("expanded_type", "")
        this.isImmersive = arguments.getBoolean("KEY_IS_IMMERSIVE", false)
        val immersiveBackgroundColor = arguments.getInt("KEY_IMMERSIVE_BACKGROUND_COLOR", 0)
        // The immersive style and background color are applied to the adapter only when the
        // immersive flag is set. The background color defaults to 0.
        if (this.isImmersive) {
            getAppDetailAdapter()?.setImmersiveStyle(2)
            getAppDetailAdapter()?.setImmersiveBackgroundColor(immersiveBackgroundColor)
        }
        this.requestId = arguments.getString("request_id", "")
        // If the key is absent, the button color falls back to the game_accent color.
        this.immersiveButtonColor = arguments.getInt(
            "KEY_IMMERSIVE_BUTTON_COLOR",
            ContextCompat.getColor(AppContext.appContext, R.color.game_accent)
        )
        // This has to run after appDetailInfo is parsed, since it is built from that value, which
        // may be null.
        this.appBriefInfo = AppBriefInfoBean.getAppBriefInfoBean(getViewModel(), this.appDetailInfo)
        val minorsModeEnabled = MinorsModeSetting.isMinorsModeEnabled()
        this.isMinorsMode = minorsModeEnabled
        this.appDetailInfo?.getAgeForbidden()
        initImmersiveTitle()
        getBinding().zyAppDetailShotList.setClipToPadding(false)
        // Mode 2 is View.OVER_SCROLL_NEVER. With clipToPadding off, items scroll into the side
        // padding.
        getBinding().zyAppDetailShotList.setOverScrollMode(2)
        // Padding from resources is applied only while the fragment is added.
        if (isAdded()) {
            getBinding().zyAppDetailShotList.setPadding(
                AppContext.appContext.getResources()
                    .getDimensionPixelOffset(R.dimen.magic_dimens_element_horizontal_middle),
                0,
                AppContext.appContext.getResources()
                    .getDimensionPixelOffset(R.dimen.magic_dimens_element_horizontal_middle),
                0
            )
        }
        getBinding().zyAppDetailShotList.setNestedScrollingEnabled(false)
        getBinding().zyAppDetailShotList.setLayoutManager(
            LinearLayoutManager(getContext(), 0, false)
        )
        val shotImg = this.appDetailInfo?.getShotImg()
        if (!TextUtils.isEmpty(shotImg)) {
            // The split keeps empty pieces, so "a,,b" yields three entries, one of them an empty
            // URL.
            val shotUrls = shotImg?.split(",")
            val shotList: ArrayList<AppDetailShotInfoBean> = ArrayList()
            // The video thumbnail is inserted at index 0 only when the video URL is non-empty and
            // its image is non-null. Screenshots follow with type 1, and the video entry has type
            // 0. For example, shotImg "a.png,b.png" with a video gives [video, a.png, b.png],
            // without a video gives [a.png, b.png].
            if (this.appDetailInfo?.getScreenshotVideoInfo() != null &&
                !TextUtils.isEmpty(this.appDetailInfo?.getScreenshotVideoInfo()?.getVideoUrl())) {
                this.appDetailInfo?.getScreenshotVideoInfo()?.getVideoImg()?.let {
                    shotList.add(
                        0,
                        AppDetailShotInfoBean(it,
                            this.appDetailInfo?.getScreenshotVideoInfo()?.getVideoUrl(), 0)
                    )
                }
            }
            if (shotUrls != null) {
                for (str in shotUrls) {
                    shotList.add(AppDetailShotInfoBean(str, null, 1))
                }
            }
            val appDetailHorizontalScroll1Adapter =
                AppDetailHorizontalScroll1Adapter(getContext())
            getBinding().zyAppDetailShotList.setAdapter(appDetailHorizontalScroll1Adapter)
            appDetailHorizontalScroll1Adapter.setOnShotClickListener(InitAppShotListClickListener(this@AppDetailFragment))
            appDetailHorizontalScroll1Adapter.setData(shotList, this.appDetailInfo?.isLandScape() ?: false)
            // The video sound event is registered only when there are screenshots to show.
            XEventBus.register(this, "video_sound_status_change", false,
                AppDetailEventListener(this, 0)
            )
            val shotAdapter = getShotAdapter()
            shotAdapter?.setOnVideoListener(InitAppShotListClickListener2(this@AppDetailFragment))
        } else {
            getBinding().zyAppDetailShotList.setVisibility(8)
        }
        val desc = this.appDetailInfo?.getBrief()
        if (!TextUtils.isEmpty(desc)) {
            val zyAppDetailDesc = getBinding().zyAppDetailDesc
            // The brief is rendered through Html.fromHtml only when HtmlUtil detects markup.
            // Otherwise it is set as plain text.
            zyAppDetailDesc.setText(if (HtmlUtil.isHtml(desc)) Html.fromHtml(desc) else desc)
            getBinding().zyAppDetailDesc.setVisibility(0)
        } else {
            getBinding().zyAppDetailDesc.setVisibility(8)
        }
        getBinding().zyTvVersionName.setText(getString(R.string.version_name) + " " + this.appDetailInfo?.getVerName())
        val contentDescriptionBuilder = (getBinding().tvAboutAppTitle.getText()
            .toString() + "," + getBinding().zyTvVersionName.getText())
        getBinding().tvAboutAppTitle.setContentDescription(contentDescriptionBuilder)
        // Visibility 8 is View.GONE and 0 is View.VISIBLE. proType 7 hides the version line here,
        // and the same value hides the privacy and permission entries below.
        getBinding().zyTvVersionName.setVisibility(
            if (this.appDetailInfo != null && this.appDetailInfo?.getProType() == 7) 8 else 0
        )
        var appDesc = this.appDetailInfo?.getDesc()
        if (appDesc != null) {
            getBinding().zyAppDescDetailContent
                .setText(if (HtmlUtil.isHtml(appDesc)) Html.fromHtml(appDesc) else appDesc)
        }
        getViewModel().loadDetailExtra()
        var flowLayout = getBinding().layoutDetailsLable.zyDetailsLable
        val labelList = this.appDetailInfo?.getLabelList()
        if (labelList != null && labelList.isNotEmpty()) {
            // Labels are shown only when the country check passes. Otherwise the label block is
            // hidden even with labels present.
            if (KoinHelper.checkCountryCode(BootController, AMSCountryCodeHelper)) {
                flowLayout.setAdapter(InitAppLabelListTagAdapter(labelList, this@AppDetailFragment))
                flowLayout.setOnTagClickListener(
                    LabelClickListener(
                        18,
                        labelList,
                        this@AppDetailFragment
                    )
                )
                getBinding().layoutDetailsLable.getRoot().setVisibility(0)
            } else {
                getBinding().layoutDetailsLable.getRoot().setVisibility(8)
            }
        } else {
            getBinding().layoutDetailsLable.getRoot().setVisibility(8)
        }
        loadAppReserveWelfare()
        val tag: String = logTag
        // The welfare section, including the welfare and account event registrations, is skipped
        // for proType 7 and when the activity is absent or finishing.
        if (this.appDetailInfo?.getProType() != 7 && activity != null && (activity == null || !activity!!.isFinishing())) {
            // The welfare observer is bound to the activity lifecycle, so it outlives this
            // fragment's view, while the refresh observer below is bound to the fragment.
            getViewModel().getWelfareLiveData().observe(
                requireActivity(),
                Observer(ReservationRefreshObserver(this@AppDetailFragment, 4))
            )
            GCLog.i(tag, "initAppWelfare")

            loadWelfareData()
            XEventBus.register(this, "WELFARE_GIFT_RECEIVE_SUCCESS", false,
                AppDetailEventListener(this@AppDetailFragment, 5)
            )
            getViewModel().getWelfareRefreshLiveData().observe(
                this,
                Observer(ReservationRefreshObserver(this@AppDetailFragment, 5))
            )

            // accountInfoListener and accountLogoutListener are lateinit, so they must be assigned
            // before initData runs on this path, or Kotlin throws
            // UninitializedPropertyAccessException.
            XEventBus.register(
                this,
                "AccountInfoFinishEvent",
                false,
                accountInfoListener
            )
            XEventBus.register(
                this,
                "AccountLogoutEvent",
                false,
                accountLogoutListener
            )
        }

        // The developer row needs a non-empty company, plus either a proType where AppType shows
        // the developer or proType 7.
        val isOverseasUser = AppType.isDeveloperShown(this.appDetailInfo?.getProType() ?: 0)
        val isClientProduct = this.appDetailInfo != null && this.appDetailInfo?.getProType() == 7
        if (!TextUtils.isEmpty(this.appDetailInfo?.getCompany()) && (isOverseasUser || isClientProduct)) {
            getBinding().zyDeveloperTitle.setVisibility(0)
            getBinding().zyDeveloperContent.setVisibility(0)
            getBinding().zyDeveloperContent.setText(this.appDetailInfo?.getCompany())
        } else {
            getBinding().zyDeveloperTitle.setVisibility(8)
            getBinding().zyDeveloperContent.setVisibility(8)
        }
        getBinding().tvMore.setOnClickListener(AppDetailClickListener(this, 2))
        // If no sub-menu is found for the detail-introduce page type, the local recommend row is
        // used. Otherwise the content comes from the assembly page load.
        val bean = BaseConfigMonitor.findSubMenu(
            BaseConfigMonitor,
            this.appDetailInfo?.getFixedList(),
            ReportHomePageType.PAGE_TYPE_DETAIL_INTRODUCE.getCode(),
            2
        )
        if (bean == null) {
            observeLiveData()
            getBinding().zyAppDetailRecommendContainer.setVisibility(8)
            getBinding().rvAppRecommend.setNestedScrollingEnabled(false)
            // The recommend row is built only with detail data and the recommend switch on. The
            // container itself starts hidden.
            if (this.appDetailInfo != null && SettingProvider.isRecommendSwitchOn()) {
                getBinding().rvAppRecommend.setClipToPadding(false)
                getBinding().rvAppRecommend.setOverScrollMode(2)
                getBinding().rvAppRecommend.setLayoutManager(
                        LinearLayoutManager(
                                getActivity(),
                                0,
                                false
                        )
                )
                this.recommendAdapter = AppRecommendProviderMultiAdapter(this.isImmersive)
                getBinding().rvAppRecommend.setAdapter(this.recommendAdapter)
                AppContext.appContext.getResources()?.let { resources ->
                    getBinding().rvAppRecommend.addItemDecoration(
                            LinearCommonDecoration(
                                    AppContext.appContext.getResources()
                                            .getDimensionPixelSize(R.dimen.compat_margin_padding_10dp),
                                    0,
                                    resources.getDimensionPixelSize(R.dimen.margin_s),
                                    resources.getDimensionPixelSize(R.dimen.margin_s)
                            )
                    )
                }
                // Failures from the recommend request are only logged, so the rest of initData
                // still runs.
                try {
                    getViewModel().getIntelligentRecommend(
                        this.appDetailInfo?.getPName() ?: "",
                        this.appDetailInfo?.getNewLabelName() ?: ""
                    )
                } catch (e: Exception) {
                    GCLog.e(tag, "getIntelligentRecommend error")
                }
            }
        } else {
            // The page index is reset to 1 and the list is cleared before the refresh load, so the
            // page-driven list starts from its first page.
            setPageIndex(1)
            getViewModel().getDataList().clear()
            // This repeats the lookup above with the same arguments. When it finds nothing, page
            // type and page id fall back to 0.
            val bean1 = BaseConfigMonitor.findSubMenu(
                BaseConfigMonitor,
                this.appDetailInfo?.getFixedList(),
                ReportHomePageType.PAGE_TYPE_DETAIL_INTRODUCE.getCode(),
                2
            )
            var pageInfoBean = PageInfoBean()
            pageInfoBean.setPageType(bean1?.getPageType() ?: 0)
            pageInfoBean.setPageId(bean1?.getPageId() ?: 0)
            setPageInfoBean(pageInfoBean)
            setPageId(pageInfoBean.getPageId())
            val pageId = getPageId()
            // A null page id is reported as 0.
            ReportArgsHelper.setReportPageId(pageId ?: 0)
            loadListData(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
        }
        if (this.appDetailInfo?.getGameLabelList() != null && this.appDetailInfo?.getGameLabelList()?.isEmpty() == false) {
            val appDetailInfoBeanList = this.appDetailInfo?.getGameLabelList()
            val newDetailLabelListAdapter = NewDetailLabelListAdapter(this.isImmersive)
            newDetailLabelListAdapter.setOnItemClickListener(
                LabelClickListener(
                    1,
                    this,
                    appDetailInfoBeanList
                )
            )
            getBinding().rvGameTagList.setAdapter(newDetailLabelListAdapter)
            getBinding().rvGameTagList.setupRecyclerView(
                AppContext.appContext,
                newDetailLabelListAdapter,
                WrapLinearLayoutManager(
                    getContext(),
                    0,
                    false
                )
            )
            getBinding().rvGameTagList.addItemDecoration(
                LinearCommonDecoration(
                    AppContext.appContext.getResources()
                        .getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_small),
                    0,
                    AppContext.appContext.getResources()
                        .getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_small),
                    AppContext.appContext.getResources()
                        .getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_small)
                )
            )
            newDetailLabelListAdapter.setList(appDetailInfoBeanList)
        } else {
            getBinding().rvGameTagList.setVisibility(8)
            GCLog.i(tag, "initGameTagList gameLabelList is null")
        }
        // The comment section needs all of these: a non-empty scoreNum, a proType that allows
        // comments, minors mode off at load time, and minors mode not restricted. Any miss hides
        // both the score and the list.
        if (!TextUtils.isEmpty(this.appDetailInfo?.getScoreNum()) &&
            !AppType.isCommentDisabled(this.appDetailInfo?.getProType() ?: 0) && !this.isMinorsMode
        ) {
            if (!MinorsModeSetting.isMinorsRestricted()) {
                val stars =
                    this.appDetailInfo?.getAppCommentListVO()?.getStars()
                        ?.toDouble() ?: 0.0
                // A negated comparison hides the score block when stars is zero, negative or
                // missing (null becomes 0.0), and also when it is NaN, since NaN > 0.0 is false.
                // For example, stars of 0.0 hides both views and 4.5 shows the score block.
                if (!(stars > 0.0)) {
                    getBinding().layoutCommentScore.setVisibility(8)
                    getBinding().rvPlayerCommentList.setVisibility(8)
                } else {
                    getBinding().layoutCommentScore.setVisibility(0)
                    getBinding().rvPlayerCommentList.setVisibility(8)
                    val commentOverallScoreData = CommentOverallScoreData()
                    // This re-reads stars as a Float for the score data. The check above converted
                    // it to Double only for the comparison.
                    val averageScore = this.appDetailInfo?.getAppCommentListVO()?.getStars() ?: 0.0f
                    commentOverallScoreData.setAverageScore(averageScore)
                    commentOverallScoreData.setAllCommenterNum(
                        this.appDetailInfo?.getAppCommentListVO()?.getTotalPeople() ?: 0
                    )
                    commentOverallScoreData.setStarsList(this.appDetailInfo?.getAppCommentListVO()?.getScoreList())
                    commentOverallScoreData.setDeveloperTips(null)
                    commentOverallScoreData.setAppBriefInfoBean(this.appBriefInfo)
                    getBinding().layoutCommentScore.h(
                        AppContext.appContext.getString(R.string.zy_game_player_comments),
                        this.isImmersive,
                        commentOverallScoreData,
                        this,
                        true
                    )
                    if (activity != null) {
                        // Comment data is observed on the activity lifecycle, and only when an
                        // activity is attached.
                        getViewModel().getCommentLiveData().observe(
                            requireActivity(),
                            BaseObserver.create(
                                CommentStateCallback(1),
                                CommentDataCallback(this@AppDetailFragment, 3),
                                CommentDataCallback(this@AppDetailFragment, 4),
                                CommentDataCallback(this@AppDetailFragment, 5)
                            )
                        )
                    }
                    // refreshCommentListener is lateinit too and has to be assigned before this
                    // point.
                    XEventBus.register(this, "REFRESH_COMMENT", false,
                        refreshCommentListener
                    )
                    val commentList =
                        this.appDetailInfo?.getAppCommentListVO()?.getCommentList()
                    this.playerCommentAdapter = PlayerCommentAdapter(
                        this.isImmersive,
                        this@AppDetailFragment,
                        this.immersiveButtonColor
                    )
                    getBinding().rvPlayerCommentList.setAdapter(this.playerCommentAdapter)
                    getBinding().rvPlayerCommentList.setupRecyclerView(
                        AppContext.appContext,
                        this.playerCommentAdapter,
                        WrapLinearLayoutManager(
                            getContext(),
                            0,
                            false
                        )
                    )
                    getBinding().rvPlayerCommentList.addItemDecoration(
                        LinearCommonDecoration(
                            AppContext.appContext.getResources()
                                .getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_small),
                            0,
                            AppContext.appContext.getResources()
                                .getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_small),
                            AppContext.appContext.getResources()
                                .getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_small)
                        )
                    )
                    // Snaps the horizontal comment list item by item.
                    BannerSnapHelper().attachToRecyclerView(getBinding().rvPlayerCommentList)
                    val commentDataList: ArrayList<CommentContentData> = ArrayList()
                    if (commentList != null) {
                        for (commentBean in commentList) {
                            val commentContentData = CommentContentData()
                            commentContentData.setComment(commentBean)
                            // Every item carries the same server "now" value, so relative times
                            // share one reference instant.
                            commentContentData.setNowTime(
                                this.appDetailInfo?.getAppCommentListVO()?.getNow()
                            )
                            commentDataList.add(commentContentData)
                        }
                    }
                    this.playerCommentAdapter?.setList(commentDataList)
                }
            } else {
                getBinding().layoutCommentScore.setVisibility(8)
                getBinding().rvPlayerCommentList.setVisibility(8)
            }
        } else {
            getBinding().layoutCommentScore.setVisibility(8)
            getBinding().rvPlayerCommentList.setVisibility(8)
        }
        getBinding().zyAppDetailPrivacyPolicy.setOnClickListener(AppDetailClickListener(this, 0))
        // For proType 7 the privacy entry is hidden. Otherwise it shows only when a privacy
        // agreement is present.
        getBinding().zyAppDetailPrivacyPolicy.setVisibility(
            if (this.appDetailInfo != null && this.appDetailInfo?.getProType() == 7) 8
            else if (!TextUtils.isEmpty(this.appDetailInfo?.getPrivacyAgreement())) 0 else 8
        )
        // Runs after the privacy entry's visibility is set, and again after the permission
        // entry's.
        updateCardBackgrounds()
        getBinding().zyAppDetailPermissionDetail.setOnClickListener(AppDetailClickListener(this, 1))
        PackageHelper.checkPackage(this.appDetailInfo?.getPName())
        getBinding().zyAppDetailPermissionDetail.setVisibility(
            if (this.appDetailInfo != null && this.appDetailInfo?.getProType() == 7) 8 else 0
        )
        updateCardBackgrounds()
        getBinding().scrollLayout.setOnScrollChangeListener(ScrollChangeListener(this))
        // If the provider yields no FlowEventBusCore, install-success events are not observed.
        // When it does, they are delivered on Main.immediate and only while the fragment is at
        // least STARTED.
        val core = AppScopeViewModelProvider.getViewModel() as FlowEventBusCore?
        core?.observeEvent(
            this,
            "app_install_success",
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            ReservationRefreshObserver(this@AppDetailFragment, 3)
        )
        // Runs last, after all views, adapters and observers are set up.
        afterInitData()
    }
}
