/*
 * Declares the suspending call that fetches played quick games; implementations may return null.
 */
package com.hihonor.gamecenter.base_net.i_quickgame

import com.hihonor.gamecenter.base_net.request.PlayedQuickGameReq
import com.hihonor.gamecenter.base_net.response.PlayedQuickGameResp

interface IQuickGame {
    // 获取已体验的快游戏
    suspend fun getPlayedQuickGameList(req: PlayedQuickGameReq): PlayedQuickGameResp?
}
