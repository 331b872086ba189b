package com.hihonor.gamecenter.bu_gamedetailpage

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.BriefIntroductionSaleInfos
import com.hihonor.gamecenter.base_net.data.HeardBannerInfoBean
import com.hihonor.gamecenter.base_net.data.ImmersiveDetailBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.adapter.AppDetailRemovedProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.bean.AppDetailHeaderBean
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseBuDownloadActivity
import com.hihonor.gamecenter.bu_base.widget.GlowingCardView
import com.hihonor.gamecenter.bu_gamedetailpage.comment.PostCommentBottomSheetActivity
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailActivityBinding
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.GrayManager
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.hnbubble.widget.HnBubbleStyle
import com.hihonor.uikit.hwtextview.widget.HwTextView
import com.hihonor.uikit.phone.hnbubble.widget.HnBubblePop
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.LogHelper

@NBSInstrumented
class NewAppDetailActivity : BaseBuDownloadActivity<NewAppDetailsViewModel, ZyAppDetailActivityBinding>() {

    private var currentType = 0

    private var bannerData: HeardBannerInfoBean? = null
    private var immersiveImgUrl: String? = null
    private var immersiveDetail: ImmersiveDetailBean? = null

    //儿童或者长辈模式 限制
    private var mKidsForbidden = false
    private var mAgeForbidden = false

    private var lastFragmentPosition = 0
    private var mAppInfoBean: AppInfoBean? = null
    private var mDefaultSubTabIndex = 0
    private var mDownloadWelfareSellInfoBean: BriefIntroductionSaleInfos? = null
    private var mEmptyAppAdapter: AppDetailRemovedProviderMultiAdapter? = null
    private var mEmptyView: View? = null
    private var mInstalledGuideBubblePop: HnBubblePop? = null
    private var mRecyclerView: HwRecyclerView? = null

    // fragment position -> report page code
    private val pageCodeMap: Map<Int, String> = HashMap()

    private var appDetailHeaderBean: AppDetailHeaderBean? = null

    private fun showBaseData(appDetailHeaderBean: AppDetailHeaderBean?, isCacheData: Boolean) {
        // A null header leaves all previously shown state untouched.
        if (appDetailHeaderBean == null) return
        this.appDetailHeaderBean = appDetailHeaderBean
        bannerData = appDetailHeaderBean.heardBannerInfo
        currentType = getBannerType(bannerData)
        // the immersive config passed by the caller takes precedence over the one in the header data
        runCatching {
            val bean = IntentUtils.safeGetSerializableExtra(intent, "immersiveDetailBean",
                ImmersiveDetailBean::class.java)
            immersiveDetail = bean ?: appDetailHeaderBean.immersiveDetail
        }.onFailure {
            immersiveDetail = appDetailHeaderBean.immersiveDetail
        }
        // Derived after the choice above, so the image URL always matches whichever immersive
        // config was kept.
        immersiveImgUrl = immersiveDetail?.hImgConfig?.hImgUrl
        mKidsForbidden = appDetailHeaderBean.kidsForbidden
        mAgeForbidden = appDetailHeaderBean.ageForbidden
        // Runs only after both forbidden flags have been updated from this header.
        refreshKidsModeConfigure()

        // title
        setActivityTitle(appDetailHeaderBean.name ?: "")
        title = appDetailHeaderBean.name ?: ""

        setBannerView()
        setImmersiveBg()

        //标签头
        if (!isCacheData) {
            initNewLabelView(appDetailHeaderBean.gameLabelList)
        }

        //基础信息
        setAppBaseInfoView()

        //扩展信息
        setAppExtendInfoView()

        initScrollHeight()

        initTopBarStyle()
    }

    //发布评论
    private fun onPostCommentClick(view: View) {
        // The click is reported before the login and network checks, so it is counted even when no
        // comment sheet opens.
        viewModel.reportAppDetailsPostCommentClick(viewModel.mAppDetailInfo?.pName,
            viewModel.mAppDetailInfo?.apkId,
            viewModel.mAppDetailInfo?.verCode,
            pageCodeMap[lastFragmentPosition] ?: "")
        if (!GcAccountManager.isUserLogin()) {
            GcAccountManager.startLogin()
            return
        }
        val apnType = NetworkHelper.getAPNType()
        val verName = viewModel.mAppDetailInfo?.verName
        // An APN type of -1 is handled as no network, and a toast is shown instead of the sheet.
        if (apnType != -1) {
            PostCommentBottomSheetActivity.start(this,
                null,
                viewModel.mAppDetailInfo?.iconUrl,
                viewModel.mAppDetailInfo?.apkName,
                viewModel.mAppDetailInfo?.pName,
                viewModel.mAppDetailInfo?.apkId,
                viewModel.mAppDetailInfo?.verCode,
                verName,
                0,
                ReportPageCode.AppDetails.code,
                pageCodeMap[lastFragmentPosition] ?: "",
                viewModel.mLastPageCode,
                viewModel.mLastPageId.toString(),
                viewModel.mLastAssId,
                getImmersiveBtnColor())
        } else {
            XToast.showShortToast(AppContext.getString(R.string.zy_no_network_error))
        }
    }

    //已安装引导提示
    private fun showAppInstalledGuideBubblePop(view: View) {
        if (mInstalledGuideBubblePop == null) {
            val hnBubbleFrameLayout = HnBubblePop(this, 258)
            hnBubbleFrameLayout.setAnchorView(view)
            hnBubbleFrameLayout.setMessage(AppContext.getString(R.string.app_detail_installed_guide_pop_tip))
            hnBubbleFrameLayout.setArrowDirection(HnBubbleStyle.ArrowDirection.BOTTOM)
            hnBubbleFrameLayout.setBubbleColor(AppContext.getColor(R.color.white_80))
            val tvContent = hnBubbleFrameLayout.findViewById<HwTextView>(R.id.hnbubble_message)
            tvContent.setTextColor(AppContext.getColor(R.color.game_center_base_black))
            if (GrayManager.getInstance().isGrayModel()) {
                GrayManager.getInstance().setLayerGrayType(hnBubbleFrameLayout)
            }
            mInstalledGuideBubblePop = hnBubbleFrameLayout
        }

        val viewPER = IntArray(2)
        val viewWidth = view.width / 2

        view.getLocationInWindow(viewPER)

        // The anchor is the horizontal center of the view's top edge in window coordinates. For
        // example, a 200 px wide view at x=40 gives anchorX 140.
        val anchorX = viewWidth + viewPER[0]
        val anchorY = viewPER[1]

        mInstalledGuideBubblePop?.setAnchorLocation(anchorX, anchorY)

        // If the bubble is already showing, only its anchor moves. The listener and the
        // auto-dismiss timer are not set again.
        if (mInstalledGuideBubblePop?.isShowing == true) {
            return
        }
        // Dropping the cached bubble on dismiss makes the next call build a fresh one.
        mInstalledGuideBubblePop?.setOnBubbleDismissListener {
            clearInstalledGuideBubblePop()
        }
        mInstalledGuideBubblePop?.setActivityIsEmbedded(true)
        // Auto-dismisses after 4000 ms.
        mInstalledGuideBubblePop?.dismissDelay(4000)
        mInstalledGuideBubblePop?.show()
    }

    //移除气泡提示
    private fun clearInstalledGuideBubblePop() {
        if (mInstalledGuideBubblePop != null) {
            // The pending delayed dismiss is cancelled before the reference is dropped.
            mInstalledGuideBubblePop?.removeDismissDelayAction()
            mInstalledGuideBubblePop = null
        }
    }

    //选中默认的二级tab
    private fun restoreDefaultSubTab() {
        binding.zyAppDetailViewpager.currentItem = mDefaultSubTabIndex
    }

    private fun showBottomSkeletonDiagram() {
        val bottomFrameLayout: View? = findViewById(R.id.bottomFrameLayout)
        bottomFrameLayout?.visibility = View.VISIBLE
        var bgGui: GlowingCardView? = findViewById(R.id.glowing_card_view1)

        if (isSupportImmersive()) {
            val bottomBar: String? = immersiveDetail?.hImgConfig?.bgColor
            if (bottomBar != null) {
                val color = ColorUtils.getColorFormStringColor(bottomBar)
                // Same color with zero alpha, so the glow fades transparent, then color, then
                // transparent. Without immersive support or a bgColor, the card keeps its own
                // colors.
                val alpha = ColorUtils.setAlphaComponent(color, 0.0f)
                val colorArray = intArrayOf(alpha, color, alpha)
                bgGui?.setColors(colorArray)
            }
        }
        bgGui?.startGlowing()
    }

    fun showCloudGameIcon(isShow: Boolean) {
        if (isShow) {
            val drawable: Drawable? = ResourcesCompat.getDrawable(resources,
                R.drawable.icon_flashing_lightning, null)?.mutate()
            drawable?.setTint(resources.getColor(R.color.common_color_no_dark_white))
            // setCompoundDrawablesRelative uses the drawable's own bounds, so they are set
            // explicitly here to 13.3 × 20 dp.
            drawable?.setBounds(0, 0, SizeHelper.dp2px(13.3f), SizeHelper.dp2px(20.0f))
            binding.btnSpare.setCompoundDrawablesRelative(drawable, null, null, null)
        } else {
            binding.btnSpare.setCompoundDrawablesRelative(null, null, null, null)
        }
    }

    fun showDownloadWelfareSellInfo() {
        // A local copy lets the mutable property be smart-cast to non-null.
        val sellInfo = mDownloadWelfareSellInfoBean
        if (sellInfo != null) {
            binding.bubbleDownloadWelfareView.setData(binding, sellInfo, mAppInfoBean)
        } else {
            binding.bubbleDownloadWelfareView.visibility = View.GONE
        }
    }

    private fun showEmptyWithRecommendView() {
        LogHelper.w("showRecommendView itemCount:", mEmptyAppAdapter?.itemCount, TAG)
        // Only an existing, empty adapter shows the empty view. A null adapter falls through to
        // showing the list.
        if (mEmptyAppAdapter?.itemCount == 0) {
            mEmptyView?.visibility = View.VISIBLE
            mRecyclerView?.visibility = View.GONE
        } else {
            mEmptyView?.visibility = View.GONE
            mRecyclerView?.visibility = View.VISIBLE
        }
        showEmptyView()
    }

    private fun showForbiddenButton(view: View, isForbidden: Boolean) {
        if (isForbidden) {
            // A forbidden button is dimmed to 30% and disabled. Both are reset together so the
            // look always matches clickability.
            view.alpha = 0.3f
            view.isEnabled = false
        } else {
            view.alpha = 1.0f
            view.isEnabled = true
        }
    }

}
