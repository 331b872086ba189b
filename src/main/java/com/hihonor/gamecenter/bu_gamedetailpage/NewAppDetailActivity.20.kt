package com.hihonor.gamecenter.bu_gamedetailpage

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.palette.graphics.Palette
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.appbar.AppBarLayout
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AppType
import com.hihonor.gamecenter.base_net.data.ImmersiveDetailBean
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.utils.ReportItemParamBean
import com.hihonor.gamecenter.bu_base.assembly.AssemblyRefreshBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.core.MainShareViewModel
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseBuDownloadActivity
import com.hihonor.gamecenter.bu_base.uitls.PaletteForHeaderImageHelper
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper
import com.hihonor.gamecenter.bu_base.widget.GlowingCardView
import com.hihonor.gamecenter.bu_gamedetailpage.comment.CommentPageFragment
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailActivityBinding
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailAppinfoInnerLayoutBinding
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.secure.android.common.intent.IntentUtils
import unnamed.LogRegistryHelper
import unnamed.MiscHelpers
import java.lang.ref.WeakReference

/**
 * 应用详情页
 * 该页面的intent数据为跳转方传过来的Intent
 */
@SuppressLint("NewApi")
class NewAppDetailActivity : BaseBuDownloadActivity<NewAppDetailsViewModel, ZyAppDetailActivityBinding>() {

    var appDetailFragment: AppDetailPageFragment? = null
    var commentFragment: CommentPageFragment? = null
    private var mAppInfoBean: AppInfoBean? = null
    var reportItemPosData: ReportItemParamBean = ReportItemParamBean()
    private var originChannelInfo: String? = null

    private var followButtonLayout: Int = 0
    private var appbarOffset = 0
    private var lastFragmentPosition = 0
    private var isDarkMode: Boolean? = null
    private var normalPageImmersiveColor: Int = Color.WHITE
    private var mInnerAppInfoBinding: ZyAppDetailAppinfoInnerLayoutBinding? = null



    override suspend fun refreshItem(refreshBean: AssemblyRefreshBean) {
        val detailInfo = viewModel.mAppDetailInfo ?: return
        if (isCanRefreshItem(TransToAppInfoHelper.transAppInfo(detailInfo), refreshBean)) {
            refreshBean.downloadState?.let {
                detailInfo.downloadState = it
                mAppInfoBean?.downloadState = it
            }
            refreshBean.oldVersionCode?.let {
                detailInfo.oldVersionCode = it
                mAppInfoBean?.oldVersionCode = it
            }
            refreshBean.downloadProgress?.let {
                detailInfo.downloadProgress = it
            }
            refreshBean.proType?.let {
                detailInfo.proType = it
            }
            refreshBean.orderInfo?.let {
                detailInfo.orderInfo = it
            }

            // The bean is converted again here, after the fields above are updated, so the button
            // reflects the new state rather than the snapshot used in the check.
            refreshXBtnProgress(binding.btnDownload, TransToAppInfoHelper.transAppInfo(detailInfo), refreshBean, true, false)
            //自动打开，下载完成之后显示打开按钮，自动点击打开
            if (detailInfo.downloadState == DownloadStatus.INSTALLED.status && viewModel.mIsAutoOpen) {
                binding.btnDownload.performClick()
            }
            refreshPlayWhileDownLoad()

            showPostCommentIcon()
            if (mAppInfoBean?.downloadState == DownloadStatus.NONE.status ||
                mAppInfoBean?.downloadState == DownloadStatus.CANCELED.status
            ) {
                // Kotlin's run is inline, so this return exits refreshItem itself when the order
                // is reserved, and the welfare bubble below is then skipped. With no orderInfo the
                // bubble gets false.
                val isVisibility = refreshBean.orderInfo?.run {
                    if (isReserved) {
                        return
                    }
                    binding.llSpareBtn.visibility == View.VISIBLE
                } ?: false
                if (binding.bubbleDownloadWelfareView.isInitialized) {
                    binding.bubbleDownloadWelfareView.showOrHide(true, isVisibility)
                } else {
                    showDownloadWelfareSellInfo()
                }
            }
        }
    }

    fun resetNavigationBarColor() {
        val isDarkMode = ImmersionBarHelper.isDarkMode(AppContext.appContext)
        setStatusBarStyle(!isDarkMode)
    }

    override fun setActivityTitle(title: String) {
        // An empty title is ignored so the current title stays.
        if (title.isEmpty()) return
        super.setActivityTitle(title)
    }

    fun setDarkMode(isDarkMode: Boolean?) {
        this.isDarkMode = isDarkMode
    }

    fun setFollowButtonLayout(followButtonLayout: Int) {
        this.followButtonLayout = followButtonLayout
    }

    fun setOriginChannelInfo(originChannelInfo: String?) {
        this.originChannelInfo = originChannelInfo
    }

    /**
     * 发帖按钮的收起与展开动画
     */
    fun setPostIconAnimal(animationModel: MainShareViewModel.AnimaModel?) {
        val isRtl = LayoutHelper.isRtl()
        // The button slides out by its width minus 24dp, so 24dp stays visible. For example, a
        // 200px button at 3x density (72px) moves 128px, or -128px in RTL.
        var translation = binding.layoutSendPost.width -
            AppContext.appContext.resources.getDimensionPixelSize(R.dimen.compat_width_height_24dp)
        // RTL布局时向反方向移动
        if (isRtl) {
            translation = -translation
        }
        if (animationModel == MainShareViewModel.AnimaModel.START) {
            // A collapse starts only from rest at 0, so repeated START events don't restart a
            // running or finished slide. END always animates back to 0.
            if (binding.layoutSendPost.translationX == 0f) {
                binding.layoutSendPost.animate().setDuration(250L).translationX(translation.toFloat()).start()
            }
        } else if (animationModel == MainShareViewModel.AnimaModel.END) {
            binding.layoutSendPost.animate().setDuration(250L).translationX(0f).start()
        }
    }

    override fun setStatusBar() {
        val isDarkMode = ImmersionBarHelper.isDarkMode(AppContext.appContext)
        // An ImmersionBar failure is logged and does not crash the page. Dark fonts and icons are
        // used only when the system is not in dark mode.
        runCatching {
            ImmersionBar.with(this)
                .navigationBarDarkIcon(!isDarkMode)
                .navigationBarColor(R.color.magic_color_bg_cardview)
                .statusBarDarkFont(!isDarkMode)
                .init()
        }.exceptionOrNull()?.let {
            LogRegistryHelper.logError("setStatusBarTransparent Exception is: ", it.message, TAG)
        }
    }


    /**
     * Holds the activity weakly so a slow load doesn't keep it alive. If the activity is gone the
     * color is dropped.
     */
    internal class GetIconMainColorSimpleTarget(val wkActivity: WeakReference<NewAppDetailActivity>) :
        SimpleTarget<Bitmap>() {
        override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
            Palette.from(bitmap)
                .clearFilters()
                .addFilter(PaletteForHeaderImageHelper.APP_DETAIL_BG_COLOR_FILTER)
                .generate { palette ->
                    palette?.run {
                        // If the palette has no vibrant swatch after the filter, this falls back
                        // to white.
                        val color = getVibrantColor(Color.WHITE)
                        wkActivity.get()?.run {
                            setIconColor(color)
                        }
                    }
                }
        }
    }

    private class MySimpleTarget(imageView: ImageView?) : SimpleTarget<Bitmap>() {
        private val wkImageView = WeakReference<ImageView?>(imageView)
        override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
            // If the view has already been collected, the bitmap is discarded.
            val imageViewTemp = wkImageView.get() ?: return
            imageViewTemp.setImageBitmap(bitmap)
        }
    }


    /**
     * 添加关注控件
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun showFollowMenu(@DrawableRes drawableResId: Int, @ColorInt tintColor: Int?): View? {
        MiscHelpers.logInfo("followButtonLayout= ",followButtonLayout, TAG)
        // With no detail info loaded, no follow control is shown.
        viewModel.mAppDetailInfo ?: return null
        // Built on demand because layout value 2 writes into the inner binding.
        if (mInnerAppInfoBinding == null) {
            initInnerAppInfoBinding()
        }
        binding.zyAppDetailUserRating?.visibility = View.GONE
        // The default icon is created, then hidden, so every early null return below leaves no
        // visible toolbar follow button.
        val followMenu = super.showFollowMenu(R.drawable.title_icsvg_public_toolbar_follow, tintColor)
        followMenu?.contentDescription = AppContext.getString(R.string.gc_follow)
        followMenu?.visibility = View.GONE
        // 此时不在详情页显示右上角的关注按钮
        if (AppType.showBateType(viewModel.mAppDetailInfo?.proType ?: 0) && followButtonLayout != 0) return null
        // 此时不在详情页显示右上角的关注按钮
        if (viewModel.mAppDetailInfo?.proType == 7 && followButtonLayout != 0) return null
        // Minors mode hides every follow control, whatever the layout value.
        if (MinorsModeSetting.getMinorsMode()) {
            GCLog.i(TAG, "showFollowMenu false")
            return null
        }
        val followStatus = getFollowStatus()
        when (followButtonLayout) {
            // The values 1 and 2 select an in-page button. Any other value, including the default
            // 0, uses the toolbar icon, with the selected drawable when followStatus is 1.
            !in 1..2 -> {
                val followMenu1 =
                    super.showFollowMenu(
                        if (followStatus == 1) R.drawable.title_icsvg_public_toolbar_follow_select
                        else R.drawable.title_icsvg_public_toolbar_follow, tintColor
                    )
                followMenu1?.visibility = View.VISIBLE
                followMenu1?.contentDescription = AppContext.getString(R.string.gc_follow)
                return followMenu1
            }

            // Uses the button in the main binding.
            1 -> {
                binding.followTestOne.setButtonType(
                    1,
                    followStatus,
                    needSetWhiteTab(),
                    binding
                )
                binding.followTestOne.visibility = View.VISIBLE
                binding.zyAppDetailUserRating.visibility = View.GONE
                return null
            }

            else -> {
                mInnerAppInfoBinding?.followTestTwo?.setButtonType(
                    1,
                    followStatus,
                    needSetWhiteTab(),
                    normalPageImmersiveColor
                )
                mInnerAppInfoBinding?.layoutUserRating?.visibility = View.GONE
                mInnerAppInfoBinding?.followTestTwo?.visibility = View.VISIBLE
                binding.zyAppDetailUserRating?.visibility = View.GONE
                initGameScore(viewModel.mAppDetailInfo?.stars ?: 0f)
                return null
            }
        }
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    override fun showLoadingView() {
        super.showLoadingView()
        findViewById<GlowingCardView>(R.id.glowing_card_view)?.startGlowing()
    }

    /**
     * 顶部和底部栏不使用Blur
     */
    override fun supportBlurTopAndBottomBar(): Boolean {
        return false
    }

    inner class AppBarOffsetChangedListener : AppBarStateChangeListener() {
        override fun onStateChanged(appBarLayout: AppBarLayout, state: State, verticalOffset: Int) {
            // The offset is stored before the padding update that follows.
            appbarOffset = verticalOffset
            setFragmentBottomPadding()
            setStatusBarStyle(verticalOffset)
            // Scroll changes are forwarded only to the fragment whose tab is currently selected.
            if (lastFragmentPosition == getTabInsertPosition(16)) {
                appDetailFragment?.activityScroll()
            }
            if (lastFragmentPosition == getTabInsertPosition(8)) {
                commentFragment?.activityScroll()
            }
        }
    }

    companion object {
        private val TAG: String = NewAppDetailActivity::class.java.simpleName

        fun schemeStart(
            context: Context, packageName: String?, appName: String?, selfPackageName: String?,
            autoDownload: Boolean, autoOpen: Boolean = false, isDeepLinkOpen: Boolean,
            isReservation: Boolean, immersiveDetailBean: ImmersiveDetailBean? = null,
            isNewTask: String? = "", channelInfo: String? = null, notifyType: String? = null,
            reportItemPosData: ReportItemParamBean = ReportItemParamBean(),
            fromPageCode: String? = null, uriStr: String? = null, launchPackage: String? = null,
        ) {
            val intent = Intent(context, NewAppDetailActivity::class.java)
            intent.putExtra("packageName", packageName)
            intent.putExtra("appName", appName)
            intent.putExtra("selfPackageName", selfPackageName)
            intent.putExtra("auto_download", autoDownload)
            intent.putExtra("auto_open", autoOpen)
            intent.putExtra("isDeepLinkOpen", isDeepLinkOpen)
            intent.putExtra("auto_reservation", isReservation)
            intent.putExtra("report_item_data", reportItemPosData)
            intent.putExtra("lastPageCode", fromPageCode)
            intent.putExtra("key_channel_info", channelInfo)
            intent.putExtra("notification_type", notifyType)
            intent.putExtra("key_launch_package", launchPackage)
            intent.putExtra("deep_link_uri", uriStr)
            // Only the exact string "0" disables the new task. The default "", null and any other
            // value give true, which adds NEW_TASK and CLEAR_TOP below.
            val isApp = isNewTask != "0"
            intent.putExtra("isNewTask", isApp)
            val mBundle = Bundle()
            // Passed as a Serializable in a separate bundle. Null is allowed.
            mBundle.putSerializable("immersiveDetailBean", immersiveDetailBean)
            intent.putExtras(mBundle)
            if (isApp) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            IntentUtils.safeStartActivity(context, intent)
        }
    }
}
