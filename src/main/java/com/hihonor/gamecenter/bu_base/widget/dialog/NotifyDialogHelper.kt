/*
 * Shows a delayed prompt asking the user to allow notifications, at most once per back-off window,
 * and records what the user chose. showNotifyDialogOnFolRes posts showNotifyDialog to the main
 * thread after a delay. showNotifyDialog checks isShouldShowNotify and the current system and
 * in-app switch state, then picks a title and dialog type for customNotifyDialog. Either button
 * reports the click and calls setShowDialogTime, which stores the next allowed time in GcSPHelper.
 * The shared dialogShowing flag stops a second dialog from opening while one is on screen.
 */
package com.hihonor.gamecenter.bu_base.widget.dialog

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.i_push.IPush
import com.hihonor.gamecenter.base_net.i_push.PushReqImpl
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.base_ui.dialog.DialogTheme
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.SettingSwitchHelper
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AppContext

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object NotifyDialogHelper {
    private const val TAG = "NotifyDialog"
    const val TYPE_RESERVE = 1
    const val TYPE_FOLLOWING = 2
    const val TYPE_RESTART = 3
    /**
     * The DIALOG_TYPE_* values are chosen in showNotifyDialog and passed through unchanged as
     * dialog_type in the exposure and click reports.
     */
    const val DIALOG_TYPE_ACTIVITY = 7
    const val DIALOG_TYPE_SYSTEM = 8
    const val DIALOG_TYPE_ACTIVITY_SYSTEM = 9
    const val WELFARE_ENJOY_EXPIRATION_DATE_RULES = 10
    const val WELFARE_ENJOY_AUTO_RENEW_MANAGE = 11
    /**
     * Three seconds, in milliseconds.
     */
    const val DELAY_REQUEST_PERMISSION_AFTER_3S_TOAST = 3 * 1000L
    /**
     * Set to true in showNotifyDialog before a dialog is built. Cleared by either button and by
     * the dismiss listener, so a dismiss by any route frees the guard.
     */
    private var dialogShowing = false

    /**
     * contentId defaults to null, so callers that omit it get a dialog with the content text
     * hidden. titleId also selects which side effects the positive button runs.
     */
    private fun customNotifyDialog(
        @StringRes
        titleId: Int? = null,
        @StringRes
        contentId: Int? = null,
        activity: FragmentActivity,
        reportArgs: ReportArgsHelper,
        type: Int,
        dialog_type: Int
    ) {
        // The exposure is reported before the view is inflated, so it is sent even if building the
        // dialog fails later.
        reportNotifyExposure(
            reportArgs.first_page_code,
            reportArgs.current_page_code,
            reportArgs.first_page_id,
            reportArgs.current_page_id,
            type,
            dialog_type
        )
        val dialogView =
            View.inflate(AppContext.appContext, R.layout.dialog_notify, null)
        val titleView =
            dialogView.findViewById<TextView>(R.id.dialog_notify_tv_title)
        val contentView =
            dialogView.findViewById<TextView>(R.id.dialog_notify_tv_content)
        titleId?.let {
            titleView.text = AppContext.appContext.getString(it)
        }
        contentId?.let {
            contentView.text = AppContext.appContext.getString(it)
        } ?: run { contentView.visibility = View.GONE }
        DialogCustomFragment.Builder()
            .setDialogType(9)
            .setDialogTheme(DialogTheme.ALERT)
            .setCustomView(dialogView)
            .setPositive(AppContext.appContext.getString(R.string.notify_allow))
            .setOnClickPositiveListener {
                dialogShowing = false
                reportNotifyClick(
                    reportArgs.first_page_code,
                    reportArgs.current_page_code,
                    reportArgs.first_page_id,
                    reportArgs.current_page_id,
                    type,
                    ReportClickType.DIALOG_POSITIVE_CLICK.code,
                    dialog_type
                )
                // Every title except system_notify_title turns on the in-app notice switches and
                // sends them to the server. The system-only dialog leaves these in-app switches
                // unchanged.
                if (titleId == null || !titleId.equals(R.string.system_notify_title)) {
                    SettingSwitchHelper.setGamePersonaliseNotice(true)
                    SettingSwitchHelper.setNoticeMainSwitch(true)
                    GcSPHelper.settingUpdateCompleteNotifySwitch = true
                    GcSPHelper.settingSystemNotificationSwitch = true
                    GcSPHelper.settingReserveWishListNotificationSwitch = true
                    // The server update runs on the IO dispatcher in the app-wide scope, so it
                    // continues after the dialog and activity are gone. The returned switch list
                    // is posted to LiveData because this coroutine is not on the main thread.
                    appScope.launch(Dispatchers.IO) {
                        GCLog.d(TAG,"showDialogNotifySuccess update to server")
                        val resp = (PushReqImpl.singleton as IPush)
                            .updateSettingSwitchList(BaseConfigMonitor.getUpdateSwitchList())
                        BaseConfigMonitor.notifySwitchListLiveData.postValue(resp.data?.switchList)
                        GCLog.i("settingActiveNotificationSwitch dealSwitch = " + SettingSwitchHelper.isGamePersonaliseNotice())
                    }
                }
                // Every title except activity_notify_title opens the system notification settings.
                // The activity-only dialog appears only when system notifications are already
                // enabled, so there is nothing to change there.
                if (titleId == null || !titleId.equals(R.string.activity_notify_title)) {
                    jumpToSystemNotify(activity)
                }
                // Both buttons advance the back-off through setShowDialogTime, so declining also
                // delays the next prompt.
                setShowDialogTime()
                it.dismiss()
            }
            .setNegative(AppContext.appContext.getString(R.string.notify_not_allow))
            .setOnClickNegativeListener {
                dialogShowing = false
                reportNotifyClick(
                    reportArgs.first_page_code,
                    reportArgs.current_page_code,
                    reportArgs.first_page_id,
                    reportArgs.current_page_id,
                    type,
                    ReportClickType.DIALOG_NEGATIVE_CLICK.code,
                    dialog_type
                )
                setShowDialogTime()
                it.dismiss()
            }
            .setOnDismissListener {
                GCLog.d(TAG,"setOnDismissListener dialogShowing" + dialogShowing)
                dialogShowing = false
            }
            .build()
            .showInActivity(activity)
    }

    /**
     * Returns false in minors mode, when BootController reports basic service work, or when the
     * personalise switch is on and system notifications are enabled. Otherwise it returns false
     * only while the stored next-notify time is still in the future.
     */
    private fun isShouldShowNotify(): Boolean {
        if(MinorsModeSetting.minorsMode){
            GCLog.i(TAG,"isShouldShowNotify: MinorsMode = ture, return")
            return false
        }
        if(BootController.isBasicServiceWork()
            || (SettingSwitchHelper.isGamePersonaliseNotice() && NotificationManagerCompat.from(AppContext.appContext).areNotificationsEnabled())) {
            GCLog.i(TAG,"isShouldShowNotify: isBasicServiceWork = ture || switch = false, return")
            return false
        }else {
            val currentTimeMillis = System.currentTimeMillis()
            val nextMessageNotifyTime = GcSPHelper.nextReserveFollowingMessageNotifyTime
            if (currentTimeMillis < nextMessageNotifyTime) {
                GCLog.i(
                    TAG,
                    "isShouldShowNotify: currentTimeMillis < nextMessageNotifyTime ->$nextMessageNotifyTime, return"
                )
                return false
            }
        }
        return true
    }

    /**
     * Stores the interval in days and sets the next allowed time to now plus that many days. For
     * example, day = 2 adds 172,800,000 ms.
     */
    private fun setNextShowDialogTime(day: Long) {
        GCLog.i(TAG,"setNextShowNotifyDialogTime day ->" + day)
        val currentTimeMillis = System.currentTimeMillis()
        GcSPHelper.messageReserveFollowingNotifyTime = day
        GcSPHelper.nextReserveFollowingMessageNotifyTime =
            currentTimeMillis + day * 24 * 60 * 60 * 1000
    }

    /**
     * Steps the stored interval through 0, 2, 7, 15, 30 days and then stays at 30. Any other
     * stored value matches no case, so both fields are left unchanged.
     */
    private fun setShowDialogTime() {
        val lastTime = GcSPHelper.messageReserveFollowingNotifyTime
        GCLog.d(TAG,"lastTime = $lastTime")
        if (lastTime == 0L) {
            setNextShowDialogTime(2L)
            return
        }
        if (lastTime == 2L) {
            setNextShowDialogTime(7L)
            return
        }
        if (lastTime == 7L) {
            setNextShowDialogTime(15L)
            return
        }
        if (lastTime == 15L) {
            setNextShowDialogTime(30L)
            return
        }
        if (lastTime == 30L) {
            setNextShowDialogTime(30L)
            return
        }
    }

    /**
     * The activity is held weakly. If it has been collected by the time the delayed call runs, the
     * method returns without showing anything.
     */
    private fun showNotifyDialog(
        activity: WeakReference<FragmentActivity>,
        reportArgs: ReportArgsHelper,
        type: Int
    ) {
        val accountAc = activity.get() ?:return
        if (dialogShowing) {
            GCLog.d(TAG,"dialog is showing now")
            return
        }
        if (!isShouldShowNotify()) {
            return
        }
        GCLog.d(TAG,"showSystemNotifyDialog" + NotificationManagerCompat.from(AppContext.appContext).areNotificationsEnabled())
        GCLog.d(TAG,"showSystemNotifyDialog" + GcSPHelper.settingActiveNotificationSwitch)
        // The flag is set before the branch. The final else, where no dialog is built, must clear
        // it again, or later calls would be blocked.
        dialogShowing = true
        // If system notifications are off, the title depends on the in-app active switch. When
        // that switch is also off, the combined title is used with no content text.
        if (!NotificationManagerCompat.from(AppContext.appContext).areNotificationsEnabled()) {
            GCLog.d(TAG,"showSystemNotifyDialogSys")
            if (!GcSPHelper.settingActiveNotificationSwitch)
                customNotifyDialog(
                    R.string.system_activity_notify_title,
                    dialog_type = DIALOG_TYPE_ACTIVITY_SYSTEM,
                    activity = accountAc,reportArgs=reportArgs, type = type
                )
            else
                customNotifyDialog(
                    R.string.system_notify_title, dialog_type = DIALOG_TYPE_SYSTEM,
                    activity = accountAc,reportArgs=reportArgs, type = type
                )
        } else if (!GcSPHelper.settingActiveNotificationSwitch) {
            GCLog.d(TAG,"showSystemNotifyDialogAct")

            customNotifyDialog(
                R.string.activity_notify_title,
                R.string.activity_notify_content,
                dialog_type = DIALOG_TYPE_ACTIVITY,
                activity = accountAc,
                type = type,
                reportArgs = reportArgs
            )
        } else {
            dialogShowing = false
        }
    }

    /**
     * Opens the app's notification settings page. The runCatching catches a failed start, for
     * example when no activity handles the intent, and only logs it.
     */
    fun jumpToSystemNotify(activity: Activity) {
         val intent = Intent().apply { action = Settings.ACTION_APP_NOTIFICATION_SETTINGS }
         intent.putExtra(Settings.EXTRA_APP_PACKAGE, "com.hihonor.gamecenter")
        runCatching {
            activity.startActivity(intent)
        }.onFailure {
            GCLog.e(TAG, "no app notification settings activity")
        }
        GCLog.d(TAG,"jumpToSystem")
     }

    /**
     * The body is empty. The call carries its arguments to the annotated report point for the
     * click event, and AopKeep marks the method for the AOP library to keep.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100117103")
    fun reportNotifyClick(
        first_page_code: String,
        current_page_code: String,
        first_page_id: Int,
        current_page_id: Int,
        type: Int?,
        click_type: Int,
        dialog_type: Int
    ) {
    }

    /**
     * Like reportNotifyClick, this has no body of its own. It reports the dialog exposure through
     * its report-point annotation.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100117102")
    fun reportNotifyExposure(
        first_page_code: String,
        current_page_code: String,
        first_page_id: Int,
        current_page_id: Int,
        type: Int?,
        dialog_type: Int
    ) {
    }

    /**
     * The delay is in milliseconds. The Handler uses the application's main looper, so the dialog
     * is built on the UI thread whatever thread calls this method. Only a weak reference is
     * captured, so the pending post does not keep the activity alive.
     */
    fun showNotifyDialogOnFolRes(
        delay: Long,
        activity: FragmentActivity,
        reportArgs: ReportArgsHelper,
        type: Int
    ) {
        val reference = WeakReference(activity)
        Handler(AppContext.appContext.mainLooper).postDelayed({
            showNotifyDialog(reference, reportArgs, type)
        }, delay)
    }
}
