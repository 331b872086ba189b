package com.hihonor.gamecenter.bu_gamedetailpage

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AdBizPromotionInfoBean
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.ImmersiveDetailBean
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseBuDownloadActivity
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailActivityBinding
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailAppinfoInnerLayoutBinding
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@NBSInstrumented
class NewAppDetailActivity :
    BaseBuDownloadActivity<NewAppDetailsViewModel, ZyAppDetailActivityBinding>() {

    private var lastFragmentPosition = 0

    /**
     * Nullable and copied as is into hasAd on the synced bean.
     */
    private var mHasAd: Boolean? = false

    // 镖旗广告信息
    private var mAdBizPromotionInfoBean: AdBizPromotionInfoBean? = null

    // 传递广告类型1
    private var mTrafficType: String? = null

    // 传递广告类型2
    private var mIntergrationType: String? = null

    private var mAppInfoBean: AppInfoBean? = null

    private var immersiveDetail: ImmersiveDetailBean? = null

    private var isDefaultHeader = false
    private var isToolbarImmersiveEnable = false

    private var mInnerAppInfoBinding: ZyAppDetailAppinfoInnerLayoutBinding? = null

    // page code per fragment position, used when reporting the detail visit
    private val pageCodeMap: Map<Int, String> = HashMap()

    /**
     * Applies the immersive colors to the header, or falls back to the icon main color
     * when immersive mode is not supported.
     */
    private fun setImmersiveBg() {
        // Without immersive support only the icon main color is applied and
        // isToolbarImmersiveEnable keeps its previous value.
        if (!isSupportImmersive()) {
            GCLog.i(TAG, "setImmersiveBg is not support immersive")
            getIconMainColor()
            return
        }
        GCLog.i(TAG, "setImmersiveBg is support immersive")
        setToolBarImmersive()
        // Set only after the toolbar has been switched, so the flag reflects the toolbar's actual
        // state.
        isToolbarImmersiveEnable = true
        mInnerAppInfoBinding?.zyAppDetailName?.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.magic_primary_inverse
            )
        )
        mInnerAppInfoBinding?.zyAppDetailPayment?.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.magic_text_secondary_inverse
            )
        )
        mInnerAppInfoBinding?.zyAppDetailAdChecking?.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.magic_text_secondary_inverse
            )
        )
        binding.viewDivideLine.setBackgroundColor(
            ContextCompat.getColor(
                AppContext.appContext,
                R.color.color_white_p_85
            )
        )
        binding.zyAppDetailFollow.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.magic_text_secondary_inverse
            )
        )
        binding.zyAppDetailFollowLabel.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.magic_text_secondary_inverse
            )
        )
        binding.zyAppDetailReserveNum.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.magic_text_secondary_inverse
            )
        )
        binding.appDetailReserveNumLabel.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.magic_text_secondary_inverse
            )
        )
        binding.zyAppDetailOnlineTime.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.magic_text_secondary_inverse
            )
        )
        binding.zyAppDetailOnlineLabel.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.magic_text_secondary_inverse
            )
        )
        binding.zyAppDetailRankOrder.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.magic_text_secondary_inverse
            )
        )
        binding.zyAppDetailRankName.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.magic_text_secondary_inverse
            )
        )
        val iconArrow = AppContext.getDrawable(R.drawable.list_item_right_immersive1)
        // setCompoundDrawablesRelative draws with the drawable's own bounds, so they must be set
        // or the arrow is not drawn.
        iconArrow.setBounds(
            0, 0,
            iconArrow.minimumWidth, iconArrow.minimumHeight
        )
        setMirrorArrow(binding.zyAppDetailRankName, iconArrow)
        binding.zyAppDetailDownloadNum.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.magic_text_secondary_inverse
            )
        )
        binding.appDetailDownloadUnit.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.magic_text_secondary_inverse
            )
        )
        binding.zyAppDetailAge.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.magic_text_secondary_inverse
            )
        )
        binding.zyAppDetailAgeExplain.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.magic_text_secondary_inverse
            )
        )
        binding.zyAppDetailHwRating.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.magic_text_secondary_inverse
            )
        )
        binding.zyAppDetailRating.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.magic_text_secondary_inverse
            )
        )
        binding.followTestOne.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.magic_text_secondary_inverse
            )
        )
        // A non-empty h5Config barColor wins; otherwise hImgConfig bgColor is used, and both may
        // be null.
        val barColor = if (!immersiveDetail?.h5Config?.barColor.isNullOrEmpty())
                immersiveDetail?.h5Config?.barColor else immersiveDetail?.hImgConfig?.bgColor

        val colorFormStringCo =
            ColorUtils.getColorFormStringColor(barColor)
        // A result of 0 is treated as no usable color, so the header gradient is left as it was.
        if (colorFormStringCo != 0) setGradientBG(colorFormStringCo)

        val btnColor = immersiveDetail?.hImgConfig?.btnColor
        val i = ColorUtils.getColorFormStringColor(btnColor)
        setImmersiveIconColor(i)
    }

    // 沉浸式时，更改右按钮/数量背景色
    protected fun setImmersiveIconColor(immersiveColor: Int) {
        // A color of 0 leaves every button and badge background unchanged.
        if (immersiveColor != 0) {
            // Without immersive support only the right button background is tinted; with it the
            // download button gets background type 2 and the color.
            if (!isSupportImmersive()) {
                setRightBtnBg(immersiveColor)
            } else {
                binding.btnDownload.setBackgroundType(2)
                binding.btnDownload.setBg(immersiveColor)
            }
            val drawable = ColorUtils.reviseBgColor(
                R.drawable.hwprogressbutton_btn_normal_bg_immersive,
                immersiveColor
            )
            binding.llSpareBtn.background = drawable
            binding.btnSpare.setTextColor(AppContext.getColor(R.color.hwprogressbutton_selector_button_text_emphasize))
            // Checked first because the inner binding, or its rating layout, may not exist yet.
            if (mInnerAppInfoBinding?.layoutUserRating != null)
                mInnerAppInfoBinding?.layoutUserRating
                    ?.background = ColorUtils.reviseBgColor(
                    R.drawable.ic_user_rating_bg, immersiveColor
                )
            binding.ivSendPost.background =
                ColorUtils.reviseBgColor(R.drawable.shape_send_post_bg, immersiveColor)
        }
    }

    private fun setInstallButton() {
        viewModel.mAppDetailInfo?.let { appDetailInfo ->
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                appDetailInfo.run {
                    // Runs on the IO dispatcher; a null result from syncItemAppInfo skips the
                    // field copy, the report and the UI update below.
                    viewModel.syncItemAppInfo(
                        TransToAppInfoHelper.transAppInfo(this),
                        "F08",
                        null,
                        -1,
                        null,
                        intent,
                        viewModel.mDetailRequestId,
                        "F183",
                        null,
                        null
                    )?.apply {
                        // Copies the ad and traffic fields onto the synced bean so the download it
                        // starts carries them.
                        adInfo = mAdBizPromotionInfoBean
                        hasAd = mHasAd
                        trafficType = mTrafficType
                        intergrationType = mIntergrationType
                        preDownload = viewModel.mAppDetailInfo?.isPreDownload
                        effectTime = viewModel.mAppDetailInfo?.effectTime
                        // Sets the bean's originChannelInfo first, so the write-back below copies
                        // the activity's value into mAppDetailInfo.
                        originChannelInfo = this@NewAppDetailActivity.originChannelInfo
                        // Writes the synced download state back into mAppDetailInfo so the detail
                        // model matches the button.
                        viewModel.mAppDetailInfo?.downloadState = downloadState
                        viewModel.mAppDetailInfo?.oldVersionCode = oldVersionCode
                        viewModel.mAppDetailInfo?.channelInfo = channelInfo
                        viewModel.mAppDetailInfo?.extraChannelInfo = extraChannelInfo
                        viewModel.mAppDetailInfo?.downloadProgress = downloadProgress
                        viewModel.mAppDetailInfo?.originChannelInfo = originChannelInfo
                    }
                }?.also {
                    // Stored before reporting so the saved bean is the same one that is reported
                    // and shown.
                    this@NewAppDetailActivity.mAppInfoBean = it
                    extReportParamHashMap("8810080001")
                    // The immersive flag is reported as 1 when immersive mode is supported and 0
                    // otherwise.
                    viewModel.reportAppDetailsVisit(
                        pageCodeMap[lastFragmentPosition], if (isSupportImmersive()) 1 else 0,
                        it, mExtActivityReportParamMap
                    )
                    // Views may only be touched on the main thread, so the update switches back
                    // from IO.
                    withContext(Dispatchers.Main) {
                        updateInstallDetailOnMain(it)
                    }
                }
            }
        }
    }

    private fun setMirrorArrow(textView: HwTextView, iconArrow: Drawable) {
        // Relative placement puts the arrow at the end side, so it follows the layout direction in
        // right-to-left locales.
        textView.setCompoundDrawablesRelative(null, null, iconArrow, null)
    }

    private fun setNoHeaderTopView() {
        GCLog.d(TAG, "initAppDetailHeader, empty head")
        isDefaultHeader = true
        resetTopBarAlpha(true, true)
        // The argument is the opposite of dark mode, so the status bar style follows the system
        // theme.
        setStatusBarStyle(!ImmersionBarHelper.isDarkMode(AppContext.appContext)) // 依赖模式

        // Safe calls because findViewById returns null when a header view is not in the current
        // layout.
        findViewById<View>(R.id.appDetailImageHeader)?.visibility = View.GONE
        findViewById<View>(R.id.appDetailVideoHeader)?.visibility = View.GONE

        initInnerAppInfoBinding()
        updateAppInfoMarginTop()
        setGradientBanner()

        // With no header the comment block needs no top padding or margin.
        binding.llCommentLayout.setPadding(0, 0, 0, 0)
        (binding.llCommentLayout.layoutParams as LinearLayout.LayoutParams).topMargin = 0
    }

    companion object {
        /**
         * Must be assigned before any log call, or access throws
         * UninitializedPropertyAccessException.
         */
        internal lateinit var TAG: String
    }
}
