/*
 * Shows a community user's profile page: a 16:9 header image with avatar, name, signature, badge,
 * group, location and follow counts filled from viewModel.userInfoLiveData, above a pager with a
 * posts tab and a replies tab. The user id read in initParam drives the profile request in
 * initData, the two tab fragments and the follow calls, and onNewIntent re-reads it when an
 * existing instance is reused. Scrolling the collapsing app bar feeds appBarStateChangeListener,
 * which fades the title mask and swaps the back-button views. Follow results are broadcast on
 * XEventBus as "user_follow_change", and pages showing another user reload whenever such an event
 * arrives. On the viewer's own page a dialog edits the signature, and its open state and typed
 * text are kept across activity recreation.
 */
package com.hihonor.bu_community.forum.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.coroutineScope
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.appbar.AppBarLayout
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.R
import com.hihonor.bu_community.annotation.NeedLogin
import com.flyjingfish.android_aop_annotation.utils.wovenJoinPoint
import com.hihonor.bu_community.base.BaseCommunityActivity
import com.hihonor.bu_community.databinding.ActivityUserinfoBinding
import com.hihonor.bu_community.forum.fragment.UserCommentFragment
import com.hihonor.bu_community.forum.fragment.UserPostFragment
import com.hihonor.bu_community.forum.viewInterface.IUserCommunityInfoPreCallBack
import com.hihonor.bu_community.forum.viewmodel.UserInfoDataViewModel
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.bu_community.report.CommReportManager
import com.hihonor.bu_community.util.PostDetailHelper
import com.hihonor.bu_community.widget.listener.AppBarStateChangeListener
import com.hihonor.gamecenter.base_net.provider.netProvider
import com.hihonor.gamecenter.base_net.response.CommunityUserInfoResp
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.base_ui.dialog.DialogTheme
import com.hihonor.gamecenter.base_ui.dialog.LoadingDialog
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.router.BootPageRouter
import com.hihonor.gamecenter.bu_base.adapter.HwSubTabFragmentHwPagerAdapter
import com.hihonor.gamecenter.bu_base.bean.FollowChangeBean
import com.hihonor.gamecenter.bu_base.databinding.AppActivityBaseBinding
import com.hihonor.gamecenter.bu_base.ext.setStatusBarTransparent
import com.hihonor.gamecenter.bu_base.loadretry.LoadingAndRetryManager
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseUIFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.IpAddressHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.uikit.hnblurswitch.widget.HnBlurSwitch
import com.hihonor.uikit.hwtextview.widget.HwTextView
import com.hihonor.uikit.hwviewpager.widget.HwViewPager
import com.hihonor.uikit.phone.hwcolumnlayout.widget.HwColumnRelativeLayout
import com.hihonor.uikit.phone.hwedittext.widget.HwEditText
import kotlinx.coroutines.launch

/**
 *  用户主页（个人主页）
 */
class UserInfoActivity : BaseCommunityActivity<UserInfoDataViewModel,
        ActivityUserinfoBinding>() {
    /**
     * Holds the launch helper and the scroll thresholds that appBarStateChangeListener compares
     * against the app bar's scrollY.
     */
    companion object {
        val TAG = "UserInfoActivity"

        //低于该偏移时标题栏完全透明
        const val TITLE_VISIBLE_THRESHOLD = 0.15f

        //超过该偏移时切换标题栏颜色
        const val TITLE_COLOR_THRESHOLD = 0.4f

        //超过该偏移时标题栏完全不透明
        const val TITLE_OPEN_BLUR_THRESHOLD = 0.9f


        /**
         *
         * 底框颜色直接设0.6透明度处理
         */
        const val GROUP_BG_END_ALPHA = 0.6f

        /**
         * Opens the profile for userId from any context. A null context returns without doing
         * anything, and any exception thrown while building or starting the intent is only logged,
         * so callers get no failure signal. The three previous* values travel under fixed keys
         * next to "userId", which initParam reads back.
         */
        @NeedLogin
        fun start(
            from: Context?,
            userId: String?,
            previousPageCode: String,
            previousAssCode: String,
            previousAssId: String
        ) {
            if (from == null) {
                return
            }
            try {
                val intent = Intent(from, UserInfoActivity::class.java)
                val bundle = Bundle()
                bundle.putString("key_previous_page_code", previousPageCode)
                bundle.putString("key_previous_ass_code", previousAssCode)
                bundle.putString("key_previous_ass_id", previousAssId)
                bundle.putString("userId", userId)
                intent.putExtras(bundle)
                // NEW_TASK lets a non-activity context start the page; with CLEAR_TOP an instance
                // already in the task can receive the intent through onNewIntent, which re-reads
                // the user id.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                from.startActivity(intent)
            } catch (e: Exception) {
                GCLog.e("UserInfoActivity", "start catch exception")
            }
        }
    }

    /**
     * 个性签名输入框字符长度限制
     */
    val INPUT_MAX_LENGTH = 30
    /**
     * Null until the first switchTitleColor call, so that first call always applies its state
     * instead of being skipped by the equality check.
     */
    private var isOpenTitle: Boolean? = null
    private var mInputPersonalMessageDialog: DialogCustomFragment? = null
    /**
     * Set by the dialog's show listener and cleared by its dismiss listener; onSaveInstanceState
     * reads it to decide whether to persist the dialog. Hiding the dialog during a save does not
     * clear it.
     */
    private var isInputPersonalMessageDialogShowing = false
    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreate to reopen the signature
     * dialog with its unsaved text.
     */
    private val KEY_INPUT_MESSAGE_DIALOG_IS_SHOW = "inputMessageDialogIsShow"
    private val KEY_INPUT_MESSAGE_CONTENT = "inputMessageContent"
    /**
     * Lets onResume tell the first resume from later ones; only later resumes refresh the profile.
     */
    private var isFirstShow = true
    private var totalY = 0f

    /**
     * Copied from XReportParams.PagesParams on every onResume; fromPageId is parsed to an int for
     * the achievement-list route opened in initData.
     */
    private var fromPageType: String = ""
    private var fromPageId: String = ""

    override fun getLayoutId() = R.layout.activity_userinfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reopens the signature dialog only when onSaveInstanceState recorded it as open, seeding
        // it with the text that was in the edit box, not with the stored signature.
        if (savedInstanceState != null && savedInstanceState.getBoolean(KEY_INPUT_MESSAGE_DIALOG_IS_SHOW)) {
            showEditPersonalMessageDialog(savedInstanceState.getString(KEY_INPUT_MESSAGE_CONTENT))
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent must run before initParam because initParam reads userId from the activity's
        // current intent; without it the previous user's id would be reused.
        setIntent(intent)
        initParam()
        // Refetches the profile for the new id. The tabs are not rebuilt; initParam has already
        // pushed the new id into the existing fragments.
        initData()
    }

    //帖子总数
    private var mPostTotalSize: Int = 0

    /**
     * Reads userId (empty string when absent) and the inherited previous* values into the view
     * model, builds the report bean for this user, and copies previousAssId into its from_ass_id
     * only when the bean left that field empty.
     */
    override fun initParam(): Boolean {
        intent?.let {
            viewModel.userId = it.getStringExtra("userId") ?: ""
            viewModel.previousPageCode = previousPageCode
            viewModel.previousAssCode = previousAssCode
            viewModel.setCommReportBean(
                CommReportManager.getUserInfoPostCommentReportBean(viewModel.userId, null))
            viewModel.getCommReportBean()?.let { report ->
                if (report.from_ass_id.isNullOrEmpty()) {
                    report.from_ass_id = previousAssId
                }
            }
            // Matters only once fragments exist, as after onNewIntent: each BaseUIFragment gets
            // the current userId written into its arguments and re-runs initParam. A fragment with
            // null arguments keeps its old id but still re-runs initParam.
            for (fragment: Fragment in mFragmentList) {
                (fragment as? BaseUIFragment<*, *>)?.let { fragment ->
                    fragment.arguments?.putString("userId", viewModel.userId)
                    fragment.initParam()
                }
            }
        }

        // True only for a non-empty user id.
        return viewModel.userId.isNotEmpty()
    }

    /**
     * The list observers rely on the tab order fixed in getFragmentList: index 0 is the posts
     * fragment and index 1 the replies fragment. Each is handed its data only if it implements
     * IUserCommunityInfoPreCallBack; otherwise the data is dropped.
     */
    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        viewModel.userPostBeanList.observe(this) {
            val userPostFragment = mFragmentList.getOrNull(0)
            (userPostFragment as? IUserCommunityInfoPreCallBack)?.preCallBack(it)
        }
        viewModel.userCommentList.observe(this) {
            val userCommentFragment = mFragmentList.getOrNull(1)
            (userCommentFragment as? IUserCommunityInfoPreCallBack)?.preCallBack(it)
        }
        viewModel.userInfoLiveData.observe(this) {
            it?.let {
                setUserInfo(it)
            }
        }
        // Both follow buttons are re-enabled on every result, including a null one, which undoes
        // the disable done in followUserOriginal. A non-null result updates the stored status, the
        // follower count and both button styles.
        viewModel.followUserLiveData.observe(this) { data ->
            binding.tvFollow.isEnabled = true
            binding.titleFollowBtn.isEnabled = true
            data?.let {
                viewModel.followStatus = it.followStatusInt
                binding.tvLikes.text = it.followers
                PostDetailHelper.setFollowUserState(
                    binding.tvFollow, it.followStatusInt
                )
                PostDetailHelper.setFollowUserState(
                    binding.titleFollowBtn, it.followStatusInt
                )
                // The event carries this activity's hashCode() so that receivers can tell which
                // page posted it.
                val bean =
                    FollowChangeBean(
                        viewModel.userId, it.followStatus, hashCode()
                    )
                XEventBus.post("user_follow_change", bean)
            }
        }
        // Only pages showing someone else subscribe. Any follow change on the bus makes them
        // reload this user's info with the DEFAULT request type; the bean itself is not inspected.
        // The check uses viewModel.userId as it is set at the time this method runs.
        if (!CommunityUserInfoManager.isUserSelf(viewModel.userId)) {
            XEventBus.observe(
                this,
                "user_follow_change",
                false
            ) { bean: FollowChangeBean ->
                viewModel.getUserInfo(viewModel.userId,
                        BaseDataViewModel.GetListDataType.DEFAULT)
            }
        }
    }


    /**
     * Builds the header once. It sizes the mask and the header image, puts the title bar in its
     * expanded state (backBgView shown, mask alpha 0), enables blur behind backBgView, attaches
     * the offset listener, sizes the fake toolbar and creates the tabs.
     */
    @Suppress("LongMethod")
    override fun initView() {
        binding.activity = this

        viewModel.previousPageCode = previousPageCode
        viewModel.previousAssCode = previousAssCode
        viewModel.previousAssId = previousAssId

        binding.viewImageShadowTop.background =
            getDrawable(R.drawable.shape_gradient_black_p0_black_p50_angle_90)

        setTitleBarHeight()

        setBgHeight()

        switchTitleColor(true)

        switchTitleAlpha(0f)
        initBlur(binding.backBgView)

        binding.appbarlayout.addOnOffsetChangedListener(appBarStateChangeListener)

        initLayoutTopMargin()

        initViewPage()

        initIndicator()
    }

    /**
     * Header image height follows the screen width at 16:9. For a 1080 px wide screen, 1080 * 9 /
     * 16 gives 607 px because integer division drops the .5.
     */
    private fun setBgHeight() {
        val linearParams = binding.topImageView.layoutParams
        linearParams.height = getBgHeight()
        binding.topImageView.layoutParams = linearParams
    }

    private fun getBgHeight() : Int {
        val width = HonorDeviceUtils.getScreenWidth()
        val height = width * 9 / 16
        return height
    }

    /**
     * Also run by onRetryRequestData, onLoginStatusChange and onNewIntent, so each call sets the
     * medal click listener again and requests the profile with PAGE_REFRESH.
     */
    override fun initData() {
        binding.hivMedalMine.setOnClickListener {
            val path = GoRouterHelper.build("/community/UserMyAchievementListActivity")
            path.putString("from_page_code", ReportPageCode.AuthorPersonal.code)
            path.putString("from_ass_id", "F222")
            // Uses the fromPageId captured in the last onResume. Here putInt takes the value first
            // and the key second.
            path.putInt(StringUtil.parseInt(fromPageId), "from_page_id")
            GoRouterHelper.safeGo(path)
        }
        viewModel.getUserInfo(viewModel.userId,
                BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    override fun getTopbarStyle(): BaseUIActivity.TOPBAR_STYLE = BaseUIActivity.TOPBAR_STYLE.NONE

    /**
     * Does nothing on devices where blur is off, which leaves the view's layout background in
     * place. Otherwise the background is cleared so the blur shows through, and the outline clips
     * the view to a pill: a corner radius of half the height, e.g. 20 px for a 40 px tall view,
     * makes both ends semicircles.
     */
    private fun initBlur(view: View) {
        if (!HnBlurSwitch.isDeviceBlurAbilityOn(this)) {
            return
        }
        view.background = ColorDrawable(Color.TRANSPARENT)
        HnBlurSwitch(this, view, 103).setViewBlurEnable(true)
        view.clipToOutline = true
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, view.height / 2f)
            }
        }
    }


    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    override fun supportBlurTopAndBottomBar() = false

    /**
     * The retry, empty and loading states all come from getEmptyAndTitleView, so each state still
     * has a back button above the state content.
     */
    override fun customRetryView(): View {
        return getEmptyAndTitleView(LoadingAndRetryManager.BASE_RETRY_LAYOUT_ID)
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)

        // A retry repeats the full initData path, including the PAGE_REFRESH profile request.
        initData()
    }

    override fun customEmptyView(): View {
        return getEmptyAndTitleView(LoadingAndRetryManager.BASE_EMPTY_LAYOUT_ID)
    }

    /**
     * The loading view also copies the container's visibility onto its first child whenever window
     * insets reach it; the insets are passed on unchanged.
     */
    override fun customLoadingView(): View {
        val view = getEmptyAndTitleView(LoadingAndRetryManager.BASE_LOADING_LAYOUT_ID)
        view.setOnApplyWindowInsetsListener { v, insets ->
            (v as? ViewGroup)?.getChildAt(0)?.visibility = v.visibility
            insets
        }
        return view
    }

    /**
     * Builds a full-screen column layout holding the state layout for layoutId and a copy of the
     * base top bar. The toolbar height is set to getTitleBarHeight, and the left icon calls
     * onBackNavBtnClick. If inflating or binding throws, the error is logged and the container is
     * returned with whatever was added before the failure.
     */
    private fun getEmptyAndTitleView(layoutId: Int): View {
        val containLayout = HwColumnRelativeLayout(this)
        setColumnType(containLayout)
        containLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)

        kotlin.runCatching {
            val stateLayout = LayoutInflater.from(this).inflate(
                layoutId, containLayout, false
            )
            val topBar = LayoutInflater.from(this).inflate(
                R.layout.app_activity_base, containLayout, false
            )
            val toolbarBinding = AppActivityBaseBinding.bind(topBar)
            val layoutParams = toolbarBinding.rlToolbar.layoutParams
            layoutParams.height = getTitleBarHeight()
            toolbarBinding.rlToolbar.layoutParams = layoutParams
            toolbarBinding.ivLeft.setOnClickListener {
                onBackNavBtnClick()
            }
            val layoutParamsForStateView = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The state view is placed below the top bar by the top bar's id. The top bar is added
            // last, so it draws above the state view.
            layoutParamsForStateView.addRule(RelativeLayout.BELOW, topBar.id)
            containLayout.addView(stateLayout, layoutParamsForStateView)
            containLayout.addView(topBar)
        }.onFailure {
            GCLog.e(TAG, "getEmptyAndTitleView() error, message:${it.message}")
        }
        return containLayout
    }

    /**
     * Sets the fake toolbar's height (not a margin) to the value of getPageTopBarStatusBarHeight
     * plus the 56dp dimension. Layout params that are not FrameLayout.LayoutParams are left
     * unchanged.
     */
    private fun initLayoutTopMargin() {
        binding.fakeToolBar.layoutParams.let{
            if (it is FrameLayout.LayoutParams) {
                it.height = (getPageTopBarStatusBarHeight() + AppContext.appContext.resources.getDimensionPixelSize(R.dimen.compat_width_height_56dp))
                binding.fakeToolBar.layoutParams = it
            }
        }
    }


    /**
     * The same base height plus the sub-tab strip height. It is used for vMask and for the toolbar
     * of the state views.
     */
    private fun getTitleBarHeight(): Int {
        val barHeight = getPageTopBarStatusBarHeight() + resources.getDimensionPixelSize(R.dimen.hwsubtab_height)
        return barHeight
    }

    /**
     * Must run after viewModel.userId is set, because getFragmentList passes that id to the
     * fragments. Fragments and titles pair by index; a fragment without a title is logged and left
     * out of the pager. The first fragment is added as the selected tab.
     */
    private fun initIndicator() {
        mFragmentList = getFragmentList()
        val titleList: MutableList<String> = this.titleList
        binding.indicatorContainer.removeAllSubTabs()
        val adapter = HwSubTabFragmentHwPagerAdapter(
            supportFragmentManager, binding.viewpager, binding.indicatorContainer
        )
        mFragmentList.forEachIndexed { index, fragment ->
            if (index < titleList.size) {
                adapter.addSubTab(
                    binding.indicatorContainer.newSubTab(titleList[index]),
                    fragment, null, index == 0
                )
            } else {
                GCLog.e(TAG, "initIndicator index $index >= titleList length ${titleList.size}")
            }
        }
    }

    /**
     * Selecting a page sends an accessibility event from that page's sub-tab view; scroll
     * callbacks are ignored.
     */
    private val onPageChangeCallback =
        object : HwViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                binding.indicatorContainer.getSubTabViewAt(position).sendAccessibilityEvent(8)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }

    private fun initViewPage() {
        binding.viewpager.addOnPageChangeListener(onPageChangeCallback)
    }

    private var mFragmentList: MutableList<Fragment> = mutableListOf()
    private val titleList: MutableList<String> = mutableListOf()

    /**
     * Appends rather than replaces. Each call adds a posts fragment and a replies fragment to
     * mFragmentList and their titles to titleList, which keeps the two lists aligned by index.
     * initLiveDataObserve depends on this order.
     */
    private fun getFragmentList(): MutableList<Fragment> {
        var fragment: Fragment = UserPostFragment.getInstance(viewModel.userId,
                previousPageCode, previousAssCode, true)
        mFragmentList.add(fragment)
        titleList.add(resources.getString(R.string.posts))
        fragment = UserCommentFragment.getInstance(viewModel.userId,
                previousPageCode, previousAssCode, previousAssId, true)
        mFragmentList.add(fragment)
        titleList.add(resources.getString(R.string.replies))
        return mFragmentList
    }

    private fun setTitleBarHeight() {
        val linearParams = binding.vMask.layoutParams
        linearParams.height = getTitleBarHeight()
        binding.vMask.layoutParams = linearParams
    }

    /**
     * Fills the header from a profile response. Everything inside data.user?.let is skipped when
     * user is null, but the counts, follow state and accessibility text below it still update.
     */
    private fun setUserInfo(data: CommunityUserInfoResp) {
        data.user?.let { userInfo ->
            if (LayoutHelper.isRtl(AppContext.appContext)) {
                // In RTL layouts, a name that is all digits once special characters are removed
                // gets its text direction set to LTR on both name views.
                if (StringUtil.isNumeric(StringUtil.replaceSpacialChar(data.user?.userName, ""))) {
                    binding.tvUserInfoName.textDirection = View.TEXT_DIRECTION_LTR
                    binding.titleUserNameText.textDirection = View.TEXT_DIRECTION_LTR
                }
            }
            binding.tvUserInfoName.text = userInfo.userName
            binding.titleUserNameText.text = userInfo.userName
            GlideHelper.loadCircleImage(
                this,
                binding.imageHeadview,
                userInfo.headImg,
                R.drawable.header_default
            )
            GlideHelper.loadCircleImage(
                this,
                binding.titleUserHeadImage,
                userInfo.headImg,
                R.drawable.header_default
            )

            binding.tvSignature.text =
                if (data.signature.isNullOrEmpty()) AppContext.appContext.resources.getString(R.string.user_not_signature_tip) else data.signature
            // On the viewer's own page the signature edit entry replaces both follow buttons; on
            // other pages it is the reverse.
            if (CommunityUserInfoManager.isUserSelf(viewModel.userId)) {
                binding.editSignature.visibility = View.VISIBLE
                binding.tvFollow.visibility = View.GONE
                binding.titleFollowBtn.visibility = View.GONE
            } else {
                binding.tvFollow.visibility = View.VISIBLE
                binding.titleFollowBtn.visibility = View.VISIBLE
                binding.editSignature.visibility = View.GONE
            }

            // The group row shows only when isShowSpecial() is true and a group image URL exists.
            // Its background colour is then taken from that image by setGroupBg.
            if (userInfo.isShowSpecial() && !userInfo.groupUrl.isNullOrEmpty()) {
                binding.userGroup.visibility = View.VISIBLE
                GlideHelper.loadImage(this, binding.userGroupImage, userInfo.groupUrl)
                binding.userGroupText.text = userInfo.groupName
                setGroupBg(userInfo.groupUrl)
            } else {
                binding.userGroup.visibility = View.GONE
            }

            //勋章
            if (data.badge?.icon.isNullOrEmpty()){
                binding.hivMedal.visibility = View.GONE
                binding.hivMedalMine.visibility = View.GONE
            } else{
                // When a badge icon exists, exactly one badge view is visible: hivMedalMine when
                // the badge id equals netProvider?.getUserId(), hivMedal otherwise. Both are
                // loaded with the icon. Only hivMedal gets its click here, which opens the
                // other-user achievement page; the click for hivMedalMine is set in initData.
                binding.hivMedal.visibility = if (data.badge?.id != netProvider?.getUserId()) View.VISIBLE else View.GONE
                binding.hivMedalMine.visibility = if (data.badge?.id == netProvider?.getUserId()) View.VISIBLE else View.GONE
                GlideHelper.loadImage(this, binding.hivMedalMine, data.badge?.icon, 0)
                GlideHelper.loadImage(this, binding.hivMedal, data.badge?.icon, 0)
                binding.hivMedal.setOnClickListener {
                    val path = GoRouterHelper
                        .build("/community/UserAchievementOtherActivity")
                    path.putString("KEY_ACHIEVEMENT_UID", data.badge?.id)
                    path.putString("KEY_ACHIEVEMENT_USER_NAME", userInfo.userName)
                    path.putString("KEY_ACHIEVEMENT_BADGE_PIC_URL", data.badge?.icon)
                    path.putString("KEY_ACHIEVEMENT_USER_LOGO_URL", userInfo.headImg)
                    GoRouterHelper.safeGo(path)
                }
            }
            //ip属地
            if (userInfo.ipArea.isNullOrEmpty()){
                // An empty ipArea hides the location. Otherwise IpAddressHelper decides whether
                // the text is filled with the ip_location format or the view is hidden.
                binding.userLocationText.visibility = View.GONE
            } else{
                if (IpAddressHelper.isShowIpAddress(userInfo.ipArea)) {
                    binding.userLocationText.text = getString(R.string.ip_location, userInfo.ipArea ?: "")
                }else{
                    binding.userLocationText.visibility = View.GONE
                }
            }
        }
        // The following total adds followed users and followed forums; e.g. totalFollowing "12"
        // and totalFollowForums "3" show 15.
        val followTotal = getFollowingTotal(data)
        mPostTotalSize = StringUtil.parseInt(data.topics)
        binding.tvFollowings.text = followTotal.toString()
        binding.tvLikes.text = data.totalFollower
        // followUserOriginal reads this stored status to choose between a follow and an unfollow
        // request.
        viewModel.followStatus = StringUtil.parseInt(data.followStatus)

        PostDetailHelper.setFollowUserState(
            binding.tvFollow, viewModel.followStatus
        )
        PostDetailHelper.setFollowUserState(
            binding.titleFollowBtn, viewModel.followStatus
        )

        //无障碍
        val followingsString =
            resources.getQuantityString(
                R.plurals.see_user_followings,
                followTotal,
                data.user?.userName ?: "",
                followTotal.toString()
            )
        // The plural form is chosen by the same followTotal that is shown.
        binding.llFollowings.contentDescription = followingsString

        // The plural form is chosen by the parsed follower count, while the number inserted is the
        // raw string, or "0" when it is null.
        val followersString =
            resources.getQuantityString(
                R.plurals.see_user_follows,
                StringUtil.parseInt(data.totalFollower),
                data.user?.userName ?: "",
                data.totalFollower ?: "0"
            )
        binding.llFollows.contentDescription = followersString
    }

    private fun getFollowingTotal(userInfo: CommunityUserInfoResp) =
        StringUtil.parseInt(userInfo.totalFollowing) + StringUtil.parseInt(
            userInfo.totalFollowForums
        )

    /**
     * Loads the group image as a bitmap and uses its centre pixel as the row colour; e.g. a 64×32
     * image is sampled at (32, 16). If reading the pixel throws, transparent is used. Clearing the
     * load does nothing, so the last background stays.
     */
    private fun setGroupBg(imgUrl: String?) {
        GlideHelper.getBitmap(
            this, imgUrl, 0, 0,
            object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // 取图片中心像素作为底框颜色
                    val groupColor = runCatching {
                        resource.getPixel(resource.width / 2, resource.height / 2)
                    }.getOrDefault(Color.TRANSPARENT)
                    binding.userGroup.background = getGroupBgDrawable(groupColor)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            }
        )
    }

    /**
     * Reports the click, then opens the dialog seeded with the signature text currently shown.
     * That text can be the "no signature" tip when none is set. Exposure is reported after the
     * dialog is requested.
     */
    @NeedLogin
    fun editSignature() {
        viewModel.reportClick(CommReportBean.UserHomeClick.EDIT_SIGNATURE)
        showEditPersonalMessageDialog(binding.tvSignature.text?.toString())
        viewModel.reportPersonalMessageDialogExposure()
    }

    /**
     * 展示编辑个性签名弹窗
     * @param inputContent String?
     */
    private fun showEditPersonalMessageDialog(inputContent: String?) {
        // Builds the dialog only when none exists. A call while one exists, such as after a failed
        // save hid it, only re-shows that same dialog and ignores inputContent, so the typed text
        // is kept.
        if (mInputPersonalMessageDialog == null) {
            val view: View =
                View.inflate(this, R.layout.dialog_edit_personal_message, null)
            val textViewCharCount = view.findViewById<HwTextView>(R.id.tv_char_count)
            val editText = view.findViewById<HwEditText>(R.id.et_personal_message)
            // The watcher is added before setText, so the counter is also filled for the seeded
            // text; e.g. a 12-character signature shows "12/30".
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    textViewCharCount.text = "${s?.length ?: 0}/$INPUT_MAX_LENGTH"
                }
            })
            inputContent?.let {
                editText.setText(it)
            }

            // Save hands the dialog and the current text to savePersonalMessage; Cancel dismisses
            // and reports the click.
            mInputPersonalMessageDialog = DialogCustomFragment.Builder()
                .setDialogType(9)
                .setTitle(R.string.edit_personal_message)
                .setCustomView(view)
                .setPositive(R.string.save)
                .setDialogTheme(DialogTheme.POSITIVE)
                .setOnClickPositiveListener { dialog ->
                    savePersonalMessage(dialog, editText.text.toString())
                }
                .setNegative(
                    AppContext.appContext.getString(R.string.zy_cancel)
                )
                .setOnClickNegativeListener { dialog ->
                    dialog.dismiss()
                    viewModel.reportPersonalMessageDialogClick(ReportClickType.DIALOG_NEGATIVE_CLICK.code)
                }
                .setOnShowListener { _ ->
                    isInputPersonalMessageDialogShowing = true
                    // The synthetic tap is sent from the show listener because
                    // sendInputViewTouchEvent does nothing while isShowing is false.
                    sendInputViewTouchEvent(mInputPersonalMessageDialog, editText)
                    GCLog.d(TAG, "inputDialogFragment onShow")
                }
                .setOnDismissListener { dialog ->
                    isInputPersonalMessageDialogShowing = false
                    // Dropping the reference on dismiss makes the next open build a fresh dialog
                    // seeded with new content.
                    mInputPersonalMessageDialog = null
                    GCLog.d(TAG, "inputDialogFragment onDismiss")
                }
                .build()
            mInputPersonalMessageDialog?.showInActivity(this)
            // Clearing these window flags and requesting an always-visible soft input lets the
            // edit box take input focus and bring up the keyboard in the dialog window.
            mInputPersonalMessageDialog?.dialog?.window?.clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
            )
            mInputPersonalMessageDialog?.dialog?.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            )
            GCLog.d(TAG, "showEditPersonalMessageDialog end")
        } else {
            mInputPersonalMessageDialog?.dialog?.show()
        }

    }


    /**
     * 向编辑个性签名输入框发送点击事件，使得输入框能够获取光标
     * @param dialog
     * @param editText
     */
    private fun sendInputViewTouchEvent(dialog: DialogCustomFragment?, editText: HwEditText) {
        // Simulates a tap on the edit box. An ACTION_DOWN is fed straight to
        // editText.onTouchEvent, then an ACTION_UP at the same point from a coroutine in the
        // activity's lifecycle scope, which is cancelled when the lifecycle is destroyed. Each
        // event is sent only if the dialog is showing when it is built, and each obtained event is
        // recycled after use. The point is half the right and bottom edges of the box's global
        // visible rectangle.
        val location = Rect()
        editText.getGlobalVisibleRect(location)
        if (dialog != null && dialog.isShowing) {
            val downTime = System.currentTimeMillis()
            val eventDown = MotionEvent.obtain(
                downTime,
                downTime,
                MotionEvent.ACTION_DOWN,
                location.right / 2f,
                location.bottom / 2f,
                0
            )
            editText.onTouchEvent(eventDown)
            eventDown.recycle()
            GCLog.d(TAG, "event down")
        }
        lifecycle.coroutineScope.launch {
            if (dialog != null && dialog.isShowing) {
                val upTime = System.currentTimeMillis()
                val eventUp = MotionEvent.obtain(
                    upTime,
                    upTime,
                    MotionEvent.ACTION_UP,
                    location.right / 2f,
                    location.bottom / 2f,
                    0
                )
                editText.onTouchEvent(eventUp)
                eventUp.recycle()
            }
        }
    }


    /**
     * Persists the dialog only while it is showing. The text comes from the dialog's edit box and
     * is skipped if that view cannot be found; onCreate reads both keys back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (isInputPersonalMessageDialogShowing) {
            outState.putBoolean(KEY_INPUT_MESSAGE_DIALOG_IS_SHOW, true)
            mInputPersonalMessageDialog?.dialog?.findViewById<HwEditText>(R.id.et_personal_message)
                ?.let { inputView ->
                    outState.putString(KEY_INPUT_MESSAGE_CONTENT, inputView.text.toString())
                }
        }
    }

    /**
     * Shows a loading dialog and hides, without dismissing, the edit dialog, so its reference and
     * typed text survive. It then passes a fresh MutableLiveData to updatePersonalMessage and
     * reacts to the code posted to it. Observing with this activity ties that observer to its
     * lifecycle.
     */
    fun savePersonalMessage(
        dialog: DialogCustomFragment,
        inputContent: String
    ) {
        // 开始保存
        val loadingDialog = LoadingDialog(this)
        loadingDialog.setMessage(getString(R.string.saving))
        loadingDialog.showDialog()
        val result = MutableLiveData<Int>()
        result.observe(this) {
            loadingDialog.dismissDialog()
            // Code 0 shows the success toast, puts the new text in the signature view and
            // dismisses the dialog. Codes 10003 and 199 show the illegal-words toast, and any
            // other code shows the generic failure toast. For every non-zero code the hidden
            // dialog is shown again with the same text.
            if(it == 0){
                XToast.showShortToast(R.string.save_personal_message_sucess)
                binding.tvSignature.text = inputContent
                dialog.dismiss()
            }else if(it == 10003 || it == 199){
                XToast.showShortToast(R.string.illegal_words_reinput)
            }else{
                XToast.showShortToast(R.string.save_personal_message_fail)
            }
            if (it != 0) showEditPersonalMessageDialog(inputContent)
        }

        dialog.dialog?.hide()
        viewModel.updatePersonalMessage(inputContent, result)
    }

    @NeedLogin
    fun jumpFollowings() {
        // Hands off to wovenJoinPoint, naming jumpFollowingsOriginal and passing a
        // JumpFollowingsInvoker; the navigation itself is in jumpFollowingsOriginal.
        wovenJoinPoint("jumpFollowings", this, "jumpFollowingsOriginal", UserInfoActivity::class.java)
            .apply { setArgs(arrayOf<Any?>(), JumpFollowingsInvoker()) }.execute()
    }

    /**
     * Reports the click and opens the following list for the viewed user with this page's code and
     * empty association values.
     */
    fun jumpFollowingsOriginal() {
        viewModel.reportClick(CommReportBean.UserHomeClick.FOLLOW)
        UserFollowingActivity.start(
            this, viewModel.userId, ReportPageCode.AuthorPersonal.code, "", ""
        )
    }

    @NeedLogin
    fun jumpFollows() {
        // Same hand-off pattern as jumpFollowings, naming jumpFollowsOriginal with a
        // JumpFollowsInvoker.
        wovenJoinPoint("jumpFollows", this, "jumpFollowsOriginal", UserInfoActivity::class.java)
            .apply { setArgs(arrayOf<Any?>(), JumpFollowsInvoker()) }.execute()
    }

    fun jumpFollowsOriginal() {
        viewModel.reportClick(CommReportBean.UserHomeClick.FANS)
        FollowersActivity.start(
            this, viewModel.userId, ReportPageCode.AuthorPersonal.code, "", ""
        )
    }

    @NeedLogin
    fun followUser() {
        // Same hand-off pattern, naming followUserOriginal with a FollowUserInvoker.
        wovenJoinPoint("followUser", this, "followUserOriginal", UserInfoActivity::class.java)
            .apply { setArgs(arrayOf<Any?>(), FollowUserInvoker()) }.execute()
    }

    /**
     * Both buttons stay disabled until followUserLiveData delivers a result, which blocks repeat
     * taps during the request. A stored status of 0 or 1 sends a follow request, and any other
     * value sends an unfollow; e.g. a status of 2 unfollows.
     */
    fun followUserOriginal() {
        binding.tvFollow.isEnabled = false
        binding.titleFollowBtn.isEnabled = false
        if (viewModel.followStatus == 0
            || viewModel.followStatus == 1
        ) {
            viewModel.reportFollow(true)
            viewModel.followUser(viewModel.userId, true)
        } else {
            viewModel.reportFollow(false)
            viewModel.followUser(viewModel.userId, false)
        }
    }

    /**
     * Returns early when asked for the state already applied, so calling it on every offset change
     * only does work on a real switch. true shows backBgView and hides backNoBgView, and false
     * does the reverse. The status bar is made transparent only for false outside dark mode.
     */
    private fun switchTitleColor(black: Boolean) {
        if (isOpenTitle == black) {
            return
        }
        isOpenTitle = black
        if (black) {
            binding.backBgView.visibility = View.VISIBLE
            binding.backNoBgView.visibility = View.GONE
        } else {
            binding.backBgView.visibility = View.GONE
            binding.backNoBgView.visibility = View.VISIBLE
        }
        val isStatusTransparent = !black && !ImmersionBarHelper.isDarkMode(this)
        setStatusBarTransparent(isStatusTransparent)
    }

    /**
     * Keeps the title bar in step with the collapsing header; onDestroy removes it from the app
     * bar.
     */
    private val appBarStateChangeListener: AppBarStateChangeListener = object : AppBarStateChangeListener() {
        override fun onStateChanged(
            appBarLayout: AppBarLayout,
            state: AppBarStateChangeListener.State
        ) {
            when (state) {
                AppBarStateChangeListener.State.EXPANDED -> {
                    // On full expansion the colour state is reset and the mask cleared, even if
                    // the last offset report left a non-zero alpha.
                    switchTitleColor(true)
                    switchTitleAlpha(0f)
                }
                else -> {}
            }
        }

        // Traced values: scrollY 0.1 keeps switchTitleColor(true) with alpha 0; 0.3 gives alpha
        // 0.3; 0.5 switches the colour to false with alpha 0.5; 0.95 sets alpha 1, and only if the
        // mask is not already at 1.
        override fun onOffsetChanged(
            state: AppBarStateChangeListener.State?,
            scrollY: Float,
            offsetY: Int
        ) {
            if (scrollY > TITLE_COLOR_THRESHOLD) {
                switchTitleColor(false)
            } else {
                switchTitleColor(true)
            }

            if (scrollY > TITLE_OPEN_BLUR_THRESHOLD) {
                if (binding.vMask.alpha != 1f) {
                    switchTitleAlpha(1f)
                }
            } else {
                val yChangeValue = if (scrollY < TITLE_VISIBLE_THRESHOLD) {
                    0f
                } else {
                    scrollY
                }
                switchTitleAlpha(yChangeValue)
            }
        }
    }

    /**
     * The mask and the top bar layout always get the same alpha; LayoutHelper.setAlpha also
     * receives goBackView's id.
     */
    private fun switchTitleAlpha(alpha: Float = 0f) {
        binding.vMask.alpha = alpha
        LayoutHelper.setAlpha(binding.topBarLayout, alpha, binding.goBackView.id)
    }

    /**
     * Adds the viewed user's id as post_owner_id to the visit report parameters.
     */
    override fun addSpecialReportVisitParam(): LinkedHashMap<String, String> {
        val specialParams = LinkedHashMap<String, String>()
        specialParams["post_owner_id"] = viewModel.userId
        return specialParams
    }


    /**
     * The status bar is transparent and the content is not inset under it. Dark status fonts and
     * navigation icons are used only outside dark mode.
     */
    override fun setStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .navigationBarColor(R.color.magic_color_bg_cardview)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(!ImmersionBarHelper.isDarkMode(this))
                .navigationBarDarkIcon(!ImmersionBarHelper.isDarkMode(this))
                .init()
    }

    override fun onLoginStatusChange(isLogin: Boolean) {
        super.onLoginStatusChange(isLogin)
        // Any login change refetches the profile through initData.
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Report params are set before the refresh and the visit and exposure reports below, so
        // those reports run with the page type already set.
        XReportParams.PagesParams.apply {
            current_page_type = "F25"
            first_page_type = "F25"
            fromPageType = XReportParams.PagesParams.from_page_type
            fromPageId = XReportParams.PagesParams.from_page_id
        }
        if (isFirstShow) {
            isFirstShow = false
        } else {
            // Later resumes refresh only the viewer's own page, e.g. on return from the account
            // centre that go2Account opens.
            if(CommunityUserInfoManager.isUserSelf(viewModel.userId)){
                viewModel.getUserInfo(viewModel.userId, BaseDataViewModel.GetListDataType.DEFAULT)
            }
        }
        viewModel.reportVisit()
        viewModel.reportExposure()
        // 重新设置edittext光标
        mInputPersonalMessageDialog?.dialog?.findViewById<HwEditText>(R.id.et_personal_message)?.requestFocus()
    }

    override fun onPause() {
        super.onPause()
        // Reports the visible time that the base class provides.
        viewModel.reportTime(visibleTime)
    }


    /**
     * Unregisters the bus observer from initLiveDataObserve and the two listeners attached in
     * initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        XEventBus.removeObserve("user_follow_change", this)
        binding.viewpager.clearOnPageChangeListeners()
        binding.appbarlayout.removeOnOffsetChangedListener(appBarStateChangeListener)
    }

    /**
     * Fast double taps are ignored. The account centre opens, with a report, only when an account
     * is logged in and the page shows that user.
     */
    fun go2Account() {
        if (ViewClickUtil.isFastDoubleClick()) {
            return
        }
        if (BootController.isLoginAccount && CommunityUserInfoManager.isUserSelf(viewModel.userId)) {
            viewModel.reportClick(CommReportBean.UserHomeClick.HEAD_IMAGE)
            BootPageRouter.openAccountCenter(this)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        GCLog.d(TAG, "onConfigurationChanged")
        super.onConfigurationChanged(newConfig)
        // The mask height updates at once. The header image and fake toolbar sizes are posted to
        // topImageView's queue, so they run after this call returns and use the new screen width.
        setTitleBarHeight()
        binding.topImageView.post {
            setBgHeight()
            initLayoutTopMargin()
        }

        // Every tab fragment's view except the current page's is set GONE, and the current one
        // VISIBLE.
        for (index in mFragmentList.indices) {
            val headView: View? = mFragmentList.getOrNull(index)?.view
            headView?.visibility = if (mCurrentItem == index) View.VISIBLE else View.GONE
        }
    }

    /**
     * Read fresh from the pager on each access.
     */
    private val mCurrentItem: Int
        get() =  binding.viewpager.currentItem


    /**
     * Builds the group row background: a linear gradient from the sampled colour to the same
     * colour at GROUP_BG_END_ALPHA, rounded only on the start side.
     */
    fun getGroupBgDrawable(color: Int): Drawable {
        val gradientColors = intArrayOf(
            color,
            ColorUtils.setAlphaComponent(color, GROUP_BG_END_ALPHA)
        )
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            gradientColors
        )
        val cornerRadius = SizeHelper.getPxFromDp(R.dimen.magic_corner_radius_xsmal).toFloat()
        // cornerRadii takes x/y pairs in the order top-left, top-right, bottom-right, bottom-left.
        // So corners rounds the two left corners and rtlCorners the two right corners.
        val corners = floatArrayOf(
            cornerRadius,
            cornerRadius,
            0f,
            0f,
            0f,
            0f,
            cornerRadius,
            cornerRadius
        )
        val rtlCorners =
            floatArrayOf(0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f)
        drawable.cornerRadii =
            if (LayoutHelper.isRtl()) rtlCorners else corners
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT

        // In RTL the gradient also runs RIGHT_LEFT, so the solid end stays at the rounded start
        // edge.
        if (LayoutHelper.isRtl()) {
            drawable.orientation = GradientDrawable.Orientation.RIGHT_LEFT
        }
        return drawable
    }


}
