package com.hihonor.gamecenter.bu_gamedetailpage

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.HeardBannerInfoBean
import com.hihonor.gamecenter.base_net.data.ImmersiveDetailBean
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseBuDownloadActivity
import com.hihonor.gamecenter.bu_base.title.ITitleShow
import com.hihonor.gamecenter.bu_base.videoplayer.FullScreenVideoActivity
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailActivityBinding
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailVideoHeaderLayoutBinding
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class NewAppDetailActivity :
    BaseBuDownloadActivity<NewAppDetailsViewModel, ZyAppDetailActivityBinding>() {

    companion object {
        private val TAG = NewAppDetailActivity::class.java.simpleName
    }

    private val typeImageBanner = 1
    private val typeVideoBanner = 2

    private var currentType = typeImageBanner

    private var bannerData: HeardBannerInfoBean? = null

    private var immersiveDetail: ImmersiveDetailBean? = null

    private var isToolbarImmersiveEnable = false

    private var isDefaultHeader = true
    private var subTabWidget: HwSubTabWidget? = null
    private var mVideoHeaderBinding: ZyAppDetailVideoHeaderLayoutBinding? = null
    private var normalPageImmersiveColor = Color.WHITE

    private var colorStateList: ColorStateList? = null

    private var tintColor: Int? = null

    @SuppressLint("ResourceType")
    private fun setTabColor(isWhite: Boolean) {
        // Without a tab widget there is nothing to color.
        val tabWidget = subTabWidget ?: return
        for (i in 0 until tabWidget.getSubTabCount()) {
            val tabView = subTabWidget?.getSubTabViewAt(i)
            if (isWhite) {
                tabView?.setSubTabColor(
                    getColorStateList(
                        R.color.tab_immersive_color_selector
                    )
                )
                subTabWidget?.getSubTabContentView()
                    ?.setSelectedIndicatorColor(AppContext.getColor(R.color.magic_primary_inverse))
            } else {
                // A cached colorStateList takes priority and pairs with normalPageImmersiveColor
                // for the indicator. Without it, the game style selector and accent color are
                // used.
                if (colorStateList != null) {
                    tabView?.setSubTabColor(this.colorStateList)
                    subTabWidget?.getSubTabContentView()
                        ?.setSelectedIndicatorColor(normalPageImmersiveColor)
                } else {
                    tabView?.setSubTabColor(
                        getColorStateList(
                            R.drawable.tab_item_text_game_style
                        )
                    )
                    subTabWidget?.getSubTabContentView()
                        ?.setSelectedIndicatorColor(AppContext.getColor(R.color.game_accent))
                }
            }
        }
    }

    private fun setToolBarImmersive(enable: Boolean, i: Int) {
        // This runs only when the immersive state actually changes, and only on OS 9+ pages
        // without immersive support that have an image or video banner. This keeps scroll
        // callbacks from resetting the title on every call.
        if (ITitleShow.isGreaterOS9() &&
            isToolbarImmersiveEnable != enable &&
            !isSupportImmersive() && (
                currentType == typeImageBanner ||
                    currentType == typeVideoBanner
                )
        ) {
            // The title is cleared through super before the toolbar mode switches. It is set again
            // afterwards with the app name, or empty when no detail info is loaded.
            super.setActivityTitle("")
            setToolBarImmersive(enable)
            isToolbarImmersiveEnable = enable
            setTitleTextColor(i)
            setActivityTitle(viewModel.mAppDetailInfo?.apkName ?: "")
        }
    }

    private fun setToolbarBg(offsetFactor: Float, isH5Page: Boolean) {
        val bgColor = if (isH5Page) {
            ColorUtils.getColorFormStringColor(
                immersiveDetail?.h5Config?.barColor
            )
        } else {
            if (isSupportImmersive()) {
                ColorUtils.getColorFormStringColor(
                    immersiveDetail?.hImgConfig?.bgColor
                )
            } else {
                0
            }
        }

        // A bgColor of 0 means no color applies: none was configured, or the page is neither H5
        // nor immersive. Then the title is drawn black, otherwise in the inverse primary color.
        val finalBgColor = if (bgColor == 0) {
            ContextCompat.getColor(this, R.color.common_color_black)
        } else {
            ContextCompat.getColor(this, R.color.magic_primary_inverse)
        }
        // With no configured color, the card background is used so the tab strip and pager still
        // get an opaque color.
        val finalNormalPageBgColor = if (bgColor == 0) {
            ContextCompat.getColor(this, R.color.magic_color_bg_cardview)
        } else {
            bgColor
        }

        // Only the top bar and title pass through setAlphaComponent with offsetFactor. The tab
        // strip and pager take the color unchanged.
        setTopBarWithColor(
            ColorUtils.setAlphaComponent(finalNormalPageBgColor, offsetFactor)
        )
        subTabWidget?.setBackgroundColor(finalNormalPageBgColor)
        binding.zyAppDetailViewpager.setBackgroundColor(finalNormalPageBgColor)
        setTitleTextColor(ColorUtils.setAlphaComponent(finalBgColor, offsetFactor))
        // `&&` binds tighter than `||`. This branch runs for a default header on a non-H5 page, or
        // once the page has scrolled (offsetFactor not 0) with no configured color. Every other
        // case gets the white immersive toolbar.
        when (isDefaultHeader && !isH5Page || offsetFactor != 0f && bgColor == 0) {
            true -> {
                setToolBarImmersive(false, ColorUtils.setAlphaComponent(finalBgColor, offsetFactor))
                tintColor = R.color.magic_appbar_title
                showBackNavBtn(
                    true,
                    R.drawable.title_icsvg_public_toolbar_previous,
                    tintColor
                )

                showIconMenu(
                    R.drawable.title_icsvg_public_toolbar_search,
                    tintColor
                )
                showSecondIconMenu(
                    showDownload = false,
                    tintColor = tintColor
                )
                showShareMenu(
                    tintColor = tintColor
                )
                showFollowMenu(
                    tintColor = tintColor
                )
                setStatusBarStyle(!ImmersionBarHelper.isDarkMode(AppContext.appContext))
                setTabColor(false)
            }

            false -> {
                setToolBarImmersive(true, ColorUtils.setAlphaComponent(finalBgColor, offsetFactor))
                tintColor = R.color.color_white_p_14
                showBackNavBtn(
                    true,
                    R.drawable.title_icsvg_public_toolbar_previous,
                    tintColor
                )
                showIconMenu(
                    R.drawable.title_icsvg_public_toolbar_search,
                    tintColor
                )
                showSecondIconMenu(
                    showDownload = true
                )
                showShareMenu(
                    tintColor = tintColor
                )
                showFollowMenu(
                    tintColor = tintColor
                )
                setStatusBarStyle(false)
                // Tabs turn white only on H5 or immersive pages. Otherwise the configured or
                // default tab colors are kept.
                setTabColor(isH5Page || isSupportImmersive())
            }
        }
    }

    private fun setVideoTopView() {
        GCLog.d(TAG, "initAppDetailHeader, video head")
        // Clearing isDefaultHeader lets setToolbarBg choose the white toolbar for this header
        // until the page scrolls.
        isDefaultHeader = false
        resetTopBarAlpha(true, false)
        setStatusBarStyle(false)
        findViewById<View?>(R.id.appDetailImageHeader)?.visibility = View.GONE
        this.initVideoHeaderBinding()
        this.initInnerAppInfoBinding()
        setHeadBanner(this.mVideoHeaderBinding?.zyVideoImg, this.mVideoHeaderBinding?.viewImageShadowTop)
        // Immersive pages hide the play button and attach no click handler, so the header does not
        // open full-screen video.
        if (isSupportImmersive()) {
            this.mVideoHeaderBinding?.zyVideoStart?.visibility = View.GONE
        } else {
            this.mVideoHeaderBinding?.zyVideoStart?.visibility = View.VISIBLE
            this.mVideoHeaderBinding?.zyAppDetailHeaderContainer?.setOnClickListener {
                val intent = Intent(this, FullScreenVideoActivity::class.java)
                intent.putExtra("video_url", bannerData?.bannerVideo)
                startActivity(intent)
            }
            // Mirrors the play icon horizontally for right-to-left layouts.
            if (LayoutHelper.isRtl(this)) {
                this.mVideoHeaderBinding?.zyVideoStart?.rotationY = 180.0f
            }
        }
    }
}
