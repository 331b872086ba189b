/*
 * Builds and shows the welfare gift dialogs (receive success, install prompt, copy result, and the
 * two-step service area then role picker) using DialogCustomFragment.Builder, and sends report
 * events as the user moves through them. Success and install dialogs choose their positive button
 * from whether the game's package is installed. That button either launches the game, copies the
 * gift code, or starts a network download. Each download click also posts an install report 200 ms
 * later. The picker first shows server areas from a DirectGiftBaseResponse, then the chosen area's
 * roles, and finally hands both selections to a ServiceAreaDialogBtnClick callback. Most report
 * calls carry a dialogType string, which is fixed before the exposure report and read again when a
 * button is clicked.
 */
package com.hihonor.gamecenter.bu_base.basewelfare.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_net.data.GiftRoleBean
import com.hihonor.gamecenter.base_net.data.GiftServiceAreaBean
import com.hihonor.gamecenter.base_net.data.MyOtherPrizeBean
import com.hihonor.gamecenter.base_net.response.DirectGiftBaseResponse
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportHelper
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.base_ui.dialog.DialogTheme
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.basewelfare.adapter.GiftRoleAdapter
import com.hihonor.gamecenter.bu_base.basewelfare.adapter.GiftServiceAreaAdapter
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XDialogReportManager
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.WelfareDialogTextHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.IntentHelper
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.ThreadHelper
import com.hihonor.gamecenter.com_utils.utils.XToast

/**
 * Holds no mutable state, only the TAG constant. Every show method builds a fresh dialog, so
 * nothing carries over from one dialog to the next except what the click listeners capture.
 */
object ReceiveGiftDialogHelper {

    /**
     * Receives the final result of the service area and role picker. It is called only from
     * confirmRoleSelection, with the role dialog, the area checked in the first step, the role
     * checked in the second step and the original response, and the dialog is dismissed right
     * after it returns.
     */
    interface ServiceAreaDialogBtnClick {
        fun onClick(
            dialog: DialogCustomFragment, serviceAreaBean: GiftServiceAreaBean?,
            giftRoleBean: GiftRoleBean?, serviceAreaBeanList: DirectGiftBaseResponse?
        )
    }

    /**
     * Used for the log lines in copy and showCopyDialog; the error logs around the delayed install
     * reports use a separate literal tag.
     */
    private const val TAG = "ReceiveGiftDialogHelper"

    /**
     * Shows an information-only dialog whose text comes from WelfareDialogTextHelper; it copies
     * nothing itself. Because isCancelable(false) blocks back and outside taps, the negative
     * button is the only way to close it.
     */
    fun showOtherPrizeCopyDialog(activity: FragmentActivity, myOtherPrizeBean: MyOtherPrizeBean) {
        DialogCustomFragment.Builder()
            .setTitle(AppContext.appContext.resources.getString(R.string.app_welfare_gift_copy_success))
            .setContent(WelfareDialogTextHelper.getOtherPrizeCouPonText(myOtherPrizeBean))
            .setNegative(R.string.i_see)
            .setDialogType(4)
            .isCancelable(false).setOnClickNegativeListener {
                it.dismiss()
            }
            .build().showInActivity(activity)
    }

    /**
     * 复制礼包code
     */
    private fun copy(data: String?) {
        // TextUtils.isEmpty is true for both null and "", so an absent code never reaches the
        // clipboard and the user sees the empty-code toast instead.
        if (TextUtils.isEmpty(data)) {
            XToast.showShortToast(R.string.app_welfare_gift_code_empty)
            return
        }

        // The service lookup, the cast to ClipboardManager and the clipboard write all run inside
        // runCatching, so a failure in any of them is logged rather than thrown. The success toast
        // sits after setPrimaryClip, so it shows only when the write returned normally.
        val result = kotlin.runCatching {
            val clipboardManager = AppContext.appContext
                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(null, data)
            clipboardManager.setPrimaryClip(clip)
            XToast.showShortToast(R.string.app_welfare_gift_copy_success)
        }
        result.onFailure {
            GCLog.e(TAG, "copy failed, msg=${it.message}")
        }
    }

    /**
     * Every argument is nullable. The content text is built from the app name, the realm name and
     * the role name, and a null for any of them is passed through to WelfareDialogTextHelper
     * unchanged.
     */
    fun showDirectGiftReceiveSuccessDialog(
        giftInfoBean: GiftInfoBean?,
        serviceAreaBean: GiftServiceAreaBean?,
        giftRoleBean: GiftRoleBean?,
        activity: FragmentActivity?
    ) {
        // The close listener captures this var by reference, so it reports the value held at click
        // time: "4" when the package is installed, otherwise "1", not the "1" that was set while
        // the builder was created.
        var dialogType = "1"
        val builder = DialogCustomFragment.Builder()
            .setTitle(R.string.dialog_receive_success)
            .setContent(
                WelfareDialogTextHelper.getDialogDirectContentText(
                    giftInfoBean?.appName, serviceAreaBean?.realmName, giftRoleBean?.roleName
                )
            )
            .setDialogType(11)
            .setDialogTheme(DialogTheme.POSITIVE)
            .setNegative(R.string.i_see)
            .setOnClickNegativeListener {
                GCReportManager.reportWelfareGiftInstallTipClick(
                    dialogType = dialogType,
                    click = ReportClickType.WELFARE_GIFT_INSTALL_DIALOG_CLICK_CLOSE.code,
                    packageName = giftInfoBean?.packageName
                )
                it.dismiss()
            }
        // The package's install state is checked once, at build time. If it changes while the
        // dialog is open, the button keeps the label and action chosen here.
        if (isInstall(giftInfoBean?.packageName)) {
            dialogType = "4"
            builder.setPositive(R.string.start_game)
                .setOnClickPositiveListener {
                    GCReportManager.reportWelfareGiftInstallTipClickInstall(
                        dialogType = dialogType,
                        packageName = giftInfoBean?.packageName,
                        status = ReportClickType.WELFARE_GIFT_INSTALL_DIALOG_BUTTON_STATUS_START_GAME.code,
                        channel = giftInfoBean?.channelInfo
                    )
                    IntentHelper.openCurrentActivity(
                        AppContext.appContext,
                        giftInfoBean?.packageName
                    )
                    it.dismiss()
                }
        } else {
            builder.setPositive(R.string.dialog_receive_install_now)
                .setOnClickPositiveListener {
                    // The download starts before anything else, so the install report below, which
                    // looks up the download id via findDownloadInfo, runs afterwards.
                    XDownloadInstallHelper.startDownloadByNet(
                        pkgName = giftInfoBean?.packageName,
                        channelInfo = giftInfoBean?.channelInfo
                    )
                    // runCatching only guards the scheduling call. An exception thrown inside the
                    // Runnable when it runs 200 ms later on the main thread is not caught here.
                    kotlin.runCatching {
                        ThreadHelper.executeMainThreadTask(Runnable {
                            reportInstallStatusInstall(giftInfoBean, dialogType)
                        }, 200L)
                    }.onFailure {
                        GCLog.e("ReceiveGiftDialogHelperreportWelfareGiftInstallTipClickInstall", it.message)
                    }
                    val toastText =
                        AppContext.appContext.resources.getString(R.string.dialog_download_toast)
                    XToast.showShortToast(toastText)
                    it.dismiss()
                }
        }
        // This is sent after the install branch so that it carries the final dialogType. It goes
        // out before show() is called, whether or not activity is null.
        GCReportManager.reportWelfareGiftInstallTipEXPOSURE(
            dialogType = dialogType, packageName = giftInfoBean?.packageName
        )
        builder.build().show(activity)
    }

    /**
     * A title-less install prompt whose reports always use dialogType "1". Its two buttons are
     * handled by closeInstallDialog and dismissInstallDialog.
     */
    fun showInstallDialog(giftInfoBean: GiftInfoBean?, activity: FragmentActivity?) {
        val builder = DialogCustomFragment.Builder()
            .setContent(
                WelfareDialogTextHelper.getDialogInstallContentText(
                    AppContext.appContext.resources.getString(R.string.dialog_receive_install_tip)
                )
            )
            .setDialogType(11)
            .setNegative(R.string.i_see)
            .setDialogTheme(DialogTheme.POSITIVE)
            .setOnClickNegativeListener {
                closeInstallDialog(it, giftInfoBean)
            }
            .setPositive(R.string.dialog_receive_install_now)
            .setOnClickPositiveListener {
                dismissInstallDialog(it, giftInfoBean)
            }
        GCReportManager.reportWelfareGiftInstallTipEXPOSURE(
            dialogType = "1", packageName = giftInfoBean?.packageName
        )
        builder.build().show(activity)
    }

    /**
     * Matches the install branch of showDirectGiftReceiveSuccessDialog, except that the delayed
     * report goes through reportInstallButtonClick, which fixes dialogType at "1" and the status
     * at install.
     */
    private fun dismissInstallDialog(
        dialog: DialogCustomFragment,
        giftInfoBean: GiftInfoBean?
    ) {
        XDownloadInstallHelper.startDownloadByNet(
            pkgName = giftInfoBean?.packageName,
            channelInfo = giftInfoBean?.channelInfo
        )
        kotlin.runCatching {
            ThreadHelper.executeMainThreadTask(Runnable {
                reportInstallButtonClick(giftInfoBean)
            }, 200L)
        }.onFailure {
            GCLog.e("ReceiveGiftDialogHelperreportWelfareGiftInstallTipClickInstall", it.message)
        }
        val toastText =
            AppContext.appContext.resources.getString(R.string.dialog_download_toast)
        XToast.showShortToast(toastText)
        dialog.dismiss()
    }

    /**
     * Sends the close click with dialogType "1" before dismissing, matching the exposure report
     * sent by showInstallDialog.
     */
    private fun closeInstallDialog(dialog: DialogCustomFragment, giftInfoBean: GiftInfoBean?) {
        GCReportManager.reportWelfareGiftInstallTipClick(
            dialogType = "1",
            packageName = giftInfoBean?.packageName,
            click = ReportClickType.WELFARE_GIFT_INSTALL_DIALOG_CLICK_CLOSE.code
        )
        dialog.dismiss()
    }

    /**
     * Has three outcomes. An installed package with giftType 1 gets a copy button and dialogType
     * "5". Any other installed package gets a start-game button and "4". A package that is not
     * installed gets an install button and "1". The close listener reports whichever value was
     * assigned last.
     */
    fun showReceiveSuccessDialog(giftInfoBean: GiftInfoBean, activity: FragmentActivity?) {
        var dialogType = "1"
        val builder = DialogCustomFragment.Builder()
            .setTitle(R.string.dialog_receive_success)
            .setSubTitle(R.string.go_game_use)
            .setContent(WelfareDialogTextHelper.getDialogContentText(giftInfoBean))
            .setDialogType(4)
            .setDialogTheme(DialogTheme.POSITIVE)
            .setNegative(R.string.i_see)
            .setOnClickNegativeListener {
                GCReportManager.reportWelfareGiftInstallTipClick(
                    dialogType = dialogType,
                    packageName = giftInfoBean.packageName,
                    click = ReportClickType.WELFARE_GIFT_INSTALL_DIALOG_CLICK_CLOSE.code,
                )
                it.dismiss()
            }
        if (isInstall(giftInfoBean.packageName)) {
            if (giftInfoBean.giftType == 1) {
                dialogType = "5"
                builder.setPositive(R.string.app_welfare_gift_copy)
                builder.setOnClickPositiveListener {
                    // The lambda reads dialogType when clicked, and by then it holds "5", so the
                    // copy report carries the same type as the exposure report.
                    copyGiftCodeAndClose(giftInfoBean, dialogType, it)
                }
            } else {
                dialogType = "4"
                builder.setPositive(R.string.start_game)
                builder.setOnClickPositiveListener {
                    openGameAndDismiss(giftInfoBean, it)
                }
            }
        } else {
            dialogType = "1"
            builder.setPositive(R.string.dialog_receive_install_now)
            builder.setOnClickPositiveListener {
                downloadGameAndDismiss(giftInfoBean, it)
            }
        }
        GCReportManager.reportWelfareGiftInstallTipEXPOSURE(
            packageName = giftInfoBean.packageName, dialogType = dialogType
        )
        builder.build().show(activity)
    }

    /**
     * Unlike dismissInstallDialog, this sends no install click report; it only starts the
     * download, shows the toast and dismisses.
     */
    private fun downloadGameAndDismiss(
        giftInfoBean: GiftInfoBean,
        dialog: DialogCustomFragment
    ) {
        XDownloadInstallHelper.startDownloadByNet(
            pkgName = giftInfoBean.packageName,
            channelInfo = giftInfoBean.channelInfo
        )
        val toastText =
            AppContext.appContext.resources.getString(R.string.dialog_download_toast)
        XToast.showShortToast(toastText)
        dialog.dismiss()
    }

    /**
     * Launches the package first, then reports a start-game click with dialogType "4", the same
     * value showReceiveSuccessDialog assigns for this branch.
     */
    private fun openGameAndDismiss(
        giftInfoBean: GiftInfoBean,
        dialog: DialogCustomFragment
    ) {
        IntentHelper.openCurrentActivity(AppContext.appContext, giftInfoBean.packageName)
        GCReportManager.reportWelfareGiftInstallTipClickInstall(
            dialogType = "4",
            packageName = giftInfoBean.packageName,
            channel = giftInfoBean.channelInfo,
            status = ReportClickType.WELFARE_GIFT_INSTALL_DIALOG_BUTTON_STATUS_START_GAME.code
        )
        dialog.dismiss()
    }

    /**
     * The copy click report is sent even when copy() found an empty code and showed the empty
     * toast instead, and the dialog is dismissed in both cases.
     */
    fun copyGiftCodeAndClose(
        giftInfoBean: GiftInfoBean, dialogType: String,
        dialog: DialogCustomFragment
    ) {
        copy(giftInfoBean.giftCode)
        GCReportManager.reportWelfareGiftInstallTipClick(
            dialogType = dialogType,
            packageName = giftInfoBean.packageName,
            click = ReportClickType.WELFARE_GIFT_INSTALL_DIALOG_CLICK_COPY.code
        )
        dialog.dismiss()
    }

    /**
     * Sends the copy report before building the dialog; pageCode is passed as both the first and
     * the fourth argument. The install state is read once into isInstall, and the positive
     * listener acts on that captured value even if the package is installed or removed while the
     * dialog is open.
     */
    fun showCopyDialog(
        pageCode: String,
        activity: FragmentActivity,
        giftInfoBean: GiftInfoBean,
        pos: Int
    ) {
        GCReportManager.reportWelfareGiftCopy(
            pageCode, giftInfoBean.giftId, giftInfoBean.packageName,
            pageCode, ReportPageCode.MyBenefitCenter.code
        )
        val isInstall = PackageHelper.checkApkIsInstalledWithPkg(giftInfoBean.packageName)
        // The same isInstall value picks both this label and the branch taken on click, so the
        // label and the action always match.
        val copyBtnTxt = if (isInstall) R.string.start_game else R.string.start_install_game

        val builder = DialogCustomFragment.Builder()
        builder.setTitle(AppContext.appContext.resources.getString(R.string.app_welfare_gift_copy_success))
            .setSubTitle(R.string.go_game_use)
            .setContent(WelfareDialogTextHelper.getContent(giftInfoBean))
            .setNegative(R.string.i_see)
            .setPositive(copyBtnTxt)
            .setDialogTheme(DialogTheme.POSITIVE)
            .setDialogType(4)
            .isCancelable(false)
            .setOnClickNegativeListener {
                it.dismiss()
            }
            .setOnClickPositiveListener {
                // The dialog closes before navigation or reporting starts, so it is gone whichever
                // branch runs.
                it.dismiss()
                if (isInstall) {
                    IntentHelper.openCurrentActivity(AppContext.appContext, giftInfoBean.packageName)
                    // The start-game path reports dialogType "3". The download path below reports
                    // "2" with the continue status. installId is null when findDownloadInfo has no
                    // entry for the package.
                    GCReportManager.reportWelfareGiftInstallTipClickInstall(
                        pageCode = pageCode, dialogType = "3",
                        packageName = giftInfoBean.packageName,
                        installId = XDownloadInstallHelper.findDownloadInfo(
                            giftInfoBean.packageName
                        )?.downloadId,
                        status = ReportClickType.WELFARE_GIFT_INSTALL_DIALOG_BUTTON_STATUS_START_GAME.code,
                        channel = giftInfoBean.channelInfo
                    )
                } else {
                    // 去下载
                    GCLog.i(TAG, "app urlType = ${giftInfoBean.urlType}")
                    // urlType 4 opens the common web view with the gift's url and title and
                    // auto-download turned on. Any other value, including an absent one, opens the
                    // app detail page with auto_download set.
                    if (giftInfoBean.urlType == 4) {
                        with(GoRouterHelper) {
                            val card = build("/bu_h5/WebViewCommonActivity")
                            card.putString("key_web_url", giftInfoBean.url)
                            card.putString("key_web_title", giftInfoBean.appName)
                            card.putBoolean("key_auto_download", true)
                            card.putString("key_package_name", giftInfoBean.packageName)
                            card.putBoolean("key_is_inside", true)
                            card.putString("key_channel_info", giftInfoBean.channelInfo)
                            card.safeGo()
                        }
                    } else {
                        with(GoRouterHelper) {
                            val card = build("/bu_gamedetailpage/NewAppDetailActivity")
                            card.putString("package_name", giftInfoBean.packageName)
                            card.putBoolean("generalize", true)
                            card.putBoolean("auto_download", true)
                            card.putString("lastPageCode", ReportPageCode.BenefitCenter.code)
                            card.putString("key_channel_info", giftInfoBean.channelInfo)
                            // Attaches report data derived from the list position pos, which the
                            // caller passes in.
                            card.putSerializable("report_item_data", ReportHelper.saveReportItemPosData(pos))
                            card.safeGo()
                        }
                    }
                    // Sent after the navigation request, so the download id looked up here may not
                    // exist yet, in which case installId is null.
                    GCReportManager.reportWelfareGiftInstallTipClickInstall(
                        pageCode = pageCode, dialogType = "2",
                        packageName = giftInfoBean.packageName,
                        installId = XDownloadInstallHelper.findDownloadInfo(
                            giftInfoBean.packageName
                        )?.downloadId,
                        status = ReportClickType.WELFARE_GIFT_INSTALL_DIALOG_CLICK_CONTINUE.code,
                        channel = giftInfoBean.channelInfo
                    )
                }
            }
            .build().showInActivity(activity)
    }

    /**
     * errorCode 923 ends the flow with a toast before any list is read. A null response passes
     * that check, then finds no data, so it reaches the no-area toast in the else branch.
     */
    fun showServiceAreaDialog(
        directGiftBaseResponse: DirectGiftBaseResponse?,
        serviceAreaDialogBtnClick: ServiceAreaDialogBtnClick,
        activity: FragmentActivity,
    ) {
        if (directGiftBaseResponse != null && directGiftBaseResponse.errorCode == 923) {
            XToast.showShortToast(R.string.dialog_get_union_info_empty_toast)
            return
        }

        val list = directGiftBaseResponse?.data
        if (!list.isNullOrEmpty()) {
            val adapter = GiftServiceAreaAdapter()
            // Checking the first area gives the Next button a selection even if the user taps
            // nothing, so getCheckedItem has an item to return by default.
            list[0]?.isChecked = true
            adapter.addData(list)

            val builder = DialogCustomFragment.Builder()
            builder.setTitle(R.string.dialog_receive_title)
                .setSubTitle(R.string.dialog_receive_service_area)
                .setResult("")
                .setDialogType(10)
                .setCusTomAdapter(adapter)
                .setPositive(
                    LanguageHelper.lowercaseWithFirstCaps(
                        AppContext.appContext.getString(R.string.dialog_receive_next)
                    )
                )
                .setOnClickPositiveListener {
                    // The role dialog is opened from the area the adapter reports as checked when
                    // Next is clicked, not from the area checked at build time.
                    showRoleDialogFromServiceArea(
                        adapter,
                        directGiftBaseResponse,
                        serviceAreaDialogBtnClick,
                        activity,
                        it
                    )
                }
                .setNegative(
                    LanguageHelper.lowercaseWithFirstCaps(
                        R.string.zy_cancel
                    )
                )
                .setOnClickNegativeListener {
                    // Cancelling at this first step sends no report; only cancelling the role step
                    // reports a redemption result.
                    dismissServiceAreaDialog(it)
                }
            .build().show(activity)
        } else {
            // Reached when the response or its data list is null or empty; the text is read
            // through the activity rather than AppContext.
            val toastText = activity.getString(R.string.dialog_no_service_area_role_toast)
            XToast.showShortToast(toastText)
        }
    }

    private fun dismissServiceAreaDialog(dialog: DialogCustomFragment) {
        dialog.dismiss()
    }

    private fun showRoleDialogFromServiceArea(
        adapter: GiftServiceAreaAdapter,
        directGiftBaseResponse: DirectGiftBaseResponse?,
        serviceAreaDialogBtnClick: ServiceAreaDialogBtnClick,
        activity: FragmentActivity,
        dialog: DialogCustomFragment
    ) {
        // The role dialog is shown before this area dialog is dismissed.
        showRoleDialog(
            serviceAreaBean = adapter.getCheckedItem(),
            directGiftBaseResponse = directGiftBaseResponse,
            serviceAreaDialogBtnClick = serviceAreaDialogBtnClick,
            activity = activity
        )
        dialog.dismiss()
    }

    /**
     * If the area is null or has no roles, the adapter stays empty but the dialog is still shown.
     * Confirming then passes whatever getCheckedItem returns for that empty adapter.
     */
    private fun showRoleDialog(
        serviceAreaBean: GiftServiceAreaBean?,
        directGiftBaseResponse: DirectGiftBaseResponse?,
        serviceAreaDialogBtnClick: ServiceAreaDialogBtnClick,
        activity: FragmentActivity,
    ) {
        val adapter = GiftRoleAdapter()
        val list = serviceAreaBean?.roleInfos
        // 默认选中第一个
        if (list != null && list.isNotEmpty()) {
            // Pre-checking the first role mirrors the area step, so confirming without a tap
            // selects the first role.
            list[0].isChecked = true
            adapter.addData(list)
        }

        DialogCustomFragment.Builder()
            .setTitle(R.string.dialog_receive_title)
            .setSubTitle(R.string.dialog_receive_role)
            .setResult(
                activity.getString(
                    R.string.dialog_choose_service,
                    serviceAreaBean?.realmName
                )
            )
            .setDialogType(10)
            .setCusTomAdapter(adapter)
            .setPositive(
                LanguageHelper.lowercaseWithFirstCaps(
                    AppContext.appContext.getString(R.string.app_welfare_gift_receive)
                )
            )
            .setOnClickPositiveListener {
                confirmRoleSelection(
                    adapter,
                    serviceAreaDialogBtnClick,
                    serviceAreaBean,
                    directGiftBaseResponse,
                    it
                )
            }
            .setNegative(LanguageHelper.lowercaseWithFirstCaps(R.string.zy_cancel))
            .setOnClickNegativeListener {
                reportRoleDialogCancel(directGiftBaseResponse, it)
            }
            .build().show(activity)
    }

    /**
     * The callback receives the still-open dialog; dismissal happens only after onClick returns.
     */
    private fun confirmRoleSelection(
        adapter: GiftRoleAdapter,
        serviceAreaDialogBtnClick: ServiceAreaDialogBtnClick,
        serviceAreaBean: GiftServiceAreaBean?,
        directGiftBaseResponse: DirectGiftBaseResponse?,
        dialog: DialogCustomFragment
    ) {
        serviceAreaDialogBtnClick.onClick(
            dialog,
            serviceAreaBean,
            adapter.getCheckedItem(),
            directGiftBaseResponse
        )
        dialog.dismiss()
    }

    /**
     * Records the cancellation as a redemption result with code -1. The gift id and package come
     * from the response's giftInfoBean and are null when the response is null.
     */
    private fun reportRoleDialogCancel(
        response: DirectGiftBaseResponse?,
        dialog: DialogCustomFragment
    ) {
        dialog.dismiss()
        GCReportManager.reportWelfareGiftRedemptionResult(
            giftId = response?.giftInfoBean?.giftId,
            packageName = response?.giftInfoBean?.packageName,
            resultCode = -1, message = "User manually cancels"
        )
    }

    /**
     * Always returns the built fragment, but shows it and sends the exposure and visit reports
     * only when activity is non-null. The caller-supplied positive label later decides, in
     * onNeedInstallPositiveClick, what the button actually does.
     */
    fun needInstallDialog(
        isGoUse: Boolean,
        giftInfoBean: GiftInfoBean?, activity: FragmentActivity?,
        positive: Int, dialogType: String? = null
    ): DialogCustomFragment {
        // isGoUse only switches the content tip text; the buttons and listeners are the same in
        // both cases.
        val content = if (isGoUse) {
            AppContext.appContext.resources.getString(R.string.dialog_receive_install_tip)
        } else {
            AppContext.appContext.resources.getString(R.string.dialog_need_install_tip)
        }

        val fragment = DialogCustomFragment.Builder()
            .setContent(WelfareDialogTextHelper.getDialogInstallContentText(content))
            .setDialogType(11)
            .setNegative(R.string.i_see)
            .setDialogTheme(DialogTheme.POSITIVE)
            .setOnClickNegativeListener {
                onInstallTipCloseClick(dialogType, giftInfoBean, it)
            }
            .setPositive(positive)
            .setOnClickPositiveListener {
                onNeedInstallPositiveClick(giftInfoBean, dialogType, it)
            }
            .build()

        if (activity != null) {
            fragment.show(activity)
            GCReportManager.reportWelfareGiftInstallTipEXPOSURE(
                dialogType = dialogType, packageName = giftInfoBean?.packageName
            )
            XDialogReportManager.reportWelfareGiftInstallTipDialogVisit()
        }
        return fragment
    }

    private fun onInstallTipCloseClick(
        dialogType: String?,
        giftInfoBean: GiftInfoBean?,
        dialog: DialogCustomFragment
    ) {
        GCReportManager.reportWelfareGiftInstallTipClick(
            dialogType = dialogType,
            packageName = giftInfoBean?.packageName,
            click = ReportClickType.WELFARE_GIFT_INSTALL_DIALOG_CLICK_CLOSE.code
        )
        // click_type 2 marks a close. The positive branches below use 1 for install now, 3 for
        // continue install, and 4 for any other label.
        XDialogReportManager.reportWelfareGiftInstallTipClick(click_type = 2)
        dialog.dismiss()
    }

    /**
     * Chooses the action by comparing the dialog's positive label text, case-sensitively, with the
     * localized strings. For example, a dialog built with positive = R.string.start_game matches
     * neither string and lands in the last branch, which reports an installing click without
     * downloading. A null label also lands there.
     */
    private fun onNeedInstallPositiveClick(
        giftInfoBean: GiftInfoBean?,
        dialogType: String?,
        dialog: DialogCustomFragment
    ) {
        if (dialog.mPositive.equals(
                AppContext.appContext.getString(R.string.dialog_receive_install_now),
                ignoreCase = false
            )
        ) {
            XDialogReportManager.reportWelfareGiftInstallTipClick(click_type = 1)
            // This branch replaces a null channelInfo with "", while the continue branch passes
            // channelInfo through as is. Both show the long download toast from the start
            // listener.
            XDownloadInstallHelper.startDownloadByNet(
                pkgName = giftInfoBean?.packageName,
                channelInfo = giftInfoBean?.channelInfo ?: "",
                startListener = {
                    showDownloadInstallToast()
                }
            )
            kotlin.runCatching {
                ThreadHelper.executeMainThreadTask(Runnable {
                    reportInstallStatusInstall(giftInfoBean, dialogType)
                }, 200L)
            }.onFailure {
                GCLog.e("ReceiveGiftDialogHelperreportWelfareGiftInstallTipClickInstall", it.message)
            }
        } else if (dialog.mPositive.equals(
                AppContext.appContext.getString(R.string.continue_install_tip),
                ignoreCase = false
            )
        ) {
            XDialogReportManager.reportWelfareGiftInstallTipClick(click_type = 3)
            XDownloadInstallHelper.startDownloadByNet(
                pkgName = giftInfoBean?.packageName,
                channelInfo = giftInfoBean?.channelInfo,
                startListener = {
                    showDownloadInstallToast()
                }
            )
            kotlin.runCatching {
                ThreadHelper.executeMainThreadTask(Runnable {
                    // Passing status 1 makes reportInstallStatusInstall choose the continue status
                    // instead of install.
                    reportInstallStatusInstall(giftInfoBean, dialogType, 1)
                }, 200L)
            }.onFailure {
                GCLog.e("ReceiveGiftDialogHelperreportWelfareGiftInstallTipClickInstall", it.message)
            }
        } else {
            GCReportManager.reportWelfareGiftInstallTipClick(
                click = ReportClickType.WELFARE_GIFT_INSTALL_DIALOG_CLICK_INSTALLING.code
            )
            XDialogReportManager.reportWelfareGiftInstallTipClick(click_type = 4)
        }
        // Reached after every branch, so the dialog always closes once the positive button is
        // handled.
        dialog.dismiss()
    }

    private fun showDownloadInstallToast() {
        XToast.showLongToast(R.string.dialog_download_and_install_toast)
    }

    /**
     * Both success dialogs use this check, while showCopyDialog calls PackageHelper directly for
     * the same answer.
     */
    private fun isInstall(packageName: String?) =
        PackageHelper.checkApkIsInstalledWithPkg(packageName)

    // 上报“立即安装”/“继续安装”按钮埋点
    private fun reportInstallStatusInstall(
        giftInfoBean: GiftInfoBean?,
        dialogType: String?,
        status: Int = 0,
    ) {
        // A status of 0, the default, reports the install button status; any other value, such as
        // the 1 sent for continue install, reports the continue status. installId is null when no
        // download entry exists for the package.
        GCReportManager.reportWelfareGiftInstallTipClickInstall(
            dialogType = dialogType,
            packageName = giftInfoBean?.packageName,
            status = if (status == 0) {
                ReportClickType.WELFARE_GIFT_INSTALL_DIALOG_BUTTON_STATUS_INSTALL.code
            } else {
                ReportClickType.WELFARE_GIFT_INSTALL_DIALOG_BUTTON_STATUS_CONTINUE.code
            },
            channel = giftInfoBean?.channelInfo,
            installId = XDownloadInstallHelper.findDownloadInfo(
                giftInfoBean?.packageName
            )?.downloadId
        )
    }

    // 上报“立即安装”按钮埋点
    private fun reportInstallButtonClick(
        giftInfoBean: GiftInfoBean?
    ) {
        // Produces the same report as reportInstallStatusInstall(giftInfoBean, "1") with its
        // default status.
        GCReportManager.reportWelfareGiftInstallTipClickInstall(
            dialogType = "1",
            packageName = giftInfoBean?.packageName,
            status = ReportClickType.WELFARE_GIFT_INSTALL_DIALOG_BUTTON_STATUS_INSTALL.code,
            channel = giftInfoBean?.channelInfo,
            installId = XDownloadInstallHelper.findDownloadInfo(
                giftInfoBean?.packageName
            )?.downloadId
        )
    }
}
