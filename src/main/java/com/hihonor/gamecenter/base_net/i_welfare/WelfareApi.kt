/*
 * Declares the game center's welfare HTTP endpoints as one Retrofit service interface. These cover
 * gifts, membership cards, activities, prizes, reservations and unread counts. Each method sends a
 * caller-built String as the POST body and suspends until the reply is converted to its declared
 * response type. No state is shared between calls. Callers must reach these methods through an
 * implementation that Retrofit generates from this interface, and call them from a coroutine.
 */
package com.hihonor.gamecenter.base_net.i_welfare

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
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

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit's create builds the implementation of this interface, so each annotation here is the
 * whole request definition. Every path starts with a slash, which makes Retrofit resolve it
 * against the host root and drop any path segment in the base URL. A null requestBody makes
 * Retrofit throw IllegalArgumentException before sending, even though the parameter type allows
 * null. A non-2xx status surfaces as HttpException from the suspend call.
 */
interface WelfareApi {

    /**
     * The body String is passed through unchanged to whatever converter the Retrofit instance is
     * configured with, so callers must already have serialized the request payload.
     */
    @POST("/game/userapi/v1/mcard/info")
    suspend fun getWelfareEnjoyCardInfo(@Body requestBody: String?): WelfareEnjoyCardResp

    @POST("/game/marketapi/v1/acitivty/list")
    suspend fun getActivityListByPkgName(@Body requestBody: String?): GetActivityListResp

    @POST("/game/gift/v1/mcard/user/giftRecord")
    suspend fun getGiftRecordInfo(@Body requestBody: String?): GiftRecordResp

    @POST("/game/vip/v1/mcard/user/couponRecord")
    suspend fun getCouponRecordInfo(@Body requestBody: String?): CouponRecordResp

    /**
     * This method and getWelfareEnjoyCardActivatedInfoV2 share the WelfareEnjoyCardActivatedResp
     * type but hit different paths. A caller can switch between them without changing how the
     * result is parsed.
     */
    @POST("/game/userapi/v1/mcard/buyInfo")
    suspend fun getWelfareEnjoyCardActivatedInfo(@Body requestBody: String?): WelfareEnjoyCardActivatedResp

    @POST("/game/giftapi/v1/download-gift/transit-page")
    suspend fun getExclusiveGiftData(@Body requestBody: String?): ExclusiveGiftResp

    @POST("/game/giftapi/v1/download-gift/page")
    suspend fun getGradeGiftListData(@Body requestBody: String?): VipGiftPackResp

    @POST("/game/giftapi/v1/gift/detail")
    suspend fun getGiftDetailById(@Body requestBody: String?): GiftDetailResp

    @POST("/game/gift/v1/game-gift/list")
    suspend fun getGiftDetailList(@Body requestBody: String?): WelfareGiftResp

    @POST("/game/gift/v1/token-link/getDeepLink")
    suspend fun getGiftTokenLinkById(@Body requestBody: String?): GiftTokenLinkResp

    @POST("/game/userapi/v1/mcard/rightDesc")
    suspend fun getWelfareEnjoyCardEquityStatementInfo(@Body requestBody: String?): WelfareEnjoyCardEquityStatementInfoResp

    @POST("/game/userapi/v1/mcard/createOrder")
    suspend fun welfareEnjoyCardCreateOrder(@Body requestBody: String?): WelfareEnjoyCardCreateOrderResp

    /**
     * Returns only BaseResponseInfo, so callers get a status envelope and no payload for this
     * call.
     */
    @POST("/game/userapi/v1/mcard/endTimePop")
    suspend fun getWelfareEnjoyCardIsHasShow(@Body requestBody: String?): BaseResponseInfo

    /**
     * This method, takeGift and takeWelfareEnjoyCardGift each decode into WelfareTakeGiftResp.
     * Result handling can be shared even though the three calls use different gift services.
     */
    @POST("/game/giftapi/v1/download/acquire")
    suspend fun takeDownloadGift(@Body requestBody: String?): WelfareTakeGiftResp

    @POST("/game/gift/v1/acquire")
    suspend fun takeGift(@Body requestBody: String?): WelfareTakeGiftResp

    @POST("/game/giftapi/v1/mcard/acquire")
    suspend fun takeWelfareEnjoyCardGift(@Body requestBody: String?): WelfareTakeGiftResp

    /**
     * This method and getReserveGiftDetailList both return WelfareGiftListResp, so one list
     * renderer can serve both.
     */
    @POST("/game/giftapi/v1/download/detail")
    suspend fun getWelfareGiftDetailList(@Body requestBody: String?): WelfareGiftListResp

    /**
     * This method and getUserReceivedGiftList use different paths but parse into the same
     * WelfareReceivedGiftResp.
     */
    @POST("/game/giftapi/v2/user/detail")
    suspend fun getReceivedGiftList(@Body requestBody: String?): WelfareReceivedGiftResp

    @POST("/game/marketapi/v1/other/prize/list")
    suspend fun getMyOtherPrizesList(@Body requestBody: String?): MyOtherPrizesResp

    @POST("/game/marketapi/v1/receiving/link")
    suspend fun getPrizeAddressInfo(@Body requestBody: String?): MyOtherPrizeAddressResp

    @POST("/game/giftapi/v1/user/brief")
    suspend fun getUserWelfareNumInfo(@Body requestBody: String?): WelfareNumByUserResp

    @POST("/game/vip/v1/welfareCenter/activity/sublist")
    suspend fun getHotGameActivitySublist(@Body requestBody: String?): WelfareCenterHotGameActivitiesResp

    @POST("/game/pageapi/v1/welfareCenter")
    suspend fun getWelfareCenterData(@Body requestBody: String?): WelfareCenterResp

    @POST("/game/giftapi/v1/component/more")
    suspend fun getHomeWelfareMoreList(@Body requestBody: String?): WelfareHomeListResp

    @POST("/game/zoneApi/v1/acceleration/check")
    suspend fun getAccelerationSupport(@Body requestBody: String?): GameSpaceAccelSupportResp

    /**
     * The payload is wrapped in CommonDataResponse, so the MyPointsMallResp sits inside the
     * generic envelope rather than being the top-level object.
     */
    @POST("/game/vip/v1/welfareCenter/honorPoints/getConfig")
    suspend fun getMyMallLink(@Body requestBody: String?): CommonDataResponse<MyPointsMallResp>

    /**
     * This is a report call: the reply is only BaseResponseInfo, and the caller's package data
     * travels entirely in the String body.
     */
    @POST("/game/vip/v1/welfareCenter/downloadReport")
    suspend fun uploadInstallPackageNameForWelfare(@Body requestBody: String?): BaseResponseInfo

    @POST("/game/userRole/v1/fetch")
    suspend fun getUserRoleListData(@Body requestBody: String?): DirectGiftBaseResponse

    @POST("/game/gift/v1/user-gift/list")
    suspend fun getUserReceivedGiftList(@Body requestBody: String?): WelfareReceivedGiftResp

    /**
     * Returns CommonDataResponse<CardAutoRenewDetailResp>. cancelUserAutoRenew acts on the same
     * subscription but only yields BaseResponseInfo, so callers that need the new state must query
     * again.
     */
    @POST("/game/vip/v1/mcard/user/subscriptionInfo")
    suspend fun getUserAutoRenewDetail(@Body requestBody: String?): CommonDataResponse<CardAutoRenewDetailResp>

    @POST("/game/vip/v1/mcard/user/cancelSubscription")
    suspend fun cancelUserAutoRenew(@Body requestBody: String?): BaseResponseInfo

    /**
     * This method returns DiscountDialogResp, while discountWindowRecord returns only
     * BaseResponseInfo. The second call carries no popup data back.
     */
    @POST("/game/vip/v1/mcard/activity/popInfo")
    suspend fun getDiscountWindowInfo(@Body requestBody: String?): DiscountDialogResp

    @POST("/game/vip/v1/mcard/activity/popedRecord")
    suspend fun discountWindowRecord(@Body requestBody: String?): BaseResponseInfo

    /**
     * OpeningRecordResp arrives inside CommonDataResponse, like the other subscription queries
     * under the same mcard user path.
     */
    @POST("/game/vip/v1/mcard/user/bookRecord")
    suspend fun getUserBookRecord(@Body requestBody: String?): CommonDataResponse<OpeningRecordResp>

    @POST("/game/pageapi/v1/detail/gamezone")
    suspend fun getGameZone(@Body requestBody: String?): GameSpaceGameGiftResp

    /**
     * The subscription status comes back wrapped in
     * CommonDataResponse<WelfareCardSubscriptionStatus>, so callers unwrap the envelope before
     * reading it.
     */
    @POST("/game/vip/v1/mcard/user/onSubscribing")
    suspend fun querySubscribingStatus(@Body requestBody: String?): CommonDataResponse<WelfareCardSubscriptionStatus>

    @POST("/game/giftapi/v1/download-level/detail")
    suspend fun getWelfareGiftDetailVipList(@Body requestBody: String?): WelfareGiftVipListResp

    /**
     * This method returns the same type as getWelfareEnjoyCardActivatedInfo but under the vip
     * service path rather than the userapi one.
     */
    @POST("/game/vip/v1/mcard/user/buyInfo")
    suspend fun getWelfareEnjoyCardActivatedInfoV2(@Body requestBody: String?): WelfareEnjoyCardActivatedResp

    @POST("/game/giftapi/v1/unread/brief")
    suspend fun getUserUnreadWelfareCount(@Body requestBody: String?): WelfareUnReadCountResp

    /**
     * This method goes to the order service rather than the gift service. Its request String
     * carries the package list that the reply's ReserveResp describes.
     */
    @POST("/game/orderapi/v1/newGame/orderStatus")
    suspend fun getReserveStatusByPkgList(@Body requestBody: String?): ReserveResp

    /**
     * This method reuses WelfareGiftListResp, like getWelfareGiftDetailList, so reserve gifts can
     * be parsed and shown with the same list model as download gifts.
     */
    @POST("/game/giftapi/v1/reserve/detail")
    suspend fun getReserveGiftDetailList(@Body requestBody: String?): WelfareGiftListResp
}
