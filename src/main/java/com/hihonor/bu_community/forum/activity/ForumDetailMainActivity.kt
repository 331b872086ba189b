/*
 * Shows one forum's detail screen: a collapsing header with the forum's name, counts, banner and
 * follow button, a pinned-post list, and one tab per sub-forum with its own post list. initParam
 * copies the intent extras into the view model, initView wires the views, and initData asks the
 * view model for the detail data; onForumDetailChanged then fills the header, banner, pinned list
 * and tabs from the result. The view model holds the state that the header, tabs, sort spinner and
 * event-bus handlers share: forumBean, forumId, allTabId and tabSortStateMap, which maps each
 * tab's sub-forum id to its sort code. Follow and new-post events travel over XEventBus, so other
 * screens and this one stay in step. onNewIntent rebuilds the whole screen when a different forum
 * id arrives.
 */
package com.hihonor.bu_community.forum.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.PinnedListAdapter
import com.hihonor.bu_community.annotation.NeedLogin
import com.flyjingfish.android_aop_annotation.utils.wovenJoinPoint
import com.hihonor.bu_community.base.BaseCommunityActivity
import com.hihonor.bu_community.bean.UpdatePostBean
import com.hihonor.bu_community.databinding.ActivityForumDetailMainBinding
import com.hihonor.bu_community.forum.fragment.ForumCategoryTabFragment
import com.hihonor.bu_community.forum.viewmodel.ForumDetailMainDataViewModel
import com.hihonor.bu_community.util.AppJump
import com.hihonor.bu_community.widget.listener.AppBarStateChangeListener
import com.hihonor.gamecenter.base_net.bean.Banner
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_net.bean.ForumDetailBean
import com.hihonor.gamecenter.base_net.bean.PostBean
import com.hihonor.gamecenter.base_net.bean.SubForums
import com.hihonor.gamecenter.base_report.constant.ReportHomePageType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.adapter.HwSubTabFragmentHwPagerAdapter
import com.hihonor.gamecenter.bu_base.bean.FollowChangeBean
import com.hihonor.gamecenter.bu_base.ext.setStatusBarTransparent
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel.GetListDataType
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.CalendarScheduleHelper
import com.hihonor.gamecenter.bu_base.uitls.DiffLanguageMatchNumUtils
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarUtils
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.picture.lib.tools.ScreenUtils
import com.hihonor.uikit.hwviewpager.widget.HwViewPager
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.lang.ref.WeakReference
import com.hihonor.base_logger.GCLog

/**
 * Screen controller for one forum. The spinner, tabs and view model share sort codes: spinner
 * position 0 stands for "1" and position 1 for "2".
 */
@NBSInstrumented
@Deprecated("deprecated")
class ForumDetailMainActivity :
    BaseCommunityActivity<ForumDetailMainDataViewModel, ActivityForumDetailMainBinding>() {
    /**
     * Set just before the sort spinner is changed from code, so the next onItemSelected call
     * clears it and returns without fetching posts.
     */
    private var isSelected = false
    private var mPagerAdapter: HwSubTabFragmentHwPagerAdapter? = null
    private var mPinnedAdapter: PinnedListAdapter? = null
    /**
     * Syncs the floating button and the title bar with how far the app bar has collapsed.
     */
    private val appBarStateChangeListener = object : AppBarStateChangeListener() {
        override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.State) {
            // EXPANDED hides the button when the column type is 2 and shows it otherwise.
            // COLLAPSED always shows it. Any other state leaves it as it is.
            when (state) {
                AppBarStateChangeListener.State.EXPANDED -> {
                    if (UIColumnHelper.getColumnType() == 2) {
                        binding.fabBtn.visibility = View.INVISIBLE
                    } else {
                        binding.fabBtn.visibility = View.VISIBLE
                    }
                }
                AppBarStateChangeListener.State.COLLAPSED -> {
                    binding.fabBtn.visibility = View.VISIBLE
                }
                else -> {}
            }
        }

        // The title and mask stay hidden until the scroll passes the part title, then fade in.
        // Example: totalScrollRange 600 and positionOffset 0.5 give offset 300. tvPartTitle.top
        // 200 and tvTitle height 50 give a header of 150; adding the part title's height of 50
        // gives a buffer of 200. Since 300 > 200, scrollingHeight is 400, the title alpha is
        // (300-200)/400 = 0.25 and the mask alpha is 0.5.
        override fun onOffsetChanged(state: AppBarStateChangeListener.State, positionOffset: Float, verticalOffset: Int) {
            topBarBinding?.apply {
                val offset: Float = positionOffset * binding.appBarLayout.totalScrollRange
                val forumCateHeaderHeight = binding.tvPartTitle.top - tvTitle.measuredHeight
                val collapseBuffer =
                    forumCateHeaderHeight + binding.tvPartTitle.measuredHeight
                if (offset > collapseBuffer) {
                    val scrollingHeight: Float =
                        (binding.appBarLayout.totalScrollRange - collapseBuffer).toFloat()
                    val scrollPositionOffset = (offset - collapseBuffer) / scrollingHeight
                    switchTitleState(false)
                    tvTitle?.alpha = scrollPositionOffset
                    vMask?.alpha = positionOffset
                } else {
                    switchTitleState(true)
                    tvTitle?.alpha = 0f
                    vMask?.alpha = 0f
                }
            }
        }
    }

    /**
     * Returns "1" when the tab has no sub-forum id. Otherwise it returns the stored code, which is
     * null if that tab was never sorted.
     */
    private fun getSubFormSortType(position: Int): String? {
        val tabSubForumsId = getTabSubForumsId(position) ?: return "1"
        return viewModel.tabSortStateMap[tabSubForumsId]
    }

    /**
     * Index 0 is the "All" tab, which updateCategoryTab inserts at the head of subForums. Every
     * other index reads the same list, so the list and the tab positions must stay aligned.
     * Returns null when the list is missing, empty or shorter than the position.
     */
    private fun getTabSubForumsId(position: Int): String? {
        if (position == 0) {
            return viewModel.allTabId
        }
        val subForums =
            viewModel.forumDetailData.value?.forumTagCategory?.subForums?.run {
                if (isNotEmpty()) {
                    elementAtOrNull(position)?.subForumsId
                } else {
                    null
                }
            }
        return subForums
    }

    /**
     * Both counters start at 1. switchTitleState resets one of them on each transition, so
     * setStatusBarTransparent runs once per change between the open and closed title, not on every
     * scroll frame.
     */
    private var whiteCount = 1
    private var blackCount = 1
    /**
     * Filled in onResume from the shared page parameters and used later in the visit and time
     * reports.
     */
    private var fromPageType = ""
    private var fromPageId = ""

    override fun setStatusBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .navigationBarColor(R.color.magic_color_bg_cardview)
            .statusBarDarkFont(!ImmersionBarUtils.isDarkMode())
            .navigationBarDarkIcon(!ImmersionBarUtils.isDarkMode())
            .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            .init()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_forum_detail_main
    }

    override fun supportBlurTopAndBottomBar(): Boolean {
        return false
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    override fun getTitleType(): Int {
        return 1
    }

    override fun getTopbarStyle(): BaseUIActivity.TOPBAR_STYLE {
        return BaseUIActivity.TOPBAR_STYLE.OVERLAY
    }

    override fun getActivityTitle(): String {
        return getString(R.string.gc_forum_details)
    }

    /**
     * Reads forumId, apkId and the deep-link flag from the intent, falling back to empty strings
     * and false. It always returns true, and onNewIntent calls it again after swapping the intent.
     */
    override fun initParam(): Boolean {
        intent?.let {
            viewModel.forumId = it.getStringExtra("forumId").orEmpty()
            viewModel.apkId = it.getStringExtra("apkId").orEmpty()
            viewModel.isDeepLink = it.getBooleanExtra("is_deeplink", false)
            viewModel.previousPageCode = previousPageCode
            viewModel.previousAssCode = previousAssCode
            viewModel.previousAssId = previousAssId
        }
        return true
    }

    /**
     * Adds the offset listener and builds the header, pinned list, pager and spinner. No data is
     * loaded here; that happens in initData, which runs after this.
     */
    override fun initView() {
        binding.activity = this
        binding.appBarLayout.addOnOffsetChangedListener(appBarStateChangeListener)
        initStatusBar()
        initBanner()
        initPinnedList()
        initViewPager()
        initMenuPostSort()
        binding.fabBtn.setViewBlurEnable(true)
    }

    /**
     * 初始化状态栏
     */
    private fun initStatusBar() {
        // The toolbar and the overlay top bar both get the status-bar height plus one sub-tab
        // height, so the bar covers the status area that the transparent status bar leaves open.
        val statusHeight = ScreenUtils.getStatusBarHeight(this)
        val totalHeight: Int = statusHeight +
                resources.getDimensionPixelSize(
                    R.dimen.hwsubtab_height
                )

        binding.toolbar.layoutParams.height = totalHeight
        topBarBinding?.run {
            root?.layoutParams?.height = totalHeight
        }
        setTitleMaskAlpha(0f)
        showBackNavBtn(true, R.drawable.title_icsvg_public_toolbar_previous, R.color.color_white_p_14)
        setStatusBarTransparent(false)
    }

    private fun initBanner() {
        binding.viewImageShadowTop.background =
            getDrawable(R.drawable.shape_gradient_black_p0_black_p50_angle_90)
        binding.bannerView.setOnClickListener { onBannerClick(it) }
    }

    private fun initMenuPostSort() {
        // Swaps the first two menu entries so that the labels line up with spinner positions:
        // position 0 is stored as sort "1" and position 1 as "2".
        val sortStrArray = resources.getTextArray(R.array.forum_sort_menu_list)
        sortStrArray[0] = sortStrArray[1].also { sortStrArray[1] = sortStrArray[0] }
        val spinnerAdapter =
            ArrayAdapter(this, R.layout.gc_spinner_item, 0, sortStrArray)
        spinnerAdapter.setDropDownViewResource(R.layout.hwspinner_dropdown_item)
        binding.forumMenuSpinner.adapter = spinnerAdapter
        binding.forumMenuSpinner.gravity = Gravity.END
        binding.forumMenuSpinner.setDropdownBlurEnabled(true)
        binding.forumMenuSpinner.onItemSelectedListener =
            MyOnItemSelectedListener(this)
    }

    /**
     * The pinned adapter gets report data and the previous association id before it is attached.
     * The layout manager below cannot scroll, so the pinned rows take their full height inside the
     * header.
     */
    private fun initPinnedList() {
        mPinnedAdapter = PinnedListAdapter(this).apply {
            setReportData(viewModel.getCommReportBean("8810243603"))
            setFromAssId(this@ForumDetailMainActivity.previousAssId)
        }
        binding.pinnedRecyclerView.layoutManager = ScrollLinearLayoutManager(this)
        binding.pinnedRecyclerView.setHasFixedSize(true)
        binding.pinnedRecyclerView.adapter = mPinnedAdapter
    }

    private fun initViewPager() {
        // Only one page is kept alive on each side of the current tab.
        binding.rtlViewPager.offscreenPageLimit = 1
        mPagerAdapter = HwSubTabFragmentHwPagerAdapter(
            supportFragmentManager,
            binding.rtlViewPager,
            binding.indicatorContainer
        )
        binding.rtlViewPager.addOnPageChangeListener(object : HwViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Moves the spinner to match the sort stored for the newly shown tab: "2" selects
            // position 1, anything else, including null, selects position 0.
            override fun onPageSelected(position: Int) {
                val subFormSortType = getSubFormSortType(position)
                if (subFormSortType == "2") {
                    binding.forumMenuSpinner.setSelection(1)
                } else {
                    binding.forumMenuSpinner.setSelection(0)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Builds the tag that removeTabFragment and onConfigurationChanged search for to find each
     * page's fragment.
     */
    private fun makeFragmentName(position: Int): String {
        return "android:switcher:" + binding.rtlViewPager.id + ":" + position
    }

    override fun initData() {
        viewModel.getForumDetailData(GetListDataType.PAGE_REFRESH)
    }

    /**
     * Observes the view model's detail, toast, follow and sort-change data. It also listens on the
     * bus for new posts and follow changes from any screen, including follow changes this activity
     * posts itself.
     */
    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        viewModel.forumDetailData.observe(this) { onForumDetailChanged(it) }
        viewModel.toastLiveData.observe(this) { onToastChanged(it) }
        viewModel.followResult.observe(this) { onFollowResultChanged(it) }
        viewModel.changeSortLiveData.observe(this) { onChangeSort(it) }

        XEventBus.observe(
            this,
            "forum_publish_post_change",
            false
        ) { bean: UpdatePostBean -> onPublishPostChange(bean) }
        XEventBus.observe(
            this,
            "forum_follow_change",
            false
        ) { bean: FollowChangeBean -> onFollowChange(bean) }
    }

    // ================================Aop切面 开始Start========================================================
    @NeedLogin
    fun followForum() {
        // Runs through the woven join point, which receives followForumOriginal by name. Renaming
        // that method would break the link.
        wovenJoinPoint("followForum", this, "followForumOriginal", ForumDetailMainActivity::class.java)
            .apply { setArgs(arrayOf<Any?>(), ForumDetailMainFollowForumInvoker()) }.execute()
    }

    /**
     * Disables the follow button before the request. updateFollowState turns it back on when a
     * result or a follow event arrives. Both permission callbacks ask for the opposite of the
     * current isFollowing value.
     */
    fun followForumOriginal() {
        if (!NetworkHelper.isNetworkAvailable()) {
            showToast(R.string.upsdk_no_available_network_prompt_toast)
            return
        }
        val forumBean: Forum? = viewModel.forumBean
        if (forumBean != null) {
            binding.tvFollow.isEnabled = false
            CalendarScheduleHelper.permissionCheck(
                this,
                { _ -> viewModel.followForum(!forumBean.isFollowing) },
                { viewModel.followForum(!forumBean.isFollowing) },
                false
            )
        }
    }

    // ================================Aop切面 结束End========================================================
    override fun onLoginStatusChange(isLogin: Boolean) {
        // Stops playback and reloads the detail data, so the follow state and any other per-user
        // fields match the new login state.
        super.onLoginStatusChange(isLogin)
        viewModel.stopPlayLiveData.value = true
        viewModel.getForumDetailData(GetListDataType.PAGE_REFRESH, true)
    }

    /**
     * Reads only the first forum of the first category. Nothing changes if either list is missing
     * or empty. The forum is stored on both the binding and the view model, because
     * followForumOriginal and updateFollowState read it from the view model.
     */
    private fun updateHeaderForumInfo(forumDetailBean: ForumDetailBean) {
        forumDetailBean.forumDetail.categoryList?.run {
            if (isNotEmpty() && forumDetailBean.forumDetail.categoryList?.get(0)
                    ?.forumList?.isNotEmpty() == true
            ) {
                val forumBean = forumDetailBean.forumDetail.categoryList?.get(0)?.forumList?.get(0)
                topBarBinding?.tvTitle?.text = forumBean?.forumName
                binding.forumBean = forumBean
                viewModel.forumBean = forumBean
                viewModel.forumCategoryId =
                    forumDetailBean.forumDetail.categoryList?.get(0)?.categoryId.toString()
                viewModel.forumName = forumBean?.forumName.orEmpty()
                val totalPost = forumBean?.totalPost ?: "0"
                val followers = forumBean?.followers ?: 0
                // totalPost is a string. A missing or non-numeric value counts as 0.
                binding.tvPosts.text = DiffLanguageMatchNumUtils.formatNumberToWan(StringUtil.parseLong(totalPost))
                binding.tvFollowings.text = DiffLanguageMatchNumUtils.formatNumberToWan(followers.toLong())
                // The plural quantity comes from parsing totalPost to an Int, while the shown text
                // is the raw string, or "0" when it is missing.
                val followBloggerCountStr = resources.getQuantityString(
                    R.plurals.forum_info_1,
                    StringUtil.parseInt(forumBean?.totalPost),
                    forumBean?.totalPost ?: "0"
                )
                val followerCountStr = resources.getQuantityString(
                    R.plurals.forum_info_2,
                    forumBean?.followers ?: 0,
                    forumBean?.followers ?: 0
                )
                // Gives screen readers one sentence with both counts in place of the separate
                // number views.
                binding.followingsView.contentDescription =
                    this@ForumDetailMainActivity.getString(
                        R.string.forum_info,
                        followBloggerCountStr,
                        followerCountStr
                    )
            }
        }
    }

    /**
     * Expands the app bar first so every refresh starts with the header fully shown. Then it
     * updates each section from the same bean.
     */
    private fun onForumDetailChanged(forumDetailBean: ForumDetailBean) {
        binding.appBarLayout.setExpanded(true)
        updateHeaderForumInfo(forumDetailBean)
        updateHeaderForumBanner(forumDetailBean)
        updatePinnedPost(forumDetailBean.pinnedList)
        updateCategoryTab(forumDetailBean)
    }

    private fun onToastChanged(integer: Int) {
        showToast(integer)
    }

    private fun onFollowResultChanged(result: Boolean) {
        updateFollowState(result)
    }

    /**
     * Sets isSelected before moving the spinner, so the resulting callback does not fetch again.
     * It flips the tab's stored code: "1" becomes "2" at position 1, and anything else becomes "1"
     * at position 0.
     */
    private fun onChangeSort(s: String) {
        isSelected = true
        showToast(R.string.upsdk_no_available_network_prompt_toast)
        val sort = viewModel.tabSortStateMap[s].toString()
        if (sort == "1") {
            binding.forumMenuSpinner.setSelection(1)
            viewModel.tabSortStateMap[s] = "2"
        } else {
            binding.forumMenuSpinner.setSelection(0)
            viewModel.tabSortStateMap[s] = "1"
        }
    }

    private fun onPublishPostChange(it: UpdatePostBean) {
        // Events can still arrive while the activity is finishing; they are ignored then.
        if (isFinishing) return
        // The stored total is increased by one for each event, so the shown count keeps up.
        val totalPost = StringUtil.parseLong(viewModel.forumBean?.totalPost) + 1
        viewModel.forumBean?.totalPost = totalPost.toString()
        binding.tvPosts.text =
            DiffLanguageMatchNumUtils.formatNumberToWan(totalPost)
        // Passes the event on to the view model so the tab lists can refresh.
        viewModel.refreshListLiveData.postValue(it)
    }

    private fun onFollowChange(followChangeBean: FollowChangeBean) {
        updateFollowState(followChangeBean.state == "1")
    }

    /**
     * Only the first banner image is loaded, stretched with FIT_XY. With no banners, the view
     * shows a plain divider colour instead.
     */
    private fun updateHeaderForumBanner(forumDetailBean: ForumDetailBean) {
        val banners = forumDetailBean.forumBanner.banners
        if (banners != null && banners.isNotEmpty()) {
            binding.bannerView.scaleType = ImageView.ScaleType.FIT_XY
            GlideHelper.loadImage(
                this@ForumDetailMainActivity,
                binding.bannerView,
                banners[0].bannerImg,
                0,
                R.drawable.shape_icon_stroke_mediums
            )
        } else {
            binding.bannerView.setBackgroundColor(
                ContextCompat.getColor(
                    this@ForumDetailMainActivity,
                    R.color.magic_color_subheader_divider
                )
            )
        }
    }

    /**
     * With no pinned posts, the list is hidden and the divider gets the larger top margin. The
     * divider is made visible only in the non-empty branch. The params are set again at the end so
     * the margin change is applied.
     */
    private fun updatePinnedPost(pinnedPostList: List<PostBean>?) {
        val params = binding.viewLine.layoutParams as ViewGroup.MarginLayoutParams
        if (pinnedPostList.isNullOrEmpty()) {
            params.topMargin =
                resources.getDimensionPixelSize(R.dimen.magic_dimens_element_vertical_middle_2)
            binding.pinnedRecyclerView.visibility = View.GONE
        } else {
            params.topMargin =
                resources.getDimensionPixelSize(R.dimen.magic_dimens_element_vertical_middle)
            binding.viewLine.visibility = View.VISIBLE
            binding.pinnedRecyclerView.visibility = View.VISIBLE
            mPinnedAdapter?.setList(pinnedPostList)
        }
        binding.viewLine.layoutParams = params
    }

    /**
     * Always re-enables the follow button first. It returns early when the status already matches.
     * This stops a loop: the forum_follow_change event posted below also comes back to this
     * activity through onFollowChange. The event carries this activity's hashCode along with the
     * forum id and "1" or "0".
     */
    private fun updateFollowState(followResult: Boolean) {
        binding.tvFollow.isEnabled = true
        viewModel.forumBean?.apply {
            if (this.followStatus == if (followResult) 1 else 0) {
                return
            }
            this.followStatus = if (followResult) 1 else 0
            binding.forumBean = this
            binding.tvFollowings.text =
                DiffLanguageMatchNumUtils.formatNumberToWan((this.followers ?: 0).toLong())
            val followChangeBean = FollowChangeBean(
                viewModel.forumId,
                if (followResult) "1" else "0",
                this@ForumDetailMainActivity.hashCode()
            )
            XEventBus.post("forum_follow_change", followChangeBean)
        }
    }

    /**
     * Opens only the first banner, and only when ContextUtils accepts this activity. The
     * association id is set right before the jump so it is attached to it. The instrumentation
     * enter and exit calls wrap every path.
     */
    private fun onBannerClick(view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        val bannerList: List<Banner>? = viewModel.forumDetailData.value?.forumBanner?.banners
        if (ContextUtils.assertValidRequest(this)) {
            if (bannerList != null && bannerList.isNotEmpty()) {
                val bannerBean = bannerList[0]
                XReportParams.AssParams.ass_id = "F02"
                AppJump.jumpTo(
                    this,
                    bannerBean,
                    ReportPageCode.ForumDetails
                )
            }
        }
        NBSActionInstrumentation.onClickEventExit()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * fromPageType and fromPageId are empty until onResume has run once.
     */
    override fun addSpecialReportVisitParam(): LinkedHashMap<String, String> {
        return LinkedHashMap<String, String>().apply {
            put("forum_id", viewModel.forumId)
            put("from_page_type", fromPageType)
            put("from_page_id", fromPageId)
            put("from_ass_id", previousAssCode)
        }
    }

    /**
     * 发帖
     *
     */
    @NeedLogin
    fun jumpSendPost() {
        // Goes through the woven join point in the same way as followForum. The join point
        // receives jumpSendPostOriginal by name.
        wovenJoinPoint("jumpSendPost", this, "jumpSendPostOriginal", ForumDetailMainActivity::class.java)
            .apply { setArgs(arrayOf<Any?>(), ForumDetailMainJumpSendPostInvoker()) }.execute()
    }

    /**
     * Opens the long-post editor for this forum and its first category id, then reports the click.
     */
    fun jumpSendPostOriginal() {
        SendLongPostActivity.startAct(
            this@ForumDetailMainActivity,
            viewModel.forumId,
            viewModel.forumCategoryId,
            ReportPageCode.ForumDetails.code,
            previousPageId,
            "F37",
            "F37",
            ""
        )
        viewModel.reportSendPostClick()
    }

    /**
     * Handles only request code 3 with RESULT_OK and a data intent. Replies are broadcast on the
     * bus. A new post goes to updatePostLiveData with its codes, in the same shape onNewIntent
     * builds.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (3 == requestCode && Activity.RESULT_OK == resultCode && data != null) {
            if (data.getBooleanExtra("is_replay", false)) {
                XEventBus.post(
                    "forum_publish_post_change",
                    UpdatePostBean().apply { postIntent = data; isReplay = true })
            } else {
                viewModel.updatePostLiveData.value = UpdatePostBean().apply {
                    postIntent = data
                    postResultCode = resultCode
                    postRequestCode = requestCode
                }
            }
        }
    }

    /**
     * Removes every page fragment in one transaction, committed at once and allowed after state is
     * saved. Then it clears the pager listeners, tabs and view-model state. It does nothing when
     * there are no tabs, and any failure is only logged.
     */
    private fun removeTabFragment() {
        try {
            val ft = supportFragmentManager.beginTransaction()
            val subTabCount = mPagerAdapter?.count ?: 0
            if (subTabCount > 0) {
                for (index in 0 until subTabCount) {
                    supportFragmentManager.findFragmentByTag(makeFragmentName(index))?.let {
                        ft.remove(it)
                    }
                }
                ft.commitNowAllowingStateLoss()
                binding.rtlViewPager.clearOnPageChangeListeners()
                mPagerAdapter?.removeAllSubTabs()
                viewModel.clean()
            }
        } catch (throwable: Throwable) {
            GCLog.e(
                "BaseUIActivity",
                "removeTabFragment remove fragment is fail msg=${throwable.message}"
            )
        }
    }

    /**
     * A different forum id, including a null one, tears down the tabs and runs the start-up
     * sequence again on the new intent. The same forum with a post id becomes a post update that
     * looks like a successful result for request code 3.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent?.getStringExtra("forumId") != viewModel.forumId) {
            removeTabFragment()
            setIntent(intent)
            initParam()
            initView()
            initData()
        } else {
            val postId = intent?.getStringExtra("key_post_id")
            if (!postId.isNullOrEmpty()) {
                viewModel.updatePostLiveData.value = UpdatePostBean().apply {
                    postIntent = intent
                    postResultCode = Activity.RESULT_OK
                    postRequestCode = 3
                }
            }
        }
    }

    /**
     * After a configuration change, only the current page's fragment view stays visible; every
     * other page's view is set to GONE.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val subTabCount = mPagerAdapter?.count ?: 0
        val curItem = binding.rtlViewPager.currentItem
        for (index in 0 until subTabCount) {
            val fragment = supportFragmentManager.findFragmentByTag(makeFragmentName(index))
            fragment?.view?.visibility = if (curItem == index) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    /**
     * Sets both page types to "F24" in the shared report parameters. It saves the caller's page
     * type and id for later reports before sending the visit report.
     */
    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        val params = XReportParams.PagesParams
        params.current_page_type = "F24"
        params.first_page_type = "F24"
        fromPageType = params.from_page_type
        fromPageId = params.from_page_id
        viewModel.reportVisit()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onPause() {
        super.onPause()
        // Reports the time the screen was visible, using the page values saved in onResume.
        viewModel.reportTime(visibleTime, "F24", "", "F24", "", fromPageType, fromPageId)
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    /**
     * Removes the bus observers and view listeners added in initLiveDataObserve, initView and
     * initViewPager.
     */
    override fun onDestroy() {
        XEventBus.removeObserve("forum_publish_post_change", this)
        XEventBus.removeObserve("forum_follow_change", this)
        binding.appBarLayout.removeOnOffsetChangedListener(appBarStateChangeListener)
        binding.rtlViewPager.clearOnPageChangeListeners()
        super.onDestroy()
    }

    /**
     * Called through the weak listener for each spinner change. Without a network it shows a
     * toast, then after 500 ms switches back to the other position, with isSelected set so that
     * switch is ignored. Otherwise it stores the tab's new code and pull-refreshes that tab's
     * posts.
     */
    private fun onItemSelected(position: Int) {
        if (isSelected) {
            isSelected = false
            return
        }
        if (!NetworkHelper.isNetworkAvailable()) {
            showToast(R.string.upsdk_no_available_network_prompt_toast)
            isSelected = true
            // 无网络时恢复原来的排序选项
            binding.forumMenuSpinner.postDelayed(
                {
                    binding.forumMenuSpinner.setSelection(if (position == 1) 0 else 1)
                }, 500
            )
            return
        }
        getTabSubForumsId(binding.rtlViewPager.currentItem)?.let {
            if (position == 0) {
                viewModel.tabSortStateMap[it] = "1"
            } else {
                viewModel.tabSortStateMap[it] = "2"
            }
            viewModel.getForumPostList(it, GetListDataType.PULL_REFRESH, true)
        }
    }

    /**
     * A retry reloads the full detail data, the same request initData makes.
     */
    override fun onRetryRequestData(isRetry: Boolean) {
        super.onRetryRequestData(isRetry)
        viewModel.getForumDetailData(GetListDataType.PAGE_REFRESH)
    }

    /**
     * When tabs already exist, only the "All" entry is inserted and the tabs are not rebuilt. This
     * keeps getTabSubForumsId's index mapping right for the fresh list. The first build adds "All"
     * as the selected tab, then one fragment per entry, each given its sub-forum id.
     */
    private fun updateCategoryTab(forumDetailBean: ForumDetailBean) {
        if (mPagerAdapter?.let { it.count > 0 } == true) {
            // The new list still needs the "All" entry at index 0 for getTabSubForumsId.
            forumDetailBean.forumTagCategory.subForums?.add(0, SubForums().apply {
                name = getString(R.string.all)
                subForumsId = viewModel.allTabId
            })
            return
        }
        forumDetailBean.forumTagCategory.subForums?.let { tabList ->
            SubForums().apply {
                name = getString(R.string.all)
                subForumsId = viewModel.allTabId
                isSelected = true
            }.run {
                tabList.add(0, this)
            }
            tabList.forEach {
                binding.indicatorContainer.newSubTab(it.name).also { tab ->
                    Bundle().apply {
                        putString(
                            "category_tab_id",
                            it.subForumsId
                        )
                    }.also { args ->
                        mPagerAdapter?.addSubTab(tab, ForumCategoryTabFragment(), args, it.isSelected)
                    }
                }
            }
            // After the first layout, if the tab strip is wider than the screen, it is shifted
            // left by one middle spacing. The listener removes itself so this runs only once.
            binding.indicatorContainer.subTabContentView.viewTreeObserver.addOnGlobalLayoutListener(
                object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val hOffSet =
                            resources.getDimensionPixelSize(R.dimen.magic_dimens_element_vertical_middle)
                        binding.indicatorContainer.subTabContentView.viewTreeObserver.removeOnGlobalLayoutListener(
                            this
                        )
                        if (binding.indicatorContainer.subTabContentView.measuredWidth > resources.displayMetrics.widthPixels) {
                            binding.indicatorContainer.subTabContentView.translationX =
                                -hOffSet.toFloat()
                        }
                    }
                }
            )
        }
    }

    /**
     * Open means the title sits over the banner: white back icon, with the status bar call allowed
     * once. Closed means black title and icon, with the call allowed once while not in dark mode.
     * The argument is false in the open branch and equal to !darkMode in the closed one.
     */
    private fun switchTitleState(isOpen: Boolean) {
        if (topBarBinding == null) {
            return
        }

        val darkMode = ImmersionBarHelper.isDarkMode(this@ForumDetailMainActivity)
        if (isOpen) {
            showBackNavBtn(true, R.drawable.title_icsvg_public_toolbar_previous, R.color.color_white_p_14)
            if ((blackCount == 1)) {
                setStatusBarTransparent(!isOpen && !darkMode)
                blackCount = 0
            }
            whiteCount = 1
        } else {
            setTitleTextColor(
                ContextCompat.getColor(
                    AppContext.appContext,
                    R.color.common_color_black
                )
            )

            showBackNavBtn(true, R.drawable.title_icsvg_public_toolbar_previous, R.color.color_black_p_11)
            if (whiteCount == 1) {
                setStatusBarTransparent(!isOpen && !darkMode)
                whiteCount = 0
            }
            blackCount = 1
        }
    }

    /**
     * A screen opened from a deep link has nowhere to go back to. On empty data it opens the
     * community home through the router, with single-top and clear-top flags, and closes itself.
     */
    override fun showEmptyView() {
        if (viewModel.isDeepLink) {
            val card = GoRouterHelper.build("/gameCenter/XMainActivity")
            card.orFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            card.putInt(
                ReportHomePageType.PAGE_TYPE_COMMUNITY_HOME.code,
                "pagetype"
            )
            card.navigation()
            finish()
        } else {
            super.showEmptyView()
        }
    }

    /**
     * Holds the activity through a WeakReference, so the spinner does not keep it alive. Calls are
     * skipped once it has been collected.
     */
    @NBSInstrumented
    private class MyOnItemSelectedListener(activity: ForumDetailMainActivity) :
        AdapterView.OnItemSelectedListener {
        private val weakActivity: WeakReference<ForumDetailMainActivity> =
            WeakReference(activity)

        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            NBSActionInstrumentation.onItemSelectedEnter(view, position)

            weakActivity.get()?.onItemSelected(position)

            NBSActionInstrumentation.onItemSelectedExit()
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /**
     * Vertical scrolling is turned off, so the pinned list lays out all rows and the outer scroll
     * handles movement.
     */
    private class ScrollLinearLayoutManager(
        context: Context?
    ) : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
        override fun canScrollVertically(): Boolean {
            return false
        }
    }

    companion object {
        const val MENU_LATEST_REPLY = 0
        const val MENU_LATEST_POST = 1
    }
}
