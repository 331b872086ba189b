package com.hihonor.gamecenter.gamesdk.sdk.proxy.data

/**
 * 排队信息Bean
 *
 * @property message 描述
 * @property time 预计等待时间
 * @property index 当前任务的排队位置
 * @property waitTotalNum 前面等待的用户数
 * @property queues 云资源队列信息
 */
data class CloudQueueBean(
    val message: String,
    val time: String,
    val index: Int,
    val waitTotalNum: Int,
    val queues: String
)
