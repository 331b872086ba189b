/*
 * Holds one preferences wrapper for game use-frequency data, created once with the object.
 */
package com.hihonor.gamecenter.bu_base.manager

import com.hihonor.gamecenter.com_utils.utils.SPreferenceWrap

/**
 * 游戏使用频率sp管理类
 */
object GameUseFrequencySPManager {
    private val TAG = GameUseFrequencySPManager::class.simpleName

    private val mSharedPreferences = SPreferenceWrap(
        "",
        "sp_file_name_game_use_frequency_manager",
        ""
    )
}
