/*
 * Declares the welfare, gift, reservation and enjoy-card network operations as suspend functions
 * with typed parameters. Unlike IVip, every result type here is non-null, so an implementation
 * must return a response object or throw; it cannot return null. Some results are wrapped in
 * CommonDataResponse with the payload type as its type argument, while the rest return the
 * response class directly. Several operations take an optional List<GameUpdateBean>, and the
 * package name for gift lookups is nullable in some methods and required in others.
 */
package com.hihonor.gamecenter.base_net.i_welfare

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.data.GameUpdateBean
import com.hihonor.gamecenter.base_net.data.H5AppInfoBean
import com.hihonor.gamecenter.base_net.request.ClaimGiftReq
import com.hihonor.gamecenter.base_net.request.GameSpaceAccelSupportReq
import com.hihonor.gamecenter.base_net.request.GameSpaceGiftReq
import com.hihonor.gamecenter.base_net.request.GetOtherPrizeAddressReq
import com.hihonor.gamecenter.base_net.request.GetOtherPrizesReq
import com.hihonor.gamecenter.base_net.request.MyReceiveGiftReq
import com.hihonor.gamecenter.base_net.request.WelfareEnjoyCardActivatedReq
import com.hihonor.gamecenter.base_net.request.WelfareEnjoyCardCreateOrderReq
import com.hihonor.gamecenter.base_net.response.CardAutoRenewDetailResp
import com.hihonor.gamecenter.base_net.response.CouponRecordResp
import com.hihonor.gamecenter.base_net.response.DirectGiftBaseResponse
import com.hihonor.gamecenter.base_net.response.DiscountDialogResp
import com.hihonor.gamecenter.base_net.response.ExclusiveGiftResp
import com.hihonor.gamecenter.base_net.response.GameSpaceAccelSupportResp
import com.hihonor.gamecenter.base_net.response.GameSpaceGameGiftResp
import com.hihonor.gamecenter.base_net.response.GetActivityListResp
import com.hihonor.gamecenter.base_net.response.GiftDetailResp
import com.hihonor.gamecenter.base_net.response.GiftRecordResp
import com.hihonor.gamecenter.base_net.response.GiftTokenLinkResp
import com.hihonor.gamecenter.base_net.response.MyOtherPrizeAddressResp
import com.hihonor.gamecenter.base_net.response.MyOtherPrizesResp
import com.hihonor.gamecenter.base_net.response.MyPointsMallResp
import com.hihonor.gamecenter.base_net.response.OpeningRecordResp
import com.hihonor.gamecenter.base_net.response.ReserveResp
import com.hihonor.gamecenter.base_net.response.VipGiftPackResp
import com.hihonor.gamecenter.base_net.response.WelfareCardSubscriptionStatus
import com.hihonor.gamecenter.base_net.response.WelfareCenterHotGameActivitiesResp
import com.hihonor.gamecenter.base_net.response.WelfareCenterResp
import com.hihonor.gamecenter.base_net.response.WelfareEnjoyCardActivatedResp
import com.hihonor.gamecenter.base_net.response.WelfareEnjoyCardCreateOrderResp
import com.hihonor.gamecenter.base_net.response.WelfareEnjoyCardEquityStatementInfoResp
import com.hihonor.gamecenter.base_net.response.WelfareEnjoyCardResp
import com.hihonor.gamecenter.base_net.response.WelfareGiftListResp
import com.hihonor.gamecenter.base_net.response.WelfareGiftResp
import com.hihonor.gamecenter.base_net.response.WelfareGiftVipListResp
import com.hihonor.gamecenter.base_net.response.WelfareHomeListResp
import com.hihonor.gamecenter.base_net.response.WelfareNumByUserResp
import com.hihonor.gamecenter.base_net.response.WelfareReceivedGiftResp
import com.hihonor.gamecenter.base_net.response.WelfareTakeGiftResp
import com.hihonor.gamecenter.base_net.response.WelfareUnReadCountResp

/**
 * Every member must be called from a coroutine, and none has a default argument.
 */
interface IWelfare {


    /**
     * Paged by a page index only, with no page size parameter, so page length is not set through
     * this signature. getGiftRecordInfo and getOpeningRecordList follow the same pattern.
     */
    suspend fun getCouponRecordInfo(pageIndex: Int): CouponRecordResp

    /**
     * Has exactly the same signature and return type as getReserveGiftDetailList, so the two are
     * told apart only by which method is called, not by their arguments.
     */
    suspend fun getWelfareGiftDetailList(packageName: String?): WelfareGiftListResp

    /**
     * pkgList is required but may be empty at the type level, while h5InfoList may be null.
     */
    suspend fun getReserveStatusByPkgList(
        pkgList: List<String>,
        h5InfoList: List<H5AppInfoBean>?
    ): ReserveResp

    suspend fun querySubscribingStatus(): CommonDataResponse<WelfareCardSubscriptionStatus>

    /**
     * takeGift, takeDownloadGift and takeWelfareEnjoyCardGift all return WelfareTakeGiftResp, so
     * one handler can process the result of any of the three. Only this one takes a request
     * object; the other two take separate string fields.
     */
    suspend fun takeGift(req: ClaimGiftReq): WelfareTakeGiftResp

    suspend fun getGameZone(gameSpaceGiftReq: GameSpaceGiftReq): GameSpaceGameGiftResp

    suspend fun getReserveGiftDetailList(packageName: String?): WelfareGiftListResp

    suspend fun getMyMallLink(): CommonDataResponse<MyPointsMallResp>

    suspend fun getDiscountWindowInfo(popScene: Int): DiscountDialogResp

    suspend fun discountWindowRecord(popId: String): BaseResponseInfo

    suspend fun getUserUnreadWelfareCount(): WelfareUnReadCountResp

    suspend fun getHotGameActivitySublist(type: Int, pageNum: Int): WelfareCenterHotGameActivitiesResp

    suspend fun welfareEnjoyCardCreateOrder(cardCreateOrderReq: WelfareEnjoyCardCreateOrderReq): WelfareEnjoyCardCreateOrderResp

    suspend fun getActivityListByPkgName(pkg: String): GetActivityListResp

    suspend fun getUserAutoRenewDetail(): CommonDataResponse<CardAutoRenewDetailResp>

    suspend fun cancelAutoRenewService(): BaseResponseInfo

    suspend fun getMyOtherPrizesList(getOtherPrizesReq: GetOtherPrizesReq): MyOtherPrizesResp

    suspend fun getPrizeAddressInfo(getOtherPrizeAddressReq: GetOtherPrizeAddressReq): MyOtherPrizeAddressResp

    suspend fun getWelfareCenterData(appList: List<GameUpdateBean>?): WelfareCenterResp

    suspend fun getWelfareEnjoyCardData(appList: List<GameUpdateBean>?): WelfareEnjoyCardResp

    suspend fun getWelfareEnjoyCardEquityStatementInfo(): WelfareEnjoyCardEquityStatementInfoResp

    suspend fun getUserWelfareNumInfo(): WelfareNumByUserResp

    /**
     * Takes the same request and response types as getReceivedGiftList. One MyReceiveGiftReq
     * compiles with either method, and the method chosen decides which endpoint serves it.
     */
    suspend fun getUserReceivedGiftList(myReceiveGiftReq: MyReceiveGiftReq): WelfareReceivedGiftResp

    /**
     * Both giftId and packageName are required here, unlike the gift-list lookups, whose package
     * name may be null.
     */
    suspend fun getUserRoleListData(giftId: String, packageName: String): DirectGiftBaseResponse

    suspend fun getHomeWelfareMoreList(assId: String): WelfareHomeListResp

    suspend fun getReceivedGiftList(myReceiveGiftReq: MyReceiveGiftReq): WelfareReceivedGiftResp

    suspend fun getWelfareGiftDetailVipList(packageName: String?): WelfareGiftVipListResp

    /**
     * The V2 variant below has an identical signature, so switching between them needs no change
     * to how the WelfareEnjoyCardActivatedReq is built.
     */
    suspend fun getWelfareEnjoyCardActivatedInfo(cardActivatedReq: WelfareEnjoyCardActivatedReq): WelfareEnjoyCardActivatedResp

    suspend fun getWelfareEnjoyCardActivatedInfoV2(cardActivatedReq: WelfareEnjoyCardActivatedReq): WelfareEnjoyCardActivatedResp

    suspend fun getWelfareEnjoyCardIsHasShow(): BaseResponseInfo

    suspend fun getExclusiveGiftData(
        grade: Int,
        appList: List<GameUpdateBean>?
    ): ExclusiveGiftResp

    suspend fun getOpeningRecordList(pageIndex: Int): CommonDataResponse<OpeningRecordResp>

    suspend fun getGiftRecordInfo(pageIndex: Int): GiftRecordResp

    /**
     * Combines a grade, a page number and an acquireCount with the app list. Of these, only
     * appList may be null.
     */
    suspend fun getGradeGiftListData(
        grade: Int,
        pageNum: Int,
        appList: List<GameUpdateBean>?,
        acquireCount: Int
    ): VipGiftPackResp

    suspend fun uploadInstallPackageNameForWelfare(packageName: String): BaseResponseInfo

    /**
     * Needs realmId and roleId as well as the package and gift ids. All four are non-null strings,
     * so every one must be given a value.
     */
    suspend fun takeDownloadGift(
        packageName: String,
        giftId: String,
        realmId: String,
        roleId: String
    ): WelfareTakeGiftResp

    suspend fun takeWelfareEnjoyCardGift(packageName: String, giftId: String): WelfareTakeGiftResp

    suspend fun getGiftDetailList(packageName: String?): WelfareGiftResp

    suspend fun getGiftDetailById(giftId: String): GiftDetailResp

    suspend fun getGiftTokenLinkById(giftId: String, packageName: String): GiftTokenLinkResp

    /**
     * Like the other methods that take a request object, this one takes one prebuilt request and
     * returns its own response class rather than a CommonDataResponse wrapper.
     */
    suspend fun getGameSpaceAccelSupport(gameSpaceAccelSupportReq: GameSpaceAccelSupportReq): GameSpaceAccelSupportResp
}
