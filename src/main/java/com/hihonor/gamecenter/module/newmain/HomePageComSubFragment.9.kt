package com.hihonor.gamecenter.module.newmain

import android.annotation.SuppressLint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_net.data.SubMenuBean
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_report.utils.ReportHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_base.bean.ScheduleChangeBean
import com.hihonor.gamecenter.bu_base.core.MainShareViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.bu_base.uitls.ImmersiveBannerHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.databinding.FragmentCommonSubBinding
import unnamed.HomePageRefreshRunnable

class HomePageComSubFragment<VM : HomePageComSubViewModel> :
    HomePageComSubBaseFragment<VM, FragmentCommonSubBinding>() {

    companion object {
        fun newInstance(
            subMenuBean: SubMenuBean,
            pagePos: Int,
            needLoadCache: Boolean = false,
            isImitatePreView: Boolean = false,
            isNewFramework: Boolean = false,
            reportPageParamBean: ReportPageParamBean? = null,
            isDeepLink: Boolean = false,
            needParseSubMenuBean: Boolean = false,
            mainNavPos: Int = -1,
        ): HomePageComSubFragment<HomePageComSubViewModel> {
            // Only when needParseSubMenuBean is true is the SubMenuBean written to the arguments
            // as "sub_menu". Otherwise the page code below is the only thing taken from it.
            GCLog.d("HomePageComSubFragment", "HomePageComSubFragment start init")
            // The page code is set on the report bean before the bean is serialized into the
            // arguments, so the fragment reads the updated value.
            reportPageParamBean?.apply {
                current_page_code = ReportHelper.getPageCode(subMenuBean.pageType, null)
            }
            val args = Bundle()
            if (needParseSubMenuBean) {
                args.putSerializable("sub_menu", subMenuBean)
            }
            args.putSerializable("report_page_param_bean", reportPageParamBean)
            args.putInt("page_pos", pagePos)
            args.putBoolean("key_is_imitate_preview", isImitatePreView)
            args.putBoolean("need_load_cache", needLoadCache)
            args.putBoolean("is_new_framework", isNewFramework)
            args.putBoolean("key_is_from_deeplink", isDeepLink)
            args.putInt("key_main_nav_pos", mainNavPos)
            return HomePageComSubFragment<HomePageComSubViewModel>().apply {
                arguments = args
            }
        }
    }

    private var resp: PageAssemblyListResp? = null

    private var innerStyle: Int = 0
    private var reservationType: Int = 0
    private var dataOriginChannelInfo: String? = null
    private var mEmptyView: View? = null
    private var mMainShareViewModel: MainShareViewModel? = null
    private var isDeepLink = false
    private var tabContainerView: View? = null

    /*沉浸式头图偏移值记录*/
    private var totalY = 0

    private var isAutoRefresh: Boolean = false


    /*新框架且为沉浸式头图时，根据滚动距离移动头图并刷新标签栏透明度*/
    fun rollImmersiveBanner(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // An offset of zero or less means the list is at its top, so the recorded banner offset is
        // cleared before any other check.
        val y = recyclerView.computeVerticalScrollOffset()
        if (y <= 0) {
            totalY = 0
        }
        if (bindingIsInitialized() && viewModel.mIsNewFramework && viewModel.isImmersiveHead) {
            val bgView = immersiveBannerHelper?.binding?.bgView ?: return
            val videoPlayerView =
                immersiveBannerHelper?.binding?.videoPlayerView ?: return
            val photoBottomShadowView =
                immersiveBannerHelper?.binding?.bottomShadowView ?: return
            // The banner is fully hidden once it has moved up by the video height plus the bottom
            // shadow height.
            val topMarginAnchor = videoPlayerView.height + photoBottomShadowView.height
            val imgTopMargin = (bgView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            val bgLayoutParams = bgView.layoutParams
            val i =
                Math.abs((bgView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            // When the banner is fully hidden, the user scrolls up (dy < 0) and the first item is
            // on screen again, totalY snaps back to 150 px inside the anchor. This makes the
            // banner start coming back into view.
            if (i >= topMarginAnchor && totalY > topMarginAnchor && dy < 0) {
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(0)
                val visible = viewHolder?.itemView?.getGlobalVisibleRect(Rect())
                if (viewHolder != null && visible == true) {
                    totalY = topMarginAnchor - 150
                }
            }
            if (bgLayoutParams !is ConstraintLayout.LayoutParams) {
                return
            }
            var movedY = if (Math.abs(totalY) > topMarginAnchor) {
                // If the margin already equals the anchor, the banner is fully hidden and nothing
                // more needs to move.
                if (Math.abs(imgTopMargin) == topMarginAnchor) {
                    return
                }
                refreshTabAlpha(1f, (subMenuBean?.pageId) ?: 0)
                -topMarginAnchor
            } else {
                // The tab bar reaches full opacity at half the anchor. For example, with an anchor
                // of 600 and totalY of 150 the progress is 0.5, and from totalY 300 it is 1.
                var progress = (Math.abs(totalY).toFloat() / topMarginAnchor * 2).coerceAtMost(1f)
                // Tiny progress values are clamped to 0. With an anchor of 600, a totalY of 15
                // gives 0.05, which becomes 0.
                if (progress <= 0.05f) {
                    progress = 0F
                }
                refreshTabAlpha(progress, (subMenuBean?.pageId) ?: 0)
                -totalY
            }
            // At the very top the banner is reset to its resting position and the tab bar is made
            // fully transparent, whatever was computed above.
            if (y == 0) {
                totalY = 0
                refreshTabAlpha(0f, (subMenuBean?.pageId) ?: 0)
                movedY = 0
            }
            val mediaHeight = ImmersiveBannerHelper.assHeight
            // When totalY equals the banner media height, the list is nudged by 1 px in the scroll
            // direction. The method returns without moving the banner.
            if (Math.abs(totalY) == mediaHeight) {
                GCLog.i(
                    "HomePageComSubFragment",
                    "rollImmersiveBanner() return,  assHeight=" + mediaHeight + ", totalY=" + totalY
                )
                assRecyclerView?.scrollBy(0, if (dy > 0) 1 else -1)
                return
            }
            (bgLayoutParams as ConstraintLayout.LayoutParams).topMargin = movedY.toInt()
            bgView.layoutParams = bgLayoutParams
            // The banner is back at its resting position, so the video is muted before the posted
            // refresh runs.
            if (movedY == 0) {
                immersiveBannerHelper?.binding?.videoPlayerView?.setVideoIsMute(true)
                bgView.post(HomePageRefreshRunnable(this, 8))
            }
        }
    }

    private var isNewRankPage = false// 新样式的榜单容器页
    var isNewSearchBg = false

    fun rollImmersiveByRankingPage(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val y = recyclerView.computeVerticalScrollOffset()
        if (y <= 0) {
            totalY = 0
        }
        if (bindingIsInitialized() && viewModel.mIsNewFramework && isNewRankPage) {
            val currPageId = subMenuBean?.pageId ?: 0
            // Past rankScrollHeight the tab is fully opaque. The content style is updated only if
            // the search background was still in its new style.
            if (Math.abs(totalY) > rankScrollHeight) {
                refreshTabAlphaByImageBg(1f)
                isNewSearchBg.takeIf { it }?.apply {
                    isNewSearchBg = false
                    mMainShareViewModel?.setContentStyle(false, currPageId)
                }
                GCLog.i("HomePageComSubFragment", "isImmersiveHead progress = 1F")
            } else {
                // The progress uses the same rule as the immersive banner. It reaches 1 at half of
                // rankScrollHeight, and values at or below 0.05 count as 0.
                var progress =
                    (Math.abs(totalY).toFloat() / rankScrollHeight * 2).coerceAtMost(1f)
                if (progress <= 0.05f) {
                    progress = 0F
                }
                refreshTabAlphaByImageBg(progress)
                // setContentStyle is called only when isNewSearchBg flips. Above 0.75 it flips
                // off, and at 0.75 or below it flips on, so the call is not repeated on every
                // scroll frame.
                if (progress > 0.75f) {
                    isNewSearchBg.takeIf { it }?.apply {
                        isNewSearchBg = false
                        mMainShareViewModel?.setContentStyle(false, currPageId)
                    }
                } else if (!isNewSearchBg) {
                    isNewSearchBg = true
                    mMainShareViewModel?.setContentStyle(false, currPageId)
                }
            }
            if (y == 0) {
                totalY = 0
                refreshTabAlphaByImageBg(0f)
                GCLog.i("HomePageComSubFragment", "isImmersiveHead progress = 0F")
            }
        }
    }

    /**
     * 沉浸式横滑布局滚动处理
     */
    fun rollImmersiveHScrollBanner(recyclerView: RecyclerView) {
        if (bindingIsInitialized() && isImmersiveHScrollBannerShow() && viewModel.mIsNewFramework) {
            val y = recyclerView.computeVerticalScrollOffset()
            if (y <= 0) {
                totalY = 0
            }
            val recyclerViewLayoutManager = binding.recyclerView.layoutManager
            val headerView = recyclerViewLayoutManager?.getChildAt(0)
            // If the first laid-out child is not adapter position 0, the header has already
            // scrolled off. No banner update is made.
            val headerViewHeight = if (recyclerViewLayoutManager == null || headerView == null) {
                0
            } else if (binding.recyclerView.getChildAdapterPosition(headerView) != 0) {
                return
            } else {
                headerView.measuredHeight
            }
            // The switch point is half of the header height minus the vertical margin.
            val dimension = headerViewHeight - SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_vertical_middle_2)
            if (totalY > dimension / 2f) {
                isImmersiveHScrollBannerScrollOutOfScreen = true
                immersiveHScrollBannerHelper?.isImmersiveHScrollBannerScrollOutOfScreen =
                    isImmersiveHScrollBannerScrollOutOfScreen
                if (binding.topImmersiveImage.visibility == View.VISIBLE) {
                    refreshTabAlpha(1f, subMenuBean?.pageId ?: 0)
                    binding.topImmersiveImage.visibility = View.GONE
                    getTabContainerView()?.foreground = null
                    GCLog.d("HomePageComSubFragment", "rollImmersiveHScrollBanner: topImmersiveImage hide")
                }
            } else {
                isImmersiveHScrollBannerScrollOutOfScreen = false
                immersiveHScrollBannerHelper?.isImmersiveHScrollBannerScrollOutOfScreen =
                    isImmersiveHScrollBannerScrollOutOfScreen
                // The image is shown again, and the tab style is restored, only when it was hidden
                // or the list is back at its top.
                if (binding.topImmersiveImage.visibility == View.GONE || totalY <= 0) {
                    val maskColorString =
                        immersiveHScrollBannerHelper?.currentImmersiveHScrollBannerMaskColor
                    mainShareViewModel?.setContentStyle(
                        ColorUtils.isDarkColor(
                            ColorUtils.getColorFormStringColor(maskColorString)
                        ), subMenuBean?.pageId ?: -1, false
                    )
                    binding.topImmersiveImage.visibility = View.VISIBLE

                    getTabContainerView()?.foreground =
                        immersiveHScrollBannerHelper?.currentImmersiveHScrollBannerDrawable // 显示顶部渐隐效果
                    getTabContainerView()?.background =
                        ColorDrawable(AppContext.getColor(R.color.magic_color_bg_cardview))
                    GCLog.d("HomePageComSubFragment", "rollImmersiveHScrollBanner: topImmersiveImage show")
                }
                // The fade runs over 1.3 times the half-height. For example, with a dimension of
                // 400 the span is 260. A totalY of 130 gives an alpha of 0.5, or 127 on the 0–255
                // drawable scale.
                val alpha = 1 - totalY / (dimension / 2f * 1.3F)
                val ialpha = (255 * alpha).toInt()
                binding.topImmersiveImage.alpha = alpha
                getTabContainerView()?.foreground?.alpha = ialpha
            }
        }
    }

    override fun scheduleStatusChangeRefresh(changeBean: ScheduleChangeBean) {
        super.scheduleStatusChangeRefresh(changeBean)
        (viewModel as HomePageComSubViewModel).retryUpdateMallCount = 0
        retryRequestMallAssData(assAdapter, changeBean.assId, changeBean.flashShopActivityEmpty)
    }

    /**
     * 设置是否自动刷新
     */

    fun setAutoRefresh(isRefresh: Boolean) {
        this.isAutoRefresh = isRefresh
    }

    private var mRetryView: View? = null

    private var mLoadingView: View? = null

    /**
     * 设置空数据页/重试页/加载页 的底部padding
     */
    override fun setBottomPadding(paddingBottom: Int) {
        // The padding applies only on the app detail page, and only while the empty, retry or
        // loading state is shown, not the content.
        if (!isFromAppDetailPage) return
        if (viewModel.pageStateLiveData.value == BaseViewModel.PageState.CONTENT) return
        if (bindingIsInitialized()) {
            mEmptyView?.setPadding(0, 0, 0, paddingBottom)
            mRetryView?.setPadding(0, 0, 0, paddingBottom)
            mLoadingView?.setPadding(0, 0, 0, paddingBottom)
        }
    }

    /**
     * 设置数据来源渠道信息
     */
    fun setDataOriginChannelInfo(channelInfo: String?) {
        dataOriginChannelInfo = channelInfo
    }

    private var isImmersiveHScrollBannerScrollOutOfScreen = false
    private var isLoadFiltered = false
    private var isRankSwitchOn = false

    fun setLoadFiltered(isFiltered: Boolean) {
        isLoadFiltered = isFiltered
    }

    fun setRankSwitchOn(isSwitchOn: Boolean) {
        isRankSwitchOn = isSwitchOn
    }

    private var rankScrollHeight = 0

    fun setNewRankPage(newRankPage: Boolean) {
        isNewRankPage = newRankPage
    }

    override fun showEmptyView() {
        super.showEmptyView()
        // When innerStyle and reservationType are both 1, the empty page shows the beta hint. Its
        // refresh button is hidden and it no longer reacts to clicks.
        if (innerStyle == 1 && reservationType == 1) {
            mEmptyView?.apply {
                findViewById<ImageView>(R.id.iv_no_data)
                    .setImageResource(R.drawable.ic_empty_app_update)
                findViewById<TextView>(R.id.zy_no_data_tv).setText(R.string.beta_game_empty_hint)
                findViewById<TextView>(R.id.empty_refresh_btn).visibility = View.GONE
                findViewById<LinearLayout>(R.id.view_empty).isClickable = false
            }
        }
    }

    fun setResp(resp: PageAssemblyListResp?) {
        this.resp = resp
    }

    /**
     * 延迟100ms后设置刷新布局的顶部距离
     */
    fun setRefreshLayoutTopDistance() {
        // The 100 ms delay lets the list lay out before the runnable reads its position.
        binding.recyclerView.postDelayed(HomePageRefreshRunnable(this, 2), 100)
    }

    override fun showLoadingView() {
        super.showLoadingView()

        // The page style is applied after the base loading view is set up, so the loading state
        // uses this page's style.
        initPageStyle()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun uiReset() {
        if (bindingIsInitialized()) {
            GCLog.d("HomePageComSubFragment", "uiReset visible=$isVisible")
            // While the fragment is hidden, the reset is recorded and deferred instead of
            // rebinding the whole list now.
            if (!isVisible) {
                setNeedReset(true)
            } else {
                assAdapter?.notifyDataSetChanged()
            }
        }
    }
}
