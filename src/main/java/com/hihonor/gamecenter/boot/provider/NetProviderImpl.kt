/*
 * Adapts the network layer's provider interface to boot-module services. Token, user id and
 * country code come from the injected account info provider, and token fetches and refreshes
 * delegate to the account service. Agreement state comes from BootSpHelper and amsService, and
 * imitation values come from ImitateParamHelper. Fields are injected lazily through Koin, so each
 * is resolved on first use and Koin must be started before any of these methods runs.
 */
package com.hihonor.gamecenter.boot.provider

import com.hihonor.gamecenter.base_net.provider.INetProvider
import com.hihonor.gamecenter.boot.account.IAccountService
import com.hihonor.gamecenter.boot.account.bean.IAccountInfoProvider
import com.hihonor.gamecenter.boot.ams.IAmsService
import com.hihonor.gamecenter.boot.core.BootSpHelper
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.router.BootPageRouter
import com.hihonor.gamecenter.boot.imitate.ImitateParamHelper
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.mp.KoinPlatformTools

class NetProviderImpl : INetProvider, KoinComponent {
    private val accountService: IAccountService by inject()
    private val amsService: IAmsService by inject()
    private val accountProvider: IAccountInfoProvider by inject()

    override fun init() = Unit

    override fun getAccountToken(): String {
        return accountProvider.accessToken
    }

    override fun getUserId(): String {
        return accountProvider.userId
    }

    /**
     * Passes updateAccountInfo = false, so fetching a token here asks the account service not to
     * update account info; the interception flag is forwarded unchanged.
     */
    override suspend fun getTokenByAuthCode(isTokenIntercept: Boolean): String {
        return accountService.getTokenByAuthCode(
            updateAccountInfo = false,
            isTokenIntercept = isTokenIntercept
        )
    }

    override fun getUserClickAgreeAms(): Boolean {
       return BootSpHelper.isClickAgreeToSignUdid()
    }

    /**
     * Any failure from amsService is reported as not agreed instead of reaching network code.
     */
    override fun isUserAgreed(): Boolean {
        return try {
            amsService.isUdidAgreed()
        } catch (throwable: Throwable) {
            false
        }
    }

    override fun getCountryCode(): String {
        return  accountProvider.countryCode
    }

    override fun accountServNoAvail() {
        BootPageRouter.accountServNoAvail()
    }

    override suspend fun refreshAccountAT(): String {
        return accountService.refreshHonorIdAccountAT()
    }

    override suspend fun refreshAccessToken(): String {
        return  accountService.refreshAccessToken()
    }

    /**
     * Returns the default global context's Koin, the same container that supplies the injected
     * fields above.
     */
    override fun getKoin(): Koin {
        return KoinPlatformTools.defaultContext().get()
    }

    override fun isLogin(): Boolean {
        return accountService.isUserLogin()
    }

    /**
     * Any exception from BootController is treated as not being in basic mode.
     */
    override fun isBasicMode(): Boolean {
        return try {
            BootController.isBasicServiceWork()
        } catch (throwable: Throwable) {
            false
        }
    }

    override fun getImitateDeviceModel(): String {
        return ImitateParamHelper.imitateParam.deviceModel
    }

    /**
     * Reads noSafeImitateParam, while isOpenImitateBySafe and getImitateDeviceModel read
     * imitateParam; the two parameter sets are separate, so these flags can differ.
     */
    override fun isOpenImitateByNoSafe(): Boolean {
        return ImitateParamHelper.noSafeImitateParam.isOpenImitate
    }

    override fun isOpenImitateBySafe(): Boolean {
        return ImitateParamHelper.imitateParam.isOpenImitate
    }
}
