/*
 * Hands the list, null included, straight to spaceGamesLiveData; setValue requires the main
 * thread.
 */
package com.hihonor.gamecenter.module.mine

import com.hihonor.gamecenter.bu_game_space.bean.SpaceGameAppBean

/**
 * 预加载游戏空间
 */
fun postSpaceGames(spaceGameList: List<SpaceGameAppBean>?) {
    PreMineRepository.spaceGamesLiveData.value = spaceGameList
}
