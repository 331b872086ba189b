/*
 * Tracks the activity lifecycle to keep report parameters and foreground state in sync. On create
 * and resume, it refreshes XReport page parameters, except for an invalid activity opened with
 * is_inside or the account DummyActivity shown before login. It also records whether
 * SplashActivity came first and whether the first two activities were SplashActivity then
 * XMainActivity. A count of started activities detects app transitions: reaching zero marks the
 * app as backgrounded and stores the time. The next start notifies the listener, may post an
 * auto-refresh event and may begin a new session. Activities are also added to and removed from
 * ActivityManagerHelper here.
 */
package com.hihonor.gamecenter.bu_base.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_report.utils.XReportUpdateParamHelper
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.listener.IBackgroundListener
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.SysStateInfoUtil
import com.hihonor.secure.android.common.intent.IntentUtils

open class GcActivityLifecycleCallbacks(iBackgroundListener: IBackgroundListener?) : Application.ActivityLifecycleCallbacks{
    val TAG = "GcActivityLifecycleCallbacks"
    private val FIRST_ACTIVITY_NAME = "SplashActivity"
    private val SECOND_ACTIVITY_NAME = "XMainActivity"
    private var mIBackgroundListener: IBackgroundListener? = iBackgroundListener
    /**
     * Simple class names of created activities in creation order; only the first two are compared,
     * and the list is cleared once every activity is destroyed.
     */
    private val classNameList: ArrayList<String> = arrayListOf()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Defaults to false when the extra is absent.
        val isInside = IntentUtils.safeGetBooleanExtra(activity.intent, "is_inside", false)

        //对于DummyActivity，需要判断当前用户没有登录时候，此时不能上报数据
        val isInvalidActivity = ActivityManagerHelper.invalidActivity.contains(activity.javaClass.simpleName) && isInside
        val isWaitingForAccountLogin = activity.localClassName == "com.hihonor.cloudservice.common.apkimpl.DummyActivity" && BootController.isLoginAccount.not()
        GCLog.i(TAG, "onActivityCreated activity is:${activity.localClassName},ass_id=${XReportParams.AssParams.ass_id},first_page_id=${XReportParams.PagesParams.first_page_id},first_page_type=${XReportParams.PagesParams.first_page_type},current_page_id=${XReportParams.PagesParams.current_page_id},current_page_type=${XReportParams.PagesParams.current_page_type},current_page_code=${ReportArgsHelper.current_page_code},first_page_code=${ReportArgsHelper.first_page_code},isDpToSchemeActivityInside=$isInvalidActivity, isWaitingForLogin=$isWaitingForAccountLogin")

        /**
         * 判断如果为第三方跳转进入内部的Activity，则不需要修改XReport的公共参数
         */
        if (isInvalidActivity.not() && isWaitingForAccountLogin.not()) {
            // Reads the current page id, page type and ass_id before resetFixedPageParam runs.
            XReportUpdateParamHelper.updateFromParam(XReportParams.PagesParams.current_page_id, XReportParams.PagesParams.current_page_type, XReportParams.AssParams.ass_id)

            XReportUpdateParamHelper.resetFixedPageParam()
        }
        // Set once per callbacks instance and never reset, unlike classNameList.
        if (!isFirstActivityCreated) {
            isFirstActivityCreated = true
            isFirstActivitySplash = activity.javaClass.simpleName == FIRST_ACTIVITY_NAME
        }
        classNameList.add(activity.javaClass.simpleName)
        // Evaluated only when the list reaches exactly two, e.g. [SplashActivity, XMainActivity]
        // gives true and [XMainActivity, SplashActivity] gives false.
        if (classNameList.size == 2) {
            Instance.isSecondActivityMainAfterSplash =
                classNameList[1] == SECOND_ACTIVITY_NAME && classNameList[0] == FIRST_ACTIVITY_NAME
            GCLog.i(
                TAG, "isSecondActivityMainAfterSplash: ${Instance.isSecondActivityMainAfterSplash}"
            )
        }
        ActivityManagerHelper.addActivity(activity)
        SysStateInfoUtil.isAppOnBackground = false
    }

    override fun onActivityStarted(activity: Activity) {
        GCLog.i(TAG, "onActivityStarted activity is: ${activity.localClassName}")
        // The increment lives inside the log call, so deleting this line breaks the started count.
        GCLog.i(TAG, "onActivityStarted started is: ${++started}")
        // Starts false, so the first launch does not call the listener; it only becomes true after
        // the count drops to zero.
        if (isRunInBackground) {
            GCLog.i(TAG, "onActivityStarted app cut to the foreground...")
            isRunInBackground = false
            mIBackgroundListener?.isBackground(false)
            mAppStopTime?.let {
                // The interval is in seconds and a negative value disables refresh, e.g. 300 with
                // a 360000 ms absence exceeds 300000 and posts the event.
                val autoRefreshTimeInterval = GcSPHelper.autoRefreshTimeInterval
                if (autoRefreshTimeInterval >= 0 && System.currentTimeMillis() - it > ( autoRefreshTimeInterval * 1000)) {
                    XEventBus.post("event_message_auto_refresh", activity.hashCode())
                }
                // An absence over 1800000 ms starts a new sessionId from the current millis.
                // Shorter absences keep mAppStopTime until the next stop overwrites it.
                if (System.currentTimeMillis() - it > 30 * 60 * 1000) {
                    ReportArgsHelper.sessionId = System.currentTimeMillis().toString()
                    mAppStopTime = null
                }
            }
        }
        ActivityManagerHelper.isForeground = true
    }

    override fun onActivityResumed(activity: Activity) {
        val isInside = IntentUtils.safeGetBooleanExtra(activity.intent, "is_inside", false)
        val isInvalidActivity = ActivityManagerHelper.invalidActivity.contains(activity.javaClass.simpleName) && isInside
        val isWaitingForAccountLogin = activity.localClassName == "com.hihonor.cloudservice.common.apkimpl.DummyActivity" && BootController.isLoginAccount.not()
        if (isInvalidActivity.not() && isWaitingForAccountLogin.not()) {
            // Same exclusions as onActivityCreated; resetBusinessParam below runs for every
            // activity.
            XReportUpdateParamHelper.resetCurrentId()
        }
        XReportUpdateParamHelper.resetBusinessParam()
        GCLog.i(TAG, "onActivityResumed activity is: ${activity.localClassName},current_page_type=${XReportParams.PagesParams.current_page_type}")
        resumed++
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        //nothing
    }

    override fun onActivityStopped(activity: Activity) {
        GCLog.i(TAG, "onActivityStopped activity is: ${activity.localClassName}")
        // Decrement also lives inside the log call.
        GCLog.i(TAG, "onActivityStopped started is: ${--started}")
        // Only the last started activity stopping counts as going to the background.
        if (started == 0) {
            isRunInBackground = true
            ActivityManagerHelper.isForeground = false
            mIBackgroundListener?.isBackground(true)
            //记录App在后台的时间
            mAppStopTime = System.currentTimeMillis()
        }
    }


    override fun onActivityDestroyed(activity: Activity) {
        GCLog.i(TAG, "onActivityDestroyed: ${activity.localClassName}")
        ActivityManagerHelper.removeActivity(activity)
        // 在App全部退出时，清一遍缓存
        if (ActivityManagerHelper.activityNumber() == 0) {
            // Lets the next launch's first two activities be checked again.
            classNameList.clear()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        GCLog.i(TAG, "onActivityPaused activity is: ${activity.localClassName},first_page_id=${XReportParams.PagesParams.first_page_id},first_page_type=${XReportParams.PagesParams.first_page_type},current_page_id=${XReportParams.PagesParams.current_page_id},current_page_type=${XReportParams.PagesParams.current_page_type},current_page_code=${ReportArgsHelper.current_page_code},first_page_code=${ReportArgsHelper.first_page_code}")
        paused++
    }

    override fun onActivityPostPaused(activity: Activity) {
        super.onActivityPostPaused(activity)
    }

    private var started: Int = 0

    private var resumed: Int = 0

    private var paused: Int = 0

    private var isRunInBackground: Boolean = false

    /**
     * Null until the first background transition and reset after a 30-minute absence.
     */
    private var mAppStopTime: Long? = null
    var isFirstActivityCreated = false
    var isFirstActivitySplash = false

    /**
     * A singleton, so this flag is shared by all callback instances, unlike the other fields.
     */
    object Instance {
        var isSecondActivityMainAfterSplash = false
    }
}
