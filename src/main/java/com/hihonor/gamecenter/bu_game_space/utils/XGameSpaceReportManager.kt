/*
 * Provides a click-event report method that takes a click code and has no effect.
 */
package com.hihonor.gamecenter.bu_game_space.utils

object XGameSpaceReportManager {

    fun reportClickEvent(clickCode: String) {
    }
}
