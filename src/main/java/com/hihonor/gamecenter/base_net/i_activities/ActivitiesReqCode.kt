package com.hihonor.gamecenter.base_net.i_activities

/**
 * 网络请求code码
 */
object ActivitiesReqCode {

    // ----------------------- 特殊活动接口 ----------------//
    /**
     * 活动抽奖结果查询 或 增减抽奖结果
     */
    const val ACTIVITIES_QUERY_OR_INCREASE_LOTTERY_NUM = 101214

    /**
     * 参与活动结果
     */
    const val ACTIVITIES_LOTTERY = 101215

    /**
     * 领取记录
     */
    const val ACTIVITIES_RECEIVE_RECORD = 101216

    /**
     * 活动应用信息
     */
    const val ACTIVITIES_APP_INFO = 101217

    /**
     * 获取活动赠送信息
     */
    const val GET_ACTIVITIES_GIFT_INFO = 101213
}
