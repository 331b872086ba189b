/*
 * Lists the agreement sign sources, each carrying the string code reported for it.
 */
package com.hihonor.gamecenter.boot.report

enum class AgreementSignSource(var source: String) {
    GAME_CENTER("1"), //游戏中心
    GAME_ASSISTANT("2"); //游戏助手
}
