/*
 * Implements ISpaceProvider by turning the repository's per-game seven-day usage into
 * PlayingDurationBean items, skipping games whose seven-day usage string is empty. The repository
 * is created lazily on first use.
 */
package com.hihonor.gamecenter.bu_game_space.utils

import com.hihonor.gamecenter.base_net.data.PlayingDurationBean
import com.hihonor.gamecenter.bu_base.router.provider.ISpaceProvider
import com.hihonor.gamecenter.bu_game_space.fragment.SpaceRepository

class SpaceProviderImpl : ISpaceProvider {

    val mSpaceRepository: SpaceRepository by lazy { SpaceRepository() }

    override fun getPlayTime(): MutableList<PlayingDurationBean> {
       val result=ArrayList<PlayingDurationBean>()
        val data=mSpaceRepository.getSpaceGamesPlayTime()
        // A null result from the repository gives an empty list.
        data?.forEach {
            if (it.latestSevenDayUseTime.isNotEmpty()){
                result.add(PlayingDurationBean().apply {
                    packageName=it.pkgName
                    playTime=it.latestSevenDayUseTime
                })
            }
        }
        return result
    }

    override fun init() {
    }
}
