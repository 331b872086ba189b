/*
 * Each suspend method creates a service from NetRequestFactory on every call and returns its
 * response. The repository keeps no state, so the calls can run in any order.
 */
package com.hihonor.gamecenter.bu_welfare.detail

import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_appinfo.IAppInfo
import com.hihonor.gamecenter.base_net.i_welfare.IWelfare
import com.hihonor.gamecenter.base_net.response.AppDetailResp
import com.hihonor.gamecenter.base_net.response.DirectGiftBaseResponse
import com.hihonor.gamecenter.base_net.response.GetActivityListResp
import com.hihonor.gamecenter.base_net.response.WelfareGiftListResp
import com.hihonor.gamecenter.base_net.response.WelfareGiftResp
import com.hihonor.gamecenter.base_net.response.WelfareGiftVipListResp
import com.hihonor.gamecenter.base_net.response.WelfareTakeGiftResp
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

/**
 * 应用福利详情：礼包、会员礼包、预约礼包、营销活动与领取
 */
class AppWelfareDetailRepository : BaseRepository() {

    /**
     * The installed package list is read and sent with each request. A null response becomes an
     * empty AppDetailResp, so callers need no null check.
     */
    suspend fun getAppDetailByPkgName(packageName: String): AppDetailResp =
        NetRequestFactory.create<IAppInfo>().getAppDetailByPkgName(
            packageName,
            appList = GetAppInfoRepository.getInstalledPackages()
        ) ?: AppDetailResp()

    /**
     * Unlike getAppDetailByPkgName, this and the methods below return the service result with no
     * fallback.
     */
    suspend fun getAppWelfareGiftList(packageName: String): WelfareGiftResp =
        NetRequestFactory.create<IWelfare>().getGiftDetailList(packageName)

    suspend fun getAppWelfareGiftVipList(packageName: String): WelfareGiftVipListResp =
        NetRequestFactory.create<IWelfare>().getWelfareGiftDetailVipList(packageName)

    suspend fun getAppWelfareReserveGiftList(packageName: String): WelfareGiftListResp =
        NetRequestFactory.create<IWelfare>().getReserveGiftDetailList(packageName)

    suspend fun getActivityListByPkgName(pkg: String): GetActivityListResp =
        NetRequestFactory.create<IWelfare>().getActivityListByPkgName(pkg)

    /**
     * The arguments are giftId then packageName, the reverse of the first two of takeDownloadGift.
     * Both are Strings, so a swap still compiles.
     */
    suspend fun getUserRoleListData(giftId: String, packageName: String): DirectGiftBaseResponse =
        NetRequestFactory.create<IWelfare>().getUserRoleListData(giftId, packageName)

    /**
     * All four strings are passed through to the service as given.
     */
    suspend fun takeDownloadGift(packageName: String, giftId: String, realmId: String, roleId: String): WelfareTakeGiftResp =
        NetRequestFactory.create<IWelfare>().takeDownloadGift(packageName, giftId, realmId, roleId)
}
