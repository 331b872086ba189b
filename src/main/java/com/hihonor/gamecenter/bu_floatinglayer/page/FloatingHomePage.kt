/*
 * Builds and runs the home page of the floating layer. The page has a user header with an optional
 * VIP tier badge, a horizontal strip of KV items, a single activity banner and a two-column grid
 * of community posts, with loading and empty states over them. initView inflates the layout and
 * wires the adapters. initData shows the signed-in user, has the view model load the saved home
 * page info and then starts a network request. initObserve collects the view model's flows to fill
 * each section, and account login and logout events re-run the user load and the request. Clicks
 * send reports, usually collapse the layer, then open a deep link or push another layer page.
 */
package com.hihonor.gamecenter.bu_floatinglayer.page

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.VipUserDetailInfo
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_report.utils.XReportUpdateParamHelper
import com.hihonor.gamecenter.base_ui.layoutManager.WrapGridLayoutManager
import com.hihonor.gamecenter.base_ui.view.BounceNestedScrollView
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent
import com.hihonor.gamecenter.boot.export.event.AccountLogoutEvent
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.bu_base.widget.SearchLoadingLayout
import com.hihonor.gamecenter.bu_floatinglayer.R
import com.hihonor.gamecenter.bu_floatinglayer.adapter.FloatingCommunityPostsAdapter
import com.hihonor.gamecenter.bu_floatinglayer.adapter.FloatingHomePageKVAdapter
import com.hihonor.gamecenter.bu_floatinglayer.bean.FloatingLayerActivityBean
import com.hihonor.gamecenter.bu_floatinglayer.bean.FloatingLayerCommunityPostBean
import com.hihonor.gamecenter.bu_floatinglayer.bean.FloatingLayerHomePageInfo
import com.hihonor.gamecenter.bu_floatinglayer.bean.FloatingLayerKVModuleBean
import com.hihonor.gamecenter.bu_floatinglayer.layer.FloatingLayerViewModel
import com.hihonor.gamecenter.bu_floatinglayer.layer.GCJointFloatingLayer
import com.hihonor.gamecenter.bu_floatinglayer.report.FloatingLayerReportHelper
import com.hihonor.gamecenter.bu_floatinglayer.report.XFloatingLayerReportManager
import com.hihonor.gamecenter.bu_floatinglayer.util.FloatingLayerConstant
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 * Page hosted by a GCJointFloatingLayer. Every view field stays null until initView runs, and all
 * view access uses safe calls, so a method that runs before then touches no view.
 */
class FloatingHomePage(
    layer: GCJointFloatingLayer,
    viewModel: FloatingLayerViewModel
) : BaseFloatingPage<GCJointFloatingLayer, FloatingLayerViewModel>(layer, viewModel) {
    /**
     * Root of the inflated layout; it is only used to find child views and is cleared in
     * onDestroy.
     */
    private var mFloatingHomePageLayout: View? = null
    /**
     * This is the container returned by getPageView, not the inflated root itself.
     */
    private var mFloatingHomePageFrameLayout: FrameLayout? = null
    private var mLoadingLayout: SearchLoadingLayout? = null
    private var mEmptyLayout: LinearLayout? = null
    private var mFloatingHomePageScrollView: BounceNestedScrollView? = null
    private var mTvUserName: HwTextView? = null
    private var mIvUserAvatar: HwImageView? = null
    private var mVipLevelLayout: RelativeLayout? = null
    private var mIvVipLevel: HwImageView? = null
    private var mTvVipLevel: HwTextView? = null
    private var mActivityLayout: View? = null
    private var mActivityTitle: HwTextView? = null
    private var mActivityCover: HwImageView? = null
    private var mIvActivityMore: HwImageView? = null
    private var ivRedPoint: HwImageView? = null
    private var mActivityMore: LinearLayout? = null
    /**
     * Link of the first activity shown in the banner. loadActivityInfo sets it and onClickActivity
     * passes it to the deep link; it stays empty until an activity is shown.
     */
    private var mActivityLink: String = ""
    private var mCommunityLayout: View? = null
    private var mCommunityRecycleView: HwRecyclerView? = null
    private var mCommunityAdapter: FloatingCommunityPostsAdapter? = null
    private var mIvCommunityMore: HwImageView? = null
    private var mCommunityMore: LinearLayout? = null
    private var mKVRecycleView: HwRecyclerView? = null
    private var mKVAdapter: FloatingHomePageKVAdapter? = null
    private var mLayoutInflater: LayoutInflater? = null
    /**
     * True from requestData until the home page info flow has emitted. loadActivityInfo reports
     * banner exposure only while it is true, so a re-emission without a new request does not
     * report again.
     */
    private var mIsNeedLoadData = true
    /**
     * A finished account load refreshes the header and requests the home page info again.
     */
    private val accountLoginFinishObserver: Observer<AccountInfoFinishEvent> =
        Observer { event: AccountInfoFinishEvent ->
            loadUserInfo()
            requestData()
        }
    /**
     * On logout the header returns to its logged-out look, the VIP badge is hidden and the view
     * model's VIP state is cleared, then the home page info is requested again.
     */
    private val accountLoginOutObserver: Observer<AccountLogoutEvent> =
        Observer { event: AccountLogoutEvent ->
            clearUserInfo()
            clearVipInfo()
            requestData()
        }

    /**
     * Returns the frame layout found inside the inflated layout; it is null before initView and
     * after onDestroy.
     */
    override fun getPageView(): View? {
        return mFloatingHomePageFrameLayout
    }

    override fun initView() {
        // Inflates with the application context and no parent view.
        mLayoutInflater = LayoutInflater.from(AppContext.appContext)
        mFloatingHomePageLayout = mLayoutInflater?.inflate(
            R.layout.gc_joint_floating_home_page,
            null
        )
        mFloatingHomePageFrameLayout =
            mFloatingHomePageLayout?.findViewById(R.id.fl_view_floating_home_page)
        mLoadingLayout = mFloatingHomePageLayout?.findViewById(R.id.loading_progress)
        mLoadingLayout?.setBackgroundDrawable(
            AppContext.appContext.getDrawable(R.drawable.bg_floating_layer)
        )
        // Only the spinner of the loading layout is shown; its tip text is hidden.
        mLoadingLayout?.getLoadingTipTextView()?.visibility =
            View.GONE
        // Loading is shown as soon as the loading layout is found. It stays visible until the home
        // page info flow emits and hideLoading runs.
        showLoading()
        mEmptyLayout = mFloatingHomePageLayout?.findViewById(R.id.ll_no_data)
        mFloatingHomePageScrollView =
            mFloatingHomePageLayout?.findViewById(R.id.scroll_view_floating_home_page)
        mTvUserName = mFloatingHomePageLayout?.findViewById(R.id.tv_user_name)
        mIvUserAvatar = mFloatingHomePageLayout?.findViewById(R.id.iv_user_avatar)
        mVipLevelLayout = mFloatingHomePageLayout?.findViewById(R.id.rl_vip_level)
        mIvVipLevel = mFloatingHomePageLayout?.findViewById(R.id.iv_vip_level)
        mTvVipLevel = mFloatingHomePageLayout?.findViewById(R.id.tv_vip_level)
        // The VIP badge starts hidden and is shown only when loadUserVipInfo matches a grade from
        // 1 to 15.
        mVipLevelLayout?.visibility =
            View.GONE
        mKVRecycleView = mFloatingHomePageLayout?.findViewById(R.id.rv_floating_kv)
        // KV items scroll horizontally in a single row.
        mKVRecycleView?.layoutManager =
            LinearLayoutManager(AppContext.appContext, LinearLayoutManager.HORIZONTAL, false)
        mKVAdapter = FloatingHomePageKVAdapter(AppContext.appContext)
        mKVRecycleView?.adapter = mKVAdapter
        mActivityLayout = mFloatingHomePageLayout?.findViewById(R.id.layout_floating_activity)
        mActivityTitle =
            mFloatingHomePageLayout?.findViewById(R.id.tv_activity_description)
        mActivityCover = mFloatingHomePageLayout?.findViewById(R.id.iv_activity_cover)
        mActivityMore = mFloatingHomePageLayout?.findViewById(R.id.ll_activity_more)
        mIvActivityMore = mFloatingHomePageLayout?.findViewById(R.id.iv_activity_more)
        // In right-to-left layouts the "more" arrow is mirrored around its vertical axis so it
        // points the other way; the community arrow below gets the same treatment.
        if (LayoutHelper.isRtl) {
            mIvActivityMore?.rotationY =
                180f
        }
        ivRedPoint = mFloatingHomePageLayout?.findViewById(R.id.iv_red_point)
        mCommunityLayout = mFloatingHomePageLayout?.findViewById(R.id.layout_floating_community)
        mCommunityRecycleView =
            mFloatingHomePageLayout?.findViewById(R.id.rv_floating_community)
        mCommunityMore = mFloatingHomePageLayout?.findViewById(R.id.ll_community_more)
        mIvCommunityMore =
            mFloatingHomePageLayout?.findViewById(R.id.iv_community_more)
        if (LayoutHelper.isRtl) {
            mIvCommunityMore?.rotationY =
                180f
        }
        // Two-column grid with scrolling turned off in both directions, so the grid does not
        // scroll on its own inside the page's scroll view.
        val wrapGridLayoutManager: WrapGridLayoutManager
        wrapGridLayoutManager =
            WrapGridLayoutManager(
                AppContext.appContext,
                2,
                RecyclerView.VERTICAL,
                false
            )
        wrapGridLayoutManager.setCanScrollVertically(false)
        wrapGridLayoutManager.setCanScrollHorizontally(false)
        mCommunityRecycleView?.layoutManager =
            wrapGridLayoutManager
        mCommunityAdapter = FloatingCommunityPostsAdapter(AppContext.appContext)
        mCommunityRecycleView?.adapter = mCommunityAdapter
        // The visit and initialization reports are sent each time initView runs, before any data
        // has loaded.
        FloatingLayerReportHelper.floatingLayerVisit()
        XFloatingLayerReportManager.reportFloatingLayerInitialized()
    }

    override fun initParam() {
    }

    /**
     * The header is filled from the account first. Then the view model loads the home page info
     * saved in SP, and only after that is a fresh request started.
     */
    override fun initData() {
        loadUserInfo()
        viewModel.loadHomePageInfoFromSP()
        requestData()
    }

    /**
     * Shows loading and re-arms exposure reporting, then starts the request through asyncOnIO. The
     * result does not come back here; it arrives through floatingLayerHomePageInfoFlow, which
     * initObserve collects.
     */
    private fun requestData() {
        showLoading()
        mIsNeedLoadData = true
        asyncOnIO {
            val pkgName = viewModel.gamePkgName
            viewModel.requestFloatingLayerInfo(pkgName)
        }
    }

    override fun initObserve() {
        // Both account observers are registered through asyncOnUI. onDestroy removes them again
        // using the same observer instances.
        asyncOnUI {
            XEventBus.observeForever(
                "AccountInfoFinishEvent",
                false,
                accountLoginFinishObserver
            )
        }
        asyncOnUI {
            XEventBus.observeForever(
                "AccountLogoutEvent",
                false,
                accountLoginOutObserver
            )
        }
        // Null VIP values are skipped, so clearing the view model's VIP state does not by itself
        // hide the badge; clearVipInfo hides it directly.
        asyncOnUI {
            viewModel.vipInfoFlow.collect { vipInfo ->
                vipInfo?.let {
                    loadUserVipInfo(it)
                }
            }
        }
        asyncOnUI {
            // Each emission redraws every section from one info object: the empty state first,
            // then KV, activity and community, then loading is hidden and the exposure flag
            // cleared. loadActivityInfo must run before mIsNeedLoadData is set to false, or the
            // banner exposure would never be reported.
            viewModel.floatingLayerHomePageInfoFlow.collect { info ->
                GCLog.d(
                    TAG,
                    "floatingLayerHomePageInfoFlow: collect"
                )
                checkAndShowEmptyView(info)
                loadKVInfo(info.kvModuleList)
                loadActivityInfo(info.activityList, info.isShowActivity)
                loadCommunityPostsInfo(
                    info.communityPostHomeList,
                    info.isShowCommunity
                )
                hideLoading()
                mIsNeedLoadData = false
            }
        }
        asyncOnUI {
            // The red dot follows the count: any positive count shows it, and zero or below hides
            // it.
            viewModel.activityRedPointFlow.collect { it ->
                if (it > 0) {
                    ivRedPoint?.visibility =
                        View.VISIBLE
                } else {
                    ivRedPoint?.visibility =
                        View.GONE
                }
            }
        }
        // Name and avatar share one handler, as do the activity cover and title.
        mTvUserName?.setOnClickListener { view: View? -> onClickUserInfo() }
        mIvUserAvatar?.setOnClickListener { view: View? -> onClickUserInfo() }
        mVipLevelLayout?.setOnClickListener { view: View? -> onClickVip() }
        mActivityCover?.setOnClickListener { view: View? -> onClickActivity() }
        mActivityTitle?.setOnClickListener { view: View? -> onClickActivity() }
        mActivityMore?.setOnClickListener { view: View? -> onClickMoreActivity() }
        mCommunityMore?.setOnClickListener { view: View? -> onClickMoreCommunityPosts() }
        // Adapter positions are forwarded unchanged, and the handlers use them to index the view
        // model's lists.
        mCommunityAdapter?.setOnItemClickListener(OnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            onClickCommunityPostItem(
                view,
                position
            )
        })
        mKVAdapter?.setOnItemClickListener(OnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            onClickKVItem(
                view,
                position
            )
        })
    }

    /**
     * Opens the post at the tapped grid position. The post is looked up in the view model's list,
     * so that list must be in the same order as the one given to the adapter. A post without an id
     * is opened with "0". The first report gets the zero-based position and the helper the
     * one-based one: tapping the first post sends 0 and then 1.
     */
    private fun onClickCommunityPostItem(view: View, position: Int) {
        collapseWindow()
        XFloatingLayerReportManager.reportItemClick(
            item_pos = position,
            click_type = ReportClickType.ITEM.code,
            ass_id = "F33"
        )
        XReportParams.AssParams.from_ass_id = "F33"
        val bean = viewModel.getCommunityPosts()[position]
        DeepLinkUtils.deeplinkJumpInPIP(
            FloatingLayerConstant.DeepLink.LINK_COMMUNITY_POST,
            bean.id ?: "0"
        )
        FloatingLayerReportHelper.floatingLayerHomeCommunityClick(position + 1)
    }

    /**
     * Opens the KV item's own deep link. As with posts, the view model's list must match the
     * adapter's order, and the helper receives position + 1, so the third item is reported as 2
     * and 3.
     */
    private fun onClickKVItem(view: View, position: Int) {
        collapseWindow()
        XFloatingLayerReportManager.reportItemClick(
            item_pos = position,
            click_type = ReportClickType.ITEM.code,
            ass_id = "F74"
        )
        XReportParams.AssParams.from_ass_id = "F74"
        val bean = viewModel.getKVInfoList()[position]
        DeepLinkUtils.deeplinkJumpInPIP(bean.deeplink)
        FloatingLayerReportHelper.floatingLayerKVZoneClick(
            position + 1
        )
    }

    /**
     * Drops the inflated root and frame and removes both account observers. The other view fields
     * are left as they are.
     */
    override fun onDestroy() {
        GCLog.d(TAG, "onDestroy")
        mLayoutInflater = null
        mFloatingHomePageLayout = null
        mFloatingHomePageFrameLayout = null
        XEventBus.removeObserve("AccountInfoFinishEvent", accountLoginFinishObserver)
        XEventBus.removeObserve("AccountLogoutEvent", accountLoginOutObserver)
    }

    /**
     * Sets the reporting page parameters each time the page resumes.
     */
    override fun onResume() {
        XReportUpdateParamHelper.updatePageParam(
            "F67",
            "F67"
        )
    }

    /**
     * Maps the grade to a badge tier in groups of three: 1 to 3 copper, 4 to 6 silver, 7 to 9
     * gold, 10 to 12 platinum, 13 to 15 black diamond. For example, grade 8 gets the gold icon,
     * text, color and background. Any other grade, such as 0 or 16, hides the badge. A blank vipId
     * returns before any change, leaving the badge as it was.
     */
    private fun loadUserVipInfo(vipInfo: VipUserDetailInfo) {
        if (vipInfo.vipId.isBlank()) return
        when (vipInfo.grade) {
            1, 2, 3 -> {
                mIvVipLevel?.setImageResource(R.drawable.copper)
                mTvVipLevel?.text = AppContext.appContext.getString(R.string.vip_copper)
                mTvVipLevel?.setTextColor(AppContext.appContext.getColor(R.color.color_gray_993))
                mTvVipLevel?.setBackgroundResource(R.drawable.ic_copper_bg)
                mVipLevelLayout?.visibility =
                    View.VISIBLE
            }

            4, 5, 6 -> {
                mIvVipLevel?.setImageResource(R.drawable.silver)
                mTvVipLevel?.text = AppContext.appContext.getString(R.string.vip_silver)
                mTvVipLevel?.setTextColor(AppContext.appContext.getColor(R.color.color_blue_45d))
                mTvVipLevel?.setBackgroundResource(R.drawable.ic_silver_bg)
                mVipLevelLayout?.visibility =
                    View.VISIBLE
            }

            7, 8, 9 -> {
                mIvVipLevel?.setImageResource(R.drawable.gold)
                mTvVipLevel?.text = AppContext.appContext.getString(R.string.vip_gold)
                mTvVipLevel?.setTextColor(AppContext.appContext.getColor(R.color.color_gray_996))
                mTvVipLevel?.setBackgroundResource(R.drawable.ic_gold_bg)
                mVipLevelLayout?.visibility =
                    View.VISIBLE
            }

            10, 11, 12 -> {
                mIvVipLevel?.setImageResource(R.drawable.platinum)
                mTvVipLevel?.text = AppContext.appContext.getString(R.string.vip_platinum)
                mTvVipLevel?.setTextColor(AppContext.appContext.getColor(R.color.color_blue_0f6))
                mTvVipLevel?.setBackgroundResource(R.drawable.ic_platinum_bg)
                mVipLevelLayout?.visibility =
                    View.VISIBLE
            }

            13, 14, 15 -> {
                mIvVipLevel?.setImageResource(R.drawable.drill)
                mTvVipLevel?.text = AppContext.appContext.getString(R.string.vip_black_diamond)
                mTvVipLevel?.setTextColor(AppContext.appContext.getColor(R.color.color_black_524))
                mTvVipLevel?.setBackgroundResource(R.drawable.ic_black_diamond_bg)
                mVipLevelLayout?.visibility =
                    View.VISIBLE
            }

            else -> mVipLevelLayout?.visibility =
                View.GONE
        }
    }

    /**
     * Shows the empty state only when no KV item exists and the activity and community sections
     * are each either empty or switched off. For example, no KV items, two activities with
     * isShowActivity false and no posts shows the empty view, while a single KV item hides it.
     */
    fun checkAndShowEmptyView(infoBean: FloatingLayerHomePageInfo) {
        if (infoBean.kvModuleList
                .isEmpty() && (infoBean.activityList
                .isEmpty() || !infoBean.isShowActivity) && (infoBean.communityPostList
                .isEmpty() || !infoBean.isShowCommunity)
        ) {
            showEmptyView()
        } else {
            hideEmptyView()
        }
    }

    /**
     * Restores the logged-out header: the login prompt text and the default avatar stretched to
     * fill its view.
     */
    private fun clearUserInfo() {
        mTvUserName?.text = AppContext.appContext.getString(R.string.login_account)
        mIvUserAvatar?.setImageDrawable(
            AppContext.appContext.getDrawable(R.drawable.zy_usercenter_unlogin_logo)
        )
        mIvUserAvatar?.setScaleType(ImageView.ScaleType.FIT_XY)
    }

    private fun clearVipInfo() {
        mVipLevelLayout?.visibility =
            View.GONE
        viewModel.clearVipInfo()
    }

    /**
     * Does nothing when no user info is available, so a logged-out header stays as it was set.
     * Otherwise it shows the nickname, loads the avatar through asyncOnUI and requests VIP details
     * through asyncOnIO; those details arrive later through vipInfoFlow.
     */
    private fun loadUserInfo() {
        val userInfo = GcAccountManager.getUserInfo() ?: return
        mTvUserName?.text = userInfo.nickname
        // Every branch sets the text direction explicitly, so an LTR direction left over from an
        // earlier numeric nickname is reset for the next user.
        if (LayoutHelper.isRtl) {
            // purely numeric nicknames stay left-to-right in RTL layouts
            if (StringUtil.isNumeric(
                    StringUtil.replaceSpacialChar(
                        userInfo.nickname,
                        ""
                    )
                )
            ) {
                mTvUserName?.textDirection =
                    View.TEXT_DIRECTION_LTR
            } else {
                mTvUserName?.textDirection =
                    View.TEXT_DIRECTION_LOCALE
            }
        } else {
            mTvUserName?.textDirection =
                View.TEXT_DIRECTION_LOCALE
        }
        // The logged-out logo is passed as the placeholder resource for the avatar load.
        asyncOnUI {
            GlideHelper.loadImage(
                AppContext.appContext,
                mIvUserAvatar,
                GcAccountManager.userAvatarUrl,
                12,
                R.drawable.zy_usercenter_unlogin_logo
            )
        }
        asyncOnIO {
            viewModel.requestUserVipInfo()
        }
    }

    /**
     * Hides the banner when the list is null or empty or the section is switched off. Otherwise
     * only the first activity is shown, and its link is kept for onClickActivity. The red dot is
     * only turned on here, never off; hiding it is left to activityRedPointFlow. The cover and
     * "more" exposure reports run only while mIsNeedLoadData is true.
     */
    fun loadActivityInfo(
        activityList: List<FloatingLayerActivityBean>?,
        isShowActivity: Boolean = false
    ) {
        if (activityList.isNullOrEmpty() || !isShowActivity) {
            mActivityLayout?.visibility = View.GONE
            return
        }
        val activityBean = activityList[0]
        mActivityTitle?.text = activityBean.title
        GlideHelper.loadImage(
            AppContext.appContext,
            mActivityCover,
            activityList[0].smallImageUrL,
            12,
            R.drawable.shape_placeholder_floating_layer
        )
        mActivityLayout?.visibility = View.VISIBLE
        mActivityLink = activityBean.link
        if (viewModel.getActivityRedPointCount() > 0) {
            ivRedPoint?.visibility =
                View.VISIBLE
        }
        if (mIsNeedLoadData) {
            // 活动banner封面曝光上报
            val coverId = FloatingLayerReportHelper.activity_banner_cover
            FloatingLayerReportHelper.floatingLayerHomeActivityVisit(coverId)
            XFloatingLayerReportManager.reportAssExposure(
                ass_id = "F39"
            )
            // 活动banner更多曝光上报
            val moreId = FloatingLayerReportHelper.activity_banner_more
            FloatingLayerReportHelper.floatingLayerHomeActivityVisit(moreId)
        }
    }

    /**
     * With no posts, or with the section switched off, the section is hidden and the adapter
     * redrawn without its list being replaced. Earlier posts therefore remain in the adapter while
     * the section is hidden.
     */
    fun loadCommunityPostsInfo(
        communityPostHomeList: List<FloatingLayerCommunityPostBean>?,
        isShowCommunity: Boolean = false
    ) {
        if (communityPostHomeList.isNullOrEmpty() || !isShowCommunity) {
            mCommunityLayout?.visibility = View.GONE
            mCommunityAdapter?.notifyDataSetChanged()
        } else {
            mCommunityAdapter?.setList(communityPostHomeList)
            mCommunityLayout?.visibility = View.VISIBLE
            GCLog.d(
                TAG, "floatingLayerHomePageInfoFlow: community\u3000posts data received."
            )
        }
    }

    /**
     * Same pattern as the community section: a null or empty list hides the strip but keeps the
     * adapter's previous items.
     */
    fun loadKVInfo(
        kvInfoList: List<FloatingLayerKVModuleBean>?
    ) {
        if (kvInfoList == null || kvInfoList.isEmpty()) {
            mKVRecycleView?.visibility = View.GONE
            mKVAdapter?.notifyDataSetChanged()
        } else {
            mKVAdapter?.setList(kvInfoList)
            mKVRecycleView?.visibility = View.VISIBLE
            GCLog.d(
                TAG, "floatingLayerHomePageInfoFlow: KV data received."
            )
        }
    }

    private fun collapseWindow() {
        layer.collapseWindow()
    }

    /**
     * Collapses the layer before opening the VIP deep link, like the other outgoing links.
     */
    private fun onClickVip() {
        collapseWindow()
        DeepLinkUtils.deeplinkJumpInPIP(FloatingLayerConstant.DeepLink.LINK_VIP)
    }

    /**
     * A blank forum id keeps the user inside the layer: the full post list page is pushed and the
     * layer is not collapsed. Otherwise the layer collapses and the forum's deep link is opened.
     * The click is reported before either branch.
     */
    private fun onClickMoreCommunityPosts() {
        val forumId = viewModel.getForumId()
        XFloatingLayerReportManager.reportItemClick(
            click_type = ReportClickType.MORE.code,
            ass_id = "F33"
        )
        XReportParams.AssParams.from_ass_id = "F33"
        if (forumId.isNullOrBlank()) {
            val page = FloatingCommunityPostsPage(layer, viewModel)
            layer.goToPage(page)
        } else {
            collapseWindow()
            DeepLinkUtils.deeplinkJumpInPIP(
                FloatingLayerConstant.DeepLink.LINK_FORUM_DETAIL,
                forumId
            )
        }
        FloatingLayerReportHelper.floatingLayerHomeCommunityClick(
            FloatingLayerReportHelper.community_banner_more
        )
    }

    /**
     * Unlike the community "more" target, this one never leaves the layer and always pushes the
     * activities list page.
     */
    private fun onClickMoreActivity() {
        XFloatingLayerReportManager.reportAssClick(
            click_type = ReportClickType.MORE.code,
            ass_id = "F39"
        )
        XReportParams.AssParams.from_ass_id = "F39"
        val page = FloatingActivitiesPage(layer, viewModel)
        layer.goToPage(page)
        FloatingLayerReportHelper.floatingLayerHomeActivityClick(
            FloatingLayerReportHelper.activity_banner_more
        )
    }

    /**
     * Clears the red dot state for index 0 first, then opens the activity with the link stored in
     * mActivityLink. The login flag comes from the first activity's authCheck and is passed as "1"
     * when true and "0" otherwise. This relies on the view model's first activity being the one
     * loadActivityInfo showed.
     */
    private fun onClickActivity() {
        viewModel.changeActivityDisplayRedPointState(0, false)
        collapseWindow()
        XFloatingLayerReportManager.reportAssClick(
            click_type = ReportClickType.ITEM.code,
            ass_id = "F39"
        )
        XReportParams.AssParams.from_ass_id = "F39"
        val isLogin = viewModel.getActivityList()[0].authCheck
        DeepLinkUtils.deeplinkJumpInPIP(
            FloatingLayerConstant.DeepLink.LINK_ACTIVITY,
            mActivityLink,
            (if (isLogin) 1 else 0).toString()
        )
        FloatingLayerReportHelper.floatingLayerHomeActivityClick(
            FloatingLayerReportHelper.activity_banner_cover
        )
    }

    /**
     * A blank user id is treated as logged out: the layer collapses, the login link opens and an
     * extra login report is sent. Otherwise the layer collapses and the user's own page opens.
     * This report passes a null click_type.
     */
    private fun onClickUserInfo() {
        XFloatingLayerReportManager.reportAssClick(
            click_type = null,
            ass_id = "F161"
        )
        XReportParams.AssParams.from_ass_id = "F161"
        if (GcAccountManager.getUserId().isBlank()) {
            layer.collapseWindow()
            DeepLinkUtils.deeplinkJumpInPIP(FloatingLayerConstant.DeepLink.LINK_LOGIN)
            FloatingLayerReportHelper.floatingLayerLoginClick()
        } else {
            collapseWindow()
            DeepLinkUtils.deeplinkJumpInPIP(FloatingLayerConstant.DeepLink.LINK_MINE)
        }
    }

    fun hideLoading() {
        mLoadingLayout?.visibility =
            View.GONE
    }

    private fun hideEmptyView() {
        mEmptyLayout?.visibility =
            View.GONE
    }

    private fun showEmptyView() {
        mEmptyLayout?.visibility =
            View.VISIBLE
    }

    private fun showLoading() {
        mLoadingLayout?.visibility =
            View.VISIBLE
    }

    companion object {
        private const val TAG = "FloatingHomePage"
    }
}
