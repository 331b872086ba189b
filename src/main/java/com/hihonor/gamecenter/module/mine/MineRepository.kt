/*
 * Groups three suspend calls to the IVip network service. Each call builds the service with
 * NetRequestFactory.create and returns that call's result unchanged, without catching any errors.
 */
package com.hihonor.gamecenter.module.mine

import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_vip.IVip
import com.hihonor.gamecenter.base_net.request.UidReq
import com.hihonor.gamecenter.bu_mine.base.MineBaseRepository

/**
 * 我的页面数据：我的Vip首页信息、荣耀积分账户、vip专属客服上报
 */
class MineRepository : MineBaseRepository() {

    /**
     * notSupportTypes is forwarded as given, including null.
     */
    suspend fun getMineInfo(notSupportTypes: MutableList<Int>?) =
        NetRequestFactory.create<IVip>().mineInfo(notSupportTypes)

    suspend fun queryHonorCoinAccountDetail(req: UidReq) =
        NetRequestFactory.create<IVip>().queryHonorCoinAccountDetail(req)

    suspend fun vipCustomerServiceMark() = NetRequestFactory.create<IVip>().vipCustomerServiceMark()
}
