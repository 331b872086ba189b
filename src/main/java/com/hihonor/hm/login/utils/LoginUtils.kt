/*
 * Collects helpers for signing in through the account app. They check whether that app is
 * installed and new enough, ask its content provider whether a user is signed in, copy a
 * CloudAccount into AccountInfo and post work to the main thread. honorApkHasLogin runs the
 * provider query on the shared single-thread executor and waits on a latch for up to two seconds.
 * The worker writes its answer into a one-element array and counts the latch down in a finally
 * block, so the waiter wakes as soon as the query ends, even if it fails.
 */
package com.hihonor.hm.login.utils

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.hihonor.cloudservice.common.internal.CloudAccount
import com.hihonor.cloudservice.honorid.api.CloudAccountManager
import com.hihonor.hm.login.bean.AccountInfo
import com.hihonor.hm.login.config.LoginSdkConfig
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

object LoginUtils {
    /**
     * Callers must pass an array with at least one element and a latch they await, because the
     * answer is written to upLogins[0].
     */
    @JvmStatic
    fun checkHonorLoginState(
        upLogins: Array<Boolean>,
        countDownLatch: CountDownLatch,
    ) {
        updateHonorLoginState(upLogins, countDownLatch)
    }

    private fun updateHonorLoginState(
        upLogins: Array<Boolean>,
        countDownLatch: CountDownLatch,
    ) {
        try {
            upLogins[0] = queryHonorLoginState()
        } finally {
            // The latch is counted down in finally, so a query that throws still releases the
            // waiter, and upLogins[0] keeps its old value.
            countDownLatch.countDown()
        }
    }

    private fun queryHonorLoginState(): Boolean {
        var cursor: Cursor? = null
        var hasLogin = 0
        try {
            cursor =
                LoginSdkConfig.applicationContext.contentResolver.query(
                    Uri.parse("content://com.hihonor.id.api.provider/has_login"),
                    null,
                    null,
                    null,
                    null,
                )
            // Only the first row's hasLogin column is read. A null cursor or an empty result
            // leaves 0, which means not signed in.
            if (cursor != null && cursor.moveToFirst()) {
                hasLogin = cursor.getInt(cursor.getColumnIndex("hasLogin"))
            }
        } finally {
            cursor?.close()
        }
        LogUtil.w("queryHonorLoginState->honorApkHasLogin hasLogin=${1 == hasLogin}")
        // Only the value 1 counts as signed in.
        return if (1 == hasLogin) {
            true
        } else {
            false
        }
    }

    fun getVersionCode(
        context: Context,
        packageName: String,
    ): Int {
        try {
            val info = context.packageManager.getPackageInfo(packageName, 0)
            return info.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            LogUtil.e("getVersionCode->error,${e.message}")
        }
        // A package that is not found gives version 0.
        return 0
    }

    fun getActivityStackTopName(context: Context): String {
        var name = ""
        try {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Only the top task is requested. If the lookup throws, including on an empty list, or
            // no top activity is reported, the name stays empty.
            val runningTaskInfo = activityManager.getRunningTasks(1)
            val cn: ComponentName? =
                runningTaskInfo
                    ?.get(0)
                    ?.topActivity
            cn?.run {
                name = this.className
            }
        } catch (e: Exception) {
            LogUtil.e("getActivityStackTopName->error,${e.message}")
        }
        return name
    }

    /**
     * 荣耀帐号版本是否支持完整sdk的登入
     */
    fun isSupportSignIn(context: Context): Boolean {
        LogUtil.d("isSupportSignIn->honot account package:${CloudAccountManager.getPackageName(context)}")
        val packageName = CloudAccountManager.getPackageName(context)
        val versionCode = getVersionCode(context, packageName)
        LogUtil.logWithTrace("isSupportSignIn->honor account version:$versionCode")
        // The account app's version code must reach 50120327. A missing package gives 0 and fails
        // the check.
        return versionCode >= 50120327
    }

    /**
     * 是否使用完整sdk的登入：荣耀帐号已安装且版本支持
     */
    fun isUseFullSdkLogin(context: Context): Boolean {
        val packageName = CloudAccountManager.getPackageName(context)
        // Installation is checked first, so isSupportSignIn and its logging run only when the
        // package is present.
        return isApkInstalled(context, packageName) && isSupportSignIn(context)
    }

    /**
     * 检测apk是否已经安装过 true 表示已经安装，false 表示未安装
     */
    fun isApkInstalled(
        context: Context,
        packageName: String,
    ): Boolean {
        // An empty package name counts as not installed, without asking the PackageManager.
        if (TextUtils.isEmpty(packageName)) {
            return false
        }
        var isAvailable = true
        try {
            // With this flag, packages removed but with their data kept also return info and count
            // as installed.
            val packageinfo = context.packageManager.getApplicationInfo(
                packageName,
                PackageManager.GET_UNINSTALLED_PACKAGES,
            )
        } catch (e: PackageManager.NameNotFoundException) {
            isAvailable = false
            LogUtil.e("isApkInstalled->error,${e.message}")
        }
        return isAvailable
    }

    /**
     * 通过query cloud account 插页query查询荣耀id是否已经登入
     * @return Boolean
     */
    fun honorApkHasLogin(): Boolean {
        val aStartTime = System.currentTimeMillis()
        LogUtil.d("honorApkHasLogin->start time = $aStartTime")
        // The one-element array lets the worker thread hand back its answer. It stays false if the
        // wait ends first.
        val aIsUpLogin = arrayOf(false)
        val aDownLatch = CountDownLatch(1)
        val aTwMaxWaitTime = 2000L
        SingleThreadUtil.INSTANCE.singleThreadExecutor.submit(
            Runnable { checkHonorLoginState(aIsUpLogin, aDownLatch) },
        )
        try {
            // await returns after 2000 ms even if the query is still running. The method then
            // returns false while the query continues on the executor.
            aDownLatch.await(aTwMaxWaitTime, TimeUnit.MILLISECONDS)
        } catch (e: InterruptedException) {
            LogUtil.e("honorApkHasLogin->aWaitIsUpLogin error , msg is ${e.message}")
        }
        val aCommitTime = System.currentTimeMillis() - aStartTime
        LogUtil.d("honorApkHasLogin->cost time = $aCommitTime")
        return aIsUpLogin[0]
    }

    fun createAccountInfo(mAccount: CloudAccount): AccountInfo =
        AccountInfo().apply {
            accessToken = mAccount.accessToken
            accountName = mAccount.accountName
            deviceId = mAccount.deviceId
            deviceType = mAccount.deviceType
            // loginType is fixed at 0 for every account built here, and authorizationCode is taken
            // from serverAuthCode.
            loginType = 0
            loginUserName = mAccount.loginUserName
            serviceToken = mAccount.serviceToken
            userId = mAccount.userId
            isRealName = mAccount.isRealName
            authorizationCode = mAccount.serverAuthCode
            serviceCountryCode = mAccount.serviceCountryCode
            openId = mAccount.openId
            siteId = mAccount.siteId
        }

    fun runOnMain(runnable: Runnable) {
        // On the main thread the runnable runs at once. From any other thread, including one with
        // no Looper, it is posted to the main looper and runs later.
        if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run()
        } else {
            val handler = Handler(Looper.getMainLooper())
            handler.post(runnable)
        }
    }
}
