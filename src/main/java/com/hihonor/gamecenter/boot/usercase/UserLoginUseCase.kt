/*
 * Waits 200 ms, clears the boot cookies, then tells BootController the account changed, in that
 * order, suspending the caller meanwhile.
 */
package com.hihonor.gamecenter.boot.usercase

import com.hihonor.gamecenter.boot.account.IAccountService
import com.hihonor.gamecenter.boot.account.honor.BootCookieManager
import com.hihonor.gamecenter.boot.export.BootController
import kotlinx.coroutines.delay

internal class UserLoginUseCase(private val accountService: IAccountService) {

    suspend fun execute() {
        delay(200)
        BootCookieManager.cleanCookie()
        BootController.accountChange()
    }
}
