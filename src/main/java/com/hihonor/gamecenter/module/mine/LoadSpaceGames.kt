package com.hihonor.gamecenter.module.mine

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_game_space.bean.SpaceGameAppBean

/**
 * 预加载游戏空间
 */
fun loadSpaceGames(): List<SpaceGameAppBean> {
    GCLog.i("PreMineRepository", "preGameSpaceInfo getSpaceGames start")
    // The list the game assistant holds now, filled from the package manager.
    return PreMineRepository.spaceGames
}
