/*
 * Declares the account operations a service adds to IAccountServiceContext: suspend calls for
 * tokens, sign-in and account-type queries, and plain calls for logout, guardian checks, profile
 * refresh and cleanup.
 */
package com.hihonor.gamecenter.boot.account

import android.app.Activity
import android.os.Bundle
import com.hihonor.gamecenter.boot.export.IAccountServiceContext

public interface IAccountService : IAccountServiceContext {
    public fun logoutAccount()

    public suspend fun getTokenByAuthCode(
        updateAccountInfo: Boolean,
        isTokenIntercept: Boolean,
    ): String

    public fun verifyGuardian(activity: Activity)

    public suspend fun onUserInfoUpdate(data: Bundle?)

    public suspend fun startHonorSilentSignIn()

    /**
     * The nullable Boolean means callers must handle null as a third outcome besides true and
     * false.
     */
    public suspend fun isKidsAccount(): Boolean?

    public suspend fun isAdolescentAccount(): Boolean?

    public suspend fun queryLoginState()

    public fun refreshLiteUserInfo(nickName: String?, avatarUrl: String?)

    public fun onCleared()

    public suspend fun accountInfo(): Result<Unit>
}
