/*
 * Retrofit contract for the flash-sale mall. It covers product detail, date and schedule listing,
 * starting a sale, order status, unpaid order lookup, order cancel, and schedule appointment with
 * its cancel. Every method posts a caller-serialized string body.
 */
package com.hihonor.gamecenter.base_net.i_mall

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.data.CommodityDetailsBean
import com.hihonor.gamecenter.base_net.data.ScheduleOrderInfoBean
import com.hihonor.gamecenter.base_net.response.FlashSaleDateListResp
import com.hihonor.gamecenter.base_net.response.OrderStatusResp
import com.hihonor.gamecenter.base_net.response.ScheduleListResp
import com.hihonor.gamecenter.base_net.response.StartFlashSaleResp

import retrofit2.http.Body
import retrofit2.http.POST

interface MallApi {
    @POST(value = "/game/flashSale/v1/schedule/product/detail")
    suspend fun getCommodityDetails(@Body body: String?): CommonDataResponse<CommodityDetailsBean>

    @POST(value = "/game/flashSale/v1/date/list")
    suspend fun getDateList(@Body body: String?): FlashSaleDateListResp

    /**
     * This endpoint has no separate date parameter, so the chosen date has to travel inside the
     * body string.
     */
    @POST(value = "/game/flashSale/v1/date/schedule/list")
    suspend fun getScheduleList(@Body body: String?): ScheduleListResp

    /**
     * startFlashSale and the unpaid-order query both parse into StartFlashSaleResp, so a change to
     * that type affects both.
     */
    @POST(value = "/game/flashSale/v1/start")
    suspend fun startFlashSale(@Body body: String?): StartFlashSaleResp

    /**
     * Order status, unpaid order and cancel order allow a null result. The other six declare
     * non-null returns.
     */
    @POST(value = "/game/flashSale/v1/order/status/get")
    suspend fun getOrderStatus(@Body body: String?): CommonDataResponse<OrderStatusResp>?

    @POST(value = "/game/flashSale/v1/order/unpayed/get")
    suspend fun getWaitPaymentOrder(@Body body: String?): StartFlashSaleResp?

    @POST(value = "/game/flashSale/v1/order/cancel")
    suspend fun cancelOrder(@Body body: String?): BaseResponseInfo?

    @POST(value = "/game/flashSale/v1/schedule/appointment")
    suspend fun reservationSchedule(@Body body: String?): CommonDataResponse<ScheduleOrderInfoBean>

    /**
     * Shares CommonDataResponse<ScheduleOrderInfoBean> with the appointment call above.
     */
    @POST(value = "/game/flashSale/v1/schedule/appointment/cancel")
    suspend fun cancelReservationSchedule(@Body body: String?): CommonDataResponse<ScheduleOrderInfoBean>
}
