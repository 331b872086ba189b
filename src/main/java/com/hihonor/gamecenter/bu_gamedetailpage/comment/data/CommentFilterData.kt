/*
 * State for the type 3 filter row; both boolean options start true, and every number starts at
 * zero.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.comment.data

class CommentFilterData : CommentBaseData(COMMENT_ITEM_TYPE_FILTER) {
    var isHottest = true
    var isAll = true
    var num: Int = 0
    var currentStarSelectedPosition: Int = 0
    var currentHotSelectedPosition: Int = 0
    var isHasMyData : Boolean = false
}
