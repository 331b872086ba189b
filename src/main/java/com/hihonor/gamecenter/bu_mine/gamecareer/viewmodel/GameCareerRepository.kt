package com.hihonor.gamecenter.bu_mine.gamecareer.viewmodel

import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.i_gameplay.GamePlayReqImpl
import com.hihonor.gamecenter.base_net.response.GameCareerWeekTimeResp
import com.hihonor.gamecenter.base_net.response.MyGameCareerListResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

/**
 * 游戏生涯数据仓库
 */
class GameCareerRepository : BaseRepository() {

    // 七天游戏时长
    suspend fun getGameTimeList(): CommonDataResponse<GameCareerWeekTimeResp> =
        GamePlayReqImpl.getSingleton().getUserWeekPlayTime() ?: CommonDataResponse()

    // 游戏生涯列表，按 index 分页
    suspend fun getMyGameCareerList(index: Int): MyGameCareerListResp =
        GamePlayReqImpl.getSingleton().myGameCareerList(index, loadPageSize) ?: MyGameCareerListResp()
}
