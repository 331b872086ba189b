/*
 * Asks the user to confirm before a download runs over mobile data, and lets them change the size
 * limit for mobile-data downloads. Each public show method finds the current activity, logs and
 * returns if it is missing or destroyed, then builds a DialogCustomFragment. The button clicks go
 * to private handlers that call the caller's listener, fire a report point and dismiss the dialog.
 * In the tips dialog, the settings link closes the dialog and opens the limit picker. When the
 * picker is closed, the tips dialog is shown again without a new exposure report, unless the new
 * limit lets the download go ahead. The limit is stored in GcSPHelper.downloadInMobileDataLimit,
 * which is also the default remind_condition for the report methods.
 */
package com.hihonor.gamecenter.bu_base.uitls

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.base_ui.dialog.DialogTheme
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.uikit.hwadvancednumberpicker.widget.HwAdvancedNumberPicker

/**
 * 移动数据流量下载确认
 */
object ShowWifiDownloadTipUtils{

    const val TAG = "ShowWifiDownloadTipUtils"

    /**
     * 云游戏 移动网络下的下载提示框
     */
    fun showCloudGameMobileNetTips(totalSize: Long, listener: OnShowMobileDataSaveTipsListener) {
        // If there is no current activity, this logs and returns without calling the listener, so
        // the caller gets no callback at all.
        val currentActivity =   ActivityManagerHelper.getCurrentActivity() ?: run {
            GCLog.e(TAG, "showPlayWhileDownloadMobileNetTips but currentActivity is null or destroyed")
            return
        }
        // A destroyed activity cannot host a fragment dialog. It writes the same log text as the
        // null case, so the two cannot be told apart in logs.
        if(currentActivity.isDestroyed){
            GCLog.e(TAG, "showPlayWhileDownloadMobileNetTips but currentActivity is null or destroyed")
            return
        }
        // Unlike the two checks above, a non-FragmentActivity returns with no log and no listener
        // call.
        val activity = (currentActivity as? FragmentActivity) ?: return
        // Back press and outside taps are disabled, so only the two buttons can close this dialog.
        // Each button calls the listener once, then reports the click with remind_condition 0 and
        // scence 2.
        DialogCustomFragment.Builder()
            .setDialogType(0)
            .setDialogTheme(DialogTheme.ALERT)
            .setTitle(R.string.assembly_play_while_download_dialog_title)
            .setContent(
                AppContext.appContext.getString(
                    R.string.assembly_play_while_download_dialog_mobile_net_content,
                    DownCountHelper.byteCount(totalSize, false)
                )
            )
            .isCancelByBackPress(false)
            .isCancelable(false)
            .setPositive(R.string.assembly_play_while_download_dialog_positive)
            .setNegative(R.string.zy_cancel)
            .setOnClickPositiveListener { dialog -> cloudGameContinueDownload(listener, totalSize, dialog) }
            .setOnClickNegativeListener { dialog -> cloudGameWaitForWifi(listener, totalSize, dialog) }
            .setOnShowListener{
                // Exposure is reported each time the dialog shows, with remind_condition 0 and
                // scence 2. The plain tips dialog instead uses the stored limit and scence 1.
                ShowWifiDownloadTipUtils.reportMobileDataSaveTipsEposure(totalSize, 0, 2)
            }
            .build()
            .showInActivity(activity)
    }

    /**
     * 修改/设置移动网络下载限制
     */
    fun showMobileDataSaveSetting(
        fromSettingPage: Boolean,
        listener: OnShowMobileDataSavSettingListener?
    ) {
        val currentActivity = ActivityManagerHelper.getCurrentActivity() ?: run {
            GCLog.e(TAG, "showMobileDataSaveTips but currentActivity is null or destroyed")
            return
        }
        if (currentActivity.isDestroyed) {
            GCLog.e(TAG, "showMobileDataSaveTips but currentActivity is null or destroyed")
            return
        }
        // Picker indices map one to one onto these strings, so maxLimit is the last index. For
        // example, 5 strings give a range of 0..4.
        val displayedValues = DataFlowInstallHelper.getLimitSettingStr()
        val maxLimit = displayedValues.size - 1
        // The stored limit is converted to its index so that the picker opens on the current
        // setting.
        val valueIndex = DataFlowInstallHelper.getValueIndexByLimit(GcSPHelper.downloadInMobileDataLimit)
        val customView = currentActivity.layoutInflater.inflate(R.layout.dialog_mobiledata_save_setting, null)
        val nubmerPicker = customView.findViewById<HwAdvancedNumberPicker>(R.id.number_picker)
        nubmerPicker.minValue = 0
        nubmerPicker.maxValue = maxLimit
        nubmerPicker.displayedValues = displayedValues
        nubmerPicker.value = valueIndex
        // Wrapping lets the wheel go from the last entry back to the first. The dialog below reads
        // the current activity again; if it is not a FragmentActivity, nothing is shown and the
        // listener is never called.
        nubmerPicker.wrapSelectorWheel = true
        ( ActivityManagerHelper.getCurrentActivity() as? FragmentActivity)?.let { activity ->
            DialogCustomFragment.Builder()
                .setDialogType(9)
                .setTitle(activity.getString(R.string.mobiledata_save_setting_title))
                .setCustomView(customView)
                .setNegative(LanguageHelper.lowercaseWithFirstCaps(AppContext.appContext.getString(R.string.zy_cancel)))
                .setPositive(LanguageHelper.lowercaseWithFirstCaps(AppContext.appContext.getString(R.string.confirm)))
                .setOnClickPositiveListener { dialog ->
                    onMobileDataSaveSettingConfirm(nubmerPicker, fromSettingPage, listener, dialog)
                }
                .setOnClickNegativeListener { d ->
                    d.dismiss()
                    // Cancel dismisses first and leaves the stored limit unchanged, then notifies
                    // the listener.
                    listener?.onCancel()
                }
                .build()
                .showInActivity(activity)
        }
    }

    /**
     * 弹框提醒用户当前使用移动网络下载
     */
    fun showMobileDataSaveTips(totalSize:Long,listener: OnShowMobileDataSaveTipsListener,needReport:Boolean = true) {
        // needReport defaults to true. The re-shows triggered from the settings link pass false,
        // so exposure is counted once per prompt.
        val currentActivity = ActivityManagerHelper.getCurrentActivity() ?: run {
            GCLog.e(TAG,"showMobileDataSaveTips but currentActivity is null or destroyed")
            return
        }
        if(currentActivity.isDestroyed){
            GCLog.e(TAG,"showMobileDataSaveTips but currentActivity is null or destroyed")
            return
        }
        // The size here is formatted to two decimals, while the cloud game dialog uses byteCount.
        val customView = currentActivity.layoutInflater.inflate(R.layout.dialog_mobiledata_save_tips, null)
        customView.findViewById<TextView>(R.id.mobiledata_save_content).text = currentActivity.resources.getString(R.string.mobile_data_save_tips_content,DownCountHelper.byteCountToTwoDecimalStr(totalSize, false))
        val str = DataFlowInstallHelper.getMobiledataSaveDescription()
        val wifiStr = currentActivity.resources.getString(R.string.picture_go_setting)
        // This is -1 when the description does not contain the link text. The setSpan below then
        // throws, and the fallback handles it.
        val startIndex = str.indexOf(wifiStr)
        val spannableStr = SpannableString(str)
        // The span and button lambdas capture this variable before it is assigned. It gets set
        // when the builder runs below, so clicks see the built dialog; if no FragmentActivity is
        // found, it stays null.
        var dialog: DialogCustomFragment? = null
        val tempDialog = object : ClickableSpan() {
            override fun onClick(widget: View) {
                dialog?.dismiss()
                // Passing false makes the setting report use from = 0.
                showMobileDataSaveSetting(false,
                    object : OnShowMobileDataSavSettingListener{
                        override fun onCancel() {
                            // Cancelling the picker brings back this dialog for the same download,
                            // without another exposure report.
                            showMobileDataSaveTips(totalSize,listener,false)
                        }
                        override fun onConfirm() {
                            // By now the new limit has been saved. If the download no longer needs
                            // a prompt, it continues straight away; otherwise the tips dialog
                            // returns.
                            if(!DataFlowInstallHelper.needShowTips(totalSize)){
                                listener.continueDownload()
                            }else{
                                showMobileDataSaveTips(totalSize,listener,false)
                            }
                        }
                    })
            }

            // The link is drawn in the accent colour with no underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = AppContext.getColor(R.color.game_accent)
            }

        }
        // 找不到"去设置"文案时整段可点击
        val result = runCatching {
            // runCatching captures the exception that setSpan throws when startIndex is -1 or the
            // range falls outside the string.
            spannableStr.setSpan(
                tempDialog,
                startIndex,
                startIndex + wifiStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // As a fallback, the whole description becomes the link. An empty description is skipped
        // and gets no link.
        if(result.exceptionOrNull() != null && spannableStr.isNotEmpty()){
            spannableStr.setSpan(
                tempDialog,
                0,
                spannableStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        val txt = customView.findViewById<TextView>(R.id.mobiledata_save_description)
        txt.text = spannableStr
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan.
        txt.movementMethod = LinkMovementMethod.getInstance()
        // A highlight colour of 0 hides the tinted background shown while the link is pressed.
        txt.highlightColor = 0
        ( ActivityManagerHelper.getCurrentActivity() as? FragmentActivity)?.let { activity ->
            dialog = DialogCustomFragment.Builder()
                .setDialogType(9)
                .setTitle(activity.getString(R.string.mobiledata_save_tips_title))
                .isCancelByBackPress(false)
                .isCancelable(false)
                .setCustomView(customView)
                .setDialogTheme(DialogTheme.POSITIVE)
                .setNegative(R.string.mobile_data_close)
                .setPositive(LanguageHelper.lowercaseWithFirstCaps(R.string.zy_app_download_continue))
                .setOnClickPositiveListener { onMobileDataSaveTipsContinue(totalSize, listener, dialog) }
                .setOnClickNegativeListener { onMobileDataSaveTipsWaitWifi(totalSize, listener, dialog) }
                .build()
            dialog?.showInActivity(activity)
            GCLog.i(TAG, "mobiledatasave tips dialog show")
            // Exposure is reported only on the first show of a prompt, and only if the dialog was
            // built.
            if (needReport) {
                //流量保存提醒曝光
                reportMobileDataSaveTipsEposure(totalSize)
            }
        }
    }

    // 881000168100
    /**
     * 流量联网提醒点击上报
     * @param dl_data Long 文件大小
     * @param result Int  1:等待WLAN连接、2:继续下载
     * @param remind_condition Long 移动数据下载限制
     *
     */
    @GCVarReportPoint(eventId = "881000168100")
    fun reportMobileDataSaveTipsClick(dl_data:Long,result:Int, remind_condition:Long = GcSPHelper.downloadInMobileDataLimit, scence:Int = 1){
        // reported through @GCVarReportPoint
    }


    /**
     * 流量联网提醒曝光上报
     * @param dl_data Long 文件大小
     * @param remind_condition Long 移动数据下载限制
     */
    @GCVarReportPoint(eventId = "88100016802")
    fun reportMobileDataSaveTipsEposure(dl_data:Long, remind_condition:Long = GcSPHelper.downloadInMobileDataLimit, scence:Int = 1){
        // reported through @GCVarReportPoint
    }

    /**
     * 8810000099
     * 流量保存提醒设置上报
     * @param from Int
     * @param remind_condition Long 移动数据下载限制
     */
    @GCVarReportPoint(eventId = "8810000099")
    fun reportMobileDataSaveTipsSetting( from:Int,  remind_condition:Long = GcSPHelper.downloadInMobileDataLimit){
        // reported through @GCVarReportPoint
    }

    //继续
    private fun cloudGameContinueDownload(listener: OnShowMobileDataSaveTipsListener, totalSize:Long,dialog: DialogCustomFragment) {
        // The listener runs before the report and the dismiss. The report sends result 2
        // (continue), remind_condition 0 and scence 2.
        listener.continueDownload()
        ShowWifiDownloadTipUtils.reportMobileDataSaveTipsClick(totalSize, 2, 0, 2)
        dialog.dismiss()
    }

    //等待
    private fun cloudGameWaitForWifi(listener: OnShowMobileDataSaveTipsListener, totalSize:Long, dialog: DialogCustomFragment) {
        listener.waitForWifi()
        // Same order as continue, but with result 1 (wait for WLAN).
        ShowWifiDownloadTipUtils.reportMobileDataSaveTipsClick(totalSize, 1, 0, 2)
        dialog.dismiss()
    }

    // 流量联网提醒点击继续
    private fun onMobileDataSaveTipsContinue(totalSize: Long, listener: OnShowMobileDataSaveTipsListener, dialog: DialogCustomFragment?) {
        GCLog.i(TAG, "mobiledatasave click continue")
        // The defaults apply here: remind_condition is the stored limit and scence is 1.
        ShowWifiDownloadTipUtils.reportMobileDataSaveTipsClick(totalSize, 2)
        listener.continueDownload()
        dialog?.dismiss()
    }

    // 流量联网提醒点击等待
    private fun onMobileDataSaveTipsWaitWifi(totalSize: Long, listener: OnShowMobileDataSaveTipsListener, dialog: DialogCustomFragment?) {
        GCLog.i(TAG, "mobiledatasave click wait-wifi")
        // The report sends result 1 with the default stored limit before the listener is told to
        // wait.
        ShowWifiDownloadTipUtils.reportMobileDataSaveTipsClick(totalSize, 1)
        listener.waitForWifi()
        dialog?.dismiss()
    }

    // 流量联网提醒-设置组件回调
    private fun onMobileDataSaveSettingConfirm(nubmerPicker: HwAdvancedNumberPicker, fromSettingPage: Boolean, listener: OnShowMobileDataSavSettingListener?, customView: DialogCustomFragment) {
        // The chosen index is converted back to a limit and saved before onConfirm runs, so
        // callbacks see the new value.
        GcSPHelper.downloadInMobileDataLimit = DataFlowInstallHelper.getLimitByValueIndex(nubmerPicker.value)
        GCLog.i(TAG, "mobile data save tips setting, select:${nubmerPicker.value}")
        // from is 1 when the picker was opened from the settings page, otherwise 0.
        ShowWifiDownloadTipUtils.reportMobileDataSaveTipsSetting(if (fromSettingPage) 1 else 0)
        customView.dismiss()
        listener?.onConfirm()
    }

    /**
     * Callbacks for the limit picker. onConfirm fires after the new limit is saved and the dialog
     * is dismissed; onCancel fires after the dismiss, with the limit unchanged.
     */
    interface OnShowMobileDataSavSettingListener {
        fun onConfirm()
        fun onCancel()
    }

    /**
     * Each button click calls exactly one of these, chosen by the button pressed.
     */
    interface OnShowMobileDataSaveTipsListener {
        fun continueDownload()
        fun waitForWifi()
    }
}
