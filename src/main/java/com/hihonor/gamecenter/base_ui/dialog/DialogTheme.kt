/*
 * Two named dialog theme choices, ALERT and POSITIVE.
 */
package com.hihonor.gamecenter.base_ui.dialog

enum class DialogTheme {
    ALERT,
    POSITIVE
}
