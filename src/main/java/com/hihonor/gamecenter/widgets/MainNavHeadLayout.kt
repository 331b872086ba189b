/*
 * A blurred top header that inflates a base layout, then on initSearchTab inflates a search-bar
 * layout into the search tab container and binds its child views to the public fields. When
 * capsule data has a picture URL and the current time is inside its window, the header shows a
 * capsule image loaded with Glide; otherwise it shows the download-manager group.
 * postSetLayoutDirection waits until the motion search bar is attached, then picks a motion scene,
 * sets widths and moves the sub-tab header depending on whether the column type is phone. The hide
 * and show methods for the search bar, driven by gestures, share the saved "previous visible"
 * fields, so show restores what hide removed. Every view field stays null until initSearchTab
 * runs, and all calls go through safe calls, so earlier calls do nothing.
 */
package com.hihonor.gamecenter.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_net.response.Capsule
import com.hihonor.gamecenter.bu_base.budownloadinstall.TrackingChannelHelper
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.widget.CommonMainTitleView
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.hnblurtoppattern.widget.HnBlurTopPattern
import com.hihonor.uikit.hwcommon.utils.HwContrastUtils
import com.hihonor.uikit.hweventbadge.widget.HwEventBadge
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwsubtab.widget.HwSubTabWidget

class MainNavHeadLayout : HnBlurTopPattern {

    private val TAG = "MainNavHeadLayout"
    /**
     * Set by initSearchTab; the FOLD value makes setLayoutDirection return at once, and any other
     * value lets the layout adapt to the column type.
     */
    private var mFrameworkType = FRAMEWORK_TYPE_SEARCH_FIXED_NO_INDICATOR
    /**
     * Views that stay null until initSearchTab binds them from the inflated search layout, and are
     * rebound on each call to it.
     */
    var ivSearch: HwImageView? = null
    var layoutTool: ConstraintLayout? = null
    var tabLayout: TabLayout? = null
    var layoutSearchHorizontal: CommonMainTitleView? = null
    var layoutXSearchBar: MotionLayout? = null
    var messageRedView: HwEventBadge? = null
    var badgeViewDownloadingNum: HwEventBadge? = null
    var ivMessage: HwImageView? = null
    var ivDownload: HwImageView? = null
    var ivCapsule: HwImageView? = null
    var ivWelfareCenterSearch: HwImageView? = null
    var blurHwsubtabHeader: HwSubTabWidget? = null
    var groupDownloadManager: Group? = null
    /**
     * Capsule data from initSearchTab; it drives isCanShowCapsule, getBannerUrl and the exposure
     * report in startSearchBarAnim.
     */
    private var mCapsule: Capsule? = null
    /**
     * The three saved states below are restored by startSearchBarShowAnim; startSearchBarHideAnim
     * changes the views but never these fields, so a hide followed by a show returns the header to
     * its earlier state.
     */
    private var ivCapsulePreviousVisible = View.GONE//保存手势滑动前载图显示状态
    private var groupDownloadManagerPreviousVisible = View.GONE//保存手势滑动前下载管理按钮显示状态
    private var layoutSearchHorizontalPreviousVisible = View.GONE//保存手势滑动前搜索栏可见
    /**
     * Column type seen by the last full run of setLayoutDirection; null forces the first run, and
     * a matching value skips the rework.
     */
    var mColumnType: Int? = null // 记录之前的列
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // The base layout is attached to this view, so the later findViewById calls on this search
        // inside it.
        LayoutInflater.from(context).inflate(R.layout.layout_main_nav_head, this, true)
    }

    companion object {
        const val FRAMEWORK_TYPE_SEARCH_FIXED_INDICATOR = 0 // 固定搜索框
        const val FRAMEWORK_TYPE_SEARCH_FOLD = 1 // 首页：搜索框滑动效果
        const val FRAMEWORK_TYPE_SEARCH_FIXED_NO_INDICATOR = 2 // 首页：搜索框固定样式
    }

    /**
     * Example: hidden on a phone column gives the search container a start padding of
     * magic_dimens_element_horizontal_middle; visible, or any non-phone column, gives 0.
     */
    private fun capsuleVisibility(visibility: Int) {
        // 胶囊隐藏时，手机布局下为搜索容器补充起始内边距
        val len = if (visibility == View.VISIBLE) {
            0
        } else {
            if (UIColumnHelper.isPhoneColumn()) {
                SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_horizontal_middle)
            } else {
                0
            }
        }
        // Only the start padding is meaningful here; top, end and bottom are reset to 0 each time.
        this.findViewById<View>(R.id.search_container)?.setPaddingRelative(len, 0, 0, 0)
        ivCapsule?.visibility = visibility
    }

    private fun setLayoutDirection() {
        if (mFrameworkType == FRAMEWORK_TYPE_SEARCH_FOLD) {
            return
        }
        // 区分平板布局|折叠屏展开屏
        val curColumnType = UIColumnHelper.getColumnType()
        // Returns early when the column type has not changed since the last run, so repeated posts
        // cost nothing.
        if (mColumnType != null && mColumnType == curColumnType) {
            return
        }
        mColumnType = UIColumnHelper.getColumnType()

        // 手机竖直屏幕
        val widthEqHeight = if (UIColumnHelper.isPhoneColumn()) {
            layoutXSearchBar?.loadLayoutDescription(R.xml.layout_x_search_tab_scene)
            true
        } else {
            layoutXSearchBar?.loadLayoutDescription(R.xml.layout_x_landscape_search_tab_scene)
            false
        }

        val width = UIColumnHelper.getHomeSearchWidth()
        layoutSearchHorizontal?.layoutParams?.width = width
        // Assigning the params back is what makes the view request a layout with the new width.
        layoutSearchHorizontal?.layoutParams = layoutSearchHorizontal?.layoutParams

        val parent = this.findViewById<ViewGroup>(R.id.blur_hwsubtab_layout)
        val layoutSearchTab = findViewById<ConstraintLayout>(R.id.layout_search_tab)

        blurHwsubtabHeader?.let {
            // 展示 身份标识 or 胶囊banner
            val capsuleCanShow = !widthEqHeight && isCanShowCapsule()
            val headerMarginStart =
                if (capsuleCanShow) {
                    SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_vertical_middle)
                } else {
                    0
                }
            val headerWidth =
                if (widthEqHeight) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT
            val headerHeight =
                SizeHelper.getPxFromDp(R.dimen.compat_width_height_56dp)
            // When the capsule can show, the header gets a negative start margin of
            // magic_dimens_max_start, which pulls it toward the start edge.
            val headerMarginEnd =
                if (capsuleCanShow) {
                    -SizeHelper.getPxFromDp(R.dimen.magic_dimens_max_start)
                } else {
                    0
                }
            parent?.setPaddingRelative(headerMarginStart, 0, 0, 0)
            // A view can have only one parent, so it must be removed before being added again;
            // otherwise addView throws IllegalStateException.
            val tempParent = it.parent as? ViewGroup
            tempParent?.removeView(it)
            if (widthEqHeight) {
                // Phone: full width and constrained between the parent's start and end, directly
                // under the search bar inside layout_search_tab.
                val params = ConstraintLayout.LayoutParams(
                    headerWidth,
                    headerHeight
                )
                params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                params.topToBottom = layoutXSearchBar?.id ?: 0
                params.marginStart = headerMarginEnd
                layoutSearchTab?.addView(it, params)
            } else {
                // Wider columns: wrap-content width inside the blur_hwsubtab_layout frame, whose
                // start padding was set above.
                val params = FrameLayout.LayoutParams(
                    headerWidth,
                    headerHeight
                )
                params.marginStart = headerMarginEnd
                parent?.addView(it, params)
            }
        }

        // tab栏
        val params = tabLayout?.layoutParams as? FrameLayout.LayoutParams
        params?.let {
            it.width = if (widthEqHeight) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
            it.topMargin = if (widthEqHeight) 0 else SizeHelper.getPxFromDp(R.dimen.compat_margin_padding_3dp)
            tabLayout?.layoutParams = it
        }
        // Re-applies the current capsule visibility so the search container padding matches the
        // new column type.
        capsuleVisibility(ivCapsule?.visibility ?: View.GONE)
    }

    /**
     * Posting defers the work until the view is attached; if layoutXSearchBar is null, neither
     * branch runs and the layout is left unchanged.
     */
    fun postSetLayoutDirection() {
        if (layoutXSearchBar?.isAttachedToWindow == true) {
            setLayoutDirection()
        } else {
            layoutXSearchBar?.post {
                setLayoutDirection()
            }
        }
    }

    /**
     *
     * @param frameworkType 搜索栏框架类型
     * @param capsule 胶囊数据
     */
    fun initSearchTab(frameworkType: Int, capsule: Capsule?) {
        GCLog.i(
            TAG,
            "initSearchTab frameworkType:$frameworkType "
        )
        mCapsule = capsule
        mFrameworkType = frameworkType
        // Only the FOLD type uses layout_search_tab; both fixed types and any unknown value use
        // layout_x_new_search_tab.
        val layoutResId = when(frameworkType) {
            FRAMEWORK_TYPE_SEARCH_FOLD -> R.layout.layout_search_tab
            FRAMEWORK_TYPE_SEARCH_FIXED_NO_INDICATOR -> R.layout.layout_x_new_search_tab
            FRAMEWORK_TYPE_SEARCH_FIXED_INDICATOR -> R.layout.layout_x_new_search_tab
            else -> R.layout.layout_x_new_search_tab
        }
        var view: View? = null
        try {
            // With a non-null root, inflate attaches to that root and returns the root itself, so
            // the lookups below search the whole container. If inflation throws, the method
            // returns and the fields keep their old values.
            view = LayoutInflater.from(context).inflate(layoutResId, this.findViewById(R.id.layout_search_tab))
        }catch (e: Throwable) {
            Log.e(TAG, "initSearchTabView: ${e.message}")
            return
        }
        ivSearch = view?.findViewById(R.id.iv_search)
        layoutTool = view?.findViewById(R.id.layout_tool)
        tabLayout = view?.findViewById(R.id.tab_layout)
        layoutSearchHorizontal = view?.findViewById(R.id.layout_search_horizontal)
        messageRedView = view?.findViewById(R.id.message_red_view)
        badgeViewDownloadingNum = view?.findViewById(R.id.badge_view_downloading_num)
        ivMessage = view?.findViewById(R.id.iv_message)
        ivDownload = view?.findViewById(R.id.iv_download_manager)
        ivWelfareCenterSearch = view?.findViewById(R.id.iv_welfare_center_search)
        groupDownloadManager = view?.findViewById(R.id.group_download_manager)
        blurHwsubtabHeader = view?.findViewById(R.id.blur_hwsubtab_header)
        // Vibration is turned off for the sub-tab header.
        blurHwsubtabHeader?.setVibrationEnabled(false)
        layoutXSearchBar = view?.findViewById<MotionLayout?>(R.id.layout_x_search_bar)
        ivCapsule = view?.findViewById<HwImageView?>(R.id.iv_capsule)
        // The capsule and the download-manager group are never shown together; the saved states
        // are seeded here so a later gesture restore returns to this choice.
        if (isCanShowCapsule()) {
            capsuleVisibility(View.VISIBLE)
            ivCapsulePreviousVisible = View.VISIBLE
            groupDownloadManager?.visibility = View.GONE
            groupDownloadManagerPreviousVisible = View.GONE
            ivCapsule?.let {
                // Loads with the application context, so the request does not depend on this
                // view's host lifecycle.
                Glide.with(AppContext.appContext)
                    .load(
                        mCapsule?.capsulePicUrl
                    )
                    .into(it)
            }
        } else {
            capsuleVisibility(View.GONE)
            ivCapsulePreviousVisible = View.GONE
            groupDownloadManager?.visibility = View.VISIBLE
            groupDownloadManagerPreviousVisible = View.VISIBLE
        }
        // Records the search box's visibility after binding as the baseline for
        // startSearchBarShowAnim.
        syncSearchHorizontalVisible(layoutSearchHorizontal?.visibility)

        postSetLayoutDirection()
    }

    /**
     * Wires only these five views to one handler; it must be called after initSearchTab, because
     * before that every view is null and nothing is registered.
     */
    fun setOnClickListener(clickView: (v: View) -> Unit) {
        ivSearch?.setOnClickListener { clickView(it) }
        ivMessage?.setOnClickListener { clickView(it) }
        ivDownload?.setOnClickListener { clickView(it) }
        ivCapsule?.setOnClickListener { clickView(it) }
        ivWelfareCenterSearch?.setOnClickListener { clickView(it) }
    }
    /**
     * capsulePicUrl不为空且当前时间在有效时间段内才显示胶囊
     */
    fun isCanShowCapsule(): Boolean {
        // A null or empty picture URL means no capsule, whatever the time window.
        return if (!mCapsule?.capsulePicUrl.isNullOrEmpty()) {
            isCapsuleExpirationDate()
        } else {
            false
        }
    }

    /**
     * @return true 为有效时间
     */
    fun isCapsuleExpirationDate(): Boolean {
        // Times arrive in seconds and are scaled to milliseconds. Example: startTime 100 and
        // endTime 200 become 100000..200000, and both ends count as valid. Missing times give
        // 0..0, which the current time never falls in.
        val startTime = (mCapsule?.startTime ?: 0L) * 1000
        val endTime = (mCapsule?.endTime ?: 0L) * 1000
        val curTime = System.currentTimeMillis()
        // 展示胶囊规则是：startTime =< 当前时间 =< endTime,
        if (curTime in startTime..endTime) {
            GCLog.d(TAG, "curTime effective startTime:$startTime - endTime:$endTime")
            return true
        }
        return false
    }

    fun showHeadUnreadNum(downloadingType: Boolean, unreadNum: Int) {
        // true selects the downloading badge; false selects the message badge.
        val badgeView = if (downloadingType) badgeViewDownloadingNum else messageRedView
        if (badgeView == null) {
            return
        }
        // Example: a count of 5 uses margin large_2, 150 uses margin large, and 0 or a negative
        // count hides the badge. setCount still runs in every case.
        if (unreadNum <= 0) {
            badgeView.visibility = View.GONE
        } else {
            badgeView.visibility = VISIBLE
            badgeView.layoutParams?.let {
                if (it is ViewGroup.MarginLayoutParams) {
                    val marginStart = resources.getDimension(
                        if (unreadNum <= 99) {
                            R.dimen.magic_dimens_element_horizontal_large_2
                        } else {
                            R.dimen.magic_dimens_element_horizontal_large
                        }
                    ).toInt()
                    it.marginStart = marginStart
                    badgeView.layoutParams = it
                }
            }
        }
        badgeView.setCount(unreadNum)
    }

    /**
     * Also requires that the capsule is not already fully opaque (alpha 1).
     */
    fun canStartCapsuleAnim(): Boolean {
        return isSupportBannerAnim() && ivCapsule?.alpha != 1f
    }

    // 是否支持胶囊banner动画
    fun isSupportBannerAnim(): Boolean {
        // Needs the search bar and a visible capsule, plus a non-empty banner URL for the current
        // column type.
        val bannerUrl = getBannerUrl()
        val isSupport =
            layoutXSearchBar != null &&
                    ivCapsule != null &&
                    ivCapsule?.visibility == VISIBLE &&
                    bannerUrl?.isNotEmpty() == true
        GCLog.d(TAG, "isSupportBannerAnim:$isSupport")
        return isSupport
    }

    fun getBannerUrl(): String? {
        // Phone columns use bannerPicUrl; other columns use padBannerPicUrl.
        return if (UIColumnHelper.isPhoneColumn()) {
            mCapsule?.bannerPicUrl
        } else {
            mCapsule?.padBannerPicUrl
        }
    }

    /**
     *手势滑动开始
     */
    fun startSearchBarAnim(duration: Int = 400) {
        // Animates to the capsule_end state over the given number of milliseconds, 400 by default,
        // and marks the capsule as visible for the next restore.
        layoutXSearchBar?.transitionToState(R.id.capsule_end, duration)
        ivCapsulePreviousVisible = View.VISIBLE
        // The tracking parameter and exposure report below run only when the capsule has a
        // non-empty id.
        if (mCapsule?.capsuleId.isNullOrEmpty()) {
            return
        }
        val monitorInfo = TrackingChannelHelper.generateNonStdTrackingParameter(
                null,
                mCapsule?.channelInfo,
            null,
            null,
            null,
            null,
            null,
            null
        )

        // Reports the capsule id, the package name taken from its link URL, the channel info, page
        // id, extra report info and the tracking parameter built above.
        GCReportManager.reportMainNavCapsuleExposure(
            mCapsule?.capsuleId,
            "2",
            DeepLinkUtils.getPackageName(mCapsule?.linkUrl),
                mCapsule?.channelInfo,
            null,
                mCapsule?.linkUrl,
            mCapsule?.pageId,
                mCapsule?.exItemReportInfo,
                monitorInfo
        )
    }

    /**
     *隐藏搜索栏内容
     */
    fun startSearchBarHideAnim() {
        GCLog.i(TAG, "startSearchBarHideAnim")
        // Sets a transition from the current state (0 when unknown) to capsule_gone and jumps
        // there with zero duration, so the change appears at once.
        layoutXSearchBar?.setTransition(layoutXSearchBar?.currentState ?: 0, R.id.capsule_gone)
        layoutXSearchBar?.transitionToState(R.id.capsule_gone, 0)
        capsuleVisibility(View.GONE)
        layoutSearchHorizontal?.visibility = View.GONE
        layoutSearchHorizontal?.setSearchVisible(View.GONE)
        // While the search bar is hidden, the welfare-center search icon takes its place.
        ivWelfareCenterSearch?.visibility = VISIBLE
        groupDownloadManager?.visibility = View.GONE
    }

    fun changeDarkColor(isDarkColor: Boolean, isImmersivePage : Boolean, isImmersiveTopBanner : Boolean, isWelfareCenterImmersive:Boolean = false,
                        isCommunityCirclePage: Boolean = false, isImmersiveRankPageHead: Boolean = false, isImmersiveHScrollBanner: Boolean = false) {
//        isImmersivePage 是否是启用混合沉浸
//        isImmersiveHScrollBanner 是否是启用新排行榜混合沉浸（排序）
//        isWelfareCenterImmersive 是否是启用福利中心混合沉浸

//        修改搜索框的图标/底图
        val useDarkSearchResId = !isDarkColor && !isImmersivePage && !isImmersiveHScrollBanner
        ivMessage?.setImageResource(
            if (useDarkSearchResId) R.drawable.title_icsvg_public_toolbar_comments_dark
            else R.drawable.title_icsvg_public_toolbar_comments_light
        )
        ivSearch?.setImageResource(
            if (useDarkSearchResId) R.drawable.title_icsvg_public_toolbar_search_dark
            else R.drawable.title_icsvg_public_toolbar_search_light
        )
        ivDownload?.setImageResource(
            if (useDarkSearchResId) R.drawable.title_icsvg_public_toolbar_download_dark
            else R.drawable.title_icsvg_public_toolbar_download_light
        )
        //图标背景
        val selectResId = if (useDarkSearchResId) R.drawable.select_pressed_black_oval_bg_p_95
        else R.drawable.select_pressed_white_oval_bg_p_90

        ivMessage?.setBackgroundResource(selectResId)
        ivDownload?.setBackgroundResource(selectResId)
        ivWelfareCenterSearch?.setBackgroundResource(selectResId)

        //福利中心单独处理，资源区分
        if (isWelfareCenterImmersive) {
            layoutSearchHorizontal?.setSearchBackground(
                R.drawable.search_bg_shape_welfare_center_immersive,
                isImmersivePage
            )
            layoutSearchHorizontal?.setSearchTextColor(R.color.magic_color_tertiary)
            layoutSearchHorizontal?.setSearchBtn(
                R.drawable.icsvg_public_toolbar_search_welfare_center,
                R.color.magic_color_tertiary
            )
            return
        }

//        是否高对比度状态（资源区分）
        val isEnhanceContrast = layoutSearchHorizontal?.let {
            HwContrastUtils.isAccessibilityEnhanceContrastEnable(it.context)
        } ?: false

        //搜索框的背景和颜色修改
        layoutSearchHorizontal?.setSearchBackground(
            if (isImmersivePage || isImmersiveHScrollBanner) {
                R.drawable.search_bg_shape_new_white
            } else if(isImmersiveRankPageHead){
                R.drawable.search_bg_shape_new_rankbg
            } else R.drawable.search_bg_shape,
            isImmersivePage,
            isImmersiveHScrollBanner
        )
        //文字颜色
        layoutSearchHorizontal?.setSearchTextColor(
            if (isImmersivePage || isImmersiveHScrollBanner)
                R.color.color_white_p_40
            else if(isEnhanceContrast) R.color.search_high_contrast_color
            else R.color.magic_color_tertiary
        )
        //搜索按钮图标等
        val searchBtnResId = if (isImmersivePage || isImmersiveHScrollBanner)
            R.drawable.hwsearchview_ic_public_input_search_white
        else if(isEnhanceContrast) R.drawable.hwsearchview_input_search_black_high_contrast
        else R.drawable.hwsearchview_ic_public_input_search_black
        layoutSearchHorizontal?.setSearchBtColorByIsImmersivePage(isImmersivePage, isImmersiveHScrollBanner)
        layoutSearchHorizontal?.setSearchBtn(
            searchBtnResId,
            if (isImmersivePage || isImmersiveHScrollBanner)
                R.color.color_white_p_40
            else R.color.hwsearchview_selector_color_search_icon
        )
    }
    /**
     *恢复搜索栏内容显示
     */
    fun startSearchBarShowAnim(isCommunityPage: Boolean) {
        // Restores the capsule and the download-manager group from the saved states, and always
        // hides the welfare-center icon.
        GCLog.i(
            TAG,
            "startSearchBarShowAnim isCommunity:$isCommunityPage, previousVisible:$ivCapsulePreviousVisible"
        )
        capsuleVisibility(ivCapsulePreviousVisible)
        // The search box comes back only off the community page, and only if it was visible before
        // the gesture.
        if (!isCommunityPage && layoutSearchHorizontalPreviousVisible == View.VISIBLE) {
            layoutSearchHorizontal?.visibility = View.VISIBLE
            layoutSearchHorizontal?.setSearchVisible(View.VISIBLE)
        }
        ivWelfareCenterSearch?.visibility = View.GONE
        groupDownloadManager?.visibility = groupDownloadManagerPreviousVisible

    }

    /**
     *保存手势滑动前搜索框显示状态
     */
    fun syncSearchHorizontalVisible(visibility: Int?) {
        // A null visibility is stored as GONE, so a later restore keeps the search box hidden.
        layoutSearchHorizontalPreviousVisible = visibility ?: View.GONE
    }
}
