/*
 * Constants shared by the game space module, kept in an interface's companion object so callers
 * read them as SpaceCons.NAME. They cover extra keys, a shortcut id with its deep link, content
 * provider access names and a few tuning values.
 */
package com.hihonor.gamecenter.bu_game_space.constant

interface SpaceCons {
    companion object {
        const val ENTER_FROM = "enter_from"
        const val GENERALIZE = "generalize"
        const val GAME_SPACE_JUMP_TO_MAIN = "game_space_jump_to_main"
        const val GAME_SPACE_SHORTCUT_ID = "game_space" // 快捷方式id
        const val GAME_SPACE_DEEP_LINK = "gamespace://contents?caller=3&pageid=1024" // 游戏管家快捷方式跳转深度链接

        /**
         * Content provider URI. The binder key and the two method names after it are grouped with
         * it.
         */
        const val URI = "content://com.hihonor.gameassistant.game.space.aidl.provider"
        const val KEY_BINDER = "SpaceBinder"
        const val METHOD_GET_SERVICE = "getSpaceService"
        const val METHOD_KEEP_LIVE_SERVICE = "spaceServiceKeepLive"

        const val BUTTON_STATUS = 3 // 按钮控件状态

        const val CLEAN_TIP_SHOW = "clean_tip_show"
        const val CLEAN_UP_DELAY = 500L // 延迟触发游戏清理

        const val GAME_POWER_SAVE_MODE = "game_power_save_mode" // 娱乐省电模式

        const val PACKAGE_NAME = "package_name"
        const val P_NAME = "p_name"
    }
}
