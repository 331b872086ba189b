/*
 * Reads the spaceGames property of GameAssistantClient once and discards the result.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.gamecenter.bu_game_space.utils.GameAssistantClient

internal fun initSpaceGames() {
    GameAssistantClient.spaceGames
}
