/*
 * Shows a centered startup dialog whose content is one image taken from the fragment arguments,
 * and reports exposure, click and close events for it. initView reads the arguments into mData,
 * imageInfo, dialogStyle and mReportBean, and every later step reads those fields: sizing in
 * getViewSize, click routing, and event-id choice in comReport. Subclasses supply the ImageView
 * and draw it in showData, usually through showImage. Each event is sent twice, once through
 * GCReportManager and once through XTechEventReportManager. When the view is destroyed, the dialog
 * reports a close unless the user clicked the content, then asks AppStartUpRecommendDialogHelper
 * for the next dialog.
 */
package com.hihonor.gamecenter.appstartup

import android.content.res.Configuration
import android.util.Size
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.util.component1
import androidx.core.util.component2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.appstartup.report.AppStartupRepository
import com.hihonor.gamecenter.base_net.data.DapWindowBean
import com.hihonor.gamecenter.base_net.data.ImageAssInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.XReportDialogType
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.view.WebpImageView
import com.hihonor.gamecenter.bu_base.assembly.AssemblyHelper
import com.hihonor.gamecenter.bu_base.bean.AppDetailHeaderBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.TrackingChannelHelper
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseDialogFragment
import com.hihonor.gamecenter.bu_base.report.DialogReportBean
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.ReportHelperUtils
import com.hihonor.gamecenter.bu_base.report.XTechEventReportManager
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.module.newmain.XMainViewModel
import com.hihonor.gamecenter.bu_base.app.MainProcessStartHelper
import com.hihonor.secure.android.common.intent.IntentUtils
import kotlinx.coroutines.launch

/**
 * 启动弹窗-图片点击跳转
 */
abstract class BaseStartUpImageDialogFragment :
    BaseDialogFragment(Gravity.CENTER, true) {

    private val TAG : String = "BaseStartUpImageDialog"

    /**
     * Parsed window bean from KEY_DIALOG_INFO; stays null when the argument is missing or fails to
     * deserialize.
     */
    protected var mData: DapWindowBean? = null

    /**
     * First entry of the window's image list; the only image this dialog shows, clicks and
     * reports.
     */
    protected var imageInfo: ImageAssInfoBean? = null

    /** 图片高度 */
    var imageHeight: Int = 0

    /** 图片宽度 */
    var imageWidth: Int = 0

    /** 弹窗样式 */
    protected var dialogStyle: Int = 0

    /**
     * Set by both click paths before dismiss, so that onDestroyView can tell a click from a close.
     */
    private var isClickContent = false

    /**
     * May return null, for example before the subclass has inflated its layout; every caller skips
     * its image work in that case.
     */
    abstract fun getImageView(): ImageView?

    private var mReportBean: DialogReportBean? = null

    /**
     * Argument keys that initParam reads back; the caller that builds the fragment must use the
     * same keys.
     */
    companion object {
        const val KEY_IMAGE_WIDTH = "key_image_width"
        const val KEY_IMAGE_HEIGHT = "key_image_height"
        const val KEY_DIALOG_INFO = "key_dialog_info"
        const val KEY_REPORT_BEAN = "key_report_bean"
    }

    /**
     * Redraws the dialog; onConfigurationChanged calls it again so that the size from getViewSize
     * follows the new screen and column count.
     */
    abstract fun showData()

    /**
     * 初始化数据
     */
    override fun initView() {
        // Must run first: the visit event ids and the dialog type depend on dialogStyle and
        // mReportBean, which initParam sets.
        initParam()
        // This visit report keeps the default isReportApp = true, so it carries app_package and
        // app_version. Every other report call clears them.
        comReport(
            reportType = ReportType.VisitEvent
        )
        comReport(reportType = ReportType.VisitEvent, isReportApp = false, isNewReport = true)
        // The system-config update runs only when the bean has a type, and it runs in the fragment
        // lifecycle scope.
        mData?.type?.let {
            lifecycle.coroutineScope.launch {
                MainProcessStartHelper.updateNetSysConfig(it)
            }
        }
    }

    private fun initParam() {
        arguments?.run {
            imageWidth = getInt(KEY_IMAGE_WIDTH, 0)
            imageHeight = getInt(KEY_IMAGE_HEIGHT, 0)
            // Each bean is read inside runCatching, so a bad serialized argument leaves its fields
            // at their defaults instead of crashing.
            runCatching {
                IntentUtils.safeGetSerializable(
                    this,
                    KEY_DIALOG_INFO,
                    DapWindowBean::class.java
                )?.run {
                    mData = this
                    // A missing style becomes 0, which maps to no legacy event id. The value is
                    // also written into the shared ReportArgsHelper state, and onDestroy resets
                    // that state.
                    dialogStyle = (assInfo?.style ?: 0).apply {
                        ReportArgsHelper.startUpDialogType = this
                    }
                    imageInfo = mData?.assInfo?.imgList?.getOrNull(0)
                }
            }
            runCatching {
                // Runs after the window bean is parsed because it copies the package and version
                // from imageInfo's ad app into the report bean.
                IntentUtils.safeGetSerializable(this, KEY_REPORT_BEAN, DialogReportBean::class.java)?.apply {
                    mReportBean = this
                    imageInfo?.adAppInfo?.run {
                        mReportBean?.app_package = packageName
                        mReportBean?.app_version = versionCode
                    }
                    // Publishes the asset id and position into global report parameters. A null id
                    // becomes an empty string and a null position becomes 0.
                    XReportParams.AssParams.ass_id = ass_id?.toString() ?: ""
                    ReportArgsHelper.ass_pos = ass_pos ?: 0
                    XReportParams.AssParams.ass_pos = ass_pos ?: 0
                }
            }
        }
        // Each check below calls dismiss but does not return, so the later checks and the reports
        // in initView still run.
        if (mData?.assInfo == null) {
            GCLog.e(TAG, "initParam DapWindowBean or DapWindowBean.assInfo is null , dismiss dialog")
            dismiss()
        }
        val imageUrl = imageInfo?.imageUrl
        // An empty URL or a .mov URL in either case closes the dialog, because showImage only
        // handles images.
        if (imageUrl.isNullOrEmpty() || imageUrl.endsWith(".mov") || imageUrl.endsWith(".MOV")) {
            GCLog.e(TAG, "initParam imageUrl is null or imageUrl format is mov, dismiss dialog")
            dismiss()
        }
        imageInfo?.run {
            // Link type 1 goes to an app detail page in clickImage, which needs adAppInfo.
            if (linkType == 1 && adAppInfo == null) {
                GCLog.e(TAG, "initParam linkType is app, but adAppInfo is null, dismiss dialog")
                dismiss()
            }
        }
    }

    /**
     * 获取带除dialog以外的尺寸
     */
    private fun getViewSize(): Size {
        // Subtracts the xl margin on both sides, plus 90dp kept for the views below the image,
        // from the screen height.
        val baseMargin = (resources.getDimension(R.dimen.margin_xl) * 2).toInt()
        val bottomViewHeight = SizeHelper.dp2px(90f)
        val maxHeight = SizeHelper.getScreenHeight() - baseMargin - bottomViewHeight
        var currentWidth = SizeHelper.getScreenWidth()
        // Width depends on the column count: 2 columns give half the screen, 3 give a quarter, and
        // any other count gives the full width minus both margins.
        currentWidth = when (UIColumnHelper.getCommCount()) {
            2 -> SizeHelper.getScreenWidth() / 2
            3 -> SizeHelper.getScreenWidth() / 4
            else -> {
                SizeHelper.getScreenWidth() - baseMargin
            }
        }
        // Keeps the image aspect ratio at the chosen width. Example: width 1032 with an image 400
        // wide and 1200 high gives 1200 / 400 * 1032 = 3096. If either dimension is 0, the height
        // falls back to WRAP_CONTENT.
        var currentHeight: Int = if (imageHeight == 0 || imageWidth == 0) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            (imageHeight.toFloat() / imageWidth * currentWidth).toInt()
        }
        // When the height hits the cap, the width shrinks to keep the ratio. Example: a cap of
        // 2022 with the 400 by 1200 image gives width 2022 / 1200 * 400 = 674.
        if (currentHeight >= maxHeight) {
            currentHeight = maxHeight
            currentWidth = (currentHeight.toFloat() / imageHeight * imageWidth).toInt()
        }
        return Size(currentWidth, currentHeight)
    }

    /**
     * 加载图片
     */
    fun showImage(url: String) {
        // The computed size goes both into the layout params and into the Glide request, so the
        // decoded bitmap matches the view.
        val (width, height) = getViewSize()
        getImageView()?.let { imageView ->
            val layoutParams = imageView.layoutParams
            layoutParams.width = width
            layoutParams.height = height
            imageView.layoutParams = layoutParams
            // Loading is skipped, and only logged, when the host activity is gone, finishing or
            // destroyed.
            activity?.takeIf {
                !it.isFinishing && !it.isDestroyed
            }?.let {
                // A WebpImageView loads the URL itself. Otherwise GIF URLs go to the GIF loader,
                // and everything else goes to the plain image loader bound to this fragment.
                if (imageView is WebpImageView) {
                    imageView.loadImageUrl(url)
                } else if (GlideHelper.isGif(url)) {
                    GlideHelper.loadGif(
                        it, url, imageView, width, height
                    )
                } else {
                    GlideHelper.loadImage(
                        this, imageView, url, width,
                        height, 0
                    )
                }
            } ?: run {
                GCLog.i(TAG,"showImage,activity == null? ${activity == null}")
            }
        }
    }

    /**
     * Link type 1 opens the app detail route with the ad app's data. Any other link type falls
     * through to clickJump.
     */
    open fun clickImage() {
        val imageInfo = this.imageInfo ?: return
        if (imageInfo.linkType == 1) {
            imageInfo.adAppInfo?.run {
                val card = GoRouterHelper.build("/bu_gamedetailpage/NewAppDetailActivity")
                val appBaseInfo = AppDetailHeaderBean.getAppBaseInfoBean(this)
                appBaseInfo?.let {
                    card.putSerializable("KEY_APP_BASE_INFO_BEAN", it)
                }
                card.putString("packageName", packageName)
                card.putString("key_channel_info", channelInfo)
                card.putString("appName", name)
                // A null refId is sent as 0.
                card.putInt(refId ?: 0, "refId")
                GoRouterHelper.safeGo(card, ActivityManagerHelper.getCurrentActivity())
            }
            // Set whether or not adAppInfo was present, so that the dismiss below is never
            // reported as a close.
            isClickContent = true
            comReport(reportType = ReportType.ClickEvent, isReportApp = false, isNewReport = false)
            comReport(reportType = ReportType.ClickEvent, isReportApp = false, isNewReport = true)
            dismiss()
        } else {
            clickJump()
        }
    }

    /**
     * Does nothing when imageInfo is null, so in that case no click is reported and the dialog
     * stays open.
     */
    open fun clickJump() {
        imageInfo?.let { img ->
            isClickContent = true
            // Clears the pending startup dialog list before navigating, so that nextDialog has no
            // queued dialog to open after this one.
            AppStartUpRecommendDialogHelper.dapWindowBeanList?.clear()
            comReport(reportType = ReportType.ClickEvent, isReportApp = false, isNewReport = false)
            comReport(reportType = ReportType.ClickEvent, isReportApp = false, isNewReport = true)
            // AssemblyHelper resolves the destination from the image's link data.
            AssemblyHelper.jumpDetailPageFromAd(
                imageAssInfo = img,
            )
            dismiss()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        showData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both click paths set isClickContent, so a dismiss after a click is not reported as a
        // close.
        if (isClickContent.not()) {
            comReport(reportType = ReportType.CloseEvent, isReportApp = false, isNewReport = false)
            comReport(reportType = ReportType.CloseEvent, isReportApp = false, isNewReport = true)
        }
        // Releases the Glide request held by a WebpImageView when the view goes away.
        getImageView()?.let {
            if (it is WebpImageView) {
                it.clearGlide()
            }
        }
        // The activity-scoped XMainViewModel is passed on so that the next startup dialog can be
        // chained. Nothing is chained when the activity is already detached.
        val viewModel = activity?.run {
            ViewModelProvider(this).get(XMainViewModel::class.java)
        }
        viewModel?.let {
            AppStartUpRecommendDialogHelper.nextDialog(it)
        }
    }

    /**
     * 重置首启弹窗类型
     */
    override fun onDestroy() {
        // Cleared before super.onDestroy so that later reports no longer see this dialog's style.
        ReportArgsHelper.startUpDialogType = 0
        super.onDestroy()
    }

    /**
     * Builds one event from a copy of mReportBean and sends it to the old or the new report
     * manager. isReportApp = false strips the app fields.
     */
    private fun comReport(
        reportType: ReportType,
        isReportApp: Boolean = true,
        isNewReport: Boolean = false
    ) {
        val eventId: String = getReportEvent(reportType, isNewReport)
        // An empty id means the dialogStyle has no legacy mapping, so the event is dropped.
        if (eventId == "") {
            return
        }
        getReportBean(eventId, reportType).apply {
            item_pos = 0
            if (isReportApp.not()) {
                app_version = null
                app_package = null
            }
            if (reportType == ReportType.VisitEvent) {
                // Visit events also record how the main frame was loaded, as reported by
                // AppStartupRepository.
                mf_load_type = AppStartupRepository.getInstance().getMainFrameQueryType().toInt()
            }
            if (isNewReport.not()) {
                GCReportManager.reportDialogComm(this)
            } else {
                // New-style reports carry the dialog type. A close shares the click event id and
                // is marked only by the close click type set below.
                dialog_type = getNewDialogType()
                if (reportType == ReportType.CloseEvent) {
                    dialog_click_type = ReportClickType.DIALOG_CLOSE_CLICK.code
                }
                XTechEventReportManager.reportDialogComm(this)
            }
        }
    }

    /**
     * Returns a fresh bean each time, so per-event edits in comReport never touch mReportBean.
     * Without a report bean from the arguments, only the event id is set.
     */
    fun getReportBean(eventId: String, reportType: ReportType): DialogReportBean {
        return mReportBean?.let {
            DialogReportBean(
                eventId = eventId,
                first_page_code = it.first_page_code,
                second_page_code = it.second_page_code,
                current_page_id = it.current_page_id,
                second_page_pos = it.second_page_pos,
                ass_id = it.ass_id,
                ass_pos = it.ass_pos
            ).apply {
                app_package = it.app_package
                app_version = it.app_version
                val channelInfo = imageInfo?.adAppInfo?.channelInfo
                trackingParameter = channelInfo
                // The previous-channel tracking value is added only for visit and click events. It
                // prefers the ad app's channel and falls back to the item's origin channel.
                if (reportType == ReportType.VisitEvent || reportType == ReportType.ClickEvent) {
                    val parentChannelInfo =
                        imageInfo?.adAppInfo?.channelInfo ?: imageInfo?.itemOriginChannelInfo
                    trackingParameter_pre =
                        TrackingChannelHelper.generateNonStdTrackingParameter(
                            null,
                            parentChannelInfo,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null
                        )
                }
                material_tracking = imageInfo?.materialEventTracking
                button = getButtonType(eventId, imageInfo)
            }
        } ?: DialogReportBean(eventId = eventId)
    }

    /**
     * Uses the exposure button type only for the two legacy visit ids with an app link. Every
     * other case gets 9.
     */
    private fun getButtonType(eventId: String, imageInfo: ImageAssInfoBean?): Int? {
        return if ((eventId == "8810011502" || eventId == "8810011602") && imageInfo != null) {
            if (imageInfo.linkType != 1) {
                9
            } else {
                ReportHelperUtils.getExposureBtnType(imageInfo.adAppInfo, mData?.assInfo)
            }
        } else {
            9
        }
    }

    private fun getReportEvent(reportType: ReportType, isNewReport: Boolean): String {
        return when (reportType) {
            ReportType.VisitEvent -> {
                getVisitEventId(isNewReport)
            }

            ReportType.ClickEvent -> {
                getDialogClickEventId(isNewReport)
            }

            ReportType.CloseEvent -> {
                getCloseEventId(isNewReport)
            }
        }
    }

    /**
     * The new report id is fixed. Legacy ids exist only for styles 75 and 76, and any other style
     * yields an empty id.
     */
    private fun getVisitEventId(isNewReport: Boolean = false): String {
        if (isNewReport) {
            return "881000000002"
        }
        return when (dialogStyle) {
            75 -> "8810011502"
            76 -> "8810011602"
            else -> ""
        }
    }

    private fun getDialogClickEventId(isNewReport: Boolean = false): String {
        if (isNewReport) {
            return "881000000003"
        }
        return when (dialogStyle) {
            75 -> "8810011503"
            76 -> "8810011603"
            else -> ""
        }
    }

    /**
     * The new report id is the same as the click id; comReport sets dialog_click_type to tell a
     * close apart from a click.
     */
    private fun getCloseEventId(isNewReport: Boolean = false): String {
        if (isNewReport) {
            return "881000000003"
        }
        return when (dialogStyle) {
            75 -> "8810011547"
            76 -> "8810011647"
            else -> ""
        }
    }

    /**
     * Styles other than 75 and 76 send an empty dialog type.
     */
    private fun getNewDialogType(): String {
        return when (dialogStyle) {
            75 -> XReportDialogType.HOME_PAGE_RECOMMEND_IMAGE_TEXT.code
            76 -> XReportDialogType.HOME_PAGE_RECOMMEND_IMAGE.code
            else -> ""
        }
    }

    /**
     * Selects the event id family used by getReportEvent and which extra fields comReport adds.
     */
    enum class ReportType {
        VisitEvent, // 曝光
        ClickEvent, // 点击
        CloseEvent; // 关闭
    }
}
