/*
 * Base for comment list rows: dataType tags each row with one of the constants below, which run
 * from 0 to 5.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.comment.data

abstract class CommentBaseData(var dataType: Int) {
    companion object {
        const val COMMENT_ITEM_TYPE_EMPTY = 0
        const val COMMENT_ITEM_TYPE_OVERALL_SCORE = 1
        const val COMMENT_ITEM_TYPE_MINE_COMMENT = 2
        const val COMMENT_ITEM_TYPE_FILTER = 3
        const val COMMENT_ITEM_TYPE_CONTENT = 4
        const val COMMENT_ITEM_TYPE_FOOTER = 5
    }
}
