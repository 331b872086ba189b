/*
 * Builds and shows the self-update dialog, turns a self-update response into a download bean and a
 * target APK file, and closes open update dialogs. showDialogView picks a FragmentActivity,
 * composes the version, size and description text, and shows a DialogCustomFragment under one
 * fixed tag so a second one is not stacked. Its buttons route to handleUpdateClick or
 * handleIgnoreClick. Each reports the click through both the annotated stub and
 * XDialogReportManager, dismisses the dialog and posts a DIALOG_CLOSE event on the
 * SELF_UPDATE_CHECK channel. dismissAll posts the same event for each live FragmentActivity it
 * visits.
 */
package com.hihonor.gamecenter.bu_mine.setting.selfupdate

import android.content.Context
import android.text.Html
import androidx.fragment.app.FragmentActivity
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.ApkDetails
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.response.GameSelfUpdateResp
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.bu_base.report.XDialogReportManager
import com.hihonor.gamecenter.bu_base.uitls.DownCountHelper
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.DialogHelper
import com.hihonor.gamecenter.com_utils.utils.HtmlUtil
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.SdCardHelper
import java.io.File

/**
 * 描述：自升级的帮助类
 */
object SelfUpdateHelper{

    /**
     * The same tag is used by showDialogView, its duplicate check and dismissAll, so all three
     * must agree on it.
     */
    private const val selfUpdateDialogTag = "SelfUpdateDialog"
    const val TAG = "SelfUpdateHelper"


    /**
     * Negative-button path: it reports the ignore click twice, through the aspect stub and
     * XDialogReportManager, before dismissing, then posts DIALOG_CLOSE with ver as text. A null
     * ver is reported as 0 but posted as the string "null".
     */
    private fun handleIgnoreClick(updateResp: GameSelfUpdateResp, dialog: DialogCustomFragment) {
        reportSelfDialogClick(updateResp.ver ?: 0, ReportClickType.SELF_UPDATE_IGNORE.code)
        XDialogReportManager.reportSelfDialogClick(updateResp.ver ?: 0,ReportClickType.SELF_UPDATE_IGNORE.code)
        dialog.dismiss()
        XEventBus.post("SELF_UPDATE_CHECK", SelfUpdateType.SelfUpdateFrequencyInfoResp(SelfUpdateType.DIALOG_CLOSE,updateResp.ver.toString()))
    }

    /**
     * Positive-button path: the accept callback runs first, then the update click is reported via
     * showToast, then the dialog closes and DIALOG_CLOSE is posted as in the ignore path.
     */
    internal fun handleUpdateClick(
        accept: IPopWindowAccept?,
        updateResp: GameSelfUpdateResp,
        dialog: DialogCustomFragment
    ) {
        accept?.onPopWindowAccept()
        showToast(updateResp)
        dialog.dismiss()
        XEventBus.post("SELF_UPDATE_CHECK", SelfUpdateType.SelfUpdateFrequencyInfoResp(SelfUpdateType.DIALOG_CLOSE,updateResp.ver.toString()))
    }

    // The report is sent by the GCVarReportPoint aspect; parameter names are the report keys.
    @AopKeep
    @GCVarReportPoint(eventId = "8810003203")
    private fun reportSelfDialogClick(after_app_version: Int, click_type: Int) {
    }


    // The report is sent by the GCVarReportPoint aspect; parameter names are the report keys.
    @AopKeep
    @GCVarReportPoint(eventId = "8810003202")
    private fun reportSelfDialogVisit(after_app_version: Int) {
    }
    /**
     * Sends only the two SELF_UPDATE_UPDATE click reports and displays nothing.
     */
    private fun showToast(mSelfUpdateResp: GameSelfUpdateResp) {
        reportSelfDialogClick(
            mSelfUpdateResp.ver ?: 0,
            ReportClickType.SELF_UPDATE_UPDATE.code
        )
        XDialogReportManager.reportSelfDialogClick(mSelfUpdateResp.ver ?: 0,ReportClickType.SELF_UPDATE_UPDATE.code)
    }

    /**将自升级bean转换为下载所需要的bean */
    fun convertUpdateToAppInfoBean(mSelfUpdateResp: GameSelfUpdateResp): AppInfoBean {
        // URL, md5 and size go into both the single ApkDetails entry and the bean itself, and md5
        // also fills fileSha256. For md5 "abc" and ver 12 the name is Update_abc_12; a null ver
        // gives versionCode 0 but "null" in the name.
        val apkDetails = ApkDetails()
        val appInfoBean = AppInfoBean()
        apkDetails.downUrl = mSelfUpdateResp.fileUrl
        apkDetails.fileSha256 = mSelfUpdateResp.md5
        apkDetails.fileSize = mSelfUpdateResp.totalSize
        appInfoBean.name = "Update_" + mSelfUpdateResp.md5 + "_" + mSelfUpdateResp.ver
        appInfoBean.versionCode = mSelfUpdateResp.ver ?: 0
        appInfoBean.apks = arrayOf(apkDetails)
        appInfoBean.downUrl = mSelfUpdateResp.fileUrl
        appInfoBean.md5 = mSelfUpdateResp.md5
        appInfoBean.packageName = mSelfUpdateResp.pName
        appInfoBean.setFileSize(mSelfUpdateResp.totalSize)
        return appInfoBean
    }

    fun dismissAll() {
        // Walks every tracked activity and skips cleared references and finishing ones; only
        // FragmentActivity instances are touched.
        loop@ for (weak in ActivityManagerHelper.activities) {
            val activity = weak.get()
            if (activity == null || activity.isFinishing) {
                continue@loop
            }
            (activity as? FragmentActivity)?.let {
                DialogHelper.getDialog(selfUpdateDialogTag, it.supportFragmentManager)?.dismissAllowingStateLoss()
                // Posted once per live FragmentActivity with version "0", whether or not a dialog
                // was found there.
                XEventBus.post("SELF_UPDATE_CHECK", SelfUpdateType.SelfUpdateFrequencyInfoResp(SelfUpdateType.DIALOG_CLOSE,"0"))
            }
        }
    }

    /**
     * For md5 "abc" and verCode 12 this yields Update_abc_12_0.apk in an UpdateSelf folder under
     * the SD-card path, which is the convertUpdateToAppInfoBean name plus "_0".
     */
    fun joinTogetherSelfUpdateApkFile(md5: String, verCode: Int): File {
        val zipName = StringBuffer()
        zipName.append("Update_$md5").append("_").append("${verCode}").append("_0")

       return File(SdCardHelper.getSdPath(AppContext.appContext) + File.separator + "UpdateSelf", "$zipName.apk")
    }

      // 显示Dialog
    fun showDialogView(mContext: Context?, updateResp: GameSelfUpdateResp, iPopWindowAccept: IPopWindowAccept?) {

        // The passed context is used when it is a FragmentActivity, otherwise the current
        // activity. If neither is one, activity is null and no dialog is shown.
        val activity = if (mContext != null && mContext is FragmentActivity) {
            mContext as FragmentActivity
        } else {
            ActivityManagerHelper.getCurrentActivity() as? FragmentActivity
        }
        GCLog.i(TAG, "showDialogView activityName=$activity")
        // Three CRLF-terminated lines: app name, version name and the formatted size.
        val updateTitle = StringBuilder().apply {
            append(AppContext.appContext?.getString(R.string.zy_main_tab_software)).append(" ").append(AppContext.appContext?.getString(R.string.app_name)).append("\r\n")
            append(AppContext.appContext?.getString(R.string.version_name)).append(" ").append(updateResp.verName).append("\r\n")
            append(AppContext.appContext?.getString(R.string.selfupdate_app_size)).append(" ").append(
                DownCountHelper.byteCount(updateResp.totalSize, false)
            ).append("\r\n")
        }.toString()

        var content = updateTitle
        if (!updateResp.content.isNullOrEmpty()) {
            // HTML content is parsed, but appending it to a String keeps only its text.
            val contents = if (HtmlUtil.checkHtml(updateResp.content)) Html.fromHtml(updateResp.content) else updateResp.content
            content += AppContext.appContext?.getString(R.string.update_desc) + "\r\n" + contents
        }
        if (activity != null) {
            val displayed =
                DialogHelper.targetDialogShowing(selfUpdateDialogTag, activity.supportFragmentManager)
            if (displayed) {
                GCLog.e(TAG, "showDialogView: already have window")
            } else {
                // Back press is disabled, so the button handlers and dismissAll close the dialog.
                val builder = DialogCustomFragment.Builder()
                    .setTitle(R.string.zy_check_new_version)
                    .setContent(content)
                    .isCancelByBackPress(false)
                    .setPositive(LanguageHelper.lowercaseWithFirstCaps(R.string.self_update_now))
                    .setOnClickPositiveListener { dialog ->
                        handleUpdateClick(iPopWindowAccept, updateResp, dialog)
                    }
                // With policy 1 no negative button is added, which leaves updating as the only
                // choice.
                if (updateResp.policy != 1) {
                    builder.setNegative(LanguageHelper.lowercaseWithFirstCaps(R.string.self_update_later))
                        .setOnClickNegativeListener { dialog ->
                            handleIgnoreClick(
                                updateResp,
                                dialog
                            )
                        }
                }
                builder.build().showInActivity(activity, selfUpdateDialogTag)
            }
        }
        // Visit reports are sent even when no activity was found or a dialog was already showing.
        reportSelfDialogVisit(updateResp.ver ?: 0)
        XDialogReportManager.reportSelfDialogVisit(updateResp.ver ?: 0)

    }

}
