/*
 * Sends the mall's flash-sale, schedule-reservation and order requests through one lazily built
 * Retrofit MallApi. Callers reach the single MallReqImpl through singleton or getSingleton,
 * because the constructor is private. Most IMall methods attach the results of buildDeviceInfo and
 * getRiskSDKDeviceInfo, then serialise the request with buildReqBody or buildReqMap from
 * BaseReqImpl and await the matching MallApi call. Anything thrown inside runCatching goes to
 * netErrorHandle together with a new empty response of the method's return type, and its result is
 * returned. This covers device-info building as well as the network call.
 */
package com.hihonor.gamecenter.base_net.i_mall

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.core.BaseReqImpl
import com.hihonor.gamecenter.base_net.core.GcxhttpManager
import com.hihonor.gamecenter.base_net.data.CommodityDetailsBean
import com.hihonor.gamecenter.base_net.data.ScheduleOrderInfoBean
import com.hihonor.gamecenter.base_net.request.BaseMallReq
import com.hihonor.gamecenter.base_net.request.CancelOrderReq
import com.hihonor.gamecenter.base_net.request.CancelReservationScheduleReq
import com.hihonor.gamecenter.base_net.request.StartFlashSaleReq
import com.hihonor.gamecenter.base_net.response.FlashSaleDateListResp
import com.hihonor.gamecenter.base_net.response.OrderStatusResp
import com.hihonor.gamecenter.base_net.response.ScheduleListResp
import com.hihonor.gamecenter.base_net.response.StartFlashSaleResp
import com.hihonor.gamecenter.base_net.utils.GameCenterDomain
import unnamed.NetworkLoggerHelper

/**
 * The private constructor means instances come only from getMallReqImpl in the companion.
 */
class MallReqImpl private constructor(): BaseReqImpl(), IMall{

    companion object{
        /**
         * The getter is exposed to Java as singleton() and delegates to getSingleton on every
         * read.
         */
        @get:JvmName("singleton") val singleton get() = getSingleton()

        /**
         * Stays null until the first getMallApi call, after which every request reuses the same
         * proxy.
         */
        private var mallApi: MallApi? = null

        /**
         * Stays null until the first getSingleton or singleton access, which stores the one
         * instance here.
         */
        private var mallReqImpl: MallReqImpl? = null

        private fun getMallApi(): MallApi{
            if (mallApi == null) {
                // Runs only on the first call; the Retrofit built from GameCenterDomain,
                // GcxhttpManager, 30L and false creates the MallApi proxy.
                mallApi = NetworkLoggerHelper.createRetrofit(
                    GameCenterDomain,
                    GcxhttpManager,
                    30L,
                    false
                ).create(MallApi::class.java)
            }
            return mallApi as MallApi
        }

        /**
         * Creates the instance on first use and returns that same object on every later call.
         */
        private fun getMallReqImpl(): MallReqImpl{
            if (mallReqImpl == null) {
                mallReqImpl = MallReqImpl()
            }
            return mallReqImpl as MallReqImpl
        }

        /**
         * 获取单例
         */
        fun getSingleton() = getMallReqImpl()
    }

    /**
     * Writes device and deviceInfo onto the caller's CancelOrderReq before serialising it, so the
     * caller's object stays changed even if the call then fails.
     */
    override suspend fun cancelOrder(cancelOrderReq: CancelOrderReq): BaseResponseInfo? {
        return runCatching {
            cancelOrderReq.device = buildDeviceInfo()
            cancelOrderReq.deviceInfo = getRiskSDKDeviceInfo()
            getMallApi().cancelOrder(buildReqBody(cancelOrderReq))
        }.getOrElse {
            netErrorHandle(it, BaseResponseInfo())
        }
    }

    /**
     * Sends only the scheduleId wrapped in CancelReservationScheduleReq, with no device fields,
     * unlike the other methods.
     */
    override suspend fun cancelReservationSchedule(scheduleId: Long): CommonDataResponse<ScheduleOrderInfoBean> {
        return runCatching {
            getMallApi().cancelReservationSchedule(buildReqBody(CancelReservationScheduleReq(scheduleId)))
        }.getOrElse {
            netErrorHandle(it, CommonDataResponse<ScheduleOrderInfoBean>())
        }
    }

    /**
     * Builds a seven-entry map. For example, productId 5 and scheduleId 7 with a null pageId send
     * productId=5, scheduleId=7, device, deviceInfo, pageId="", sourceLink and flowCode.
     */
    override suspend fun getCommodityDetails(productId: Long, scheduleId: Long, baseMallReq: BaseMallReq): CommonDataResponse<CommodityDetailsBean> {
        return runCatching {
            getMallApi().getCommodityDetails(buildReqMap(HashMap<String, Any>().apply {
                put("productId", productId)
                put("scheduleId", scheduleId)
                put("device", buildDeviceInfo())
                put("deviceInfo", getRiskSDKDeviceInfo())
                // The map is HashMap<String, Any> and cannot hold null, so a null pageId,
                // sourceLink or flowCode is sent as an empty string. The same rule holds in every
                // map-based method.
                put("pageId", baseMallReq.pageId ?: "")
                put("sourceLink", baseMallReq.sourceLink ?: "")
                put("flowCode", baseMallReq.flowCode ?: "")
            }))
        }.getOrElse {
            netErrorHandle(it, CommonDataResponse<CommodityDetailsBean>())
        }
    }

    /**
     * Carries no date of its own: only the device fields and the page, source and flow fields from
     * baseMallReq.
     */
    override suspend fun getDateList(baseMallReq: BaseMallReq): FlashSaleDateListResp {
        return runCatching {
                getMallApi().getDateList(buildReqMap(HashMap<String, Any>().apply {
                    put("device", buildDeviceInfo())
                    put("deviceInfo", getRiskSDKDeviceInfo())
                    put("pageId", baseMallReq.pageId ?: "")
                    put("sourceLink", baseMallReq.sourceLink ?: "")
                    put("flowCode", baseMallReq.flowCode ?: "")
                }))
            }.getOrElse {
                netErrorHandle(it, FlashSaleDateListResp())
            }
    }

    /**
     * The orderNo is sent unchanged next to the shared device and page fields.
     */
    override suspend fun getOrderStatus(orderNo: String, baseMallReq: BaseMallReq): CommonDataResponse<OrderStatusResp>? {
        return runCatching {
                getMallApi().getOrderStatus(buildReqMap(HashMap<String, Any>().apply {
                    put("orderNo", orderNo)
                    put("device", buildDeviceInfo())
                    put("deviceInfo", getRiskSDKDeviceInfo())
                    put("pageId", baseMallReq.pageId ?: "")
                    put("sourceLink", baseMallReq.sourceLink ?: "")
                    put("flowCode", baseMallReq.flowCode ?: "")
                }))
            }.getOrElse {
                netErrorHandle(it, CommonDataResponse<OrderStatusResp>())
            }
    }

    override suspend fun getScheduleList(scheduleDate: String, baseMallReq: BaseMallReq): ScheduleListResp {
        return runCatching {
                getMallApi().getScheduleList(buildReqMap(HashMap<String, Any>().apply {
                    // The scheduleDate argument is sent under the key "date".
                    put("date", scheduleDate)
                    put("device", buildDeviceInfo())
                    put("deviceInfo", getRiskSDKDeviceInfo())
                    put("pageId", baseMallReq.pageId ?: "")
                    put("sourceLink", baseMallReq.sourceLink ?: "")
                    put("flowCode", baseMallReq.flowCode ?: "")
                }))
            }.getOrElse {
                netErrorHandle(it, ScheduleListResp())
            }
    }

    /**
     * Mutates the caller's baseMallReq the same way cancelOrder mutates its request. On failure, a
     * fresh StartFlashSaleResp is passed to netErrorHandle.
     */
    override suspend fun getWaitPaymentOrder(baseMallReq: BaseMallReq): StartFlashSaleResp? {
        return runCatching {
                baseMallReq.device = buildDeviceInfo()
                baseMallReq.deviceInfo = getRiskSDKDeviceInfo()
                getMallApi().getWaitPaymentOrder(buildReqBody(baseMallReq))
            }.getOrElse {
                netErrorHandle(it, StartFlashSaleResp())
            }
    }

    /**
     * Uses the same map layout as getCommodityDetails, but without productId.
     */
    override suspend fun reservationSchedule(scheduleId: Long, baseMallReq: BaseMallReq): CommonDataResponse<ScheduleOrderInfoBean> {
        return runCatching {
            getMallApi().reservationSchedule(buildReqMap(HashMap<String, Any>().apply {
                put("scheduleId", scheduleId)
                put("device", buildDeviceInfo())
                put("deviceInfo", getRiskSDKDeviceInfo())
                put("pageId", baseMallReq.pageId ?: "")
                put("sourceLink", baseMallReq.sourceLink ?: "")
                put("flowCode", baseMallReq.flowCode ?: "")
            }))
        }.getOrElse {
            netErrorHandle(it, CommonDataResponse<ScheduleOrderInfoBean>())
        }
    }

    /**
     * Sets device and deviceInfo on the caller's StartFlashSaleReq before the body is built, so
     * they are serialised with it.
     */
    override suspend fun startFlashSale(startFlashSaleReq: StartFlashSaleReq): StartFlashSaleResp {
        return runCatching {
                startFlashSaleReq.device = buildDeviceInfo()
                startFlashSaleReq.deviceInfo = getRiskSDKDeviceInfo()
                getMallApi().startFlashSale(buildReqBody(startFlashSaleReq))
            }.getOrElse {
                netErrorHandle(it, StartFlashSaleResp())
            }
    }

}
