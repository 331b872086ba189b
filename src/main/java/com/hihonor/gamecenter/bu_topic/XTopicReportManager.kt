/*
 * Singleton object that groups topic reporting calls, such as vote clicks.
 */
package com.hihonor.gamecenter.bu_topic

object XTopicReportManager {

    // 投票点击
    fun reportTopicVoteClick(
        ass_id: String?,
        ass_pos: Int,
        from_ass_id: String,
        selectd_item_id: ArrayList<String>,
    ) {
    }

}
