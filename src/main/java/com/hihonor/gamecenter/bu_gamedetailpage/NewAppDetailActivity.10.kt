package com.hihonor.gamecenter.bu_gamedetailpage

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.HeardBannerInfoBean
import com.hihonor.gamecenter.base_net.data.ImmersiveDetailBean
import com.hihonor.gamecenter.base_net.response.GameDetailRankSaleInfoBean
import com.hihonor.gamecenter.bu_base.bean.AppDetailHeaderBean
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseBuDownloadActivity
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.bu_base.uitls.PaletteForHeaderImageHelper
import com.hihonor.gamecenter.bu_base.widget.GlowingCardView
import com.hihonor.gamecenter.bu_gamedetailpage.comment.CommentPageFragment
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailActivityBinding
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailAppinfoInnerLayoutBinding
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailImageHeaderLayoutBinding
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@NBSInstrumented
class NewAppDetailActivity :
    BaseBuDownloadActivity<NewAppDetailsViewModel, ZyAppDetailActivityBinding>() {

    private var appDetailHeaderBean: AppDetailHeaderBean? = null

    private var jumpCircleFragment: AppDetailJumpFragment? = null
    private var jumpStrategyFragment: AppDetailJumpFragment? = null
    private var recommendFragment: AppDetailPageFragment? = null
    private var commentFragment: CommentPageFragment? = null
    private var lastFragmentPosition = 0
    private var mInnerAppInfoBinding: ZyAppDetailAppinfoInnerLayoutBinding? = null
    private var mImageHeaderBinding: ZyAppDetailImageHeaderLayoutBinding? = null

    private val typeImageBanner = 0
    private val typeVideoBanner = typeImageBanner + 1
    private var currentType = typeImageBanner

    private var immersiveImgUrl: String? = null

    private val pageCodeMap: Map<Int, String> =
        mapOf(
            0 to AppDetailsParams.DETAIL_PAGE_DETAIL_CODE,
            1 to AppDetailsParams.DETAIL_PAGE_GUIDE_CODE,
            2 to AppDetailsParams.DETAIL_PAGE_COMMUNITY_CODE,
            3 to AppDetailsParams.DETAIL_PAGE_COMMENT_CODE
        )

    private var isToolbarImmersiveEnable: Boolean = false
    private var appbarOffset = 0
    private var mAgeForbidden: Boolean = false
    private var mContentLimit: Boolean = false
    private var isDefaultHeader = false
    private var followButtonLayout = 0

    private val typeRankListClick: Int = 2

    private var bannerData: HeardBannerInfoBean? = null

    private var maskStartAlpha = 0f
    private val maskEndAlpha = 0f
    private var immersiveDetail: ImmersiveDetailBean? = null
    private var subTabWidget: HwSubTabWidget? = null

    private fun setBannerView() {
        // currentType starts as typeImageBanner. The else branch runs only if currentType holds
        // some other value.
        when (currentType) {
            typeVideoBanner -> {
                setToolBarImmersive(true)
                isToolbarImmersiveEnable = true
                setVideoTopView()
            }
            typeImageBanner -> {
                setToolBarImmersive(true)
                isToolbarImmersiveEnable = true
                setImageTopView()
            }
            else -> {
                if (isSupportImmersive()) {
                    setImageTopView()
                } else {
                    setNoHeaderTopView()
                }
            }
        }
    }

    private fun setBeatAppView() {
        binding.llReserveLayout.visibility = View.GONE
        binding.viewDivideLine.visibility = View.GONE

        getBetaAppDesc().let {
            // An empty beta description hides the payment view instead of showing blank text.
            if (it.isEmpty()) {
                mInnerAppInfoBinding?.zyAppDetailPayment?.visibility = View.GONE
            } else {
                mInnerAppInfoBinding?.zyAppDetailPayment?.visibility = View.VISIBLE
                (mInnerAppInfoBinding?.zyAppDetailPayment as TextView?)?.text = it
            }
        }

        appDetailHeaderBean?.orderInfo?.status?.let {
            // Only order status 1 or 2 shows the spare button. Any other status, or a missing one,
            // hides it.
            if (it == 1 || it == 2) {
                binding.llSpareBtn.visibility = View.VISIBLE
                // The button is shown as forbidden only when the age restriction and the content
                // limit both hold.
                showForbiddenButton(
                    binding.llSpareBtn,
                    mAgeForbidden && mContentLimit
                )
                binding.btnSpare.setText(
                    when (appDetailHeaderBean?.orderInfo?.status) {
                        // Status 2 shows "booked". Status 1 falls through to "reserve".
                        2 -> R.string.zy_Booked
                        else -> R.string.zy_reserve
                    }
                )
                showCloudGameIcon(false)
            } else {
                binding.llSpareBtn.visibility = View.GONE
            }
        } ?: run { binding.llSpareBtn.visibility = View.GONE }
    }

    private fun setEmptyPageData() {
        // Cached header, banner and immersive data are cleared so later rendering cannot reuse the
        // previous app's values.
        appDetailHeaderBean = null
        bannerData = null
        immersiveDetail = null
        findViewById<View>(R.id.base_container_layout)?.setBackgroundColor(
            AppContext.getColor(
                R.color.magic_color_bg_cardview
            )
        )
        setToolbarBg(1f, false)
        super.setActivityTitle("")
        binding.fakeToolBar.visibility = View.GONE
        binding.zyAppDetailAppBar.visibility = View.GONE
        findViewById<GlowingCardView>(R.id.glowing_card_view1)?.stopGlowing()
        findViewById<View>(R.id.bottomFrameLayout)?.visibility = View.GONE
    }

    private fun setFragmentBottomPadding() {
        // The recommend and comment fragments get an extra 60dp on top of the shared value that
        // the jump fragments receive.
        val bottomPadding = binding.zyAppDetailAppBar.totalScrollRange + appbarOffset
        jumpCircleFragment?.setBottomPadding(bottomPadding)
        jumpStrategyFragment?.setBottomPadding(bottomPadding)
        recommendFragment?.setBottomPadding(SizeHelper.dp2px(60f) + bottomPadding)
        commentFragment?.setBottomPadding(SizeHelper.dp2px(60f) + bottomPadding)
    }

    private fun setGradientBG(bgColor: Int) {
        // The first stop clears the alpha byte so the same hue starts fully transparent. ORing
        // with -0xe000000 (0xF2000000) sets alpha to 0xF2 at one third of the height, and ORing
        // with -0x1000000 makes the end opaque. For example, 0x80336699 gives 0x00336699,
        // 0xF2336699 and 0xFF336699.
        if (followButtonLayout == 1) {
            binding.zyAppDetailDownloadBtnContainer.background =
                PaletteForHeaderImageHelper.getGradientDrawable(
                    intArrayOf(
                        bgColor and 0xFFFFFF,
                        (bgColor and 0xFFFFFF) or -0xe000000,
                        bgColor or -0x1000000
                    ),
                    floatArrayOf(0f, 1.0f / 3.0f, 1f)
                )
        } else {
            // Without this layout the container fades evenly from transparent to bgColor as given,
            // keeping bgColor's own alpha.
            binding.zyAppDetailDownloadBtnContainer.background =
                PaletteForHeaderImageHelper.getGradientDrawable(
                    intArrayOf(
                        bgColor and 0xFFFFFF,
                        bgColor
                    )
                )
        }
        binding.headerShadowView.background = PaletteForHeaderImageHelper.getGradientDrawable(
            intArrayOf(
                bgColor and 0xFFFFFF,
                bgColor
            )
        )

        binding.llCommentLayout.setBackgroundColor(bgColor)
        subTabWidget?.setBackgroundColor(bgColor)
        findViewById<View>(R.id.base_container_layout)?.setBackgroundColor(bgColor)
    }

    private fun setGradientBanner() {
        // With no icon URL there is nothing to take header colours from, so nothing changes.
        val mPicUrl = viewModel.mAppDetailInfo?.iconUrl ?: return
        // The colour filter applies only when detail-page auto colour is enabled.
        val filter =
            if (BaseConfigMonitor.checkDetailPageAutoColor()) PaletteForHeaderImageHelper.APP_DETAIL_BG_COLOR_FILTER else null
        PaletteForHeaderImageHelper.setHeaderImage(
            this,
            mPicUrl,
            binding.llCommentLayout,
            filter = filter
        )
    }

    private fun setHeadBanner(imgView: ImageView?, shadowView: View?) {
        // A null image view returns before any resizing, padding or margin change.
        imgView ?: return
        resizeBanner(imgView)

        var marginPadding = 0
        var marginAppInfoLayout = 0
        // In immersive mode the banner uses immersiveImgUrl with no top padding or margin.
        // Otherwise it uses bannerData's banner and the two compat dimens.
        if (isSupportImmersive()) {
            //支持沉浸式状态
            updateBannerImage(imgView, immersiveImgUrl)
        } else {
            marginPadding = SizeHelper.getPxFromDp(R.dimen.compat_margin_padding_20dp)
            marginAppInfoLayout = SizeHelper.getPxFromDp(R.dimen.compat_margin_padding_m_20dp)
            updateBannerImage(imgView, bannerData?.banner)
        }
        binding.llCommentLayout.setPadding(0, marginPadding, 0, 0)
        val params = binding.llCommentLayout.layoutParams as LinearLayout.LayoutParams
        params.topMargin = marginAppInfoLayout
        (mInnerAppInfoBinding?.layoutContent?.layoutParams as ViewGroup.MarginLayoutParams?)?.apply {
            topMargin = 0
        }
        var bgColors = IntArray(2)
        bgColors[0] = GlideHelper.getColorWithAlpha(
            maskStartAlpha,
            ContextCompat.getColor(this, R.color.color_black_p_40)
        )
        // maskEndAlpha is a constant 0, so the top end of the mask is built with alpha 0.
        bgColors[1] = GlideHelper.getColorWithAlpha(
            maskEndAlpha,
            ContextCompat.getColor(this, R.color.transparent)
        )
        val shadeBackground =
            GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, bgColors).apply {
                gradientType = GradientDrawable.LINEAR_GRADIENT
                // This replaces the LEFT_RIGHT orientation passed to the constructor, so the mask
                // runs from the bottom (bgColors[0]) to the top (bgColors[1]).
                orientation = GradientDrawable.Orientation.BOTTOM_TOP
            }

        shadowView?.background = shadeBackground
        setTopBarTransparent(true)
    }

    private fun setIconColor(color: Int) {
        // Launching on Dispatchers.Main keeps setIconColorBlock's view work on the UI thread,
        // whatever thread calls this.
        viewModelScope.launch(Dispatchers.Main) {
            setIconColorBlock(color)
        }
    }

    private fun setImageTopView() {
        GCLog.d(TAG, "initAppDetailHeader, image head")
        isDefaultHeader = false
        resetTopBarAlpha(true,false)
        setStatusBarStyle(false)

        // The video header is hidden before the image header and inner app-info bindings are set
        // up.
        findViewById<View>(R.id.appDetailVideoHeader)?.visibility = View.GONE
        initImageHeaderBinding()
        initInnerAppInfoBinding()
        mImageHeaderBinding?.run {
            setHeadBanner(zyAppDetailHeaderImage, viewImageShadowTop)
        }
    }

    companion object {
        private val TAG = "NewAppDetailActivity"

        /**
         * These take the activity as a parameter because companion functions have no instance.
         * Both report typeRankListClick (2) for the current tab before jumping.
         */
        private fun onRankSaleImageClick(
            context: NewAppDetailActivity,
            rankSaleInfo: GameDetailRankSaleInfoBean,
            view: View
        ) {
            // A tab position missing from pageCodeMap (outside 0..3) reports an empty page code.
            context.viewModel.reportAppDetailsFollowClick(
                context.pageCodeMap[context.lastFragmentPosition].orEmpty(),
                context.appDetailHeaderBean?.packageName,
                context.appDetailHeaderBean?.apkId,
                context.appDetailHeaderBean?.versionCode,
                context.typeRankListClick
            )
            // The rank image's imgUrl is the deep link target. A null URL is passed on as an empty
            // string.
            DeepLinkUtils.deeplinkJump(rankSaleInfo.imgUrl.orEmpty())
        }

        private fun onRankSaleFollowClick(
            context: NewAppDetailActivity,
            rankSaleInfo: GameDetailRankSaleInfoBean,
            view: View
        ) {
            context.viewModel.reportAppDetailsFollowClick(
                context.pageCodeMap[context.lastFragmentPosition].orEmpty(),
                context.appDetailHeaderBean?.packageName,
                context.appDetailHeaderBean?.apkId,
                context.appDetailHeaderBean?.versionCode,
                context.typeRankListClick
            )
            // A null subtype is interpolated into the URI as the text "null".
            DeepLinkUtils.deeplinkJump(
                "gamecenter://contents?pageid=1014&newtask=0&topid=${rankSaleInfo.subtype}"
            )
        }
    }
}
