/*
 * Exposes account and region data by reading it from the account repository and account service on
 * each access, so values follow their current state instead of a cached copy. Country resolution
 * chains several sources: an imitation setting, the logged-in user's stored code, then the GRS
 * issue country. When BootController reports basic-service mode, the device ID and age-group
 * checks skip the account service and return fixed values.
 */
package com.hihonor.gamecenter.boot.account.core

import android.app.Activity
import android.content.Context

import com.hihonor.framework.network.grs.GrsApp
import com.hihonor.gamecenter.base_net.bean.CommunityUserInfoBean
import com.hihonor.gamecenter.base_net.data.UserInfoBean
import com.hihonor.gamecenter.boot.account.IAccountService
import com.hihonor.gamecenter.boot.account.bean.IAccountInfoProvider
import com.hihonor.gamecenter.boot.account.repositry.IAccountInfoRepository
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.imitate.ImitateParamHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.compat.HonorDeviceUtils

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

class AccountInfoProviderImpl(
    private val context: Context,
    private val accountService: IAccountService,
    private val accountInfoRepository: IAccountInfoRepository
) : KoinComponent, IAccountInfoProvider {

    override val userId: String get() = accountInfoRepository.getUserId()
    override val userNickName: String get() = accountInfoRepository.getNickname()
    override val accountBirthDate: String? get() = accountInfoRepository.getBirthDate()
    /**
     * A logged-out user always gets an empty string, whatever the repository holds.
     */
    override val userCountryCode: String get() = if (accountService.isUserLogin()) accountInfoRepository.getCountryCode() else ""
    override val honorIdAccountAT: String get() = accountInfoRepository.getHonorIdAccountAT()
    override val accessToken: String get() = accountInfoRepository.getAccessToken()
    /**
     * In basic-service mode a fixed string is returned without reading the device; otherwise a
     * null device ID becomes an empty string.
     */
    override val UUID: String
        get() = if (BootController.isBasicServiceWork()) "0000-0000-0000-0000" else HonorDeviceUtils.getDeviceOnlyId(context = AppContext.appContext).orEmpty()
    override val communityUserInfo: CommunityUserInfoBean? get() = accountInfoRepository.getCommunityUserInfo()

    override val userInfo: UserInfoBean? get() = accountInfoRepository.getUserInfo()

    override val userAvatarUrl: String get() = accountInfoRepository.getAvatarUrl()

    /**
     * A null answer from the account service counts as not a kids account.
     */
    override suspend fun isKidsAccount(): Boolean {
        return if (BootController.isBasicServiceWork()) false
        else accountService.isKidsAccount() ?: false
    }

    override suspend fun isAdolescentAccount(): Boolean {
        return if (BootController.isBasicServiceWork()) false
        else accountService.isAdolescentAccount() ?: false
    }

    /**
     * When imitation is on, its country code replaces the GRS lookup.
     */
    override val GRSCountryCode: String
        get() = if (ImitateParamHelper.imitateParam.isOpenImitate) ImitateParamHelper.imitateParam.countryCode else GrsApp.getInstance().getIssueCountryCode(context)!!

    /**
     * Imitation wins first; otherwise a logged-in user with stored code "CN" gets "CN", while an
     * empty stored code or a logged-out user falls back to GRSCountryCode.
     */
    override val countryCode: String
        get() = if (ImitateParamHelper.imitateParam.isOpenImitate) ImitateParamHelper.imitateParam.countryCode
        else if (accountService.isUserLogin()) accountInfoRepository.getCountryCode().ifEmpty { GRSCountryCode } else GRSCountryCode

    override fun verifyGuardian(activity: Activity) {
        accountService.verifyGuardian(activity)
    }

    companion object {
        private const val TAG = "AccountInfoProviderImpl"
    }
}
