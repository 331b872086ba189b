/*
 * Serves the welfare center's network needs: page data, paged hot game activities, the discount
 * pop-up and its record call, and coupon claiming for members. Welfare calls go through the
 * IWelfare service and the coupon call through IVip, each obtained from NetRequestFactory on every
 * call.
 */
package com.hihonor.gamecenter.bu_welfare.center

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.GameUpdateBean
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_vip.IVip
import com.hihonor.gamecenter.base_net.i_welfare.IWelfare
import com.hihonor.gamecenter.base_net.response.DiscountDialogResp
import com.hihonor.gamecenter.base_net.response.WelfareCenterHotGameActivitiesResp
import com.hihonor.gamecenter.base_net.response.WelfareCenterResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

/**
 * 福利中心：页面数据、热门活动分页、优惠弹窗、会员领券
 */
class WelfareCenterRepository : BaseRepository() {

    /**
     * appList may be null and is forwarded unchanged.
     */
    suspend fun getWelfareCenterData(appList: List<GameUpdateBean>?): WelfareCenterResp =
        NetRequestFactory.create<IWelfare>().getWelfareCenterData(appList)

    suspend fun getHotGameActivityList(type: Int, pageNum: Int): WelfareCenterHotGameActivitiesResp =
        NetRequestFactory.create<IWelfare>().getHotGameActivitySublist(type, pageNum)

    suspend fun getHotGameActivitySubList(type: Int, pageNum: Int): WelfareCenterHotGameActivitiesResp =
        NetRequestFactory.create<IWelfare>().getHotGameActivitySublist(type, pageNum)

    /**
     * popScene is passed through unchanged to pick the pop-up data the server returns.
     */
    suspend fun getDiscountWindowInfo(popScene: Int): DiscountDialogResp =
        NetRequestFactory.create<IWelfare>().getDiscountWindowInfo(popScene)

    /**
     * Sends popId and returns the base response info.
     */
    suspend fun discountWindowRecord(popId: String): BaseResponseInfo =
        NetRequestFactory.create<IWelfare>().discountWindowRecord(popId)

    /**
     * None of the five arguments is checked here; all go to the server unchanged.
     */
    suspend fun getVipUserReceiveCouponCmdInfo(
        vipId: String,
        receiveNum: Int,
        batchTag: String,
        udid: String,
        ip: String
    ): BaseResponseInfo =
        NetRequestFactory.create<IVip>().vipUserObtainCoupon(vipId, receiveNum, batchTag, udid, ip) ?: BaseResponseInfo()
}
