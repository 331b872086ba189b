/*
 * Maps a dialog theme to a fixed theme resource id: POSITIVE gets its own id and every other value
 * gets the normal one.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy

object DialogHelper {
    enum class DialogTheme {
        NORMAL, POSITIVE
    }
    fun getThemeResId(dialogTheme: DialogTheme): Int {
        return when (dialogTheme) {
            DialogTheme.POSITIVE -> getPositiveThemeResId()
            else -> getNormalThemeResId()
        }
    }

    fun getNormalThemeResId(): Int {
        return 0x0206002B

    }
    fun getPositiveThemeResId(): Int {
        return 0x020601AE
    }
}
