/*
 * Mutable start and end integer pair, both zero by default.
 */
package com.hihonor.gamecenter.bu_base.bean

data class AssPositionBean(
    var start: Int = 0,
    var end: Int = 0
){
    override fun toString(): String {
        return "AssPositionBean(start=$start, end=$end)"
    }
}
