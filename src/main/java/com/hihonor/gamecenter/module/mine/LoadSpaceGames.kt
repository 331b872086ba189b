package com.hihonor.gamecenter.module.mine

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_game_space.bean.SpaceGameAppBean

/**
 * 预加载游戏空间
 */
fun loadSpaceGames(): List<SpaceGameAppBean> {
    GCLog.i("PreMineRepository", "preGameSpaceInfo getSpaceGames start")
    // Returns whatever the repository currently holds; nothing is fetched here.
    return PreMineRepository.spaceGames
}
