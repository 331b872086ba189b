/*
 * Holds a mutable list of start and end index pairs for text ranges.
 */
package com.hihonor.gamecenter.com_utils.markdown

data class SpannedInfo(val indexes: MutableList<IndexInfo>) {


    data class IndexInfo(val start: Int, val end: Int)

}
