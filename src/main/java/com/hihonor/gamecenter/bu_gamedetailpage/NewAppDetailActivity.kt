package com.hihonor.gamecenter.bu_gamedetailpage

import android.content.res.ColorStateList
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_net.data.AdBizPromotionInfoBean
import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.BriefIntroductionSaleInfos
import com.hihonor.gamecenter.base_net.data.HeardBannerInfoBean
import com.hihonor.gamecenter.base_net.data.ImmersiveDetailBean
import com.hihonor.gamecenter.base_report.utils.ReportItemParamBean
import com.hihonor.gamecenter.bu_base.adapter.AppDetailRemovedProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.HwSubTabFragmentHwPagerAdapter
import com.hihonor.gamecenter.bu_base.bean.AppDetailHeaderBean
import com.hihonor.gamecenter.bu_base.ext.setStatusBarTransparent
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseBuDownloadActivity
import com.hihonor.gamecenter.bu_gamedetailpage.bean.AlternativeDownloadBean
import com.hihonor.gamecenter.bu_gamedetailpage.bean.AppBriefInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.comment.CommentPageFragment
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailActivityBinding
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailAppinfoInnerLayoutBinding
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailImageHeaderLayoutBinding
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailVideoHeaderLayoutBinding
import com.hihonor.gamecenter.bu_gamedetailpage.viewmodel.LoadingManager
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget
import com.hihonor.uikit.phone.hnbubble.widget.HnBubblePop
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlin.math.abs

/**
 *    游戏详情
 */
@NBSInstrumented
class NewAppDetailActivity :
    BaseBuDownloadActivity<NewAppDetailsViewModel, ZyAppDetailActivityBinding>() {

    private var isDarkMode: Boolean? = null
    private var forum: Forum? = null
    private var originChannelInfo: String? = null

    private var shareH5Link: String? = null

    private var mDownloadWelfareSellInfoBean: BriefIntroductionSaleInfos? = null

    private var isInitButton = false

    private var mInnerAppInfoBinding: ZyAppDetailAppinfoInnerLayoutBinding? = null

    private var gameSubscribeStatus: Int? = null
    private var subTabWidget: HwSubTabWidget? = null
    private var appDetailFragment: AppDetailPageFragment? = null
    private var recommendFragment: AppDetailPageFragment? = null
    private var jumpCircleFragment: AppDetailJumpFragment? = null
    private var jumpStrategyFragment: AppDetailJumpFragment? = null

    // 游戏圈状态
    private var followCircleStatus: Int? = null
    private var isAutoJumpPage: Boolean = false
    private var mIsAutoReservation: Boolean = false
    private var isFromSmallCard: Boolean = false
    private var isUserTokenEmpty: Boolean = false
    private var mKidsForbidden: Boolean = false
    private var mAgeForbidden: Boolean = false
    private var isLoadReCommand: Boolean = false
    private var mBrowseTask: String? = null

    // 是否是被动进入到tab栏
    private var isPassiveEnterTab: Boolean = false
    private var mContentLimit = false

    companion object {
        const val TAG = "NewAppDetailActivity_"
        const val NORMAL = 0
        const val RESERVED = 1
        const val DOWNLOAD = 2
        const val SCHEME1 = 1
        const val SCHEME2 = 2
        private const val IS_NEW_TASK = "isNewTask"
        /**
         * Tab ids are distinct powers of two (TAB_STRATEGY = 2 included), so each can take its own
         * bit.
         */
        private const val TAB_CIRCLE = 1
        private const val TAB_RECOMMEND = 4
        private const val TAB_COMMENT = 8
        private const val TAB_INTRODUCTION = 16
        private const val TAB_H5 = 32
        /**
         * 5 seconds, in milliseconds, held as an Int.
         */
        private const val PREORDER_TIPS_AUTO_DISMISS_DELAY = 5 * 1000
        private const val MAX_TAB_COUNT = 6
        private const val TAB_STRATEGY = 2 // 攻略Tab

        private const val JUMP_PAGE_DELAY = 800L
        private const val POSITION_START = 0.0f
        /**
         * The nearest Float to one third.
         */
        private const val POSITION_MIDDLE = 0.33333334f
        private const val POSITION_END = 1.0f
    }

    /**
     * Nullable, but starts as false rather than null.
     */
    private var mHasAd: Boolean? = false
    private var tabAddState: Int = 0
    private var changeAlphaHeight = 0//最大渐变高度
    private var startGradientHeight = 0//开始渐变高度
    private var endGradientHeight = 0//结束渐变高度
    /**
     * 10dp converted to pixels once, when the activity is created.
     */
    private val minGradientHeight = SizeHelper.dp2px(10f)
    private var maskStartAlpha = 0f
    private val maskEndAlpha = 0.5f

    private var appbarOffset: Int = 0

    private val typeNoBanner = 1
    private val typeImageBanner = 2
    private val typeVideoBanner = 3
    private var currentType: Int = typeImageBanner
    private var isNeedSelectCommentTab = false
    private val delayInitScrollHeight: Long = 500
    private var lastFragmentPosition = 0
    private var isFirst = true//首次进入

    //下载按钮曝光
    private var isDownloadBtnExposure = false

    //V类评论摘要的评论列表曝光
    private var commentExposurePostCommentIcon = false

    //详情页摘要简评曝光
    private var detailExposurePostCommentIcon = false

    private var isToolbarImmersiveEnable = false
    private val pageCodeMap: MutableMap<Int, String> = HashMap()

    // 召回上报参数
    private var loc_from_page_id = ""
    private var loc_from_ass_id = ""
    private var loc_from_page_code = ""
    private var loc_from_page_type = ""
    /**
     * Bound to the main looper, so posted runnables run on the UI thread.
     */
    private val messageHandler: Handler = Handler(Looper.getMainLooper())

    private var jumpPageRunnable: Runnable? = null

    private val delayCheckTime: Long = 200
    private var appBriefInfoBean: AppBriefInfoBean? = null
    private var mAppInfoBean: AppInfoBean? = null
    private var mPageIndicatorColor = 0
    private var mRecyclerView: HwRecyclerView? = null
    private var mEmptyAppAdapter: AppDetailRemovedProviderMultiAdapter? = null
    var loadingManager = LoadingManager(this)
    private var mImageHeaderBinding: ZyAppDetailImageHeaderLayoutBinding? = null
    private var immersiveDetail: ImmersiveDetailBean? = null
    private val typeFollowClick = 1
    private val typeCancelFollowClick = 2
    private val typeRankListClick = 3
    private val typeSearchClick = 4
    private val typeInstallManagerClick = 5
    private val typeBackClick = 6
    private var detailInfo: AppDetailInfoBean? = null
    private var mCloudGameStarting = false
    private var mHaveAgreementUpdate: Boolean? = null
    private var mEmptyView: View? = null
    private var mAdapter: HwSubTabFragmentHwPagerAdapter? = null
    private var mDefaultSubTabIndex = 0
    private var commentFragment: CommentPageFragment? = null
    private var followButtonLayout = 0
    private var typeFollow = 0
    private var isDefaultHeader = false
    private var normalPageImmersiveColor = 0
    private var mTrafficType: String? = null
    private var mIntergrationType: String? = null
    private var mVideoHeaderBinding: ZyAppDetailVideoHeaderLayoutBinding? = null
    private var tintColor: Int? = null
    private var bannerData: HeardBannerInfoBean? = null
    private var downloadFailWifiToFlowType: String = ""

    private var immersiveImgUrl: String? = null
    private var mUri: Uri? = null
    private var reportItemPosData = ReportItemParamBean()
    private var mInstalledGuideBubblePop: HnBubblePop? = null
    private var labelLayoutManager: LabelFlexboxLayoutManager? = null

    private var mSafeUdId: String? = null
    private var mAlternativeDownloadBean: AlternativeDownloadBean? = null
    private var mIsSearchDistribution: Boolean? = null

    private var mIsTopBarDark: Boolean = false
    private var mAdBizPromotionInfoBean: AdBizPromotionInfoBean? = null

    private var mExpandedType: String? = null
    private var mQueryAppName: String? = null

    private var mLaunchPackage: String? = null

    private var appDetailHeaderBean: AppDetailHeaderBean? = null
    private var colorStateList: ColorStateList? = null
    private var hasPreAppInfoData = false
    private var spaceViewHeight = 0

    private val showPostCommentIconRunnable = Runnable { showPostCommentIcon() }

    private fun setStatusBarStyle(verticalOffset: Int) {
        // The gradient runs only when the start and end heights differ; on the H5 tab the top bar
        // is left as it is.
        if (startGradientHeight != endGradientHeight && !isSelectH5Page()) {
            // The offset is compared by size only, so a negative offset counts the same as a
            // positive one.
            val realOffset = abs(verticalOffset)
            var colorBackground = ContextCompat.getColor(
                this,
                R.color.transparent
            )
            var colorForeGround = ContextCompat.getColor(
                this,
                R.color.transparent
            )
            var alpha = 0f
            // Outside this range alpha stays 0 and both colours stay fully transparent, so the
            // immersive branch below is taken.
            if (realOffset in startGradientHeight..endGradientHeight) {
                // Fraction of the fade done so far. For example, with startGradientHeight 100,
                // changeAlphaHeight 200 and an offset of 150, alpha is 50 / 200 = 0.25.
                alpha = 1.0f * (realOffset - startGradientHeight) / changeAlphaHeight
                val immersiveBgColor = ColorUtils.getColorFormStringColor(
                    immersiveDetail?.hImgConfig?.bgColor
                )
                var color = ContextCompat.getColor(
                    this,
                    R.color.common_color_black
                )
                var color0 = immersiveBgColor
                // A configured header background colour (non-zero) is used only when immersive
                // mode is supported. The title then fades to the inverse primary colour; otherwise
                // the bar fades to the card background with black text.
                if (immersiveBgColor != 0 && isSupportImmersive()) {
                    color = ContextCompat.getColor(this, R.color.magic_primary_inverse)
                } else {
                    color0 = ContextCompat.getColor(this, R.color.magic_color_bg_cardview)
                }
                colorBackground = ColorUtils.setAlphaComponent(color0, alpha = alpha)
                colorForeGround = ColorUtils.setAlphaComponent(color, alpha = alpha)
            }
            setTopBarWithColor(colorBackground)
            setTitleTextColor(colorForeGround)
            // With the default header the toolbar icons and status bar style are not touched here.
            if (!isDefaultHeader) {
                // A fully transparent bar, or immersive mode, keeps light (white) icons over the
                // header image and a light status bar.
                if (alpha == 0f || isSupportImmersive()) {
                    setToolBarImmersive(true, colorForeGround)
                    tintColor = R.color.color_white_p_10
                    showBackNavBtn(true, R.drawable.title_icsvg_public_toolbar_previous, tintColor)
                    showIconMenu(R.drawable.title_icsvg_public_toolbar_search, tintColor)
                    showSecondIconMenu(isShow = true)
                    showShareMenu(menuTintColor = tintColor)
                    showFollowMenu(menuTintColor = tintColor)
                    // This resolves to the Boolean overload below, so it is not a recursive call.
                    setStatusBarStyle(false)
                } else {
                    setToolBarImmersive(false, colorForeGround)
                    tintColor = R.color.magic_appbar_title
                    showBackNavBtn(true, R.drawable.title_icsvg_public_toolbar_previous,
                        tintColor
                    )
                    showIconMenu(R.drawable.title_icsvg_public_toolbar_search, tintColor)
                    showSecondIconMenu(isShow = false, menuTintColor = tintColor)
                    showShareMenu(menuTintColor = tintColor)
                    showFollowMenu(menuTintColor = tintColor)
                    // In dark mode the status bar style is left unchanged.
                    if (!ImmersionBarHelper.isDarkMode(AppContext.appContext))
                        setStatusBarStyle(true)
                }
            }
        }
    }

    private fun setStatusBarStyle(darkStyle: Boolean) {
        // Picks the bar colour string. The header image config is used while the header is shown
        // with immersive support, and the H5 config while the header is hidden on the H5 tab.
        // Otherwise there is no colour.
        val intData =
            if (binding.zyAppDetailHeader.visibility == View.VISIBLE && isSupportImmersive()) {
                immersiveDetail?.hImgConfig?.bgColor
            }
            else if (binding.zyAppDetailHeader.visibility != View.VISIBLE && isSelectH5Page()) {
                immersiveDetail?.h5Config?.barColor
            } else {
                null
            }
        // With no colour the status bar stays transparent with the requested dark style. With a
        // colour the string overload is used and darkStyle is not passed on.
        if (intData.isNullOrEmpty()) {
            setStatusBarTransparent(darkStyle, false)
        } else
            setStatusBarTransparent(intData, false)
    }


}
