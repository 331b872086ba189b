package com.hihonor.gamecenter.base_net.i_mall

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.data.CommodityDetailsBean
import com.hihonor.gamecenter.base_net.data.ScheduleOrderInfoBean
import com.hihonor.gamecenter.base_net.request.BaseMallReq
import com.hihonor.gamecenter.base_net.request.CancelOrderReq
import com.hihonor.gamecenter.base_net.request.StartFlashSaleReq
import com.hihonor.gamecenter.base_net.response.FlashSaleDateListResp
import com.hihonor.gamecenter.base_net.response.OrderStatusResp
import com.hihonor.gamecenter.base_net.response.ScheduleListResp
import com.hihonor.gamecenter.base_net.response.StartFlashSaleResp

/**
 * Flash-sale mall operations. Most calls send their own ids together with a BaseMallReq of shared
 * request parameters. startFlashSale and cancelOrder take a complete request object instead, and
 * cancelReservationSchedule takes only the schedule id. getWaitPaymentOrder shares
 * StartFlashSaleResp with startFlashSale, so a pending unpaid order arrives in the same shape as a
 * newly started one. All results are nullable.
 */
interface IMall {

    /**
     * 获取商品详情
     * @param productId 商品ID
     * @param scheduleId 场次ID
     * @param baseMallReq 请求参数
     */
    suspend fun getCommodityDetails(
        productId: Long, scheduleId: Long, baseMallReq: BaseMallReq,
    ): CommonDataResponse<CommodityDetailsBean>?

    /**
     * 获取日期列表接口
     * @param baseMallReq 请求参数
     */
    suspend fun getDateList(baseMallReq: BaseMallReq): FlashSaleDateListResp?

    /**
     * 获取商城场次列表
     *
     * @param scheduleDate 查询场次时的具体日期
     * @param baseMallReq 请求参数
     */
    suspend fun getScheduleList(scheduleDate: String, baseMallReq: BaseMallReq): ScheduleListResp?

    /**
     * 开启抢购
     * @param [startFlashSaleReq] 请求参数
     */
    suspend fun startFlashSale(startFlashSaleReq: StartFlashSaleReq): StartFlashSaleResp

    /**
     * 获取抢购订单状态接口
     * @param orderNo 订单号
     * @param baseMallReq 请求参数
     */
    suspend fun getOrderStatus(orderNo: String, baseMallReq: BaseMallReq): CommonDataResponse<OrderStatusResp>?

    /**
     * 获取待支付订单
     * @param [baseMallReq] 请求参数
     */
    suspend fun getWaitPaymentOrder(baseMallReq: BaseMallReq): StartFlashSaleResp?

    /**
     * 取消抢购订单
     * @param cancelOrderReq 请求参数
     */
    suspend fun cancelOrder(cancelOrderReq: CancelOrderReq): BaseResponseInfo?

    /**
     * 预约场次
     * @param scheduleId 预约的场次id
     * @param baseMallReq 请求参数
     */
    suspend fun reservationSchedule(
        scheduleId: Long, baseMallReq: BaseMallReq,
    ): CommonDataResponse<ScheduleOrderInfoBean>

    /**
     * 场次取消预约
     * @param scheduleId 预约的场次id
     */
    suspend fun cancelReservationSchedule(scheduleId: Long): CommonDataResponse<ScheduleOrderInfoBean>
}
