/*
 * Exposes the welfare network calls (gift details and claims, enjoy-card data and orders, prizes,
 * reservations, discount pop-ups, game-space queries) as suspend functions over one shared
 * Retrofit service. Each method builds a request object or a small map, turns it into a body with
 * buildReqBody or buildReqMap, and awaits the matching WelfareApi call. Every call runs inside a
 * try that catches Throwable. In the catch, the exception is unwrapped by MiscHelperUtils and
 * passed to netErrorHandle along with a fresh empty response, or that empty response is returned
 * directly when nothing is unwrapped. Gift claims and the install upload attach device and risk
 * info to the request first. Instances come only from the companion, which also lazily builds and
 * holds the WelfareApi.
 */
package com.hihonor.gamecenter.base_net.i_welfare

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.core.BaseReqImpl
import com.hihonor.gamecenter.base_net.core.GcxhttpManager
import com.hihonor.gamecenter.base_net.data.GameUpdateBean
import com.hihonor.gamecenter.base_net.data.H5AppInfoBean
import com.hihonor.gamecenter.base_net.provider.netProvider
import com.hihonor.gamecenter.base_net.request.ClaimGiftReq
import com.hihonor.gamecenter.base_net.request.ExclusiveGiftReq
import com.hihonor.gamecenter.base_net.request.GameSpaceAccelSupportReq
import com.hihonor.gamecenter.base_net.request.GameSpaceGiftReq
import com.hihonor.gamecenter.base_net.request.GetOtherPrizeAddressReq
import com.hihonor.gamecenter.base_net.request.GetOtherPrizesReq
import com.hihonor.gamecenter.base_net.request.GiftDetailByPkgNameReq
import com.hihonor.gamecenter.base_net.request.GiftDetailReq
import com.hihonor.gamecenter.base_net.request.GiftTokenLinkReq
import com.hihonor.gamecenter.base_net.request.HomeWelfareMoreListReq
import com.hihonor.gamecenter.base_net.request.HotGameActivitySublistReq
import com.hihonor.gamecenter.base_net.request.InstallPackageNameForWelfareReq
import com.hihonor.gamecenter.base_net.request.MyReceiveGiftReq
import com.hihonor.gamecenter.base_net.request.OpeningRecordReq
import com.hihonor.gamecenter.base_net.request.ReceiveGiftReq
import com.hihonor.gamecenter.base_net.request.ReleaseRecordReq
import com.hihonor.gamecenter.base_net.request.ReserveByPkgNameReq
import com.hihonor.gamecenter.base_net.request.ReserveStatusByPkgNameReq
import com.hihonor.gamecenter.base_net.request.ServiceAreaReq
import com.hihonor.gamecenter.base_net.request.VipExclusiveGiftReq
import com.hihonor.gamecenter.base_net.request.WelfareCenterReq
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
import com.hihonor.gamecenter.base_net.utils.GameCenterDomain
import unnamed.MiscHelperUtils
import unnamed.NetworkLoggerHelper

/**
 * The private constructor means the rest of the program can only get an instance through the
 * companion's singleton property or getSingleton().
 */
class WelfareReqImpl private constructor() : BaseReqImpl(), IWelfare {

    /**
     * Wraps the gift id in GiftDetailReq. The result is whatever the getGiftDetailById endpoint
     * returns, parsed into GiftDetailResp.
     */
    override suspend fun getGiftDetailById(giftId: String): GiftDetailResp  {
        return try {
            val request = GiftDetailReq(giftId)
            getWelfareApi().getGiftDetailById(buildReqBody(request))
        }catch (e : Throwable){
            // unwrapResultException returns a nullable value. When it is non-null, netErrorHandle
            // gets it together with an empty GiftDetailResp and produces the result. When it is
            // null, the Elvis operator returns the empty GiftDetailResp itself. Either way the
            // caller gets a GiftDetailResp rather than an exception, and every method below
            // repeats this pattern with its own response type.
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, GiftDetailResp()) } ?: GiftDetailResp()
        }
    }

    /**
     * Gift records and coupon records (next method) send the same ReleaseRecordReq built from
     * pageIndex. Only the WelfareApi endpoint and the response type differ.
     */
    override suspend fun getGiftRecordInfo(pageIndex: Int): GiftRecordResp {
        return try {
            val request = ReleaseRecordReq(pageIndex)
            getWelfareApi().getGiftRecordInfo(buildReqBody(request))
        }catch (e : Throwable){
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, GiftRecordResp()) } ?: GiftRecordResp()
        }
    }

    override suspend fun getCouponRecordInfo(pageIndex: Int): CouponRecordResp {
        return try {
            val request = ReleaseRecordReq(pageIndex)
            getWelfareApi().getCouponRecordInfo(buildReqBody(request))
        }catch (e : Throwable){
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, CouponRecordResp()) } ?: CouponRecordResp()
        }
    }

    /**
     * Builds a ReceiveGiftReq from the package name and gift id, then sets device and deviceInfo
     * on it. Both fields are assigned before buildReqBody runs, so the body is built from the
     * filled-in request. Moving the assignments after that call would send the request without
     * them.
     */
    override suspend fun takeWelfareEnjoyCardGift(
        packageName: String,
        giftId: String
    ): WelfareTakeGiftResp {
        return try {
            val request = ReceiveGiftReq(packageName, giftId)
            request.device = buildDeviceInfo()
            request.deviceInfo = getRiskSDKDeviceInfo()
            return getWelfareApi().takeWelfareEnjoyCardGift(buildReqBody(request))
        }catch (e : Throwable){
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, WelfareTakeGiftResp()) } ?: WelfareTakeGiftResp()
        }
    }

    /**
     * Uses the same WelfareCenterReq as getWelfareCenterData, with a nullable app list that is
     * passed through unchanged. Only the endpoint and the response type differ.
     */
    override suspend fun getWelfareEnjoyCardData(appList: List<GameUpdateBean>?): WelfareEnjoyCardResp  {
        return try {
            val request = WelfareCenterReq(appList)
            return getWelfareApi().getWelfareEnjoyCardInfo(buildReqBody(request))
        }catch (e : Throwable){
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, WelfareEnjoyCardResp()) } ?: WelfareEnjoyCardResp()
        }
    }

    /**
     * Sends a bare BaseRequestInfo with no extra fields.
     */
    override suspend fun getWelfareEnjoyCardIsHasShow(): BaseResponseInfo  {
        return try {
            return getWelfareApi().getWelfareEnjoyCardIsHasShow(buildReqBody(BaseRequestInfo()))
        }catch (e : Throwable){
            // The fallback object here is a WelfareEnjoyCardResp, not a plain BaseResponseInfo.
            // This compiles only because it is returned through the BaseResponseInfo return type.
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, WelfareEnjoyCardResp()) } ?: WelfareEnjoyCardResp()
        }
    }

    /**
     * Another parameterless query, and like the one above it sends only a default BaseRequestInfo.
     */
    override suspend fun getWelfareEnjoyCardEquityStatementInfo() : WelfareEnjoyCardEquityStatementInfoResp {
        return try {
            return getWelfareApi().getWelfareEnjoyCardEquityStatementInfo(buildReqBody(BaseRequestInfo()))
        }catch (e : Throwable){
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, WelfareEnjoyCardEquityStatementInfoResp()) } ?: WelfareEnjoyCardEquityStatementInfoResp()
        }
    }

    /**
     * The caller builds the WelfareEnjoyCardActivatedReq, and this method only serializes it and
     * forwards it to the endpoint.
     */
    override suspend fun getWelfareEnjoyCardActivatedInfo(cardActivatedReq: WelfareEnjoyCardActivatedReq): WelfareEnjoyCardActivatedResp {
        return try {
            getWelfareApi().getWelfareEnjoyCardActivatedInfo(buildReqBody(cardActivatedReq))
        }catch (e: Throwable){
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, WelfareEnjoyCardActivatedResp()) } ?: WelfareEnjoyCardActivatedResp()
        }
    }

    /**
     * Takes the same request and returns the same response type as the method above. It differs
     * only in calling getWelfareEnjoyCardActivatedInfoV2 on WelfareApi.
     */
    override suspend fun getWelfareEnjoyCardActivatedInfoV2(cardActivatedReq: WelfareEnjoyCardActivatedReq): WelfareEnjoyCardActivatedResp {
        return try {
            getWelfareApi().getWelfareEnjoyCardActivatedInfoV2(buildReqBody(cardActivatedReq))
        }catch (e: Throwable){
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, WelfareEnjoyCardActivatedResp()) } ?: WelfareEnjoyCardActivatedResp()
        }
    }

    /**
     * Forwards a caller-built order request as is. Unlike the gift-claim methods, no device or
     * risk info is added here.
     */
    override suspend fun welfareEnjoyCardCreateOrder(cardCreateOrderReq: WelfareEnjoyCardCreateOrderReq): WelfareEnjoyCardCreateOrderResp {
        return try {
            getWelfareApi().welfareEnjoyCardCreateOrder(buildReqBody(cardCreateOrderReq))
        }catch (e: Throwable){
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, WelfareEnjoyCardCreateOrderResp()) } ?: WelfareEnjoyCardCreateOrderResp()
        }
    }

    /**
     * The caller supplies the full GetOtherPrizesReq. This method adds nothing to it before
     * buildReqBody.
     */
    override suspend fun getMyOtherPrizesList(getOtherPrizesReq: GetOtherPrizesReq): MyOtherPrizesResp {
        return try {
            getWelfareApi().getMyOtherPrizesList(buildReqBody(getOtherPrizesReq))
        }catch (e: Throwable){
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, MyOtherPrizesResp()) } ?: MyOtherPrizesResp()
        }
    }

    /**
     * The prize address request is caller-built and passed straight through, with the same error
     * fallback pattern.
     */
    override suspend fun getPrizeAddressInfo(getOtherPrizeAddressReq: GetOtherPrizeAddressReq): MyOtherPrizeAddressResp {
        return try {
            getWelfareApi().getPrizeAddressInfo(buildReqBody(getOtherPrizeAddressReq))
        }catch (e: Throwable){
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, MyOtherPrizeAddressResp()) } ?: MyOtherPrizeAddressResp()
        }
    }

    /**
     * The package name travels in a ReserveByPkgNameReq, and the activity list for that package
     * comes back as GetActivityListResp.
     */
    override suspend fun getActivityListByPkgName(pkg: String): GetActivityListResp  {
        return try {
            val request = ReserveByPkgNameReq(pkg)
            getWelfareApi().getActivityListByPkgName(buildReqBody(request))
        }catch (e : Throwable){
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, GetActivityListResp()) } ?: GetActivityListResp()
        }
    }

    /**
     * ServiceAreaReq carries the gift id, the package name, and the current user id taken from
     * netProvider and converted with toString().
     */
    override suspend fun getUserRoleListData(giftId: String, packageName: String): DirectGiftBaseResponse {
        return try{
            val userRequest = ServiceAreaReq(giftId, packageName, netProvider?.getUserId().toString())
            getWelfareApi().getUserRoleListData(buildReqBody(userRequest))
        }catch (e: Throwable){
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, DirectGiftBaseResponse()) } ?: DirectGiftBaseResponse()
        }

    }

    /**
     * Sends the package list together with the optional H5 app info list. A null h5InfoList is
     * passed into ReserveStatusByPkgNameReq unchanged.
     */
    override suspend fun getReserveStatusByPkgList(
        pkgList: List<String>,
        h5InfoList: List<H5AppInfoBean>?
    ): ReserveResp {
        return try {
            val request = ReserveStatusByPkgNameReq(pkgList, h5InfoList)
            getWelfareApi().getReserveStatusByPkgList(buildReqBody(request))
        }catch (e: Throwable){
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, ReserveResp()) } ?: ReserveResp()
        }
    }

    /**
     * A parameterless count query that builds its body from a default BaseRequestInfo.
     */
    override suspend fun getUserWelfareNumInfo(): WelfareNumByUserResp {
        return try {
            getWelfareApi().getUserWelfareNumInfo(buildReqBody(BaseRequestInfo()))
        }catch (e : Throwable){
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, WelfareNumByUserResp()) } ?: WelfareNumByUserResp()
        }
    }

    /**
     * Same shape as getUserWelfareNumInfo, but it asks the unread-count endpoint and returns
     * WelfareUnReadCountResp.
     */
    override suspend fun getUserUnreadWelfareCount(): WelfareUnReadCountResp {
        return try {
            getWelfareApi().getUserUnreadWelfareCount(buildReqBody(BaseRequestInfo()))
        }catch (e : Throwable){
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, WelfareUnReadCountResp()) } ?: WelfareUnReadCountResp()
        }
    }

    /**
     * The error fallbacks write only CommonDataResponse(). The type argument
     * CardAutoRenewDetailResp is inferred from the declared return type, and the same holds for
     * the other CommonDataResponse methods.
     */
    override suspend fun getUserAutoRenewDetail(): CommonDataResponse<CardAutoRenewDetailResp> {
        return try {
            getWelfareApi().getUserAutoRenewDetail(buildReqBody(BaseRequestInfo()))
        }catch (e : Throwable){
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, CommonDataResponse()) } ?: CommonDataResponse()
        }
    }

    /**
     * Returns the points-mall link wrapped in CommonDataResponse<MyPointsMallResp>, from a default
     * request body.
     */
    override suspend fun getMyMallLink(): CommonDataResponse<MyPointsMallResp> {
        return try {
            getWelfareApi().getMyMallLink(buildReqBody(BaseRequestInfo()))
        }catch (e : Throwable){
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, CommonDataResponse()) } ?: CommonDataResponse()
        }
    }

    /**
     * orEmpty() turns a null packageName into an empty string and sends it. This differs from
     * getWelfareGiftDetailVipList, which stops before the network call in that case.
     */
    override suspend fun getReserveGiftDetailList(packageName: String?): WelfareGiftListResp {
        return try {
            val request = GiftDetailByPkgNameReq(packageName.orEmpty())
            return getWelfareApi().getReserveGiftDetailList(buildReqBody(request))
        }catch (e: Throwable){
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, WelfareGiftListResp()) } ?: WelfareGiftListResp()
        }
    }

    /**
     * getReceivedGiftList and getUserReceivedGiftList take the same MyReceiveGiftReq and return
     * the same response type. They differ only in the WelfareApi method they call.
     */
    override suspend fun getReceivedGiftList(myReceiveGiftReq: MyReceiveGiftReq): WelfareReceivedGiftResp {
        return try {
            getWelfareApi().getReceivedGiftList(buildReqBody(myReceiveGiftReq))
        }catch (e: Throwable){
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, WelfareReceivedGiftResp()) } ?: WelfareReceivedGiftResp()
        }
    }

    /**
     * Forwards the caller-built request to getUserReceivedGiftList, with the usual empty
     * WelfareReceivedGiftResp fallback.
     */
    override suspend fun getUserReceivedGiftList(myReceiveGiftReq: MyReceiveGiftReq): WelfareReceivedGiftResp {
        return try {
            getWelfareApi().getUserReceivedGiftList(buildReqBody(myReceiveGiftReq))
        }catch (e: Throwable){
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, WelfareReceivedGiftResp()) } ?: WelfareReceivedGiftResp()
        }
    }

    /**
     * The opening records come from the WelfareApi method getUserBookRecord, which is named
     * differently from this method. The request carries only pageIndex, inside OpeningRecordReq.
     */
    override suspend fun getOpeningRecordList(pageIndex: Int): CommonDataResponse<OpeningRecordResp>  {
        return try {
            val request = OpeningRecordReq(pageIndex)
            getWelfareApi().getUserBookRecord(buildReqBody(request))
        }catch (e : Throwable){
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, CommonDataResponse()) } ?: CommonDataResponse()
        }
    }

    /**
     * Queries the subscription state with a default request. The result is typed
     * CommonDataResponse<WelfareCardSubscriptionStatus>.
     */
    override suspend fun querySubscribingStatus(): CommonDataResponse<WelfareCardSubscriptionStatus>  {
        return try {
            getWelfareApi().querySubscribingStatus(buildReqBody(BaseRequestInfo()))
        }catch (e : Throwable){
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, CommonDataResponse()) } ?: CommonDataResponse()
        }
    }

    /**
     * Builds the payload as a HashMap and sends it through buildReqMap instead of a request class.
     * The literal key "popId" is the only place this field name is defined.
     */
    override suspend fun discountWindowRecord(popId: String): BaseResponseInfo {
        return try {
            val data = HashMap<String, Any>()
            data["popId"] = popId
            getWelfareApi().discountWindowRecord(buildReqMap(data))
        }catch (e: Throwable){
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, BaseResponseInfo()) } ?: BaseResponseInfo()
        }
    }

    /**
     * Follows the same map route as discountWindowRecord. The Int popScene is stored under the key
     * "popScene" in a HashMap<String, Any>.
     */
    override suspend fun getDiscountWindowInfo(popScene: Int): DiscountDialogResp {
        return try {
            val data = HashMap<String, Any>()
            data["popScene"] = popScene
            getWelfareApi().getDiscountWindowInfo(buildReqMap(data))
        }catch (e: Throwable){
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, DiscountDialogResp()) } ?: DiscountDialogResp()
        }
    }

    /**
     * The type parameter is sent as the welfareTab field of HotGameActivitySublistReq. The named
     * arguments keep type and pageNum from being swapped.
     */
    override suspend fun getHotGameActivitySublist(type: Int, pageNum: Int):
            WelfareCenterHotGameActivitiesResp {
        return try {
            return getWelfareApi().getHotGameActivitySublist(
                buildReqBody(
                    HotGameActivitySublistReq(
                        welfareTab = type,
                        pageNum = pageNum
                    )
                )
            )
        } catch (e: Throwable) {
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, WelfareCenterHotGameActivitiesResp()) }
                ?: WelfareCenterHotGameActivitiesResp()
        }
    }

    /**
     * VipExclusiveGiftReq is built from positional arguments in the order grade, pageNum, appList,
     * acquireCount, so this order must match that constructor's parameter order. For example,
     * grade 3, page 1 and acquireCount 10 only land in the right fields because of this order.
     */
    override suspend fun getGradeGiftListData(
        grade: Int,
        pageNum: Int,
        appList: List<GameUpdateBean>?,
        acquireCount: Int,
    ): VipGiftPackResp {
        return try {
            val request = VipExclusiveGiftReq(grade, pageNum, appList, acquireCount)
            getWelfareApi().getGradeGiftListData(buildReqBody(request))
        }catch (e: Throwable){
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, VipGiftPackResp()) } ?: VipGiftPackResp()
        }
    }

    /**
     * ExclusiveGiftReq takes grade and the nullable app list positionally, in that order.
     */
    override suspend fun getExclusiveGiftData(
        grade: Int,
        appList: List<GameUpdateBean>?
    ): ExclusiveGiftResp {
        return try {
            val request = ExclusiveGiftReq(grade, appList)
            getWelfareApi().getExclusiveGiftData(buildReqBody(request))
        }catch (e: Throwable){
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, ExclusiveGiftResp()) } ?: ExclusiveGiftResp()
        }
    }

    /**
     * The single assId string is wrapped in HomeWelfareMoreListReq and sent to
     * getHomeWelfareMoreList.
     */
    override suspend fun getHomeWelfareMoreList(assId: String): WelfareHomeListResp {
        return try {
            val request = HomeWelfareMoreListReq(assId)
            getWelfareApi().getHomeWelfareMoreList(buildReqBody(request))
        }catch (e: Throwable){
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, WelfareHomeListResp()) } ?: WelfareHomeListResp()
        }
    }

    /**
     * Sends the caller's possibly null app list in a WelfareCenterReq and returns the
     * welfare-center page data.
     */
    override suspend fun getWelfareCenterData(appList: List<GameUpdateBean>?): WelfareCenterResp {
        return try {
            val request = WelfareCenterReq(appList)
            getWelfareApi().getWelfareCenterData(buildReqBody(request))
        }catch (e: Throwable){
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, WelfareCenterResp()) } ?: WelfareCenterResp()
        }
    }

    /**
     * Unlike the other claim methods, this one mutates the request object the caller passed in.
     * After the call, the caller's ClaimGiftReq holds the device and deviceInfo values set here.
     */
    override suspend fun takeGift(req: ClaimGiftReq): WelfareTakeGiftResp {
        return try {
            req.device = buildDeviceInfo()
            req.deviceInfo = getRiskSDKDeviceInfo()
            getWelfareApi().takeGift(buildReqBody(req))
        } catch (e: Throwable) {
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, WelfareTakeGiftResp()) }
                ?: WelfareTakeGiftResp()
        }
    }

    /**
     * Named arguments fill ReceiveGiftReq with the package, gift, realm and role ids. Device and
     * risk info are then added before the body is built, just as in takeWelfareEnjoyCardGift.
     */
    override suspend fun takeDownloadGift(
        packageName: String,
        giftId: String,
        realmId: String,
        roleId: String
    ): WelfareTakeGiftResp {
        return try {
            val requestInfo = ReceiveGiftReq(packageName = packageName, giftId = giftId, realmId = realmId, roleId = roleId)
            requestInfo.device = buildDeviceInfo()
            requestInfo.deviceInfo = getRiskSDKDeviceInfo()
            getWelfareApi().takeDownloadGift(buildReqBody(requestInfo))
        }catch (e: Throwable){
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, WelfareTakeGiftResp()) } ?: WelfareTakeGiftResp()
        }
    }

    /**
     * getGiftDetailList and getWelfareGiftDetailList build the same GiftDetailByPkgNameReq from a
     * possibly null package name. They differ in endpoint and response type.
     */
    override suspend fun getGiftDetailList(packageName: String?): WelfareGiftResp  {
        return try {
            val request = GiftDetailByPkgNameReq(packageName.orEmpty())
            getWelfareApi().getGiftDetailList(buildReqBody(request))
        }catch (e : Throwable){
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, WelfareGiftResp()) } ?: WelfareGiftResp()
        }
    }

    /**
     * Uses the same null-to-empty handling of packageName as getGiftDetailList, but returns
     * WelfareGiftListResp from getWelfareGiftDetailList.
     */
    override suspend fun getWelfareGiftDetailList(packageName: String?): WelfareGiftListResp {
        return try {
            val request = GiftDetailByPkgNameReq(packageName.orEmpty())
            getWelfareApi().getWelfareGiftDetailList(buildReqBody(request))
        }catch (e : Throwable){
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, WelfareGiftListResp()) } ?: WelfareGiftListResp()
        }
    }

    /**
     * Unlike the two methods above, a null or empty package name skips the network entirely.
     */
    override suspend fun getWelfareGiftDetailVipList(packageName: String?): WelfareGiftVipListResp {
        return try {
            // When the check fails, an error is logged under the tag "BaseReqImpl" and an empty
            // WelfareGiftVipListResp is returned from the whole function. The early return sits
            // inside try, but it is a normal return and does not reach the catch block. After the
            // check, packageName is smart-cast to a non-null String for the request.
            if (packageName.isNullOrEmpty()){
                GCLog.e("BaseReqImpl", "getWelfareGiftDetailVipList  packageName isNullOrEmpty")
                return WelfareGiftVipListResp()
            }
            val request = GiftDetailByPkgNameReq(packageName)
            getWelfareApi().getWelfareGiftDetailVipList(buildReqBody(request))
        }catch (e : Throwable){
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, WelfareGiftVipListResp()) } ?: WelfareGiftVipListResp()
        }
    }

    /**
     * GiftTokenLinkReq takes giftId first and packageName second, matching this method's parameter
     * order.
     */
    override suspend fun getGiftTokenLinkById(giftId: String, packageName: String): GiftTokenLinkResp  {
        return try {
            val request = GiftTokenLinkReq(giftId, packageName)
            getWelfareApi().getGiftTokenLinkById(buildReqBody(request))
        }catch (e : Throwable){
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, GiftTokenLinkResp()) } ?: GiftTokenLinkResp()
        }
    }

    /**
     * The service name and the endpoint name differ: this method calls cancelUserAutoRenew, using
     * a default request body.
     */
    override suspend fun cancelAutoRenewService(): BaseResponseInfo  {
        return try {
            val request = BaseRequestInfo()
            getWelfareApi().cancelUserAutoRenew(buildReqBody(request))
        }catch (e : Throwable){
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, BaseResponseInfo()) } ?: BaseResponseInfo()
        }
    }

    /**
     * Forwards the caller-built request to the WelfareApi method getAccelerationSupport.
     */
    override suspend fun getGameSpaceAccelSupport(gameSpaceAccelSupportReq: GameSpaceAccelSupportReq): GameSpaceAccelSupportResp {
        return try {
            getWelfareApi().getAccelerationSupport(buildReqBody(gameSpaceAccelSupportReq))
        }catch (e : Throwable){
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, GameSpaceAccelSupportResp()) } ?: GameSpaceAccelSupportResp()
        }
    }

    /**
     * Passes the game-space gift request straight to getGameZone and returns
     * GameSpaceGameGiftResp.
     */
    override suspend fun getGameZone(gameSpaceGiftReq: GameSpaceGiftReq): GameSpaceGameGiftResp {
        return try {
            getWelfareApi().getGameZone(buildReqBody(gameSpaceGiftReq))
        }catch (e : Throwable){
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, GameSpaceGameGiftResp()) } ?: GameSpaceGameGiftResp()
        }
    }

    /**
     * InstallPackageNameForWelfareReq is created empty and then filled field by field. Device and
     * risk info are set before buildReqBody, as in the gift claims.
     */
    override suspend fun uploadInstallPackageNameForWelfare(packageName: String): BaseResponseInfo  {
        return try {
            val request = InstallPackageNameForWelfareReq()
            request.appPackageName = packageName
            request.device = buildDeviceInfo()
            request.deviceInfo = getRiskSDKDeviceInfo()
            getWelfareApi().uploadInstallPackageNameForWelfare(buildReqBody(request))
        }catch (e: Throwable){
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, BaseResponseInfo()) } ?: BaseResponseInfo()
        }

    }

    /**
     * Holds the lazily created service and instance. Neither is created until the first call that
     * needs it.
     */
    companion object {
        @get:JvmName("singleton") val singleton get() = getSingleton()
        /**
         * Stays null until the first request calls getWelfareApi. It is then reused by every
         * method for the life of the process.
         */
        private var welfareApi: WelfareApi? = null
        private var welfareReqImpl: WelfareReqImpl? = null

        /**
         * Builds the Retrofit instance through NetworkLoggerHelper with GameCenterDomain and
         * GcxhttpManager, then creates the WelfareApi proxy only when none is cached. The cast
         * turns the nullable field into the non-null return type.
         */
        private fun getWelfareApi(): WelfareApi {
            if (welfareApi == null) {
                welfareApi = NetworkLoggerHelper.createRetrofit(GameCenterDomain, GcxhttpManager, 30L, false).create(WelfareApi::class.java)
            }
            return welfareApi as WelfareApi
        }

        /**
         * Creates the only instance on the first call, which the private constructor allows from
         * inside the class. Later calls return the cached object.
         */
        private fun getWelfareReqImpl(): WelfareReqImpl {
            if (welfareReqImpl == null) {
                welfareReqImpl = WelfareReqImpl()
            }
            return welfareReqImpl as WelfareReqImpl
        }

        /**
         * Public accessor used by the singleton property.
         */
        fun getSingleton(): WelfareReqImpl {
            return getWelfareReqImpl()
        }
    }


}
