package com.hihonor.gamecenter.bu_gamedetailpage

import android.graphics.Bitmap
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.HeardBannerInfoBean
import com.hihonor.gamecenter.base_net.data.ImmersiveDetailBean
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportItemParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.adapter.AppDetailRemovedProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.assembly.AssemblyHelper
import com.hihonor.gamecenter.bu_base.ext.getSaleIconTypeCanRemove
import com.hihonor.gamecenter.bu_base.ext.getSaleIdCanRemove
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseBuDownloadActivity
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.widget.SellingPointLayout
import com.hihonor.gamecenter.bu_base.widget.SellingPointNewTypeLayout
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailActivityBinding
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailAppinfoInnerLayoutBinding
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailImageHeaderLayoutBinding
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailVideoHeaderLayoutBinding
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import java.lang.ref.WeakReference

@NBSInstrumented
class NewAppDetailActivity :
    BaseBuDownloadActivity<NewAppDetailsViewModel, ZyAppDetailActivityBinding>() {
    companion object {
        internal val TAG = NewAppDetailActivity::class.java.simpleName
    }

    /**
     * Holds the ImageView weakly so a pending bitmap load does not keep the view alive. If the
     * view has been collected before the bitmap arrives, the result is dropped.
     */
    private class MySimpleTarget(imageView: ImageView?) : SimpleTarget<Bitmap>() {
        private val wkImageView: WeakReference<ImageView?> = WeakReference(imageView)

        override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
            wkImageView.get()?.setImageBitmap(bitmap)
        }
    }

    private var mInnerAppInfoBinding: ZyAppDetailAppinfoInnerLayoutBinding? = null
    private var mImageHeaderBinding: ZyAppDetailImageHeaderLayoutBinding? = null
    private var mVideoHeaderBinding: ZyAppDetailVideoHeaderLayoutBinding? = null
    private var bannerData: HeardBannerInfoBean? = null
    private var immersiveImgUrl: String? = null
    private var immersiveDetail: ImmersiveDetailBean? = null

    private val typeVideoBanner = 1
    private var currentType = 0
    private var reportItemPosData: ReportItemParamBean = ReportItemParamBean()
    private var mRecyclerView: HwRecyclerView? = null
    private var mEmptyAppAdapter: AppDetailRemovedProviderMultiAdapter? = null
    private var mEmptyView: View? = null
    private var mExpandedType: String? = null
    private var labelLayoutManager: LabelFlexboxLayoutManager? = null
    private var isDefaultHeader: Boolean = false
    internal var mCloudGameStarting = false
    private var followButtonLayout = 0
    private var originChannelInfo: String? = null
    private fun synBtnFontSize() {
        // Both buttons end up at the smaller of the two text sizes. When the sizes are equal the
        // else branch reapplies the same size.
        if (binding.btnSpare.textSize > (binding.btnDownload.textView?.textSize ?: 0f)) {
            binding.btnSpare.setAutoTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                binding.btnDownload.textView?.textSize ?: 0f,
            )
        } else {
            binding.btnDownload.textView?.setAutoTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                binding.btnSpare.textSize,
            )
        }
    }

    private fun updateAppInfoMarginTop() {
        // The top margin is adjusted only for the default header. For other headers it keeps its
        // layout value.
        if (!isDefaultHeader) {
            return
        }
        (mInnerAppInfoBinding?.layoutContent?.layoutParams as ViewGroup.MarginLayoutParams?)?.apply {
            // For example, a 56px suspended bar plus 8dp at density 3 (24px) gives a top margin of
            // 80px.
            val top = getSuspendedBarHeight() + SizeHelper.getPxFromDp(R.dimen.compat_margin_padding_8dp)
            topMargin = top
        }
    }

    private fun updateBannerImage(imageView: ImageView?, bannerUrl: String?) {
        if (bannerUrl == null || imageView == null) {
            GCLog.e(TAG, "updateBannerImage -> fail,param is null")
            return
        }
        // Load failures are logged and not rethrown, so a bad banner URL leaves the image
        // unchanged.
        try {
            GlideHelper.getBitmap(this, bannerUrl, 0, 0, MySimpleTarget(imageView))
        } catch (e: Exception) {
            GCLog.e(TAG, "updateBannerImage -> fail,msg = ${e.message}")
        }
    }

    private fun updateNewLabelView() {
        // The listener reads labelLayoutManager with !!, so it is registered only when the manager
        // exists.
        if (labelLayoutManager == null) return
        mInnerAppInfoBinding?.rvLabelList?.run {
            val treeObserver: ViewTreeObserver = viewTreeObserver ?: return@run
            // The check waits for a global layout so that visible positions and the flex line
            // count reflect the measured labels.
            treeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val lastVisibleItem: Int = labelLayoutManager!!.findLastCompletelyVisibleItemPosition()
                    run {
                        // All labels are shown on a single line
                        val hideData =
                            lastVisibleItem >= labelLayoutManager!!.itemCount - 1 && labelLayoutManager!!.flexLinesInternal.size - 1 <= 0
                        if (hideData) {
                            reportNewLabelExposure(viewModel.mAppDetailInfo?.gameLabelList)
                            return@run
                        }
                        // When the labels do not fit on one line, exposure is reported only
                        // outside the China country code.
                        if (!AMSCountryCodeHelper.isChinaCountryCode(BootController.getCountryCode())) {
                            reportNewLabelExposure(viewModel.mAppDetailInfo?.gameLabelList)
                        }
                    }
                    // return@run leaves only the inner block, so the listener is always removed
                    // after its first callback. Exposure is therefore reported at most once per
                    // updateNewLabelView call.
                    mInnerAppInfoBinding?.rvLabelList?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    private fun updateTopBannerImageSize() {
        // In immersive mode the URL may be null, and updateBannerImage then logs and returns.
        // Without a banner, the method returns before resizing anything.
        val bannerUrl = if (isSupportImmersive()) {
            immersiveImgUrl
        } else {
            bannerData?.banner ?: return
        }
        val bannerImageView = if (currentType == typeVideoBanner) {
            mVideoHeaderBinding?.zyVideoImg
        } else {
            mImageHeaderBinding?.zyAppDetailHeaderImage
        }
        resizeBanner(bannerImageView)
        updateBannerImage(bannerImageView, bannerUrl)
    }

    fun getFollowButtonLayout(): Int {
        return followButtonLayout
    }

    fun getOriginChannelInfo(): String? {
        return originChannelInfo
    }

    fun appbarExpanded() {
        // The app bar collapses, with animation, only for the gift expanded type.
        if (TextUtils.equals(mExpandedType, "app_detail_expanded_gift")) {
            binding.zyAppDetailAppBar.setExpanded(false, true)
        }
    }

    override fun canOpenInBasicService(): Boolean {
        return true
    }

    override fun customEmptyView(): View {
        val view = View.inflate(this, R.layout.list_more_empty_view, null)
        // The layout must contain both ids, or the !! throws while the empty view is built.
        mRecyclerView = view.findViewById<HwRecyclerView>(R.id.recyclerView)!!
        mEmptyView = view.findViewById<View>(R.id.empty_view)!!
        mEmptyAppAdapter = AppDetailRemovedProviderMultiAdapter()
        mRecyclerView?.adapter = mEmptyAppAdapter
        mRecyclerView?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Visits are reported on every scroll step with true, and once more with false when
        // scrolling settles.
        mRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                viewModel.reportAppVisitApp(recyclerView, true)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewModel.reportAppVisitApp(recyclerView, false)
                }
            }
        })
        return view
    }

    override fun customLoadingLayoutId(): Int {
        return R.layout.news_frame_layout1
    }

    override fun dispatchItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ): Boolean {
        // Position 0 is the header. Clicks on it are neither handled nor passed to super.
        if (position == 0) {
            return false
        }
        val data = mEmptyAppAdapter?.getItemOrNull(position) as AssemblyInfoBean?
        data?.let { assemblyInfoBean ->
            // The first list position is taken by the header
            val posInScene = 1
            val isPositionModule = false
            // Reported positions exclude the header. For example, list position 3 is reported as 2
            // in both parameter holders.
            ReportArgsHelper.item_pos = position - posInScene
            XReportParams.AssParams.item_pos = position - posInScene
            val appBaseInfoBean = assemblyInfoBean.appInfo
            val saleType = SellingPointLayout.getSaleType(appBaseInfoBean)
            val salePointId = SellingPointNewTypeLayout.getSalePointId(appBaseInfoBean)
            val filteredSalePointId =
                SellingPointNewTypeLayout.getFilteredSalePointId(appBaseInfoBean)
            GCReportManager.reportAppDetailRemovedClick(
                ReportPageCode.AppDetails.code,
                ReportClickType.ITEM.code,
                appBaseInfoBean?.packageName ?: "",
                appBaseInfoBean?.versionCode ?: 0,
                position - posInScene,
                saleId = appBaseInfoBean?.salePointFeatureInfo.getSaleIdCanRemove(),
                saleType = saleType,
                salePointId = salePointId,
                filteredSalePointId = filteredSalePointId,
                saleIconType = appBaseInfoBean?.salePointFeatureInfo.getSaleIconTypeCanRemove(),
                channelInfo = appBaseInfoBean?.channelInfo,
                activityParams = reportActivityParams(),
            )
            GCReportManager.xReportAppDetailRemovedClick(
                ReportPageCode.AppDetails.code,
                ReportClickType.ITEM.code,
                appBaseInfoBean?.packageName ?: "",
                appBaseInfoBean?.versionCode ?: 0,
                position - posInScene,
                saleId = appBaseInfoBean?.salePointFeatureInfo.getSaleIdCanRemove(),
                saleType = saleType,
                saleIconType = appBaseInfoBean?.salePointFeatureInfo.getSaleIconTypeCanRemove(),
                pageParamBean = viewModel.reportPageParamBean,
            )
            AssemblyHelper.jumpDetailPage(
                assemblyInfoBean, -1, isPositionModule,
                activityParams = reportActivityParams(),
            )
            // A click on an AssemblyInfoBean is fully handled here and returns without calling
            // super. Only a null item falls through to super.
            return false
        }
        return super.dispatchItemClick(adapter, view, position)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The instrumentation sees each touch event before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
    override fun getActivityTitle(): String {
        // The title can be requested before the view model exists. An empty title is returned in
        // that case.
        if (isViewModelCreated()) {
            return viewModel.mAppDetailInfo?.apkName ?: ""
        }
        return ""
    }

    override fun getBackgroundColorForImmersivePage(): Int {
        // The h5 bar colour takes precedence, and the header image background colour is used when
        // the bar colour is null or empty.
        val statusBarColor =
            if (immersiveDetail?.h5Config?.barColor.isNullOrEmpty()) {
                immersiveDetail?.hImgConfig?.bgColor
            } else {
                immersiveDetail?.h5Config?.barColor
            }
        return ColorUtils.getColorFormStringColor(statusBarColor)
    }

    override fun getLayoutId(): Int {
        return R.layout.zy_app_detail_activity
    }

    override fun getRestartDeepLinkWhenSignService(): String? {
        return viewModel.mPackageName.takeIf { !it.isNullOrEmpty() }
            ?.let { "gamecenter://contents?pageid=1002&apkname=$it" }
    }

    fun getReportItemPosData(): ReportItemParamBean {
        return reportItemPosData
    }
}
