/*
 * Numeric request codes for reservation calls, including fetching my reservation list.
 */
package com.hihonor.gamecenter.base_net.i_reserve

object ReserveReqCode {
    const val RESERVE_APP_BY_REF_ID = 101170

    /**
     * 获取我的预约
     */
    const val GET_MY_RESERVE_APP_LIST = 101171
}
