package com.hihonor.gamecenter.base_net.i_message

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.response.BadgeExperimentalStrategyResp
import com.hihonor.gamecenter.base_net.response.MsgCenterFrameResp
import com.hihonor.gamecenter.base_net.response.MyMsgListResp

/**
 * 消息中心请求
 */
interface IMessage {
    // 消息中心-我的消息列表，tabType 区分消息与游戏动态
    suspend fun getMyMsgList(pageNum: Int, pageSize: Int, tabType: Int): CommonDataResponse<MyMsgListResp>

    // 消息中心框架（二级tab）
    suspend fun getMyMsgLayout(): CommonDataResponse<MsgCenterFrameResp>

    // 按tab置消息已读
    suspend fun getDetailByTab(tabType: Int): BaseResponseInfo

    // 桌面角标实验策略
    suspend fun getBadgeExperimentalStrategy(): CommonDataResponse<BadgeExperimentalStrategyResp>
}
