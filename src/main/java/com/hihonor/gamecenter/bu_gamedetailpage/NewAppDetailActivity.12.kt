package com.hihonor.gamecenter.bu_gamedetailpage

import android.content.res.ColorStateList
import android.view.View
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.bean.AppDetailHeaderBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseBuDownloadActivity
import com.hihonor.gamecenter.bu_base.uitls.CloudGameHelper
import com.hihonor.gamecenter.bu_base.uitls.DiffLanguageMatchNumUtils
import com.hihonor.gamecenter.bu_base.uitls.ReserveTimeUtil
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailActivityBinding
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailAppinfoInnerLayoutBinding
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.com_utils.utils.getNumber
import com.hihonor.uikit.hwimageview.widget.HwImageView
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget
import unnamed.MiscHelpers

class NewAppDetailActivity : BaseBuDownloadActivity<NewAppDetailsViewModel, ZyAppDetailActivityBinding>() {
    internal var mCloudGameStarting = false
    private var mInnerAppInfoBinding: ZyAppDetailAppinfoInnerLayoutBinding? = null

    private var subTabWidget: HwSubTabWidget? = null

    /**
     * tab 文字颜色的状态选择器
     */
    private var colorStateList: ColorStateList? = null

    /**
     * 普通页面沉浸式标题栏背景颜色
     */
    private var normalPageImmersiveColor: Int = 0

    /**
     * 标明是否进行过按钮的初始化动作
     */
    private var isInitButton: Boolean = false

    private var mAppInfoBean: AppInfoBean? = null

    /**
     * APP的header部分信息
     */
    private var appDetailHeaderBean: AppDetailHeaderBean? = null

    private fun setNormalAppView() {
        binding.llReserveLayout.visibility = View.GONE
        binding.viewDivideLine.visibility = View.VISIBLE
        // The payment line shows the company name and is hidden when the name is null or empty.
        if (appDetailHeaderBean?.company.isNullOrEmpty()) {
            mInnerAppInfoBinding?.zyAppDetailPayment?.visibility = View.GONE
        } else {
            mInnerAppInfoBinding?.zyAppDetailPayment?.visibility = View.VISIBLE
            mInnerAppInfoBinding?.zyAppDetailPayment?.text = appDetailHeaderBean?.company
        }
        mInnerAppInfoBinding?.zyAppDetailAdChecking?.visibility = View.GONE
    }

    /**
     * 设置普通页面 tab 的颜色，主要初始化状态选择器。
     * @param immersiveColor Int
     */
    internal fun setNormalTabViewColor(immersiveColor: Int) {
        normalPageImmersiveColor = immersiveColor
        val grayColor = AppContext.getColor(R.color.common_color_99000000)
        // ColorStateList picks the first state set that matches, so the selected entry must come
        // before the empty set, which matches every state; reversed, tabs would always be gray.
        val states = arrayOfNulls<IntArray>(2)
        states[0] = intArrayOf(android.R.attr.state_selected)
        states[1] = IntArray(0)
        val colors = intArrayOf(immersiveColor, grayColor)
        colorStateList = ColorStateList(states, colors)
        // A null tab widget counts as zero tabs, so no tab is recolored.
        val tabNum = subTabWidget?.subTabCount ?: 0
        if (tabNum > 0) {
            for (tabIndex in 0 until tabNum) {
                val subTabView: HwSubTabWidget.SubTabView? = subTabWidget?.getSubTabViewAt(tabIndex)
                if (needSetWhiteTab()) {
                    subTabView?.setSubTabColor(getColorStateList(R.color.tab_immersive_color_selector))
                    subTabWidget?.subTabContentView?.setSelectedIndicatorColor(AppContext.getColor(R.color.magic_primary_inverse))
                } else {
                    subTabView?.setSubTabColor(colorStateList)
                    subTabWidget?.subTabContentView?.setSelectedIndicatorColor(immersiveColor)
                }
            }
        }
    }


    /**
     * Set play while download
     */
    internal fun setPlayWhileDownLoad(): Int {
        // Marked before the check, so it is set whatever the result.
        isInitButton = true
        val cloudGameType = 1
        val result: Int = CloudGameHelper.checkCloudGameResult(mAppInfoBean, cloudGameType)
        GCLog.i(TAG, "PlayWhileDownLoad isPlayWhileDownload "
            + "packageName: ${mAppInfoBean?.packageName}"
            + " result: $result")
        // A result of 0 means play-while-download is available; gameType 3 marks a cloud game.
        val isPlayWhileDownload = result == 0
        val isCloudGame = mAppInfoBean?.gameType == 3

        if (isPlayWhileDownload) {
            binding.llSpareBtn.visibility = View.VISIBLE
            binding.btnSpare.setText(R.string.cloud_play_btn)
            // 云游戏按钮的新icon
            showCloudGameIcon(true)
            binding.llSpareBtn.setOnClickListener { view -> setPlayWhileDownLoadClick(this, view) }
        } else if (isCloudGame) {
            binding.llSpareBtn.visibility = View.GONE
        }
        // The button type is refreshed only for cloud games.
        if (isCloudGame) {
            refreshBtnType(isPlayWhileDownload)
        }
        return result
    }

    /**
     * 预约
     */
    private fun setReservationAppView() {
        binding.llReserveLayout.visibility = View.VISIBLE
        binding.viewDivideLine.visibility = View.VISIBLE
        // A missing order count is shown as 0.
        val reservationNum = DiffLanguageMatchNumUtils.getDownNum(
            appDetailHeaderBean?.orderInfo?.num ?: 0L)
        mInnerAppInfoBinding?.zyAppDetailPayment?.text = resources.getQuantityString(
            R.plurals.provide_reserve_num, reservationNum.getNumber(), reservationNum)
        binding.zyAppDetailReserveNum.text = reservationNum
        binding.appDetailReserveNumLabel.text = AppContext.getString(R.string.zy_reserve)
        mInnerAppInfoBinding?.zyAppDetailPayment?.visibility = View.GONE
        mInnerAppInfoBinding?.zyAppDetailAdChecking?.visibility = View.VISIBLE
        val publishTime = appDetailHeaderBean?.orderInfo?.publishTime ?: ""
        val formalOnlineDesc = appDetailHeaderBean?.orderInfo?.formalOnlineDesc ?: ""
        val adChecking = ReserveTimeUtil.getFullReserveTime(formalOnlineDesc, publishTime)
        mInnerAppInfoBinding?.zyAppDetailAdChecking?.text = adChecking
        // Formatting with an empty argument yields only the label text, so removing it from the
        // full reserve time below leaves just the time part.
        val reserveTitle =
            AppContext.getString(R.string.reserve_online_time_tips, "")
        binding.zyAppDetailOnlineTime.text = adChecking.replace(reserveTitle, "")
        binding.zyAppDetailOnlineLabel.text = reserveTitle
        // The text stays set on the hidden view while the online time is shown in the reserve
        // layout.
        mInnerAppInfoBinding?.zyAppDetailAdChecking?.visibility = View.GONE
        binding.llSpareBtn.visibility = View.GONE
    }


    /**
     * 按钮设置背景
     * @param immersiveColor Int
     */
    private fun setRightBtnBg(immersiveColor: Int) {
        binding.btnDownload.setBackgroundType(5)
        // 使用自定义的背景颜色初始化按钮

        binding.btnDownload.initCustomStyleColor(
            MiscHelpers.applyAlpha(immersiveColor, ColorUtils, 1.0f),
            MiscHelpers.applyAlpha(immersiveColor, ColorUtils, 0.2f),
            AppContext.getColor(R.color.common_color_white),
            MiscHelpers.applyAlpha(immersiveColor, ColorUtils, 0.2f),
            AppContext.getColor(R.color.game_center_base_white),
            AppContext.getColor(R.color.magic_color_text_primary),
            AppContext.getColor(R.color.game_center_base_white),
            immersiveColor
        )
        // 设置安装相关的颜色
        binding.btnDownload.setCustomStyleColor(
            DownloadStatus.INSTALLING.status,
            MiscHelpers.applyAlpha(immersiveColor, ColorUtils, 0.38f),
            AppContext.getColor(R.color.common_color_white),
            AppContext.getColor(R.color.installing_btn_color))
        // Called after both the base colors and the installing-state colors are set.
        binding.btnDownload.refreshCustomStyleColor()
    }

    private fun setStarView(score: Float) {
        // 先乘以 10 取整
        val raw = (score * 10).toInt()
        val fullStars = raw / 10
        val partFill = raw % 10

        val starViews = arrayOf<HwImageView?>(
            mInnerAppInfoBinding?.ivStar1,
            mInnerAppInfoBinding?.ivStar2,
            mInnerAppInfoBinding?.ivStar3,
            mInnerAppInfoBinding?.ivStar4,
            mInnerAppInfoBinding?.ivStar5
        )

        val starResMap = intArrayOf(
            R.drawable.ic_detail_star0,
            R.drawable.ic_detail_star1,
            R.drawable.ic_detail_star2,
            R.drawable.ic_detail_star3,
            R.drawable.ic_detail_star4,
            R.drawable.ic_detail_star5,
            R.drawable.ic_detail_star6,
            R.drawable.ic_detail_star7,
            R.drawable.ic_detail_star8,
            R.drawable.ic_detail_star9,
            R.drawable.ic_detail_star10
        )


        // Key i maps to the drawable for i tenths of a star (0 to 10).
        val styleMap = HashMap<Int, Int>()
        for (i in starResMap.indices) {
            styleMap[i] = starResMap[i]
        }

        // When fullStars is 5 or more, no index equals fullStars, so every star is full.
        for (i in 0 until 5) {
            val starRes = when {
                i < fullStars -> R.drawable.ic_detail_star10   // 满星
                // partFill is 0 to 9 for non-negative scores; any key missing from the map falls
                // back to an empty star.
                i == fullStars -> styleMap[partFill] ?: R.drawable.ic_detail_star0   // 部分星
                else -> R.drawable.ic_detail_star0        // 0 星
            }
            starViews.getOrNull(i)?.setImageResource(starRes)
        }
    }

    companion object {
        /**
         * Reading TAG before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var TAG: String

        private fun setPlayWhileDownLoadClick(
            activity: NewAppDetailActivity,
            view: View
        ) {
            // Ignores repeated taps while a start is in progress; within this method the flag is
            // cleared only in the no-network branch.
            if (activity.mCloudGameStarting) {
                GCLog.i(TAG, "PlayWhileDownLoad starting return")
                return
            }

            activity.mCloudGameStarting = true
            activity.binding.btnSpare.setText(R.string.play_while_download_loading)
            activity.showCloudGameIcon(false)
            GCLog.i(TAG, "PlayWhileDownLoad clicked btn.")
            // With no network, undoes the loading label and icon set above so the button reads as
            // before the tap.
            if (NetworkHelper.getAPNType() == -1) {
                GCLog.e(TAG, "PlayWhileDownLoad no Internet connection so return!")
                activity.mCloudGameStarting = false
                activity.binding.btnSpare.setText(R.string.cloud_play_btn)
                activity.showCloudGameIcon(true)
                XToast.showShortToast(R.string.zy_no_network_error)
            } else if (!NetworkHelper.isWifiNetWork()) {
                GCLog.i(TAG, "PlayWhileDownLoad GPRS net show dialog.")
                activity.showGprsTipDialog()
            } else {
                // wifi 环境下使用边下边玩
                activity.processDownLoadEvent(true, "8810080004")
                // Without a logged-in account, login is started instead of the cloud game.
                if (!BootController.isLoginAccount()) {
                    GCLog.i(TAG, "PlayWhileDownLoad not login start login.")
                    GcAccountManager.startLogin()
                } else {
                    activity.startCloudGame()
                }
            }
        }

    }

}
