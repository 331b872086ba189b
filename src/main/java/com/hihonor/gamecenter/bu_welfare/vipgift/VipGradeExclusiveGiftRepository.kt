/*
 * Each suspend method creates its service through NetRequestFactory per call and returns the
 * result. The page index is the only value read from outside the arguments, and it comes from
 * loadPageIndex at call time.
 */
package com.hihonor.gamecenter.bu_welfare.vipgift

import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.data.GameUpdateBean
import com.hihonor.gamecenter.base_net.i_appinfo.IAppInfo
import com.hihonor.gamecenter.base_net.i_welfare.IWelfare
import com.hihonor.gamecenter.base_net.response.AppDetailResp
import com.hihonor.gamecenter.base_net.response.DirectGiftBaseResponse
import com.hihonor.gamecenter.base_net.response.ExclusiveGiftResp
import com.hihonor.gamecenter.base_net.response.GiftDetailResp
import com.hihonor.gamecenter.base_net.response.VipGiftPackResp
import com.hihonor.gamecenter.base_net.response.WelfareTakeGiftResp
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

/**
 * 会员等级专属礼包：专属礼包、等级礼包分页、礼包详情、领取
 */
class VipGradeExclusiveGiftRepository : BaseRepository() {

    /**
     * The installed package list goes with the request. A null reply is replaced by an empty
     * AppDetailResp.
     */
    suspend fun getAppDetailByPkgName(packageName: String): AppDetailResp =
        NetRequestFactory.create<IAppInfo>().getAppDetailByPkgName(
            packageName,
            appList = GetAppInfoRepository.getInstalledPackages()
        ) ?: AppDetailResp()

    /**
     * The installed package list is fetched fresh on every call and sent with the grade.
     */
    suspend fun getExclusiveGiftData(grade: Int): ExclusiveGiftResp =
        NetRequestFactory.create<IWelfare>().getExclusiveGiftData(grade, GetAppInfoRepository.getInstalledPackages())

    /**
     * The page comes from loadPageIndex, not from an argument. appList may be null and is passed
     * on as it is. acquireCount is moved to the last position of the service call.
     */
    suspend fun getGradeGiftListData(grade: Int, acquireCount: Int, appList: List<GameUpdateBean>?): VipGiftPackResp =
        NetRequestFactory.create<IWelfare>().getGradeGiftListData(grade, loadPageIndex, appList, acquireCount)

    suspend fun getGiftDetailById(giftId: String): GiftDetailResp =
        NetRequestFactory.create<IWelfare>().getGiftDetailById(giftId)

    suspend fun takeDownloadGift(packageName: String, giftId: String, realmId: String, roleId: String): WelfareTakeGiftResp =
        NetRequestFactory.create<IWelfare>().takeDownloadGift(packageName, giftId, realmId, roleId)

    /**
     * Takes only the package and gift id, unlike takeDownloadGift, which also needs realmId and
     * roleId.
     */
    suspend fun takeWelfareEnjoyCardGift(packageName: String, giftId: String): WelfareTakeGiftResp =
        NetRequestFactory.create<IWelfare>().takeWelfareEnjoyCardGift(packageName, giftId)

    /**
     * The order is giftId then packageName, the reverse of the two claim methods. Both are
     * Strings, so a swap still compiles.
     */
    suspend fun getUserRoleListData(giftId: String, packageName: String): DirectGiftBaseResponse =
        NetRequestFactory.create<IWelfare>().getUserRoleListData(giftId, packageName)
}
