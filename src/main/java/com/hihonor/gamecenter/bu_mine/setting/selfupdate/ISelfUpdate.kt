package com.hihonor.gamecenter.bu_mine.setting.selfupdate

import com.hihonor.gamecenter.base_net.response.GameSelfUpdateResp

/**
 * A single entry point shared by the update strategies; every implementation here ignores a null
 * response.
 */
interface ISelfUpdate {
    fun update(updateResp: GameSelfUpdateResp?)
}
