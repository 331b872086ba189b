/*
 * Maps a VIP grade to the mine tier that styles it, creating a new BaseRank object on every call.
 */
package com.hihonor.gamecenter.bu_mine.vip.state

import com.hihonor.gamecenter.bu_base.vip.BaseRank

object MineRankFactory {
    /**
     * Grades go in threes, so 8 falls in 7..9 and yields MineGold; 0, negatives and anything above
     * 15 fall back to copper.
     */
    fun rankLevel(grade: Int): BaseRank {
        return when (grade) {
            1, 2, 3 -> createInstance("copper")
            4, 5, 6 -> createInstance("silver")
            7, 8, 9 -> createInstance("gold")
            10, 11, 12 -> createInstance("platinum")
            13, 14, 15 -> createInstance("drill")
            else -> createInstance("copper")
        }
    }

    /**
     * rankLevel passes only the five keys matched here, so it never reaches the throw.
     */
    private fun createInstance(state: String): BaseRank {
        return when (state) {
            "copper" -> MineCopper()
            "silver" -> MineSilver()
            "gold" -> MineGold()
            "drill" -> MineDrill()
            "platinum" -> MinePlatinum()
            else -> throw RuntimeException("Type not recognized")
        }
    }
}
