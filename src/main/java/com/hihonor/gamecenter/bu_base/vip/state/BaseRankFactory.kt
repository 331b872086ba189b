/*
 * Turns a tier key or a numeric VIP grade into the matching BaseRank subclass and builds a display
 * name from it. Grades map in blocks of three, 1 to 3 copper through 13 to 15 drill, and rankLevel
 * passes only known keys to createInstance, so its error branch is reached only by direct callers.
 */
package com.hihonor.gamecenter.bu_base.vip.state

import com.hihonor.gamecenter.bu_base.vip.BaseRank

object BaseRankFactory {
    fun createInstance(state: String, grade: Int = 0): BaseRank {
        return when (state) {
            "copper" -> BaseCopper(grade)
            "silver" -> BaseSilver(grade)
            "gold" -> BaseGold(grade)
            "platinum" -> BasePlatinum(grade)
            "drill" -> BaseDrill(grade)
            else -> throw RuntimeException("Type not recognized")
        }
    }

    /**
     * Appends the star within the tier: grade 8 gives the gold name plus "2", grade 9 has
     * remainder 0 and gets "3", and grade 0 falls back to copper plus "3".
     */
    fun getNameByGrade(grade: Int) :String{
        val selectedRank = rankLevel(grade)
        val rankStar = grade % 3
        val tmp = selectedRank.getRank()
        return if (rankStar > 0) {
            "$tmp$rankStar"
        } else {
            "${tmp}3"
        }
    }

    fun rankLevel(grade: Int):BaseRank{
        return when (grade) {
            1,2,3 -> {
                com.hihonor.gamecenter.bu_base.vip.state.BaseRankFactory.createInstance("copper", grade)
            }
            4,5,6 -> {
                com.hihonor.gamecenter.bu_base.vip.state.BaseRankFactory.createInstance("silver", grade)
            }
            7,8,9 -> {
                com.hihonor.gamecenter.bu_base.vip.state.BaseRankFactory.createInstance("gold", grade)
            }
            10,11,12 -> {
                com.hihonor.gamecenter.bu_base.vip.state.BaseRankFactory.createInstance("platinum", grade)
            }
            13,14,15 -> {
                com.hihonor.gamecenter.bu_base.vip.state.BaseRankFactory.createInstance("drill", grade)
            }
            else -> {
                com.hihonor.gamecenter.bu_base.vip.state.BaseRankFactory.createInstance("copper", grade)
            }
        }
    }
}
