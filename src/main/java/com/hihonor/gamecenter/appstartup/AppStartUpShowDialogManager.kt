/*
 * Runs the startup dialog sequence for the main screen: showDialog takes one AppStartupDialogOrder
 * entry, reports its exposure, shows the matching dialog and then moves the home page repository
 * into its background state, or into foreground for entries it does not handle. Dialog buttons
 * write settings or boot sign flags, and most of them end by calling onDismissListener so the
 * owner learns the current dialog is finished. Notification and Wi-Fi auto update prompts are
 * throttled by back-off times in GcSPHelper: the isShouldShow checks read these times and
 * setShowDialogTime writes them. Recommendation dialogs are requested through the shared view
 * model and shown by showRecommendAppDialog, which may first load an image with Glide; a missing
 * or failed image moves on to the next recommendation.
 */
package com.hihonor.gamecenter.appstartup

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.hihonor.base_logger.GCLog
import com.hihonor.framework.network.grs.GrsApp
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.appstartup.report.AppStartupRepository
import com.hihonor.gamecenter.appstartup.report.LoadHomePageInfoReportHelper
import com.hihonor.gamecenter.base_net.data.DapWindowBean
import com.hihonor.gamecenter.base_net.data.ImageAssInfoBean
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.customizedreport.CustomizedReportDataBean
import com.hihonor.gamecenter.base_report.utils.customizedreport.CustomizedReportManager
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.base_ui.dialog.DialogTheme
import com.hihonor.gamecenter.boot.core.BootSpHelper
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.boot.export.event.BootEventDispatcher
import com.hihonor.gamecenter.boot.export.event.SysRestartEvent
import com.hihonor.gamecenter.boot.report.BootReportArgsHelper
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.guardianverification.GuardianVerificationHelper
import com.hihonor.gamecenter.bu_base.guardianverification.IGuardianVerificationListener
import com.hihonor.gamecenter.bu_base.listener.onColorListener
import com.hihonor.gamecenter.bu_base.manager.PrivacyUrlObtainmentManager
import com.hihonor.gamecenter.bu_base.report.DialogReportBean
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XAgreementReportManager
import com.hihonor.gamecenter.bu_base.report.XTechEventReportManager
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.PaletteForHeaderImageHelper
import com.hihonor.gamecenter.bu_base.uitls.SettingProvider
import com.hihonor.gamecenter.bu_base.uitls.SettingSwitchHelper
import com.hihonor.gamecenter.bu_base.widget.dialog.NotifyDialogHelper
import com.hihonor.gamecenter.bu_games_display.splash.AmsDialogManager
import com.hihonor.gamecenter.bu_games_display.splash.BasicChannelDialogContentBean
import com.hihonor.gamecenter.bu_games_display.splash.BasicModeChannelAdapter
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.AppExecutors
import com.hihonor.gamecenter.com_utils.utils.DialogHelper
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.module.newmain.MainAssemblyHelper
import com.hihonor.gamecenter.module.newmain.XMainBaseAbstractActivity
import com.hihonor.gamecenter.module.newmain.XMainPopWindowProxyAbstractActivity
import com.hihonor.gamecenter.module.newmain.XMainViewModel
import java.lang.ref.WeakReference
import kotlin.system.exitProcess

/**
 * The activity may be null; dialogs then fall back to whatever activity ActivityManagerHelper
 * reports as current, and the view model stays null.
 */
class AppStartUpShowDialogManager(val activity: XMainPopWindowProxyAbstractActivity?) {

    private val TAG = AppStartUpShowDialogManager::class.simpleName

    /**
     * Passed unchanged as a report argument to every NotifyDialogHelper exposure and click report
     * made here.
     */
    private val type = 3
    /**
     * Called after a button handler has dismissed its dialog. The positive button of the minors
     * path in updateAmsAgree and the cancel path of the agreement dialog do not call it.
     */
    var onDismissListener: OnDialogDismissListener? = null
    /**
     * Stays null when the manager is built without an activity, so every viewModel?. call (switch
     * list refresh, recommendation fetch, nextDialog) is then skipped.
     */
    var viewModel: XMainViewModel? = null

    interface OnDialogDismissListener {
        fun onDialogDismiss()
    }

    init {
        if (activity != null) {
            // ViewModelProvider scoped to the activity returns the activity's own XMainViewModel
            // instance, so switch refreshes and recommendation requests made here act on the same
            // state the screen uses.
            viewModel = ViewModelProvider(activity).get(XMainViewModel::class.java)
        }
    }

    /**
     * The safe cast gives null when neither activity is a FragmentActivity; callers treat null as
     * "show nothing".
     */
    private fun fragmentActivity() = (activity
        ?: ActivityManagerHelper.getCurrentActivity()) as? FragmentActivity

    /**
     * Builds the notification permission prompt. titleRes decides what the positive button does,
     * and dialogType is used only for reporting.
     */
    private fun customNotifyDialog(
        titleRes: Int? = null,
        contentRes: Int? = null,
        reportArgs: ReportArgsHelper,
        dialogType: Int
    ) {
        // Exposure is reported before the activity check, so it is logged even when no activity is
        // found and nothing is shown.
        NotifyDialogHelper.reportNotifyExposure(
            reportArgs.first_page_code, reportArgs.current_page_code,
            reportArgs.first_page_id, reportArgs.current_page_id, type, dialogType
        )
        val activity = fragmentActivity() ?: return
        // The layout is inflated with the application context and no parent, then handed to the
        // builder as the dialog's custom view.
        val customView = View.inflate(AppContext.appContext, R.layout.dialog_notify, null)

        val titleText = customView.findViewById<TextView>(R.id.dialog_notify_tv_title)
        val contentText = customView.findViewById<TextView>(R.id.dialog_notify_tv_content)
        // With no titleRes the title keeps whatever text the layout defines.
        if (titleRes != null) {
            titleText.text = AppContext.appContext.getString(titleRes)
        }
        // With no contentRes the content view is hidden rather than left empty.
        if (contentRes != null) {
            contentText.text = AppContext.appContext.getString(contentRes)
        } else {
            contentText.visibility = View.GONE
        }
        val builder = DialogCustomFragment.Builder()
            .setDialogType(9)
            .setDialogTheme(DialogTheme.ALERT)
            .setCustomView(customView)
            .setPositive(AppContext.appContext.getString(com.hihonor.gamecenter.bu_base.R.string.notify_allow))
            .setOnClickPositiveListener {
                NotifyDialogHelper.reportNotifyClick(
                    reportArgs.first_page_code, reportArgs.current_page_code,
                    reportArgs.first_page_id, reportArgs.current_page_id, type,
                    ReportClickType.DIALOG_POSITIVE_CLICK.code, dialogType
                )
                // The app's own notification switches are turned on for every title except
                // system_notify_title. showNotifyDialog uses that title only when
                // settingActiveNotificationSwitch is already on. For example, dialogType 9 and
                // dialogType 7 enable the switches, but dialogType 8 does not.
                if (titleRes == null || titleRes != R.string.system_notify_title) {
                    SettingSwitchHelper.setGamePersonaliseNotice(true)
                    SettingSwitchHelper.setNoticeMainSwitch(true)
                    GcSPHelper.settingUpdateCompleteNotifySwitch = true
                    GcSPHelper.settingSystemNotificationSwitch = true
                    GcSPHelper.settingReserveWishListNotificationSwitch = true
                    // Refreshes the settings switch list in the shared view model so it shows the
                    // switches just written.
                    viewModel?.updateSettingSwitchList()
                }
                // Opens the system notification settings for every title except
                // activity_notify_title. showNotifyDialog uses that title only when system
                // notifications are already enabled.
                if (titleRes == null || titleRes != R.string.activity_notify_title) {
                    NotifyDialogHelper.jumpToSystemNotify(activity)
                }
                // Both allow and deny advance the notice back-off ladder, so the next prompt waits
                // longer either way.
                setShowDialogTime(AppStartupDialogOrder.NOTICE_EMPOWER)
                it.dismiss()
                onDismissListener?.onDialogDismiss()
            }
            .setNegative(AppContext.appContext.getString(R.string.notify_not_allow))
            .setOnClickNegativeListener {
                onNotifyDialogDeny(reportArgs, dialogType, it)
            }
            .build()
        builder.showInActivity(activity)
    }

    /**
     * Handles a denied notification prompt by reporting the negative click and scheduling the
     * back-off. It changes no switch, so the same conditions can raise the prompt again once the
     * back-off time has passed.
     */
    private fun onNotifyDialogDeny(
        reportArgs: ReportArgsHelper,
        dialogType: Int,
        dialog: DialogCustomFragment
    ) {
        NotifyDialogHelper.reportNotifyClick(
            reportArgs.first_page_code,
            reportArgs.current_page_code,
            reportArgs.first_page_id,
            reportArgs.current_page_id,
            type,
            ReportClickType.DIALOG_NEGATIVE_CLICK.code,
            dialogType
        )
        setShowDialogTime(AppStartupDialogOrder.NOTICE_EMPOWER)
        dialog.dismiss()
        onDismissListener?.onDialogDismiss()
    }

    /**
     * Only asks the view model for the recommendation list. Nothing is shown here, and the request
     * is skipped when there is no view model.
     */
    private fun getAppStartupRecommendDialogInfo() {
        viewModel?.getAppStartupDialogList()
    }

    private fun loadImageFromAppStartupDialog(
        dapWindowBean: DapWindowBean,
        reportBean: DialogReportBean?
    ) {
        // Only the first image of the window is used; any further images are ignored.
        val imageInfo = dapWindowBean.assInfo?.imgList?.getOrNull(0)
        val imageUrl = imageInfo?.imageUrl

        // A window with no usable image is skipped by asking AppStartUpRecommendDialogHelper for
        // the next recommendation.
        if (imageInfo == null || imageUrl.isNullOrEmpty()) {
            GCLog.e(TAG, "loadImageFromAppStartupDialog: imageInfo or imageUrl is null")
            viewModel?.let {
                AppStartUpRecommendDialogHelper.nextDialog(it)
            }
            return
        }
        // Two cases count as community targets here: linkType 12, or linkType 0 together with a
        // page type that MainAssemblyHelper treats as community.
        val isCommunityLink = imageInfo.linkType == 12
        val isCommunityPage =
            imageInfo.linkType == 0 && MainAssemblyHelper.isCommunityPage(imageInfo.pageType)
        // When the config hides the community, a dialog linking there is skipped and the next
        // recommendation is taken instead.
        if (BaseConfigMonitor.isHideCommunity() && (isCommunityLink || isCommunityPage)) {
            GCLog.e(
                TAG,
                "loadImageFromAppStartupDialog: isHideCommunity = true, isCommunityLink or isCommunityPage" +
                        " = true, Don't display dialog"
            )
            viewModel?.let {
                AppStartUpRecommendDialogHelper.nextDialog(it)
            }
            return
        }
        // The bitmap is delivered asynchronously through the SimpleTarget callbacks, so the dialog
        // appears only after the download finishes.
        GlideHelper.getBitmap(
            fragmentActivity(),
            imageUrl,
            0,
            R.drawable.ic_scroll_image_placeholder,
            object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The activity may have been destroyed while the image loaded. The dialog is
                    // then dropped, and no next recommendation is requested.
                    if (ContextUtils.isDestroy(fragmentActivity())) {
                        return
                    }
                    // style 75: image with text, 76: image only
                    when (dapWindowBean.assInfo?.style) {
                        // The image-with-text style waits for a shadow colour, which may itself
                        // arrive asynchronously from Palette. For that reason the activity is
                        // resolved again inside the callback.
                        75 -> {
                            this@AppStartUpShowDialogManager.getImageTextShadowColor(
                                resource,
                                imageInfo
                            ) { shadowColor ->
                                fragmentActivity()?.apply {
                                    // Only the decoded pixel width and height are passed to the
                                    // fragment, not the bitmap.
                                    val dialog = AppStartupImageTextDialogFragment.getInstance(
                                        dapWindowBean,
                                        reportBean,
                                        resource.width,
                                        resource.height,
                                        shadowColor
                                    )
                                    dialog.show(supportFragmentManager, "ImageTextDialogFragment")
                                }
                            }
                        }

                        // The image-only style needs no shadow colour and is shown as soon as the
                        // bitmap is ready. Any other style value shows nothing.
                        76 -> {
                            fragmentActivity()?.apply {
                                val dialog = AppStartupImageDialogFragment.getInstance(
                                    dapWindowBean,
                                    reportBean,
                                    resource.width,
                                    resource.height
                                )
                                dialog.show(supportFragmentManager, "ImageDialogFragment")
                            }
                        }
                    }
                }

                @GCVarReportPoint(eventId = "8810011664")
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    GCLog.e(TAG, "loadImageFromAppStartupDialog: load image failed")
                    viewModel?.let {
                        AppStartUpRecommendDialogHelper.nextDialog(it)
                    }
                    AppStartUpRecommendDialogHelper.deleteSaveTime(dapWindowBean.id)
                    CustomizedReportManager.report(
                        "APP_STARTUP_IMAGE_DIALOG_LOAD_IMAGE_FAILED"
                    )
                    XTechEventReportManager.reportImageDialogFail()
                }
            }
        )
    }

    /**
     * Resolves the shadow colour in three ways: null when the bean reports no valid mask colour;
     * an explicit colour parsed from maskColor when getPaletteMaskColor is non-empty; otherwise
     * the MAIN palette colour taken from the bitmap with the IMAGE_SHADOW HSV setting. The
     * callback receives null on a palette error.
     */
    private fun getImageTextShadowColor(
        bitmap: Bitmap,
        imageBean: ImageAssInfoBean,
        callback: (Int?) -> Unit
    ) {
        if (!imageBean.isValidMaskColor()) {
            callback(null)
            return
        }
        if (imageBean.getPaletteMaskColor().isNotEmpty()) {
            callback(Color.parseColor(imageBean.maskColor))
            return
        }
        PaletteForHeaderImageHelper.getColorByPalette(
            bitmap,
            object : onColorListener {
                override fun onBgColor(bgColor: Int, bgDrawable: GradientDrawable?) {
                    callback(bgColor)
                }

                override fun onError(errorMessage: String) {
                    callback(null)
                }
            },
            PaletteForHeaderImageHelper.ColorType.MAIN,
            PaletteForHeaderImageHelper.HsvType.IMAGE_SHADOW
        )
    }

    /**
     * Public entry for showing one recommendation window. The interrupt event is reported on every
     * call, with extra_string_2 set to "1" when another dialog is already showing and "0"
     * otherwise, before any check that can return early.
     */
    fun showRecommendAppDialog(dapWindowBean: DapWindowBean, reportBean: DialogReportBean?) {
        val attributesBean = CustomizedReportDataBean(
            extra_string_2 = if (isCurrentHaveDialog()) "1" else "0"
        )
        CustomizedReportManager.report(
            "APP_STARTUP_IMAGE_DIALOG_LOAD_IMAGE_INTERRUPT",
            attributesBean
        )

        //如果当前已经存在弹窗，则不显示
        val FragmentActivity = fragmentActivity()
        // A destroyed activity also stops the dialog. In both early returns no next recommendation
        // is requested.
        if (isCurrentHaveDialog() || ContextUtils.isDestroy(FragmentActivity)) {
            return
        }
        // style 74: app list, 75/76: image dialogs
        when (dapWindowBean.assInfo?.style) {
            // The app list style is shown at once, without any image preload.
            74 -> {
                AppStartupAppListDialogFragment.getInstance(dapWindowBean, reportBean)
                    .apply {
                        fragmentActivity()?.apply {
                            show(supportFragmentManager, "RecommendAppDialogFragment")
                        }
                    }
            }

            // The image styles go through loadImageFromAppStartupDialog, which may skip the window
            // or move to the next one.
            75, 76 -> {
                loadImageFromAppStartupDialog(dapWindowBean, reportBean)
            }
        }
    }

    /**
     * Converts a day count into an absolute time in milliseconds using Long arithmetic. For
     * example, day = 7 gives now + 7 × 86,400,000 = now + 604,800,000 ms. It stores both the day
     * count, which the ladder reads back, and the next allowed show time. Orders other than the
     * two handled ones write nothing.
     */
    private fun setNextShowDialogTime(day: Long, dialogOrder: AppStartupDialogOrder) {
        GCLog.i(TAG, "setNextShowNotifyDialogTime day ->$day")
        val currentTime = System.currentTimeMillis()
        val nextDialogTime = currentTime + day * 24L * 60L * 60L * 1000L
        when (dialogOrder) {
            AppStartupDialogOrder.WIFI_AUTO_UPDATE_APP -> {
                GcSPHelper.autoUpdateAppTime = day
                GcSPHelper.nextAutoUpdateAppTime = nextDialogTime
            }

            AppStartupDialogOrder.NOTICE_EMPOWER -> {
                GcSPHelper.messageNotifyTime = day
                GcSPHelper.nextMessageNotifyTime = nextDialogTime
            }

            else -> {}
        }
    }

    /**
     * Moves one step along a back-off ladder based on the day count stored last time. Wi-Fi goes
     * from 0 to 2 days, then 3 days every time after that. The notification prompt goes 0→2, 2→7,
     * 7→15, then 15 or 30→30. For example, a third denial finds 7 stored and schedules the next
     * prompt 15 days later.
     */
    private fun setShowDialogTime(dialogOrder: AppStartupDialogOrder) {
        val lastTime: Long = when (dialogOrder) {
            AppStartupDialogOrder.WIFI_AUTO_UPDATE_APP -> {
                GcSPHelper.autoUpdateAppTime
            }

            AppStartupDialogOrder.NOTICE_EMPOWER -> {
                GcSPHelper.messageNotifyTime
            }

            else -> 0
        }
        GCLog.i(TAG, "lastTime = $lastTime")
        when (dialogOrder) {
            AppStartupDialogOrder.WIFI_AUTO_UPDATE_APP -> {
                when (lastTime) {
                    0L -> setNextShowDialogTime(2, dialogOrder)
                    else -> setNextShowDialogTime(3, dialogOrder)
                }
            }

            AppStartupDialogOrder.NOTICE_EMPOWER -> {
                // A stored value outside 0, 2, 7, 15 and 30 matches no branch, so both stored
                // times stay unchanged.
                when (lastTime) {
                    0L -> setNextShowDialogTime(2, dialogOrder)
                    2L -> setNextShowDialogTime(7, dialogOrder)
                    7L -> setNextShowDialogTime(15, dialogOrder)
                    15L, 30L -> setNextShowDialogTime(30, dialogOrder)
                }
            }

            else -> {}
        }
    }

    /**
     * Shows the agreement update dialog and, alongside it, removes the current issue country from
     * the stored JSON country list, reports the visit, and refreshes the privacy URL.
     */
    private fun showAgreementDialog(restartUrl: String) {
        // The callback holds this manager only through a WeakReference, so the update dialog does
        // not keep it or its activity reachable.
        val mAmsCallback = AgreementDialogCallback(this, restartUrl)
        AmsDialogManager.showAmsUpdateDialog(mAmsCallback)
        val gson = GsonUtil
        val countryList: ArrayList<String?> =
            gson.jsonToStringArrayList(GcSPHelper.getString("sp_key_gc_sdk_update_country_list"))
        val country = GrsApp.getInstance().getIssueCountryCode(activity)
        // Only the first matching entry is removed, and the list is written back only when it
        // changed.
        if (countryList.contains(country)) {
            countryList.remove(country)
            GcSPHelper.saveString(
                "sp_key_gc_sdk_update_country_list",
                gson.toJson(countryList)
            )
        }
        GCReportManager.reportAgreementVisit(ReportClickType.AGREEMENT_UPDATE_SIGN.code)
        XAgreementReportManager.reportAgreementVisit(
            type = ReportClickType.AGREEMENT_UPDATE_SIGN.code
        )
        PrivacyUrlObtainmentManager.queryAndSavePrivacyUrl()
    }

    /**
     * Handles acceptance of the agreement. A minors account goes to guardian verification without
     * signing here and without calling onDismissListener. Any other account writes the agree
     * flags, signs, and notifies the listener. Both paths then continue the restart deeplink.
     */
    private fun updateAmsAgree(restartUrl: String) {
        GCReportManager.reportAppStartUpDialogClick(
            AppStartupDialogOrder.AGREE_UPDATE.order,
            ReportClickType.DIALOG_POSITIVE_CLICK.code
        )
        GCReportManager.reportAgreementClick(
            ReportClickType.AGREEMENT_UPDATE_SIGN.code,
            ReportClickType.AGREEMENT_CLICK_AGREE.code
        )
        XAgreementReportManager.reportAgreementClick(
            type = ReportClickType.AGREEMENT_UPDATE_SIGN.code,
            click_type = ReportClickType.AGREEMENT_CLICK_AGREE.code
        )
        if (MinorsModeSetting.minorsAccount) {
            fragmentActivity()?.let {
                GcAccountManager.verifyGuardian(it)
            }
        } else {
            // Records 2 as the sign source; the guardian confirm path records 3.
            BootReportArgsHelper.privacySignFrom = 2
            BootSpHelper.setIsClickAgreeToSignUdid(true)
            // The UDID agree flag is always set, but the UID flag only when a user is logged in.
            if (GcAccountManager.isUserLogin()) {
                BootSpHelper.setIsClickAgreeToSignUid(true)
            }
            BootSpHelper.setIsClickAgreeToUpdateAgreement(true)
            BootController.signAms()
            onDismissListener?.onDialogDismiss()
        }
        DeepLinkUtils.restartDeeplinkJump(restartUrl)
    }

    /**
     * Declining the agreement closes every activity and ends the process, so nothing after
     * exitProcess runs and the listener is never called.
     */
    private fun updateAmsCancel() {
        GCReportManager.reportAppStartUpDialogClick(
            AppStartupDialogOrder.AGREE_UPDATE.order,
            ReportClickType.DIALOG_NEGATIVE_CLICK.code
        )
        GCReportManager.reportAgreementClick(
            ReportClickType.AGREEMENT_UPDATE_SIGN.code,
            ReportClickType.AGREEMENT_CLICK_NO_AGREE.code
        )
        ActivityManagerHelper.finishAll()
        exitProcess(0)
    }

    /**
     * Forwards the dialog buttons to the manager. If the manager has already been collected, both
     * clicks do nothing.
     */
    private class AgreementDialogCallback(manager: AppStartUpShowDialogManager, val restartUrl: String) : AmsDialogManager.AmsCallback {
        private val weakManager = WeakReference(manager)

        override fun updateAmsAgree() {
            val manager = weakManager.get()
            manager?.updateAmsAgree(restartUrl)
        }

        override fun updateAmsCancel() {
            val manager = weakManager.get()
            manager?.updateAmsCancel()
        }
    }

    /**
     * Checks the fragment manager of the resolved activity; with no FragmentActivity it passes
     * null to DialogHelper.
     */
    fun isCurrentHaveDialog(): Boolean {
        return DialogHelper.isCurrentHaveDialog(fragmentActivity()?.supportFragmentManager)
    }

    private fun showChildModeDialog() {
        val datas = ArrayList<BasicChannelDialogContentBean>()
        datas.add(
            BasicChannelDialogContentBean(0).apply {
                this.text =
                    AppContext.appContext.getString(R.string.child_mode_app_start_up_tips_content_part_1)
            }
        )
        datas.add(
            BasicChannelDialogContentBean(0).apply {
                this.text =
                    AppContext.appContext.getString(R.string.child_mode_app_start_up_tips_content_part_2)
            }
        )
        val adapter = BasicModeChannelAdapter(datas)
        fragmentActivity()?.apply {
            DialogCustomFragment.Builder()
                .setTitle(R.string.child_mode_app_start_up_tips_title)
                .setDialogType(8)
                .setCusTomAdapter(adapter)
                .isShowItemDecoration(false)
                .isCancelable(false)
                .setPositive(R.string.i_see)
                .setOnClickPositiveListener {
                    onChildModeDialogDismiss(it)
                }
                .build().showInActivity(this)
        }
    }

    /**
     * The dialog is dismissed before the listener runs, so the next dialog is not stacked on top
     * of this one.
     */
    private fun onChildModeDialogDismiss(dialog: DialogCustomFragment) {
        dialog.dismiss()
        onDismissListener?.onDialogDismiss()
    }

    /**
     * Same structure as the child mode tip, with the same title but the kids account content
     * strings.
     */
    private fun showKidsAccountDialog() {
        val datas = ArrayList<BasicChannelDialogContentBean>()
        datas.add(
            BasicChannelDialogContentBean(0).apply {
                this.text =
                    AppContext.appContext.getString(R.string.kids_account_app_start_up_tips_content_part_1)
            }
        )
        datas.add(
            BasicChannelDialogContentBean(0).apply {
                this.text =
                    AppContext.appContext.getString(R.string.kids_account_app_start_up_tips_content_part_2)
            }
        )
        val adapter = BasicModeChannelAdapter(datas)
        fragmentActivity()?.apply {
            DialogCustomFragment.Builder()
                .setTitle(R.string.child_mode_app_start_up_tips_title)
                .setDialogType(8)
                .setCusTomAdapter(adapter)
                .isShowItemDecoration(false)
                .isCancelable(false)
                .setPositive(R.string.i_see)
                .setOnClickPositiveListener {
                    onKidsAccountDialogDismiss(it)
                }
                .build().showInActivity(this)
        }
    }

    private fun onKidsAccountDialogDismiss(dialog: DialogCustomFragment) {
        dialog.dismiss()
        onDismissListener?.onDialogDismiss()
    }

    /**
     * The validity check uses the constructor activity, not the fallback, and the back key cannot
     * close this dialog.
     */
    private fun showAttributionDialog() {
        if (!ContextUtils.assertValidRequest(activity)) {
            return
        }
        fragmentActivity()?.apply {
            DialogCustomFragment.Builder()
                .setContent(AppContext.appContext.getString(R.string.attribution_change_and_restart))
                .setPositive(LanguageHelper.lowercaseWithFirstCaps(R.string.confirm))
                .isCancelByBackPress(false)
                .setOnClickPositiveListener {
                    onAttributionDialogConfirm(it)
                }
                .build().showInActivity(this)
        }
    }

    /**
     * Confirming stops boot work, notifies the listener, and only then posts a SysRestartEvent
     * with an empty string, so the restart is triggered after the queue has been told the dialog
     * is done.
     */
    private fun onAttributionDialogConfirm(dialog: DialogCustomFragment) {
        GCReportManager.reportAppStartUpDialogClick(
            AppStartupDialogOrder.COUNTRY_CHANGE.order,
            ReportClickType.DIALOG_POSITIVE_CLICK.code
        )

        LoadHomePageInfoReportHelper.onFinishSplash()
        BootController.shutdownBoot()
        dialog.dismiss()
        onDismissListener?.onDialogDismiss()
        BootEventDispatcher.postEvent(SysRestartEvent(""))
    }

    /**
     * Unlike showAttributionDialog, the validity check runs on the resolved activity, including
     * the fallback.
     */
    private fun showChildModeWithNotLoginDialog() {
        val activity = fragmentActivity() ?: return
        if (!ContextUtils.assertValidRequest(activity)) {
            return
        }
        DialogCustomFragment.Builder()
            .setContent(AppContext.appContext.getString(R.string.child_mode_need_turn_off_tips))
            .setPositive(AppContext.appContext.getString(R.string.confirm))
            .isCancelByBackPress(false)
            .setOnClickPositiveListener {
                onChildModeNotLoginDismiss(it)
            }
            .build().showInActivity(activity)
    }

    private fun onChildModeNotLoginDismiss(dialog: DialogCustomFragment) {
        GCReportManager.reportAppStartUpDialogClick(
            AppStartupDialogOrder.CHILD_MODE_WITH_NOT_LOGIN.order,
            ReportClickType.DIALOG_POSITIVE_CLICK.code
        )
        dialog.dismiss()
        onDismissListener?.onDialogDismiss()
    }

    /**
     * Chooses the prompt from two flags: system notifications off and app switch off → dialogType
     * 9; system off and app on → dialogType 8; system on and app off → dialogType 7 with extra
     * content. With both on, nothing is shown and the listener is not called.
     */
    private fun showNotifyDialog() {
        val isNotifyEnable =
            NotificationManagerCompat.from(AppContext.appContext).areNotificationsEnabled()
        when {
            // 系统通知权限关闭
            !isNotifyEnable -> {
                if (!GcSPHelper.settingActiveNotificationSwitch) {
                    customNotifyDialog(
                        R.string.system_activity_notify_title,
                        reportArgs = ReportArgsHelper,
                        dialogType = 9
                    )
                } else {
                    customNotifyDialog(
                        R.string.system_notify_title,
                        reportArgs = ReportArgsHelper,
                        dialogType = 8
                    )
                }
            }

            !GcSPHelper.settingActiveNotificationSwitch -> {
                customNotifyDialog(
                    R.string.activity_notify_title,
                    R.string.activity_notify_content,
                    reportArgs = ReportArgsHelper,
                    dialogType = 7
                )
            }
        }
    }

    /**
     * Decides whether the notification prompt is due. Minors mode always says no. Otherwise the
     * config condition needs basic service not working, the app switch or the system permission
     * off, and showSysDialog false. After that, the stored next time must have passed. For
     * example, basic service off, switch on, permission off and both system flags false gives
     * true, and the time check follows.
     */
    fun isShouldShowNotify(): Boolean {
        if (MinorsModeSetting.minorsMode) {
            GCLog.i(TAG, "isShouldShowNotify: MinorsMode = ture, return")
            return false
        }

        val isSysNotifyPermission =
            NotificationManagerCompat.from(AppContext.appContext).areNotificationsEnabled()

        // showSysDialog is true when the system prompt is flagged to show, or when it was clicked
        // earlier and permission is still off.
        val showSysDialog = GcSPHelper.shouldShowSystemNotify ||
                (!GcSPHelper.shouldShowSystemNotify && GcSPHelper.isShowSysNotifyDialogClick &&
                        !isSysNotifyPermission)
        val notificationSwitch = SettingSwitchHelper.isGamePersonaliseNotice()
        // When the switch and the system permission are both on, the cached receive-notification
        // time is cleared as a side effect of this query.
        if (notificationSwitch && isSysNotifyPermission) {
            SettingProvider.clearReceiveNotificationCacheTime()
        }

        val isConfigNotifySwitch = if (!BootController.isBasicServiceWork() &&
            ((!notificationSwitch || !isSysNotifyPermission) && !showSysDialog)
        ) {
            true
        } else {
            false
        }

        GCLog.i(
            TAG,
            "isShouldShowNotify: isBasicServiceWork = ${BootController.isBasicServiceWork()} " +
                    "isGamePersonaliseNotice = ${notificationSwitch}  sysNotifyPermission = " +
                    "$isSysNotifyPermission showSysDialog = $showSysDialog"
        )

        if (!isConfigNotifySwitch) {
            GCLog.i(TAG, "isShouldShowNotify: isBasicServiceWork = ture || switch = false, return")
            return false
        }

        val currentTime = System.currentTimeMillis()
        val nextMessageNotifyTime = GcSPHelper.nextMessageNotifyTime

        // Back-off gate: the prompt is allowed only once the time stored by setNextShowDialogTime
        // has passed.
        if (currentTime < nextMessageNotifyTime) {
            GCLog.i(
                TAG,
                "isShouldShowNotify: currentTimeMillis < nextMessageNotifyTime ->$nextMessageNotifyTime, return"
            )
            return false
        }
        return true
    }

    /**
     * Yes/No prompt that the back key cannot close; each button handler dismisses the dialog and
     * notifies the listener.
     */
    private fun showWifiAutoUpdate() {
        fragmentActivity()?.apply {
            DialogCustomFragment.Builder()
                .setTitle(R.string.auto_update_app_dialog_title)
                .setContent(R.string.new_auto_update_app_dialog_content)
                .setNegative(R.string.no)
                .setPositive(R.string.yes)
                .isCancelByBackPress(false)
                .setOnClickPositiveListener {
                    onWifiUpdateEnableClick(it)
                }
                .setOnClickNegativeListener {
                    onWifiUpdateDisableClick(it)
                }
                .build().showInActivity(this)
        }
    }

    /**
     * Enabling sets no back-off, because isShouldShowWifiAutoUpdate already returns false while
     * the setting is on.
     */
    private fun onWifiUpdateEnableClick(dialog: DialogCustomFragment) {
        dialog.dismiss()
        onDismissListener?.onDialogDismiss()
        GcSPHelper.autoWlanUpdateAppSetting = true
        viewModel?.updateSettingSwitchList()
    }

    /**
     * Declining advances the Wi-Fi ladder first and then turns the setting off.
     */
    private fun onWifiUpdateDisableClick(dialog: DialogCustomFragment) {
        dialog.dismiss()
        onDismissListener?.onDialogDismiss()
        setShowDialogTime(AppStartupDialogOrder.WIFI_AUTO_UPDATE_APP)

        GcSPHelper.autoWlanUpdateAppSetting = false
        viewModel?.updateSettingSwitchList()
    }

    /**
     * Returns true only when auto update over Wi-Fi is off and the stored next prompt time has
     * passed.
     */
    fun isShouldShowWifiAutoUpdate(): Boolean {
        if (GcSPHelper.autoWlanUpdateAppSetting) {
            GCLog.i(TAG, "autoUpdateSwitch: autoUpdateSwitch = ture, return")
            return false
        }

        val currentTime = System.currentTimeMillis()
        val nextMessageNotifyTime = GcSPHelper.nextAutoUpdateAppTime

        if (currentTime < nextMessageNotifyTime) {
            GCLog.i(
                TAG,
                "isShouldShowWifiAutoUpdate: currentTimeMillis < nextMessageNotifyTime ->$nextMessageNotifyTime, return"
            )
            return false
        }
        return true
    }

    /**
     * Exposure is reported for every entry, including ones that show nothing. Each handled entry
     * marks the home page background right after requesting its dialog, without waiting for it to
     * appear. Any other entry marks it foreground.
     */
    fun showDialog(mAppStartupDialogOrder: AppStartupDialogOrder) {
        GCLog.d(TAG, "showDialog $mAppStartupDialogOrder")
        GCReportManager.reportAppStartUpDialogShow(mAppStartupDialogOrder.order)
        when (mAppStartupDialogOrder) {
            AppStartupDialogOrder.CHILD_MODE_WITH_NOT_LOGIN -> {
                showChildModeWithNotLoginDialog()
                AppStartupRepository.getInstance().onHomePageBackground()
            }

            AppStartupDialogOrder.MINORS_ACCOUNT_GUARDIAN_VERIFICATION -> {
                showGuardianVerificationDialog()
                AppStartupRepository.getInstance().onHomePageBackground()
            }

            AppStartupDialogOrder.COUNTRY_CHANGE -> {
                showAttributionDialog()
                AppStartupRepository.getInstance().onHomePageBackground()
            }

            AppStartupDialogOrder.AGREE_UPDATE -> {
                showAgreementDialog(mAppStartupDialogOrder.restartUrl)
                AppStartupRepository.getInstance().onHomePageBackground()
            }

            AppStartupDialogOrder.SELF_UPDATE -> {
                (activity as? XMainBaseAbstractActivity)?.mSelfUpdateManagerService?.showDialog()
                AppStartupRepository.getInstance().onHomePageBackground()
            }

            AppStartupDialogOrder.RECOMMEND_DIALOG -> {
                getAppStartupRecommendDialogInfo()
                AppStartupRepository.getInstance().onHomePageBackground()
            }

            AppStartupDialogOrder.CHILD_MODE_START_UP_TIPS -> {
                showChildModeDialog()
                AppStartupRepository.getInstance().onHomePageBackground()
            }

            AppStartupDialogOrder.KIDS_MODE_START_UP_TIPS -> {
                showKidsAccountDialog()
                AppStartupRepository.getInstance().onHomePageBackground()
            }

            AppStartupDialogOrder.NOTICE_EMPOWER -> {
                showNotifyDialog()
                AppStartupRepository.getInstance().onHomePageBackground()
            }

            AppStartupDialogOrder.WIFI_AUTO_UPDATE_APP -> {
                showWifiAutoUpdate()
                AppStartupRepository.getInstance().onHomePageBackground()
            }

            else -> {
                AppStartupRepository.getInstance().onHomePageForeground()
            }
        }
    }

    /**
     * Declining guardian verification notifies the listener, closes every activity, and schedules
     * exitProcess on the main thread 500 ms later rather than calling it inline.
     */
    fun onClickNegativeButtonInGuardianVerificationDialog() {
        GCReportManager.reportAppStartUpDialogClick(
            AppStartupDialogOrder.MINORS_ACCOUNT_GUARDIAN_VERIFICATION.order,
            ReportClickType.DIALOG_NEGATIVE_CLICK.code
        )
        onDismissListener?.onDialogDismiss()
        ActivityManagerHelper.finishAll()
        AppExecutors.mainThread().execute(Runnable { exitProcess(0) }, 500)
    }

    /**
     * Confirming writes the sign source, the agree and verify flags, and clears the UID sign
     * check. All of this happens before the BootController sign calls, and the listener is
     * notified last.
     */
    fun onClickPositiveButtonInGuardianVerificationDialog() {
        BootReportArgsHelper.privacySignFrom = 3
        GCReportManager.reportAppStartUpDialogClick(
            AppStartupDialogOrder.MINORS_ACCOUNT_GUARDIAN_VERIFICATION.order,
            ReportClickType.DIALOG_POSITIVE_CLICK.code
        )
        BootSpHelper.setSignFromBasicService(false)
        BootSpHelper.setIsClickAgreeToSignUdid(true)
        if (GcAccountManager.isUserLogin()) {
            BootSpHelper.setIsClickAgreeToSignUid(true)
        }
        BootSpHelper.setIsClickConfirmToVerifyGuardian(true)
        MinorsModeSetting.setNeedCheckUidSignState(false)
        BootController.signLocalUdidToSp()
        BootController.startupAndSign()
        onDismissListener?.onDialogDismiss()
    }

    /**
     * The button callbacks go through activity?.mAppStartUpDialogQueueProxy rather than this
     * instance, so they reach whatever manager the activity holds at click time. With a null
     * activity both clicks do nothing.
     */
    fun showGuardianVerificationDialog() {
        GCLog.i(
            TAG,
            "showGuardianVerificationDialog, isKidsAccount:${MinorsModeSetting.getKidsAccount()}" +
                    ",isLogin:${GcAccountManager.isUserLogin()},activity:${activity?.javaClass?.simpleName}"
        )
        GuardianVerificationHelper.showDialog(object : IGuardianVerificationListener {

            override fun onPositive() {
                activity?.mAppStartUpDialogQueueProxy?.onClickPositiveButtonInGuardianVerificationDialog()
            }

            override fun onNegative() {
                activity?.mAppStartUpDialogQueueProxy?.onClickNegativeButtonInGuardianVerificationDialog()
            }
        })
    }
}
