package com.hihonor.gamecenter.bu_game_space.utils

/**
 * Declares no members; it is only a named singleton.
 */
object XGameSpaceReportManager {
}
