/*
 * A formatted count string with a flag for showing a "+" mark.
 */
package com.hihonor.gamecenter.bu_mine.utils

data class NumData(var count: String, var isShowAdd: Boolean)
