/*
 * Maps three entry points to string codes "1" to "3".
 */
package com.hihonor.gamecenter.base_report.constant

enum class ReportEnterCode(var code: String) {
    SHORTCUT("1"),
    GAME_CENTER("2"),
    GAME_ASSISTANT("3"),
}
