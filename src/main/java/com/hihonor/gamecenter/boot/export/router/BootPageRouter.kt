/*
 * Routes boot-flow pages and the account center through GoRouter and Android intents. The first
 * use of the object runs its init, which sets up GoRouter with the application context before any
 * route below runs. The page entry points first check that the app is in the foreground and that
 * the target activity is not already active. They then hand a path to startARActivity.
 * openAccountCenter instead asks the account SDK for the login state and acts in its callback.
 */
package com.hihonor.gamecenter.boot.export.router

import android.app.Application
import android.content.Context
import android.content.Intent
import com.hihonor.base_logger.GCLog
import com.hihonor.cloudservice.common.handler.LoginStateCallback
import com.hihonor.cloudservice.honorid.api.CloudAccountManager
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.Constants
import com.hihonor.gamecenter.boot.provider.ActivityEnum
import com.hihonor.gamecenter.boot.provider.appProvider
import com.hihonor.gamecenter.com_utils.scope.getAppScope
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper
import com.hihonor.secure.android.common.intent.IntentUtils
import com.dalrarix.router.GoRouter
import com.dalrarix.router.model.Card
import kotlinx.coroutines.launch

object BootPageRouter {
    private const val TAG = "BootPageRouter"

    private const val HONOR_ACCOUNT_CENTER_ACTION = "com.hihonor.id.ACTION_MAIN_SETTINGS"
    const val ACCOUNT_PKG_NAME = "com.hihonor.id"

    init {
        GoRouter.init(AppContext.appContext as Application)
    }

    /**
     * Any exception from navigation is swallowed, so callers cannot tell whether the page opened.
     * With SCHEME_NO_NEW_TASK set, the card navigates from the current activity; otherwise it
     * navigates with no context, using the NEW_TASK and CLEAR_TOP flags.
     */
    private fun startARActivity(arUri: String) {
        runCatching {
            if (Constants.SCHEME_NO_NEW_TASK) {
                GoRouter.getInstance()
                Card(arUri).navigation(ActivityManagerHelper.getCurrentActivity())
            } else {
                GoRouter.getInstance()
                Card(arUri).apply { setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP) }
                    .navigation(null)
            }
        }
    }


    fun accountServNoAvail() {
        GCLog.i(TAG, "accountServNoAvail")
        val appContext = AppContext.appContext
        val isOpened = ProcessHelper.isAppOnForeground(appContext)
        if (isOpened) {
            val notShowing = !ActivityManagerHelper.isActivityActive(
                appProvider?.getActivityClazz(
                    ActivityEnum.SERVER_NOT_AVAILABLE_ACTIVITY
                )
            )
            // Skipping the launch while the page is active keeps repeated calls from stacking
            // copies of it.
            if (notShowing) {
                startARActivity(RouterPath.ActivityPath.SERVER_NOT_AVAILABLE)
            }
        }
    }

    fun openAccountCenter(context: Context) {
        // The login state arrives through a callback, so the account center may open, or logout
        // may start, after this method has returned.
        CloudAccountManager.isLogin(context,
            object : LoginStateCallback {
                override fun result(isLogin: Boolean, errorCode: Int) {
                    if (isLogin) {
                        runCatching {
                            Intent().apply {
                                action = HONOR_ACCOUNT_CENTER_ACTION
                                setPackage(ACCOUNT_PKG_NAME)
                                // An activity started from an application context needs NEW_TASK,
                                // while an activity context can start it in its own task.
                                if (context is Application) {
                                    this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                            }.let { IntentUtils.safeStartActivity(context, it) }
                        }
                    } else {
                        // Logout is launched in the scope from getAppScope, so the callback
                        // returns without waiting for it.
                        getAppScope().launch {
                            BootController.logoutAccount()
                        }
                    }
                }
            })
    }

    /**
     * Returns true only when it launched the agreement page. It returns false if that page is
     * already active or the app is in the background, and the active check comes first.
     */
    fun showAgreementPage(): Boolean {
        GCLog.i(TAG, "showAgreementPage")
        val isOpened = ProcessHelper.isAppOnForeground(AppContext.appContext)
        val isShowing = ActivityManagerHelper.isActivityActive(
            appProvider?.getActivityClazz(ActivityEnum.AGT_ACTIVITY)
        )
        GCLog.i(
            TAG,
            "isAppOnForeground: $isOpened...isShowing: $isShowing"
        )
        if (isShowing) {
            GCLog.i(TAG, "showAgreementPage AgtActivity is showing")
            return false
        }
        if (isOpened) {
            startARActivity(RouterPath.ActivityPath.AGT_ACTIVITY)
            // startARActivity swallows navigation errors, so this flag is set and true is returned
            // whenever the app is in the foreground.
            BootController.amsService.setShowingAgreementPage(true)
            return true
        }
        return false
    }
}
