package com.hihonor.gamecenter.bu_gamedetailpage

import android.graphics.Color
import android.view.View
import android.view.ViewStub
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean
import com.hihonor.gamecenter.base_net.data.AppDetailNewLabelInfoBean
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.ImmersiveDetailBean
import com.hihonor.gamecenter.base_net.response.AppDetailResp
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseBuDownloadActivity
import com.hihonor.gamecenter.bu_base.widget.decoration.FlexboxCommonDecoration
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.NewDetailLabelListAdapter
import com.hihonor.gamecenter.bu_gamedetailpage.bean.AppBriefInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailActivityBinding
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailAppinfoInnerLayoutBinding
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailVideoHeaderLayoutBinding
import com.hihonor.gamecenter.bu_gamedetailpage.model.AppDetailDataModel
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget

class NewAppDetailActivity :
    BaseBuDownloadActivity<NewAppDetailsViewModel, ZyAppDetailActivityBinding>() {

    private var tintColor: Int? = null


    private var tabAddState = 0
    private val minGradientHeight = SizeHelper.dp2px(10f)

    private var subTabWidget: HwSubTabWidget? = null

    private var appbarOffset: Int = 0

    private var changeAlphaHeight: Int = 0
    private var startGradientHeight: Int = 0
    private var endGradientHeight: Int = 0
    private val delayInitScrollHeight: Long = 0
    private var mInnerAppInfoBinding: ZyAppDetailAppinfoInnerLayoutBinding? = null
    private var mVideoHeaderBinding: ZyAppDetailVideoHeaderLayoutBinding? = null
    private var lastFragmentPosition = 0

    private var labelLayoutManager: LabelFlexboxLayoutManager? = null

    private var mContentLimit = false
    /**
     * 上次预约状态
     */
    private var gameSubscribeStatus: Int? = null

    /**
     * 上次关注状态
     */
    private var followCircleStatus: Int? = null

    private var forum: Forum? = null

    private var detailInfo: AppDetailInfoBean? = null

    private var immersiveDetail: ImmersiveDetailBean? = null

    private var appBriefInfoBean: AppBriefInfoBean? = null

    //刷新顶部下载按钮的角标数量
    private fun onDownloadCountChanged(count: Int) {
        // Negative counts are ignored, and zero hides the badge. The badge only changes while the
        // second right icon is visible.
        if (count >= 0) {
            if (topBarBinding?.ivRightSecond?.visibility == View.VISIBLE) {
                val downloadRedView = topBarBinding?.downloadRedView ?: return
                val downloadRedLinearlayout = topBarBinding?.downloadRedLinearlayout ?: return
                if (count <= 0) {
                    downloadRedLinearlayout.visibility = View.GONE
                } else {
                    downloadRedLinearlayout.visibility = View.VISIBLE
                    downloadRedView.setCount(count)
                }
            }
        }
    }

    //详情返回后更新圈子关注与预约状态
    private fun onAppDetailResult(resp: AppDetailResp) {
        if (resp.isSuccess()) {
            val forumData = AppDetailDataModel.getForumData(resp.detailInfo?.forumDetail?.categoryList)
            forum = forumData
            // With no forum, the follow status defaults to 0. The forum's own status is
            // overwritten with this value before it is posted.
            followCircleStatus = forumData?.followStatus ?: 0
            gameSubscribeStatus = resp.detailInfo?.subscribeInfo?.status
            forum?.let {
                it.followStatus = followCircleStatus ?: 0
                XEventBus.post("refresh_circle_preload_data", forum)
            }
            showFollowMenu(magicIconColor = tintColor)
        }
    }

    private fun initVideoHeaderBinding() {
        // After inflating, the ViewStub is replaced by the layout with id appDetailVideoHeader.
        // This check keeps the stub from being inflated twice, so the binding is only set on the
        // first call.
        if (findViewById<View>(R.id.appDetailVideoHeader) == null) {
            val appDetailVideo = findViewById<ViewStub>(R.id.zy_app_detail_video_header)
            mVideoHeaderBinding = ZyAppDetailVideoHeaderLayoutBinding.bind(appDetailVideo?.inflate())
        }
    }

    private fun initTopBarStyle() {
        var bgColor = Color.TRANSPARENT
        var alpha = 1f

        if (isSelectH5Page()) {
            //topBar颜色需要与当前h5状态栏一致
            val barColor = immersiveDetail?.h5Config?.barColor
            bgColor = ColorUtils.getColorFormStringColor(barColor)
        } else if (isSupportImmersive()) {
            val colorBgValue = immersiveDetail?.hImgConfig?.bgColor
            bgColor = ColorUtils.getColorFormStringColor(colorBgValue)
            // An immersive header starts with a fully transparent bar over the image. The H5 case
            // keeps alpha 1 so the bar matches the page's status bar.
            alpha = 0f
        }
        var iconColor: Int
        // When the resolved color is transparent, the resource colors are used for both background
        // and icons.
        if (bgColor == Color.TRANSPARENT) {
            bgColor = ContextCompat.getColor(this, R.color.transparent)
            iconColor = ContextCompat.getColor(this, R.color.transparent)
        } else {
            iconColor = ContextCompat.getColor(this, R.color.magic_primary_inverse)
        }
        setTopBarWithColor(ColorUtils.setAlphaComponent(bgColor, alpha))
        setTitleTextColor(ColorUtils.setAlphaComponent(iconColor, alpha))
    }

    /**
     * The H5 page only counts when the first tab is selected and an H5 url is present.
     */
    private fun isSelectH5Page() = lastFragmentPosition == 0 && immersiveDetail?.h5Config?.h5Url != null

    /**
     *  判断是否支持沉浸式
     */
    private fun isSupportImmersive() = immersiveDetail?.hImgConfig?.hImgUrl != null &&
            immersiveDetail?.hImgConfig?.bgColor != null

    private fun initNewLabelView(newLabelList: ArrayList<AppDetailNewLabelInfoBean>?) {
        // A null or empty list hides the label row and returns early.
        val labelList = newLabelList?.takeIf { it.isNotEmpty() }
        if (labelList == null) {
            mInnerAppInfoBinding?.apply {
                llLabelContent.visibility = View.GONE
            }
            return
        }

        mInnerAppInfoBinding?.apply {
            llLabelContent.visibility = View.VISIBLE
        }
        val isSupportImmersive = isSupportImmersive()
        val newLabelListAdapter = NewDetailLabelListAdapter(isSupportImmersive).apply {
            //默认只展示前2个
            if (labelList.size > 2){
                setList(labelList.subList(0,2))
            }else {
                setList(labelList)
            }
            setOnItemClickListener { _, _, position ->
                NewAppDetailsViewModel.clickGameTag(appBriefInfoBean, labelList, position,
                    1, 1, position, reportActivityParams())
            }
        }

        mInnerAppInfoBinding?.apply {
            rvLabelList.adapter = newLabelListAdapter
        }

        //先把需要的ItemDecoration先去掉，避免多次设置UI错乱
        mInnerAppInfoBinding?.apply {
            // Only the decoration at index 0 is removed, which is enough when each call adds
            // exactly one. Otherwise spacing would stack on repeated calls.
            if (rvLabelList.itemDecorationCount > 0) {
                rvLabelList.removeItemDecorationAt(0)
            }
        }

        mInnerAppInfoBinding?.apply {
            val horizontalSpacing = AppContext.appContext.resources.getDimensionPixelSize(
                com.hihonor.gamecenter.bu_gamedetailpage.R.dimen.magic_dimens_element_horizontal_middle)
            val verticalSpacing = AppContext.appContext.resources.getDimensionPixelSize(
                com.hihonor.gamecenter.bu_gamedetailpage.R.dimen.magic_dimens_element_vertical_small)
            rvLabelList.addItemDecoration(
                FlexboxCommonDecoration(horizontalSpacing, verticalSpacing)
            )
        }

        labelLayoutManager = LabelFlexboxLayoutManager(AppContext.appContext,
            object : LabelFlexboxLayoutManager.OnLabelStateListener{
                // A label state change can move the rows below it, so the scroll heights are
                // measured again and exposure is reported.
                override fun labelStateChange(state: LabelFlexboxLayoutManager.State) {
                    initScrollHeight()
                    reportNewLabelExposure(labelList)
                }

            }).apply {
                maxShowLine = 1
            }
        mInnerAppInfoBinding?.apply {
            rvLabelList.layoutManager = labelLayoutManager
        }
        updateNewLabelView()

    }

    private fun initScrollHeight() {
        val delay = delayInitScrollHeight
        // Posting defers measuring until after layout, even with a zero delay. All positions are
        // taken relative to the app bar's screen top, so scrolling does not shift them.
        titleShow?.toolBarLayout?.postDelayed({
            val location = IntArray(2)
            binding.zyAppDetailAppBar.getLocationOnScreen(location)
            val appBarTop = location[1]

            mInnerAppInfoBinding?.apply {
                zyAppDetailName.getLocationOnScreen(location)
            }
            val nameTop = location[1] - appBarTop

            subTabWidget?.getLocationOnScreen(location)

            // The suspended bar height is subtracted so the gradient ends where the tab row meets
            // the bar. Example: app bar at 100, name at 300, tab at 700, bar 80 gives nameTop 200,
            // subBtnTop 520, gradient 320, start 200, end 520.
            val subBtnTop = location[1] - appBarTop - getSuspendedBarHeight()

            var totalGradientHeight = subBtnTop - nameTop
            // Clamped to 10dp so the alpha change always spans some distance, even when the tab
            // sits at or above the name.
            if (totalGradientHeight < minGradientHeight) {
                totalGradientHeight = minGradientHeight
            }

            changeAlphaHeight = totalGradientHeight
            startGradientHeight = subBtnTop - totalGradientHeight
            endGradientHeight = subBtnTop
            // An app bar offset saved before the heights were known is applied once now, then
            // cleared so it is not applied again.
            if (appbarOffset != 0) {
                setStatusBarStyle(appbarOffset)
                appbarOffset = 0
            }
        }, delay)
    }

    private fun isAddTab(tab: Int): Boolean {
        // Named infix functions bind tighter than comparisons, so this reads as (tabAddState and
        // tab) != 0: true when any bit of the tab flag is already set in tabAddState.
        return tabAddState and tab != 0
    }

    /**
     * 判断是否可以自动下载
     *
     * @param info  应用信息
     * @return true 可以自动下载，false 不自动下载
     */
    private fun isCanAutoDownLoad(info: AppInfoBean?): Boolean {

        GCLog.i(TAG, "isCanAutoDownLoad start")
        // Checks run cheapest and most decisive first. Wi-Fi is checked last, and a null info
        // skips the download state checks.
        if (!viewModel.mIsAutoDownload) {
            GCLog.i(TAG, "isCanAutoDownLoad not auto download")
            return false
        }

        //有内容限制，不自动下载
        if (mContentLimit) {
            GCLog.i(TAG, "isCanAutoDownLoad content Limit")
            return false
        }

        //未成年人模式中不自动下载
        if (MinorsModeSetting.getMinorsMode()) {
            GCLog.i(TAG, "isCanAutoDownLoad child mode")
            return false
        }

        //下载中,不自动下载
        if ((info != null) &&
            (info.downloadState == DownloadStatus.DOWNLOADING.status)
        ) {
            GCLog.i(TAG, "isCanAutoDownLoad downloading status")
            return false
        }

        //队列中,不下载
        if ((info != null) &&
            (info.downloadState == DownloadStatus.WAITING.status)
        ) {
            GCLog.i(TAG, "isCanAutoDownLoad waitting status")
            return false
        }

        if (!NetworkHelper.isWifiNetWork()) {
            GCLog.i(TAG, "isCanAutoDownLoad not wifi")
            return false
        }

        GCLog.i(TAG, "isCanAutoDownLoad auto download")
        return true
    }

    private fun needSetWhiteTab(): Boolean {
        if (isSelectH5Page()) {
            val barColor = immersiveDetail?.h5Config?.barColor
            // A non-transparent H5 bar color forces white tabs. Otherwise white tabs need both a
            // visible header and immersive support.
            if (ColorUtils.getColorFormStringColor(barColor) != Color.TRANSPARENT) {
                return true
            }
        }
        return binding.zyAppDetailHeader.isVisible && isSupportImmersive()
    }

}
