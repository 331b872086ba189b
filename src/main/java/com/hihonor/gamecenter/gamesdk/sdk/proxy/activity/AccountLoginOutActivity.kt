/*
 * Opens the account center's settings page and, when that page returns, reports to a listener
 * whether an account is still logged in. start registers the listener in CallbackRegistry under a
 * callback key and launches this activity with that key. onCreate checks that a listener exists
 * for the key, finds the account center activity with findAccountActivity, and starts it for a
 * result. onActivityResult, or onDestroy when no result came back, calls checkLogin: true becomes
 * onAuthCodeReceived with empty strings and false becomes onError REMOVE_ACCOUNT_WELCOME.
 * resultReceived keeps the two paths from both reporting a login check.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import com.hihonor.cloudservice.honorid.api.CloudAccountManager
import com.hihonor.gamecenter.gamesdk.common.framework.ErrorCode
import com.hihonor.gamecenter.gamesdk.sdk.proxy.AppContextHolder
import com.hihonor.gamecenter.gamesdk.sdk.proxy.interfaces.AccountChangeListener
import com.hihonor.gamecenter.gamesdk.sdk.proxy.logger.GcpLogger
import com.hihonor.gamecenter.gamesdk.sdk.proxy.util.CallbackRegistry

/**
 * 描述：退出登录欢迎页
 */
class AccountLoginOutActivity : Activity() {
    /**
     * Set only after onCreate finds a listener for the key, so onDestroy unregisters only keys
     * this instance accepted.
     */
    private var callbackKey : String? = null
    /**
     * Set by onActivityResult; if it is still false at onDestroy, the login check and report
     * happen there instead.
     */
    private var resultReceived = false
    /**
     * Package that findAccountActivity must match and that onCreate uses as the component package
     * of the launch intent.
     */
    private val hostPackage = "com.hihonor.id"

    /**
     * Looks the listener up on every call instead of caching it, so it returns null once onDestroy
     * has cleared callbackKey.
     */
    private fun getCallbackListener() : AccountChangeListener? {
        return if (callbackKey != null) CallbackRegistry.getInstance().lookup(callbackKey!!) else null
    }

    /**
     * 查找荣耀账号中心的账号欢迎页的activityName
     * @param baseIntent baseIntent
     * @return String
     */
    private fun findAccountActivity(baseIntent: Intent?): String {
        // A null baseIntent gives a null list, so the method falls through and returns an empty
        // string.
        val queryIntentActivities = baseIntent?.let {packageManager.queryIntentActivities(it,0)}
        if (queryIntentActivities!= null && queryIntentActivities.isNotEmpty()) {
            val size = queryIntentActivities.size
            for (i in 0 until size) {
                val resolveInfo = queryIntentActivities[i]
                val iAppInfo = resolveInfo.activityInfo?.applicationInfo
                // A resolver without activityInfo or applicationInfo maps to an empty package
                // name, which never equals hostPackage, so it is skipped.
                val tempPackageName = if (resolveInfo.activityInfo != null && iAppInfo != null) iAppInfo.packageName else ""
                // The first match wins: with two resolvers where only the second belongs to
                // hostPackage, the second one's class name is returned.
                if (hostPackage == tempPackageName) {
                    return resolveInfo.activityInfo.name
                }
            }
        }
        // An empty string means no match, and onCreate tests for it with isNotEmpty.
        return ""
    }

    /**
     * Reports false without calling the account API when AppContextHolder is not initialized;
     * otherwise it passes on only the login flag from isLogin and drops the second argument.
     */
    private fun checkLogin(callback: (Boolean) -> Unit) {
        if (AppContextHolder.isInitialized) {
            CloudAccountManager.isLogin(AppContextHolder.appContext) { isLogin, _ -> callback(isLogin) }
        } else {
            callback(false)
        }
    }

    /**
     * Neither the request code nor the result code is checked. The outcome depends only on the
     * login state found after the settings page returns.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        GcpLogger.logInfo(tag, "onActivityResult")
        // Set before checkLogin so that the later onDestroy skips its own login check.
        resultReceived = true
        checkLogin {
            if (it) {
                // The account is still logged in, so success is reported with an empty openId and
                // an empty auth code.
                getCallbackListener()?.onAuthCodeReceived("", "")
                finish()
            } else {
                getCallbackListener()?.onError(ErrorCode.REMOVE_ACCOUNT_WELCOME.code,
                        ErrorCode.REMOVE_ACCOUNT_WELCOME.message)
                finish()
            }
        }
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GcpLogger.logInfo(tag, "onCreate@" + hashCode())
        // Any throwable from reading the extra is logged and treated as a missing key.
        val callBackKey = try {
            intent.getStringExtra("callback_key")
        } catch (throwable: Throwable) {
            GcpLogger.logError(tag, "onCreate getStringExtra failed: " + throwable.message)
            null
        }
        GcpLogger.logInfo(tag, "callBackKey$callBackKey")
        // A missing key, or a key with no registered listener, ends the page before callbackKey is
        // stored, so onDestroy neither reports nor unregisters.
        if ((callBackKey == null) || (CallbackRegistry.getInstance().lookup(callBackKey) == null)) {
            GcpLogger.logError(tag, "no corresponding callback found")
            finish()
            return
        }
        callbackKey = callBackKey
        try {
            val baseIntent = Intent()
            // This action is used to query for matching activities. The launch intent copies it
            // and adds an explicit component in hostPackage.
            baseIntent.action = "com.hihonor.id.ACTION_MAIN_SETTINGS"
            val clsName = findAccountActivity(baseIntent)
            if (clsName.isNotEmpty()) {
                val intent = Intent(baseIntent)
                intent.component = ComponentName(hostPackage, clsName)
                startActivityForResult(intent, 1000)
            } else{
                // No activity in hostPackage handles the action. resultReceived stays false, so
                // onDestroy still runs its own login check and reports that result too.
                getCallbackListener()?.onError(ErrorCode.NotExist_Account_Center.code,"")
                finish()
            }
        } catch (e: Exception) {
            // Only the exception's class name is logged, after the page is asked to finish.
            finish()
            GcpLogger.logError(tag,"exception getClassName: ${e.javaClass.simpleName}")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        GcpLogger.logInfo(tag, "onDestroy@" + hashCode() + "," + resultReceived)
        if (!resultReceived) {
            GcpLogger.logInfo(tag, "has not onActivityResult onDestroy")
            // The listener is taken before callbackKey is cleared below. If the checkLogin
            // callback runs after that, getCallbackListener would already return null.
            val listener = getCallbackListener()
            checkLogin {
                if (it) {
                    listener?.onAuthCodeReceived("", "")
                    finish()
                } else {
                    listener?.onError(ErrorCode.REMOVE_ACCOUNT_WELCOME.code,
                            ErrorCode.REMOVE_ACCOUNT_WELCOME.message)
                    finish()
                }
            }
        }
        callbackKey?.run { CallbackRegistry.getInstance().unregister(this) }
        callbackKey = null
    }

    companion object {
        private const val tag = "ALO"

        /**
         * The listener is registered before the launch so that onCreate can find it. A failed
         * launch is only logged.
         */
        fun start(activity: Activity, appId: String, onAccountChangeListener: AccountChangeListener?, callbackKey: String) {
            GcpLogger.logInfo(tag, "startAct $activity")
            val intent = Intent(activity, AccountLoginOutActivity::class.java)
            intent.putExtra("app_id", appId)
            intent.putExtra("callback_key",callbackKey)
            CallbackRegistry.getInstance().register(callbackKey, onAccountChangeListener)
            try {
                activity.startActivityForResult(intent, 1000)
            } catch (activityNotFoundException: ActivityNotFoundException) {
                GcpLogger.logError(tag, "startAct failed: " + activityNotFoundException.message)
            }
        }
    }
}
