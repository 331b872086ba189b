/*
 * Handles logout in a fixed order: after a 200 ms suspend it clears the boot cookies, unbinds push
 * using the provider's user id, country code and access token, then signals BootController that
 * the account changed.
 */
package com.hihonor.gamecenter.boot.usercase

import com.hihonor.gamecenter.boot.account.bean.IAccountInfoProvider
import com.hihonor.gamecenter.boot.account.honor.BootCookieManager
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.push.export.IPushService
import kotlinx.coroutines.delay

internal class UserLogoutUseCase(
    private val pushService: IPushService,
    private val accountInfoProvider: IAccountInfoProvider
) {

    suspend fun execute() {
        delay(200)
        BootCookieManager.cleanCookie()

        // The three values are read after the cookie clear and before the account-change signal,
        // so the unbind gets whatever the provider holds at that point.
        val userId = accountInfoProvider.userId
        val countryCode = accountInfoProvider.countryCode
        val token = accountInfoProvider.accessToken
        pushService.unbindService(userId, countryCode, token)
        BootController.accountChange()
    }
}
