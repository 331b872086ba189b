/*
 * Requests mine info through the IVip network interface, stores it in PreMineRepository and stamps
 * it with request timing and the caller's login flag.
 */
package com.hihonor.gamecenter.module.mine

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_vip.IVip
import com.hihonor.gamecenter.bu_base.vip.VipHelperCenter

internal suspend fun preGetMineInfo(isLogin: Boolean) {
    GCLog.d("PreMineRepository", "preGetMineInfo start")
    // Taken before the suspending call so requestTime includes the network wait.
    val requestStartTime = System.currentTimeMillis()

    val reqInterface = NetRequestFactory.create<IVip>()
    PreMineRepository.mineInfo = reqInterface.mineInfo(VipHelperCenter.getNotSupportTypes())////获取我的Vip首页信息
    GCLog.d("PreMineRepository", "preGetMineInfo end ")

    val requestEndTime = System.currentTimeMillis()
    // Stamps are skipped when the response is null; a start of 1000 and an end of 1250 give a
    // requestTime of 250 ms.
    PreMineRepository.mineInfo?.requestEndTime = requestEndTime
    PreMineRepository.mineInfo?.requestStartTime = requestStartTime
    PreMineRepository.mineInfo?.requestTime = requestEndTime - requestStartTime
    PreMineRepository.mineInfo?.isLogin = isLogin

}
