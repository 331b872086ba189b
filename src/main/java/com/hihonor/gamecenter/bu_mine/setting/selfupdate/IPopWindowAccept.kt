package com.hihonor.gamecenter.bu_mine.setting.selfupdate

/**
 * A callback given to the update dialog. ForceUpdate and PopWindowUpdate start downloading inside
 * it.
 */
interface IPopWindowAccept {
    fun onPopWindowAccept()
}
