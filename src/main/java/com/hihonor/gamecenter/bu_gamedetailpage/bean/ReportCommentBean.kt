/*
 * Holds an item position, comment id and star score, all private and set only through the
 * constructor.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.bean

class ReportCommentBean(
    private val item_pos: Int, private val comment_id: Int, private val star_score: Int
)
