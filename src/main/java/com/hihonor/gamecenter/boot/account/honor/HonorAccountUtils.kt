/*
 * Small helpers around the Honor cloud account SDK. getAccount picks one entry from the account
 * array that a LoginHandler receives, logging an error and returning null when the array is null
 * or empty or the index is out of range. getAccountsByType builds the request Bundle and passes it
 * to CloudAccountManager together with the caller's LoginHandler, which then receives the results.
 */
package com.hihonor.gamecenter.boot.account.honor

import android.app.Application
import android.os.Bundle
import com.hihonor.base_logger.GCLog
import com.hihonor.cloudservice.common.internal.CloudAccount
import com.hihonor.cloudservice.common.internal.LoginHandler
import com.hihonor.cloudservice.honorid.api.CloudAccountManager

object HonorAccountUtils {
    private const val TAG = "HonorAccountUtils"

    fun getAccount(accounts: Array<CloudAccount>?, index: Int): CloudAccount? {
        if (accounts == null) {
            GCLog.e(TAG, "getAccount: accounts is null")
            return null
        }
        if (accounts.isEmpty()) {
            GCLog.e(TAG, "getAccount: accounts is empty")
            return null
        }
        // For example, index -1, or index 2 on a two-element array, logs and returns null.
        return if (index in accounts.indices) {
            accounts[index]
        } else {
            GCLog.e(TAG, "getAccount: index[$index] is invalid")
            null
        }
    }

    /**
     * 获取账号信息
     */
    fun getAccountsByType(
        application: Application,
        isAIDL: Boolean,
        isNeedAuth: Boolean,
        loginHandler: LoginHandler
    ) {
        // The Bundle carries the two AccountConfig values plus both caller flags, keyed by the
        // strings below.
        with(Bundle()) {
            putInt("loginChannel", AccountConfig.HONOR_ACCOUNT_LOGIN_CHANNEL)
            putInt("reqClientType", AccountConfig.HONOR_ACCOUNT_REQ_CLIENT_TYPE)
            putBoolean("AIDL", isAIDL)
            putBoolean("needAuth", isNeedAuth)
            CloudAccountManager.getAccountsByType(
                application,
                application.packageName,
                this,
                loginHandler
            )
        }
    }
}
